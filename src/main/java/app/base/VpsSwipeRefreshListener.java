package app.base;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyneren.pro.activity.VpsLIstActivity;

/**
 * Swipe-to-refresh listener that keeps the server list activity it was built with.
 */
public final class VpsSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    @NonNull
    public final VpsLIstActivity activity;


    public VpsSwipeRefreshListener(@NonNull VpsLIstActivity activity) {
        this.activity = activity;
    }

    /**
     * A pull reloads the server list, as the refresh button does.
     */
    @Override
    public void onRefresh() {
        this.activity.requestVpsList();
    }
}
