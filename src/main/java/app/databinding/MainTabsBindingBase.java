/*
 * Abstract holder for the main screen's view pager, guide background and three tabs (vpn, tools,
 * setting), each given as its container, icon and label. A factory inflates activity_main as a
 * detached view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cyneren.pro.view.NoSlideViewPager;
import android.view.LayoutInflater;
import com.cyneren.pro.R;

public abstract class MainTabsBindingBase extends ViewDataBinding {
    public MainTabsBindingBase(Object _bindingComponent, View _root
        , View bgGuide
        , ImageView settingIcon
        , ImageView toolsIcon
        , ImageView vpnIcon
        , LinearLayout settingTab
        , LinearLayout toolsTab
        , TextView settingLabel
        , TextView toolsLabel
        , TextView vpnLabel
        , NoSlideViewPager viewPager
        , LinearLayout vpnTab
    ) {
        // The 0 means no observable fields are registered, so no data change will ever mark this
        // binding dirty.
        super(_bindingComponent, _root, 0);
        this.bgGuide = bgGuide;
        this.settingIcon = settingIcon;
        this.toolsIcon = toolsIcon;
        this.vpnIcon = vpnIcon;
        this.settingTab = settingTab;
        this.toolsTab = toolsTab;
        this.settingLabel = settingLabel;
        this.toolsLabel = toolsLabel;
        this.vpnLabel = vpnLabel;
        this.viewPager = viewPager;
        this.vpnTab = vpnTab;
    }

    /**
     * Typed as plain View, so any view class placed at bg_guide in the layout passes the
     * subclass's cast.
     */
    public final View bgGuide;
    public final ImageView settingIcon;
    public final ImageView toolsIcon;
    public final ImageView vpnIcon;
    public final LinearLayout settingTab;
    public final LinearLayout toolsTab;
    public final TextView settingLabel;
    public final TextView toolsLabel;
    public final TextView vpnLabel;
    /**
     * Declared as the concrete NoSlideViewPager type, so the layout must use that class at
     * view_pager.
     */
    public final NoSlideViewPager viewPager;
    public final LinearLayout vpnTab;

    public static final int bindingVersion = 0;

    public static MainTabsBindingBase inflate(LayoutInflater inflater) {
        // The result is the binding the data binding library creates for this layout id, returned
        // as this base type.
        return inflateInternal(inflater, R.layout.activity_main, null, false, null);
    }
}
