// Stand-in for the Tasks API's TaskCompletionSource: c(result) completes it once.
package m6;

public class j_2 {
    public boolean complete;
    public Object result;

    public boolean c(Object result) {
        if (complete) {
            return false;
        }
        complete = true;
        this.result = result;
        return true;
    }
}
