package com.cyneren.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import app.databinding.MainTabsBindingBase;
import app.databinding.SpeedTestBindingBase;
import app.tracking.SharedPrefs;
import backend.BackendServer;
import com.cyneren.pro.activity.ConnectActivity;
import com.cyneren.pro.activity.MainActivity;
import com.cyneren.pro.activity.PolicyActivity;
import com.cyneren.pro.activity.SplashActivity;
import com.cyneren.pro.common.AppStateManager;
import com.cyneren.pro.common.VpnConnectManager;
import com.cyneren.pro.entity.EventBusData;
import com.cyneren.pro.entity.VpsNodeData.NodeDetail;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.conscrypt.Conscrypt;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowVpnService;

/**
 * Runs the app under Robolectric as the system would: the main looper runs while the background
 * work runs in real time, and every activity the app starts is created, started and resumed in
 * turn, the one it leaves paused and stopped (destroyed when it finished). The screens left are kept
 * as a back stack: when the top one finishes, the one beneath comes back. Only a test's own
 * pause and stop of the top screen (Home) sends the app to the background.
 */
public final class AppDriver {
    public ActivityController<? extends Activity> current;
    /** The stopped screens beneath current, the nearest first. */
    private final ArrayDeque<ActivityController<? extends Activity>> beneath = new ArrayDeque<>();

    /**
     * Starts the backend stand-in (idempotent); call before the Application's work needs it. Its TLS
     * is Conscrypt's, which Robolectric puts first for the app: the JDK's fails once Conscrypt is in.
     */
    public static void startBackend() {
        if (Security.getProvider("Conscrypt") == null) {
            Security.insertProviderAt(Conscrypt.newProvider(), 1);
        }
        try {
            BackendServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Records the codes of the app's EventBus events posted from now on. */
    public static List<Integer> recordEvents() {
        EventCodes recorder = new EventCodes();
        EventBus.getDefault().register(recorder);
        return recorder.codes;
    }

    public static final class EventCodes {
        final List<Integer> codes = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(EventBusData event) {
            codes.add(event.getCode());
        }
    }

    /** Launches an activity as the launcher or another app would. */
    public <T extends Activity> T launch(Class<T> activity, Intent intent) {
        return activity.cast(enter(Robolectric.buildActivity(activity, intent)));
    }

    /** Runs the main looper for ms of its clock, following activity starts; sleeps a little each step for background threads. */
    public void run(long ms) {
        runUntil(() -> false, ms);
    }

    /** Runs until cond holds or ms of the looper's clock pass; true when cond holds. */
    public boolean runUntil(BooleanSupplier cond, long ms) {
        for (long t = 0; t <= ms; t += 50) {
            if (cond.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return cond.getAsBoolean();
    }

    /** Runs until the Application's startup work has stored the fetched config and node list. */
    public boolean runUntilStartupStored() {
        return runUntil(() -> !"".equals(SharedPrefs.get("", "iron_config"))
                && !"".equals(SharedPrefs.get("", "app_node_list")), 20_000);
    }

    /** Opens the main screen (from the launcher unless it is on top), taps its Tools tab and returns the Tools page's binding (its tiles). */
    public SpeedTestBindingBase openToolsTab() {
        MainActivity main = top() instanceof MainActivity ? (MainActivity) top() : startToMain();
        ((MainTabsBindingBase) ((ViewGroup) main.findViewById(android.R.id.content))
                .getChildAt(0).getTag(R.id.dataBinding)).toolsTab.performClick();
        run(200);
        return main.toolsFragment.getToolsFragmentBinding();
    }

    /**
     * Starts the app from the launcher (SplashActivity, the policy accepted on the first open) until
     * the main screen shows. A MainActivity launched directly counts as a return from the background.
     */
    public MainActivity startToMain() {
        launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        runUntil(() -> !(top() instanceof SplashActivity), 30_000);
        if (top() instanceof PolicyActivity) {
            top().findViewById(R.id.agree).performClick();
        }
        return runUntilScreen(MainActivity.class, 30_000);
    }

    /**
     * Stops any VPN left by an earlier test, starts the app to the main screen, picks the node of that
     * name (as the server list does) and taps connect (VPN permission granted); returns the connecting screen.
     */
    public ConnectActivity connectTo(String alias) {
        ShadowVpnService.setPrepareResult(null);
        VpnConnectManager vpn = VpnConnectManager.Companion.getInstance();
        vpn.bindVpnService(RuntimeEnvironment.getApplication());
        runUntilStartupStored();
        MainActivity main = startToMain();
        for (NodeDetail n : AppStateManager.get().getNodeDetailList()) {
            if (n.getWebAlias().equals(alias)) vpn.currentNode = n;
        }
        main.findViewById(R.id.start_anim).performClick();
        return runUntilScreen(ConnectActivity.class, 100);
    }

    /** Does action, then runs the main looper ms following nothing; returns the activity starts asked for meanwhile, in order. */
    public static List<Intent> startsDuring(Runnable action, long ms) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        action.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        List<Intent> starts = new ArrayList<>();
        for (Intent i = app.getNextStartedActivity(); i != null; i = app.getNextStartedActivity()) starts.add(0, i);
        return starts;
    }

    /** Runs until the screen on top is of the given class. */
    public <T extends Activity> T runUntilScreen(Class<T> screen, long ms) {
        runUntil(() -> screen.isInstance(top()), ms);
        return screen.isInstance(top()) ? screen.cast(top()) : null;
    }

    public Activity top() {
        return current == null ? null : current.get();
    }

    /** Starts the next activity the app asked for, if any, leaving the current one. */
    public Activity follow() {
        // Screens that finished while not on top are destroyed.
        beneath.removeIf(screen -> screen.get().isFinishing() && screen.destroy() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Screens of other apps (VPN permission, store page) have no component here: not followed.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            if (current != null && current.get().isFinishing()) {
                ActivityController<? extends Activity> finished = current.pause();
                current = beneath.poll();
                if (current != null) {
                    System.out.println("back to: " + current.restart().resume().get().getClass().getSimpleName());
                }
                finished.stop().destroy();
            }
            return top();
        }
        try {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> task = beneath.stream().filter(screen -> cls.isInstance(screen.get())).findFirst().orElse(null);
            if (task != null && RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next.getComponent(), 0)
                    .launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                // A singleTask screen in the stack takes the intent; the screens above it finish.
                for (ActivityController<? extends Activity> above : beneath) {
                    if (above == task) break;
                    above.get().finish();
                }
                current.get().finish();
                task.newIntent(next);
                return follow();
            }
            return enter(Robolectric.buildActivity(cls, next));
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity enter(ActivityController<? extends Activity> next) {
        ActivityController<? extends Activity> previous = current;
        if (previous != null) previous.pause();
        current = next;
        next.setup();
        System.out.println("screen: " + next.get().getClass().getSimpleName());
        if (previous != null) {
            previous.stop();
            if (previous.get().isFinishing()) previous.destroy();
            else beneath.push(previous);
        }
        return next.get();
    }
}
