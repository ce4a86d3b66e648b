/*
 * Long-click callback that receives the pressed item and its position.
 */
package com.tallavel.worktime.base.baseadapter;

public interface OnItemLongClickListener<T> {
    void onLongClick(T bean, int position);
}
