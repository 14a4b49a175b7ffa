/*
 * Binds the main VPN fragment layout: a header, a connect-status label, a node row, an ad frame, a
 * guide overlay and an animation area with two animation views. The public constructor has the
 * library fill a 15-slot array from viewIds. The private constructor passes eleven views up in the
 * base class's order and keeps the anim layout, header and node-enter icon as type-checked locals.
 * It then tags the root and queues one rebind, which only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class NodeGuideBinding extends NodeGuideBindingBase {
    /**
     * Fourteen ids take slots 1 to 14, so with the root at 0 the array holds 15 entries.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    
    /**
     * All bits are set until the constructor stores 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(com.cyneren.pro.R.id.head, 1);
        viewIds.put(com.cyneren.pro.R.id.iv_rate, 2);
        viewIds.put(com.cyneren.pro.R.id.tv_connect_status, 3);
        viewIds.put(com.cyneren.pro.R.id.node_layout, 4);
        viewIds.put(com.cyneren.pro.R.id.node_icon, 5);
        viewIds.put(com.cyneren.pro.R.id.node_name, 6);
        viewIds.put(com.cyneren.pro.R.id.node_enter, 7);
        viewIds.put(com.cyneren.pro.R.id.bg_guide, 8);
        viewIds.put(com.cyneren.pro.R.id.iv_close, 9);
        viewIds.put(com.cyneren.pro.R.id.ad_view, 10);
        viewIds.put(com.cyneren.pro.R.id.anim_layout, 11);
        viewIds.put(com.cyneren.pro.R.id.start_anim, 12);
        viewIds.put(com.cyneren.pro.R.id.iv_connected, 13);
        viewIds.put(com.cyneren.pro.R.id.guide_anim, 14);
    }

    public NodeGuideBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 15 is the largest slot (14) plus one.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIds));
    }

    private NodeGuideBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Two different slots are animation views: bindings[14] (guide_anim) goes third as
        // guideAnim, and bindings[12] (start_anim) goes tenth as startAnim.
        super(bindingComponent, root,
            (FrameLayout) bindings[10],
            (View) bindings[8],
            (LottieAnimationView) bindings[14],
            (ImageView) bindings[9],
            (ImageView) bindings[13],
            (ImageView) bindings[2],
            (ImageView) bindings[5],
            (RelativeLayout) bindings[4],
            (TextView) bindings[6],
            (LottieAnimationView) bindings[12],
            (TextView) bindings[3]
        );
        // Views without a field of their own; the casts still check their types.
        RelativeLayout animLayout = (RelativeLayout) bindings[11];
        RelativeLayout head = (RelativeLayout) bindings[1];
        ImageView nodeEnterIcon = (ImageView) bindings[7];
        // The root must be a ScrollView; a different root type throws here.
        final ScrollView publicViewRoot = (ScrollView) bindings[0];
        publicViewRoot.setTag(null);
        // Lets code that only holds the root view retrieve this binding.
        root.setTag(com.cyneren.pro.R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Called after the flag is set, so the queued rebind has a pending bit to clear.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Nothing is written to views; the layout binds no data.
                dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Reports true only between construction and the first executeBindings.
                return true;
            }
        }
        return false;
    }

}
