/*
 * Robolectric tests of helper classes that need real Android types. They cover a parcel round trip
 * for saved state, click debouncing timed by the main looper's clock, a classifier-backed task
 * that writes results to shared preferences, emptiness and equality helpers with ad network
 * naming, and a database query together with gated debug logging. Each test builds its own inputs.
 * The static state it touches, Classifier.models and DebugFlags.logging, is reset inside the same
 * test that set it.
 */
package com.cyneren.pro.lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;
import android.view.View;
import app.click.SafeClickListener;
import app.ml.Classifier;
import app.predict.PredictModel;
import app.predict.PredictTask;
import app.state.ExtendableSavedState;
import app.tracking.AdjustTracker;
import app.tracking.ObjectUtils;
import app.util.Utils;
import common.DebugFlags;
import database.SqlDatabase;
import database.SqlQuery;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidLibrariesTest {
    // ExtendableSavedState reads its parent state, keys and bundles from a parcel and writes them back alike.
    @Test
    public void savedStateParcelRoundTrip() {
        Bundle parent = new Bundle(), a = new Bundle(), b = new Bundle();
        parent.putString("view", "parent");
        a.putInt("n", 1);
        b.putString("s", "x");
        // The parcel layout is: the parent state as a parcelable, the entry count, the key array,
        // then a typed array of bundles, one per key.
        Parcel in = Parcel.obtain();
        in.writeParcelable(parent, 0);
        in.writeInt(2);
        in.writeStringArray(new String[] {"a", "b"});
        in.writeTypedArray(new Bundle[] {a, b}, 0);
        // Rewinding to position 0 lets createFromParcel read from the first byte that was written.
        in.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(in);
        // Keys and bundles pair up by index: key "a" is at index 0, and index 1 holds bundle b,
        // whose "s" is "x".
        assertEquals("a", state.states.keyAt(0));
        assertEquals("x", state.states.valueAt(1).getString("s"));
        Parcel out = Parcel.obtain();
        state.writeToParcel(out, 0);
        // Byte-for-byte equal marshalled data shows that writeToParcel uses the same order and
        // format that reading expects.
        assertArrayEquals(in.marshall(), out.marshall());
    }

    // SafeClickListener takes a second click on the same view within 800 ms as rapid.
    @Test
    public void safeClickDebounce() {
        List<String> calls = new ArrayList<>();
        // A single listener instance is shared by both views, so any timing state it keeps covers
        // clicks on either view.
        SafeClickListener listener = new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                calls.add("single" + v.getId());
            }

            @Override
            public void onRapidClick() {
                calls.add("rapid");
            }
        };
        View one = new View(RuntimeEnvironment.getApplication()), two = new View(RuntimeEnvironment.getApplication());
        one.setId(1);
        two.setId(2);
        one.setOnClickListener(listener);
        two.setOnClickListener(listener);
        one.performClick();
        one.performClick();
        // idleFor moves the paused main-looper clock forward by exactly 800 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        one.performClick();
        two.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        two.performClick();
        // Trace: at t=0, view 1 gives single1 and then rapid. At t=800 ms view 1 is still rapid,
        // so a gap of exactly 800 ms counts as within the window. View 2's first click at t=800 is
        // single2, and its next click at t=1700 is single2 again.
        assertEquals(List.of("single1", "rapid", "rapid", "single2", "single2"), calls);
    }

    // PredictTask stores the classifier's label for the details' text; nothing without text or model.
    @Test
    public void predictTaskStoresLabel() throws Exception {
        // Registers a model under key 2 with two labels and one weight row per label. The model
        // map is static, so it is cleared after the runs that need it.
        Classifier.models.put(2, new Classifier.Model(new String[] {"purchase", "other"}, new float[][] {{0, 0, 1, 0}, {0, 0, 0, 0.5f}}));
        PredictModel model = new PredictModel("m1");
        new PredictTask(model, new JSONObject().put("text", "pay 25 now"), "pkg", "r1").run();
        new PredictTask(model, new JSONObject().put("text", "hello there"), "pkg", "r2").run();
        new PredictTask(model, new JSONObject(), "pkg", "r3").run();
        Classifier.models.clear();
        new PredictTask(model, new JSONObject().put("text", "pay 25 now"), "pkg", "r4").run();
        // Results are kept in the "predict_results" preferences, keyed by the request id passed as
        // PredictTask's fourth argument.
        SharedPreferences results = RuntimeEnvironment.getApplication().getSharedPreferences("predict_results", Context.MODE_PRIVATE);
        assertEquals("purchase", results.getString("r1", null));
        assertEquals("other", results.getString("r2", null));
        assertFalse(results.contains("r3") || results.contains("r4"));
    }

    // ObjectUtils.isEmpty and equals, AdjustTracker.getNetworkName by adapter class name.
    @Test
    public void trackingHelpers() {
        // The string "null" counts as empty, as do null, "", empty collections, maps and arrays,
        // and all four sparse array types. The assertion message is the value's string form.
        for (Object empty : new Object[] {null, "", "null", new ArrayList<>(), new int[0], new HashMap<>(), new SparseArray<>(),
                new SparseIntArray(), new SparseBooleanArray(), new SparseLongArray()}) {
            assertTrue(String.valueOf(empty), ObjectUtils.isEmpty(empty));
        }
        SparseIntArray one = new SparseIntArray();
        one.put(1, 1);
        // A blank " ", the number 0 and one-entry containers are not empty.
        assertFalse(ObjectUtils.isEmpty(" ") || ObjectUtils.isEmpty(0) || ObjectUtils.isEmpty(one) || ObjectUtils.isEmpty(List.of(1)));
        assertTrue(ObjectUtils.equals(null, null) && ObjectUtils.equals("a", "a"));
        assertFalse(ObjectUtils.equals("a", null) || ObjectUtils.equals(null, "a") || ObjectUtils.equals("a", "A"));
        // The network name comes from the adapter's class name. An unknown class and null both
        // give "".
        assertEquals("admob", AdjustTracker.getNetworkName("com.google.ads.mediation.admob.AdMobAdapter"));
        assertEquals("mintegral", AdjustTracker.getNetworkName("com.mbridge.msdk.mtg.MtgAdapter"));
        assertEquals("", AdjustTracker.getNetworkName("com.example.OtherAdapter"));
        assertEquals("", AdjustTracker.getNetworkName(null));
    }

    // Utils.queryDb runs a query on SQLite; logDebug logs only while the debug flag is on.
    @Test
    public void utilsDatabaseAndLog() {
        // create(null) opens an in-memory database that disappears when the test ends.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("create table t(n integer)");
        db.execSQL("insert into t values (4), (7)");
        // The sum 4 + 7 = 11 comes back as the single column of the first row. Try-with-resources
        // closes the cursor.
        try (Cursor cursor = Utils.queryDb(new SqlDatabase(db), new SqlQuery("select sum(n) from t"))) {
            assertTrue(cursor.moveToFirst());
            assertEquals(11, cursor.getInt(0));
        }
        // "off" is logged while the flag is false and must not appear under the DebugLog tag. The
        // flag is set back to false so later tests start with logging off.
        Utils.logDebug("off");
        DebugFlags.logging.set(true);
        Utils.logDebug("on");
        DebugFlags.logging.set(false);
        assertEquals(List.of("on"), ShadowLog.getLogsForTag("DebugLog").stream().map(log -> log.msg).collect(Collectors.toList()));
    }
}
