// Stand-in for the ads SDK's executors: a and b run tasks off the calling thread.
package a6;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class g40 {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
