/*
 * Static RxJava helpers: one builds a scheduler from a callable, one reports errors to the current
 * thread's uncaught exception handler, and one null-checks a runnable. Failures are thrown or
 * reported, not ignored.
 */
package app.rx;

import java.util.Objects;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import java.util.concurrent.Callable;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.Scheduler;

public final class RxPlugins {

    public static Scheduler createScheduler(Callable<Scheduler> callable) {
        try {
            Scheduler result = callable.call();
            Objects.requireNonNull(result, "Scheduler Callable result can't be null");
            return result;
        } catch (Throwable throwable) {
            // Exceptions.propagate rethrows runtime exceptions and errors unchanged and wraps
            // checked ones in a RuntimeException, so the null-result NullPointerException reaches
            // the caller as is.
            throw Exceptions.propagate(throwable);
        }
    }

    /** Wraps unexpected errors and hands them to the current thread's uncaught exception handler. */
    public static void onError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(error instanceof OnErrorNotImplementedException) && 
            !(error instanceof IllegalStateException) && 
            !(error instanceof NullPointerException) 
            && !(error instanceof IllegalArgumentException) && 
            !(error instanceof CompositeException)) {
            // Only errors outside the five listed types are wrapped, so an IOException arrives as
            // UndeliverableException while an IllegalStateException arrives unchanged.
            error = new UndeliverableException(error);
        }
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }


    public static void checkRunnable(Runnable onSubscribe) {
        if (onSubscribe == null) {
            throw new NullPointerException("run is null");
        }
    }


}
