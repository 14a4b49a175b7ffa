package app.rx;

import misc.Objects2;

import errors.CancelException;
import errors.FatalException;
import errors.WrappedException;

import java.util.concurrent.Callable;

import rxutil.RxExceptions;
import scheduling.Scheduler;

public final class RxPlugins {

    public static Scheduler createScheduler(Callable<Scheduler> callable) {
        try {
            Scheduler result = callable.call();
            // Inside the try, so a null result is rethrown through propagate like a failing
            // callable.
            Objects2.requireNonNull(result, "Scheduler Callable result can't be null");
            return result;
        } catch (Throwable throwable) {
            throw RxExceptions.propagate(throwable);
        }
    }

    /** Wraps unexpected errors and hands them to the current thread's uncaught exception handler. */
    public static void onError(Throwable error) {
        // Null becomes a NullPointerException. The listed types pass through unchanged, and any
        // other error is wrapped in WrappedException.
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(error instanceof FatalException) && 
            !(error instanceof IllegalStateException) && 
            !(error instanceof NullPointerException) 
            && !(error instanceof IllegalArgumentException) && 
            !(error instanceof CancelException)) {
            error = new WrappedException(error);
        }
        // Printed first, since the handler may never return.
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }


    /**
     * Throws only for null and otherwise does nothing.
     */
    public static void checkRunnable(Runnable onSubscribe) {
        if (onSubscribe == null) {
            throw new NullPointerException("run is null");
        }
    }


}
