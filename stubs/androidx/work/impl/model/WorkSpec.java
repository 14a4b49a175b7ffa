// Stand-in for AndroidX WorkManager's WorkSpec: which Worker class runs and with what input.
package androidx.work.impl.model;

import androidx.work.Data;

import java.util.Collections;

public final class WorkSpec {
    public final String workerClassName;
    public Data input = new Data(Collections.<String, Object>emptyMap());

    public WorkSpec(String workerClassName) {
        this.workerClassName = workerClassName;
    }
}
