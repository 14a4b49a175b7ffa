package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the back icon and list of the app-filter screen.
 */
public abstract class AppFilterBindingBase extends ViewDataBinding {
    public AppFilterBindingBase(Object _bindingComponent, View _root
        , ImageView backIcon
        , RecyclerView filterRecycler
    ) {
        // The 0 means no observable fields are tracked.
        super(0, _root, _bindingComponent);
        this.backIcon = backIcon;
        this.filterRecycler = filterRecycler;
    }

    public final ImageView backIcon;
    public final RecyclerView filterRecycler;

    public static final int bindingVersion = 0;
}
