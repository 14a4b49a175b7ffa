// Stand-in for Firebase Analytics' measurement service: b(task) runs a task; it records whether
// collection is enabled.
package f6;

public class j1_2 {
    public Boolean collectionEnabled;

    public void b(Runnable task) {
        task.run();
    }
}
