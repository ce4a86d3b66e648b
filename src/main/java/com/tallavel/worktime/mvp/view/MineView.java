/*
 * Profile screen callback that receives the avatar drawable and the name to show.
 */
package com.tallavel.worktime.mvp.view;

import com.tallavel.worktime.base.BaseView;

public interface MineView extends  BaseView {
    void setPic(int res, String name);
}
