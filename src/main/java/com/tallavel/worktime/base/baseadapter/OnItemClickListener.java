/*
 * Click callback that receives the clicked item and its position.
 */
package com.tallavel.worktime.base.baseadapter;

public interface OnItemClickListener<T> {
    void onClick(T bean, int position);
}
