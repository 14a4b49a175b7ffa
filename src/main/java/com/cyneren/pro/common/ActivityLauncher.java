/*
 * Starts the app's screens and queues background work. ActivityLauncher's single instance is built
 * lazily by InstanceInitializer on the first getInstance call. The static method and the Companion
 * both read the same Lazy. Each start method builds an explicit Intent for one activity class,
 * sometimes with a top_activity boolean extra, and calls startActivity on the given context.
 * enqueueWorkAction wraps an action string as WorkManager input data and queues one run of
 * AppWorkManager.
 */
package com.cyneren.pro.common;

import android.content.Context;
import android.content.Intent;

import com.cyneren.pro.activity.ConnectActivity;
import com.cyneren.pro.activity.MainActivity;
import com.cyneren.pro.activity.SpeedStartActivity;
import com.cyneren.pro.activity.SpeedTestActivity;
import com.cyneren.pro.activity.SplashActivity;
import com.cyneren.pro.activity.VpnDisconnectActivity;
import com.cyneren.pro.activity.VpsLIstActivity;
import com.cyneren.pro.network.workmanager.AppWorkManager;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import java.util.Collections;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The launch methods are instance methods; callers fetch the shared instance but no state lives in it.
 */
public final class ActivityLauncher {
    /**
     * Kotlin's lazy with its default mode synchronizes initialization, so concurrent first calls
     * still share one instance.
     */
    public static final Lazy<ActivityLauncher> lazyInstance = LazyKt.lazy(InstanceInitializer.INSTANCE);

    public ActivityLauncher() {
    }

    public static ActivityLauncher getInstance() {
        return lazyInstance.getValue();
    }

    public static final class Companion {
        public static ActivityLauncher getInstance() {
            return ActivityLauncher.lazyInstance.getValue();
        }
    }

    public void enqueueWorkAction(Context context, String action) {
        // Throws a NullPointerException naming context when it is null, before any work request is
        // built.
        Intrinsics.checkNotNullParameter(context, "context");
        HashMap<String, Object> inputValues = new HashMap<>();
        // The action is the only input value the queued request carries, stored under the key
        // work_action.
        inputValues.put("work_action", action);
        Data data = new Data(inputValues);
        Data.toByteArrayInternal(data);
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(AppWorkManager.class);
        // sets the worker's input data
        builder.setInputData(data);
        OneTimeWorkRequest oneTimeWorkRequest = (OneTimeWorkRequest) builder.build();
        // Enqueues a one-element list on the WorkManagerImpl obtained from the given context.
        WorkManagerImpl.getInstance(context).enqueue(Collections.singletonList(oneTimeWorkRequest));
    }

    public void startConnectActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, ConnectActivity.class));
    }

    public void startSpeedTestActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, SpeedTestActivity.class));
    }

    /**
     * The top_activity extra carries the caller's flag into SplashActivity.
     */
    public void startSplashActivity(Context context, boolean topActivity) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("top_activity", topActivity);
        context.startActivity(intent);
    }

    public void startVpnDisconnectActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, VpnDisconnectActivity.class));
    }

    public void startVpsListActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, VpsLIstActivity.class));
    }

    /**
     * Opens the speed-test start screen.
     */
    public static void startSpeedTest(Context context) {
        // Static, so callers need no instance; it skips the context parameter check the other
        // start methods make.
        context.startActivity(new Intent(context, SpeedStartActivity.class));
    }

    /**
     * Like startSplashActivity, the flag is passed on as the boolean extra top_activity.
     */
    public void startMainActivity(Context context, boolean topActivity) {
        context.startActivity(new Intent(context, MainActivity.class).putExtra("top_activity", topActivity));
    }
}
