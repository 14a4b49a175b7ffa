/*
 * Binds AppFilterInfo items to rows of app_item_layout. createBaseViewHolder builds a
 * PkgViewHolder for each row, which looks up the icon, name, checkbox and container views once.
 * The bridging convert casts the holder and item and forwards them to the typed convert, which
 * shows the package's label and icon through the context's PackageManager, mirrors the item's
 * check flag and attaches a click listener.
 */
package com.cyneren.pro.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyneren.pro.R;
import com.cyneren.pro.entity.AppFilterInfo;

import adapter.AppItemClickListener;
import adapter.ItemAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class PackageAdapter extends ItemAdapter {
    /**
     * Set by the constructor and used on every bind to reach the PackageManager.
     */
    public Context context;

    /**
     * Each lookup is checked for null and then cast, so a layout that lacks one of these ids, or
     * has a different view type for it, fails when the holder is created.
     */
    public static final class PkgViewHolder extends BaseViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final CheckBox checkBox;
        public final RelativeLayout itemLayout;

        public PkgViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            View iconView = view.findViewById(R.id.iv_app_icon);
            Intrinsics.checkExpressionValueIsNotNull(iconView, "view.findViewById(R.id.iv_app_icon)");
            this.icon = (ImageView) iconView;
            View nameView = view.findViewById(R.id.tv_name);
            Intrinsics.checkExpressionValueIsNotNull(nameView, "view.findViewById(R.id.tv_name)");
            this.name = (TextView) nameView;
            View checkView = view.findViewById(R.id.cb_app);
            Intrinsics.checkExpressionValueIsNotNull(checkView, "view.findViewById(R.id.cb_app)");
            this.checkBox = (CheckBox) checkView;
            View layoutView = view.findViewById(R.id.item_app_layout);
            Intrinsics.checkExpressionValueIsNotNull(layoutView, "view.findViewById(R.id.item_app_layout)");
            this.itemLayout = (RelativeLayout) layoutView;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
       // A holder that is not a PkgViewHolder, or an item that is not an AppFilterInfo, throws
       // ClassCastException.
       convert((PkgViewHolder)holder,(AppFilterInfo)item);
    }

    // Rows are built as PkgViewHolder, which convert casts to.
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new PkgViewHolder(view);
    }

    public PackageAdapter(Context context) {
        // Passes the row layout and null for the initial data.
        super(R.layout.app_item_layout,null);
        Intrinsics.checkParameterIsNotNull(context,"context");
        this.context = context;
    }

    protected void convert(PkgViewHolder holder, AppFilterInfo item) {
        Intrinsics.checkParameterIsNotNull(item, "item");

        // Writes the package info to the log at info level each time a row is bound.
        Log.i("Iron Proxy", item.getPackageInfo().toString());

        holder.name.setText(item.getPackageInfo().applicationInfo.loadLabel(context.getPackageManager()));
        holder.icon.setImageDrawable(item.getPackageInfo().applicationInfo != null ? item.getPackageInfo().applicationInfo.loadIcon(context.getPackageManager()) : null);
        // Setting the box on every bind replaces check state left over from a reused row.
        holder.checkBox.setChecked(item.isCheck());
        // A new listener holding this holder and item replaces the previous one on each bind.
        holder.itemLayout.setOnClickListener(new AppItemClickListener(holder,item));
    }
}
