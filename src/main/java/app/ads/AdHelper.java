/*
 * Static helpers for the app's ad placements. Most read the current ConfigManager config: on/off
 * switches, sorted ad lists and the home ad class, each looked up by a placement key such as
 * "home" or "report". checkAllAdUnits asks each ad manager whether its ad is ready and reloads the
 * ones that are not. uploadAdPaid wraps one revenue record with app and device fields and sends it
 * through NetWorkRequest. recordNativeAdClick and getRemainNativeAdNum share one JSON record in
 * SharedPrefs under "click_native_ad_num" that counts today's native ad clicks against the
 * configured daily limit.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.config.ConfigManager;
import app.tracking.JsonUtils;
import app.tracking.ObjectUtils;
import app.tracking.SharedPrefs;
import com.cyneren.pro.common.AppStateManager;
import com.cyneren.pro.common.IronApplication;
import com.cyneren.pro.entity.AdPaidData;
import com.cyneren.pro.entity.ConfigData;
import com.cyneren.pro.entity.LocationData;
import com.cyneren.pro.entity.NativeAdClickData;
import com.cyneren.pro.entity.ResultData;
import com.cyneren.pro.network.request.NetWorkRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class AdHelper {

    /**
     * Holds no state of its own. Apart from isReportBackAd every method here is static, so the
     * instance only matters for isReportBackAd and for calls written through getInstance().
     */
    public static volatile AdHelper instance;

    public static AdHelper getInstance() {
        // Double-checked locking: the second null test inside the lock stops two threads from each
        // creating an instance. The volatile field makes the finished object visible to other
        // threads.
        if (instance == null) {
            synchronized (AdHelper.class) {
                if (instance == null) {
                    instance = new AdHelper();
                }
            }
        }
        return instance;
    }

    // 检查所有广告位，未就绪的广告重新拉取
    public static void checkAllAdUnits() {
        Log.i("Iron Proxy", " 检查所有广告位广告");
        // Posting to a main-looper Handler runs every load on the main thread, whatever thread the
        // caller is on. The application is fetched before posting, and the Runnable uses that
        // captured value.
        Handler handler = new Handler(Looper.getMainLooper());
        IronApplication application = AppStateManager.Companion.getInstance().getApplication();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Each manager is checked on its own, so an ad that is already ready is left alone
                // while the others reload.
                if (!StartAdManager.getInstance().isAdReady()) {
                    StartAdManager.getInstance().loadStartAd(application);
                }
                if (!AdManager.getInstance().isAdAvailable()) {
                    AdManager.getInstance().preload(application);
                }
                if (!ConnectionTracker.getInstance().isAdReady()) {
                    ConnectionTracker.getInstance().loadHomeAd(application);
                }
                // The home native ad is only reloaded when the "home" placement's class is "nav".
                // With no config, getHomeAdClass returns "ban" and this step is skipped.
                if (ObjectUtils.equals(AdHelper.getInstance().getHomeAdClass(), "nav")) {
                    if (!HomeNativeAdManager.getInstance().isAdReady()) {
                        HomeNativeAdManager.getInstance().loadHomeAd(application);
                    }
                }
            }
        });
    }

    public static void uploadAdPaid(AdPaidData adPaidData) {
        String sysVersion = Build.VERSION.RELEASE;
        // Keeps only the major part of the release string, for example "13.1.2" becomes "13". A
        // value without a dot, such as "14", is kept as it is.
        if (sysVersion.contains(".")) {
            String[] sysVersionSplit = sysVersion.split("\\.");
            sysVersion = sysVersionSplit[0];
            Log.i("Iron Proxy", "sysVersion is:" + sysVersion);
        }

        Context context = AppStateManager.Companion.getInstance().getApplication();
        // Fallbacks in case the package lookup throws: 0 for install time and 1 for version code.
        long firstInstallTime = 0L;
        int versionCode = 1;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            firstInstallTime = packageInfo.firstInstallTime;
            Log.i("Iron Proxy", "versionCode is:" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        HashMap<String, Object> map = new HashMap<>();
        LocationData locationData = AppStateManager.Companion.getInstance().location;
        String android_id = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        map.put("package", context.getPackageName());
        map.put("edition", versionCode);
        map.put("phoneCode", android_id);
        map.put("phoneSdk", Build.VERSION.SDK_INT);
        map.put("productLang", Locale.getDefault().getLanguage());
        map.put("adv_number", SharedPrefs.get("", "android_gaid"));
        map.put("currentTime", System.currentTimeMillis());
        map.put("openAppTime", firstInstallTime);
        // The location can be null before one has been fetched, in which case an empty country
        // code is sent.
        map.put("national", locationData == null ? "" : locationData.getCountryCode());
        map.put("simCountry", telephonyManager.getSimCountryIso() == null ? "" : telephonyManager.getSimCountryIso());
        map.put("network", telephonyManager.getNetworkOperator() != null ? telephonyManager.getNetworkOperator() : "");
        // The payload field takes a list, so the single record is wrapped in a one-element list.
        List<AdPaidData> adPaidDataList = new ArrayList<>();
        adPaidDataList.add(adPaidData);
        map.put("adValuesDataList", adPaidDataList);

        // Gson is used here only to log the payload. The request itself receives the map.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        Log.i("Iron Proxy", " 广告上报价值：" + gson.toJson(map));
        // Success logs the response code and failure logs the error. This method never retries, so
        // a failed record is not sent again from here.
        io.reactivex.Observer observer = new io.reactivex.Observer() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

            }
            @Override
            public void onNext(Object o) {
                ResultData model = (ResultData) o;
                Log.i("Iron Proxy", " uploadAdPaid succeed :" + model.getRespCode());
            }
            @Override
            public void onError(Throwable throwable) {
                Log.i("Iron Proxy", " uploadAdPaid error is :" + throwable.toString());
            }
            @Override
            public void onComplete() {
            }
        };
        // No scheduler is set here, so the thread the request runs on depends on the observable
        // NetWorkRequest returns.
        io.reactivex.Observable observable = NetWorkRequest.getInstance().uploadAdPaid(ResultData.class, map);
        observable.subscribe(observer);
    }

    /**
     * 顶部原生广告平台配置
     */
    public static String getHomeAdClass() {
        // "ban" is returned when there is no config, no ad list, no "home" entry, or that entry's
        // inner list is null. The loop has no break, so if several "home" entries exist the last
        // one wins, and its first inner element gives the class.
        String adClass = "ban";
        ConfigData configData = ConfigManager.getConfig();
        if (configData != null && configData.getAdConfigList() != null) {
            for (ConfigData.AdConfig adConfig : configData.getAdConfigList()) {
                if ("home".equals(adConfig.getLocalAd())) {
                    List<ConfigData.AdConfig.AdvInner> advList = adConfig.getAdvInner();
                    if (advList != null) {
                        adClass = advList.get(0).getAdClass();
                    }
                }
            }
        }
        return adClass;
    }

    /**** 广告控制 Start *****/

    /**
     * <h3>本地广告开关</h3>
     * 上报开关是否打开
     */
    public static boolean isReportEnabled() {
        // Returns false when the config has no "report" entry.
        return getCloseSwitch("report", false);
    }

    public boolean isReportBackAd() {
        ConfigData configData = ConfigManager.getConfig();
        // Returns false when no config is loaded.
        return configData != null && configData.getReportBackAd();
    }

    /**
     * 获取广告开关
     */
    public static boolean getCloseSwitch(String localAd, boolean defaultSwitch) {
        // The loop has no break, so the last entry matching localAd decides the result.
        // defaultSwitch is returned when there is no config, no list or no match.
        boolean closeSwitch = defaultSwitch;
        ConfigData configData = ConfigManager.getConfig();
        if (configData != null && configData.getAdConfigList() != null) {
            for (ConfigData.AdConfig adConfig : configData.getAdConfigList()) {
                if (localAd.equals(adConfig.getLocalAd())) {
                    closeSwitch = adConfig.getCloseSwitch();
                }
            }
        }
        return closeSwitch;
    }

    /**
     * <h3>广告顺序广告列表</h3>
     */
    public static ArrayList getSortedAdvList(String localAd) {
        // Returns the list only when the matching entry's switch is on. It returns null if the
        // switch is off, nothing matches, or there is no config. Collections.sort reorders the
        // config's own list in place using AdvInner's natural order, and that same list object is
        // returned.
        ConfigData configData = ConfigManager.getConfig();
        if (configData != null) {
            for (ConfigData.AdConfig adConfig : configData.getAdConfigList()) {
                if (ObjectUtils.equals(adConfig.getLocalAd(), localAd)) {
                    if (adConfig.getCloseSwitch()) {
                        ArrayList<ConfigData.AdConfig.AdvInner> advList = adConfig.getAdvInner();
                        Collections.sort(advList);
                        return advList;
                    }
                }
            }
        }
        return null;
    }

    /**
     * <h3>获取今日剩余原生广告点击次数</h3>
     */
    public static int getRemainNativeAdNum() {
        // The stored count only counts if its first click fell on today's calendar day. A missing
        // record, or one from an earlier day, counts as 0 clicks.
        String cache = (String) SharedPrefs.get("", "click_native_ad_num");
        NativeAdClickData adClickData = JsonUtils.fromJson(cache, NativeAdClickData.class);
        int times = 0;
        if (adClickData != null) {
            long firstTime = adClickData.getFirstSeeTime();
            Calendar afterCal = Calendar.getInstance();
            Calendar beforeCal = Calendar.getInstance();
            beforeCal.setTimeInMillis(firstTime);
            // Example: first click on day 40 of this year and today is day 40, so the stored num
            // is used. The same day-of-year in the previous year fails the year test and gives 0.
            if (beforeCal.get(Calendar.YEAR) == afterCal.get(Calendar.YEAR)) {
                int dayOfYear = afterCal.get(Calendar.DAY_OF_YEAR) - beforeCal.get(Calendar.DAY_OF_YEAR);
                if (dayOfYear == 0) {
                    times = adClickData.getNum();
                    Log.i("Iron Proxy", "SeeNativeAdNum is : " + times);
                }
            }
        }
        ConfigData configData = ConfigManager.getConfig();
        // Example: a limit of 3 and 2 clicks today gives 1. With no config the result is 1. If
        // clicks exceed the limit the result goes negative.
        return configData != null ? configData.getNoShowNavAfterClick() - times : 1;
    }

    /**
     * <h3>记录广告每日点击</h3>
     */
    public static void recordNativeAdClick() {
        // Adds one to today's count, or starts a new record at (now, 1) when none is stored or the
        // stored one is from another day.
        NativeAdClickData adClickData = null;
        String cache = (String) SharedPrefs.get("", "click_native_ad_num");
        NativeAdClickData clickData = JsonUtils.fromJson(cache, NativeAdClickData.class);
        if (clickData == null) {
            adClickData = new NativeAdClickData(System.currentTimeMillis(), 1);
        } else {
            long firstTime = clickData.getFirstSeeTime();
            Calendar afterCal = Calendar.getInstance();
            Calendar beforeCal = Calendar.getInstance();
            beforeCal.setTimeInMillis(firstTime);
            // Same same-day test as getRemainNativeAdNum, with the year and day-of-year checks
            // combined in one condition.
            int dayOfYear = afterCal.get(Calendar.DAY_OF_YEAR) - beforeCal.get(Calendar.DAY_OF_YEAR);
            if (beforeCal.get(Calendar.YEAR) == afterCal.get(Calendar.YEAR) && dayOfYear == 0) {
                adClickData = clickData;
                adClickData.setNum(adClickData.getNum() + 1);
            } else {
                adClickData = new NativeAdClickData(System.currentTimeMillis(), 1);
            }
        }
        // The first-click time is kept while the count grows, so later clicks on the same day
        // still match. The first click on a new day replaces the whole record.
        SharedPrefs.put(JsonUtils.toJson(adClickData), "click_native_ad_num");
    }

    /**** 广告控制 End *****/
}
