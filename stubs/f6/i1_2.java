// Stand-in for Firebase Analytics' "set analytics collection enabled" task.
package f6;

public class i1_2 implements Runnable {
    private final j1_2 service;
    private final Boolean enabled;

    public i1_2(j1_2 service, Boolean enabled) {
        this.service = service;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        service.collectionEnabled = enabled;
    }
}
