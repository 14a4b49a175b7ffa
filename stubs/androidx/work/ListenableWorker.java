// Stand-in for AndroidX ListenableWorker: the base of workers, with their input and result.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final WorkerParameters mWorkerParams;

    /**
     * appContext is dropped here; AndroidX keeps it for getApplicationContext.
     */
    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
        mWorkerParams = workerParams;
    }

    public final Data getInputData() {
        return mWorkerParams.getInputData();
    }

    public abstract static class Result {
        Result() {
        }

        public static Result success() {
            return new Success();
        }

        static final class Success extends Result {
            @Override
            public String toString() {
                return "Success";
            }
        }
    }
}
