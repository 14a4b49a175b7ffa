/*
 * Abstract holder for the filter screen's back icon and app list recycler, with a static factory
 * that inflates the activity_filter_app layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import com.cyneren.pro.R;

public abstract class AppFilterBindingBase extends ViewDataBinding {
    public AppFilterBindingBase(Object _bindingComponent, View _root
        , ImageView backIcon
        , RecyclerView filterRecycler
    ) {
        // The final 0 tells ViewDataBinding that no observable fields are tracked, so no data
        // changes ever mark this binding dirty.
        super(_bindingComponent, _root, 0);
        this.backIcon = backIcon;
        this.filterRecycler = filterRecycler;
    }

    public final ImageView backIcon;
    public final RecyclerView filterRecycler;

    public static final int bindingVersion = 0;

    public static AppFilterBindingBase inflate(LayoutInflater inflater) {
        // With no parent and no attach, the view comes back detached and the caller must add it to
        // a window or container itself.
        return inflateInternal(inflater, R.layout.activity_filter_app, null, false, null);
    }
}
