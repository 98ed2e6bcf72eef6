/*
 * Callback for an item click and an item delete, both by position.
 */
package com.ralsavik.pharmacy.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view,int position);
    void onDeleteClick(int position);
}
