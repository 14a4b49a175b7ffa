package com.cyneren.pro;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;
import com.cyneren.pro.activity.MainActivity;
import com.cyneren.pro.activity.PolicyActivity;
import com.cyneren.pro.activity.SplashActivity;
import com.cyneren.pro.common.VpnConnectManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: IronApplication from the manifest, the launcher activity SplashActivity, the main
 * looper run until the main screen shows, with the backend stand-in up. Prints the screens it
 * passed and what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    @Test
    public void start() {
        AppDriver app = new AppDriver();
        app.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        PolicyActivity policy = app.runUntilScreen(PolicyActivity.class, 30_000);
        if (policy != null) {
            policy.findViewById(R.id.agree).performClick();
        }
        MainActivity main = app.runUntilScreen(MainActivity.class, 30_000);
        assertNotNull("the main screen shows", main);
        app.run(3_000);
        TextView node = main.findViewById(R.id.node_name);
        TextView status = main.findViewById(R.id.tv_connect_status);
        System.out.println("main screen: node " + node.getText() + ", " + status.getText()
                + " (" + VpnConnectManager.Companion.getInstance().connectStatus + ")");
    }
}
