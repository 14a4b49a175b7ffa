/*
 * Page change listener for the main screen's pager. It records the selected page in the static
 * MainActivity.currentPage, then refreshes that page with the activity's current VPN status. Page
 * 0 updates the VPN fragment and page 1 has the tools fragment show its ad. Page 2 only checks
 * that the settings fragment exists, and any other position only records the page.
 */
package app.base;

import androidx.annotation.NonNull;

import com.cyneren.pro.activity.MainActivity;
import com.cyneren.pro.fragment.ToolsFragment;
import com.cyneren.pro.fragment.VpnFragment;

import kotlin.UninitializedPropertyAccessException;

public final class MainPageChangeListener extends androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener {

    @NonNull
    public final MainActivity activity;


    public MainPageChangeListener(@NonNull MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Stored before the fragment checks, so the page is recorded even if a check below throws.
        MainActivity.currentPage = position;
        switch (position) {
            case 0: {
                VpnFragment vpnFragment = this.activity.vpfFragment;
                if (vpnFragment == null) {

                    throw new UninitializedPropertyAccessException("vpfFragment");
                }
                vpnFragment.updateStatus(this.activity.vpnStatus);
                break;
            }
            case 1: {
                ToolsFragment toolsFragment = this.activity.toolsFragment;
                if (toolsFragment == null) {

                    throw new UninitializedPropertyAccessException("toolsFragment");
                }
                toolsFragment.showAd(this.activity.vpnStatus);
                break;
            }
            case 2: {
                if(activity.settingsFragment==null){
                    throw new UninitializedPropertyAccessException("settingsFragment");
                }
                break;
            }
        }
    }
}
