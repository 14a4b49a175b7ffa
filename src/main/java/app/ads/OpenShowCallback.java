/*
 * Reacts to the app-open ad held in manager.cachedStartAd. E logs, posts the show event, runs
 * AdHelper's ready check over all placements and marks the entry shown. u posts the finish event
 * through EventPublisher and then the close event carrying manager.adPosition.
 */
package app.ads;

import android.util.Log;

import app.base.EventPublisher;
import com.cyneren.pro.entity.EventBusData;
import org.greenrobot.eventbus.EventBus;

public final class OpenShowCallback extends androidx.activity.result.c_2 {

  public final StartAdManager manager;

  public OpenShowCallback(StartAdManager manager) {
    this.manager = manager;
  }

  @Override
  public void A(s4.a_2 adError) {
    Log.i("Iron Proxy", " open 广告展示失败 " + adError);
  }

  @Override
  public void E() {
    Log.i("Iron Proxy", " open 广告展示成功 ，广告单元ID： " + manager.cachedStartAd.adObject.a());
    EventBus.getDefault().post(new EventBusData(EventBusData.EVENT_OPEN_AD_SHOW, null));
    AdHelper.getInstance().checkAllAdUnits();
    // Flags this entry as already shown.
    manager.cachedStartAd.shown = true;
  }

  @Override
  public void u() {
    Log.i("Iron Proxy", " open 广告关闭 ，广告单元ID： " + manager.cachedStartAd.adObject.a());
    // The finish event goes out before the close event, so receivers see them in that order.
    EventPublisher.post(EventBusData.EVENT_OPEN_AD_FINISH, null, EventBus.getDefault());
    // 113 carries the placement the ad was shown for, as with the other ads.
    EventBus.getDefault().post(new EventBusData(EventBusData.EVENT_FINISH_AD_CLOSE, manager.adPosition));
  }
}
