// Stand-in for the BRVAH list-adapter library's OnItemClickListener: a click on an item row
// (position counts items, not the header).
package com.chad.library.adapter.base.listener;

import android.view.View;

import adapter.ItemAdapter;

public interface OnItemClickListener {
    void onItemClick(ItemAdapter<?, ?> adapter, View view, int position);
}
