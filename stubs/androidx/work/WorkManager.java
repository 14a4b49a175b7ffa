// Stand-in for AndroidX WorkManager: queues work requests to run in the background.
package androidx.work;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

import java.util.Collections;
import java.util.List;

public abstract class WorkManager {
    public static WorkManager getInstance(Context context) {
        return WorkManagerImpl.getInstance(context);
    }

    public final void enqueue(WorkRequest workRequest) {
        enqueue(Collections.singletonList(workRequest));
    }

    public abstract void enqueue(List<? extends WorkRequest> requests);
}
