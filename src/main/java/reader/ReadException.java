package reader;

/** A value could not be read. */
public class ReadException extends Exception {

    public ReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
