/*
 * Reacts to the interstitial held in manager.cachedOpenAd. E logs, posts the show event, runs
 * AdHelper's ready check over every placement and marks the entry shown. u posts the finish event
 * and the close event, which carries manager.adPosition.
 */
package app.ads;

import android.util.Log;

import com.cyneren.pro.entity.EventBusData;
import org.greenrobot.eventbus.EventBus;

public final class IntShowCallback extends androidx.activity.result.c_2 {
  public final StartAdManager manager;

  public IntShowCallback(StartAdManager manager) {
    this.manager = manager;
  }

  @Override
  public void A(s4.a_2 adError) {
    Log.i("Iron Proxy", " start 广告展示失败： " + adError);
  }

  @Override
  public void E() {
    Log.i("Iron Proxy", " start 广告展示成功 ，广告单元ID： " + manager.cachedOpenAd.ad.a());
    EventBus.getDefault().post(new EventBusData(EventBusData.EVENT_OPEN_AD_SHOW, null));
    AdHelper.getInstance().checkAllAdUnits();
    // Marks this entry as already shown.
    manager.cachedOpenAd.shown = true;
  }

  @Override
  public void u() {
    Log.i("Iron Proxy", " start 广告关闭 ，广告单元ID： " + manager.cachedOpenAd.ad.a());
    EventBus.getDefault().post(new EventBusData(EventBusData.EVENT_OPEN_AD_FINISH, null));

    // manager.adPosition is attached as the event data so receivers know which placement the
    // closed ad belonged to.
    EventBus.getDefault().post(new EventBusData(EventBusData.EVENT_FINISH_AD_CLOSE, manager.adPosition));
  }
}
