/*
 * Profile screen callback that receives a compressed image path together with an int type.
 */
package com.tallavel.worktime.mvp.view;

import com.tallavel.worktime.base.BaseView;

public interface MineView extends  BaseView {
    void setPic(int type, String compressPath);
}
