package com.tallavel.worktime.base;

/**
 * 预留 view 界面数据方法
 */

public interface BaseView {

}
