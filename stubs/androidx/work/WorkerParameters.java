// Stand-in for AndroidX WorkerParameters: what a Worker is given when it is made.
package androidx.work;

public final class WorkerParameters {
    private final Data mInputData;

    public WorkerParameters(Data inputData) {
        mInputData = inputData;
    }

    public Data getInputData() {
        return mInputData;
    }
}
