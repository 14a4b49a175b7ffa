// Stand-in for AndroidX WorkManagerImpl: the WorkManager made on first use; it makes each
// request's Worker with the application context and the request's input and runs its doWork on
// a background thread.
package androidx.work.impl;

import android.content.Context;
import android.util.Log;

import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.model.WorkSpec;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkManagerImpl extends WorkManager {
    private static final String TAG = "WM-WorkerWrapper";
    private static WorkManagerImpl sInstance;

    private static final ExecutorService sExecutor = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "WorkManager-worker");
        thread.setDaemon(true);
        return thread;
    });

    private final Context mContext;

    private WorkManagerImpl(Context context) {
        mContext = context;
    }

    public static synchronized WorkManagerImpl getInstance(Context context) {
        // one per application (a test host makes a new application for each test)
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new WorkManagerImpl(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void enqueue(List<? extends WorkRequest> requests) {
        for (WorkRequest request : requests) {
            WorkSpec spec = request.getWorkSpec();
            sExecutor.execute(() -> runWork(spec));
        }
    }

    private void runWork(WorkSpec spec) {
        try {
            Worker worker = Class.forName(spec.workerClassName).asSubclass(Worker.class)
                    .getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(mContext, new WorkerParameters(spec.input));
            Log.i(TAG, "Worker result " + worker.doWork() + " for " + spec.workerClassName);
        } catch (Throwable t) {
            Log.e(TAG, "Work failed for " + spec.workerClassName, t);
        }
    }
}
