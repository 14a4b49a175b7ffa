package adapter;

import android.view.View;

import com.cyneren.pro.common.AppStateManager;
import com.cyneren.pro.entity.AppFilterInfo;
import com.cyneren.pro.view.PackageAdapter;

import java.util.HashSet;

/**
 * The app-filter row click: ticks or unticks the app and adds or removes its package in
 * AppStateManager.noVpnPackages, the apps kept out of the VPN.
 */
public final class AppItemClickListener implements View.OnClickListener {
    private final PackageAdapter.PkgViewHolder holder;
    private final AppFilterInfo item;

    public AppItemClickListener(PackageAdapter.PkgViewHolder holder, AppFilterInfo item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        item.setCheck(!item.isCheck());
        holder.checkBox.setChecked(item.isCheck());
        String packageName = item.getPackageInfo().packageName;
        HashSet<String> noVpnPackages = AppStateManager.Companion.getInstance().getNoVpnPackages();
        if (item.isCheck()) {
            noVpnPackages.add(packageName);
        } else {
            noVpnPackages.remove(packageName);
        }
    }
}
