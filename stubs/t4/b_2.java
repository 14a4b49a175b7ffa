// Stand-in for the ads SDK's AdManagerAdView (banner): a(request) loads the unit on the main looper;
// a placeholder banner fills the view and the listener hears d(), or it hears b(error).
package t4;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class b_2 extends FrameLayout {
    private String unitId;
    private s4.f_2 adSize;
    private s4.c_2 listener;

    public b_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdSize(s4.f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(s4.c_2 listener) {
        this.listener = listener;
    }

    public void a(a_2 request) {
        s4.PlaceholderAds.post(() -> {
            if (s4.PlaceholderAds.loads(unitId)) {
                TextView banner = new TextView(getContext());
                banner.setText("Placeholder banner of unit " + unitId);
                float density = getResources().getDisplayMetrics().density;
                addView(banner, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
                if (listener != null) {
                    listener.d();
                }
            } else if (listener != null) {
                listener.b(new s4.k_2("No fill."));
            }
        });
    }
}
