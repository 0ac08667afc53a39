/*
 * Callback that receives only the clicked item's position, with no view.
 */
package com.eltatix.businesscircle.listener;

public interface OnItemClickLisenter {
    void onItemClick(int position);
}
