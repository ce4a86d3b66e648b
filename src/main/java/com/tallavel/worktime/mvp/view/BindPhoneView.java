/*
 * Callbacks a phone-binding screen receives: invalid number, bind success or failure, and update
 * success.
 */
package com.tallavel.worktime.mvp.view;

import com.tallavel.worktime.base.BaseView;

public interface BindPhoneView extends BaseView {

   void  PhoneError();
   void  BindSucess(String success);
   void BindFail(String error);
   void updateSuccess(String phone);
}
