// Stand-in for AndroidX WorkRequest: a piece of work for WorkManager, built by its Builder.
package androidx.work;

import androidx.work.impl.model.WorkSpec;

public abstract class WorkRequest {
    private final WorkSpec mWorkSpec;

    WorkRequest(WorkSpec workSpec) {
        mWorkSpec = workSpec;
    }

    public WorkSpec getWorkSpec() {
        return mWorkSpec;
    }

    public abstract static class Builder<B extends Builder<?, ?>, W extends WorkRequest> {
        WorkSpec mWorkSpec;

        Builder(Class<? extends ListenableWorker> workerClass) {
            mWorkSpec = new WorkSpec(workerClass.getName());
        }

        public final B setInputData(Data inputData) {
            mWorkSpec.input = inputData;
            return getThis();
        }

        public final W build() {
            W request = buildInternal();
            // A later build gets empty input here; AndroidX copies the spec, input included.
            mWorkSpec = new WorkSpec(mWorkSpec.workerClassName);
            return request;
        }

        abstract B getThis();

        abstract W buildInternal();
    }
}
