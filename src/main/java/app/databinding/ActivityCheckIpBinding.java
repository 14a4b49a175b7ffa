package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cyneren.pro.R;

/**
 * Holds the views of the check-IP screen: the IP, provider and flag of the address in use, a map
 * page, the check and back buttons and the banner slot.
 */
public abstract class ActivityCheckIpBinding extends ViewDataBinding {
    public final FrameLayout adView;
    public final ImageView backBtn;
    public final TextView checkipBtn;
    public final ImageView flagImageview;
    public final TextView ipTextview;
    public final TextView ispTextview;
    public final WebView webView;

    public ActivityCheckIpBinding(Object bindingComponent, View root
            , FrameLayout adView
            , ImageView backBtn
            , TextView checkipBtn
            , ImageView flagImageview
            , TextView ipTextview
            , TextView ispTextview
            , WebView webView
    ) {
        super(bindingComponent, root, 0);
        this.adView = adView;
        this.backBtn = backBtn;
        this.checkipBtn = checkipBtn;
        this.flagImageview = flagImageview;
        this.ipTextview = ipTextview;
        this.ispTextview = ispTextview;
        this.webView = webView;
    }

    public static ActivityCheckIpBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_check_ip, null, false, null);
    }
}
