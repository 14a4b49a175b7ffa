/*
 * Base binding of the server list screen: a subclass maps the back and refresh buttons, the
 * pull-to-refresh layout and the list inside it, and inflate builds one from activity_vps_list
 * with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.databinding.ViewDataBinding;

import com.cyneren.pro.R;

/**
 * Holds the views of the server list screen: back and refresh buttons and the list inside its
 * pull-to-refresh layout.
 */
public abstract class VpsBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final ImageView refreshButton;
    /**
     * Holds vpsRecyclerView as its child; pulling the list down fires this layout's refresh
     * listener.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView vpsRecyclerView;

    public VpsBinding(Object bindingComponent, View root
            , ImageView backButton
            , ImageView refreshButton
            , SwipeRefreshLayout swipeRefreshLayout
            , RecyclerView vpsRecyclerView
    ) {
        // 0 observed fields: data changes never schedule a rebind.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.refreshButton = refreshButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.vpsRecyclerView = vpsRecyclerView;
    }

    public static VpsBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_vps_list, null, false, null);
    }
}
