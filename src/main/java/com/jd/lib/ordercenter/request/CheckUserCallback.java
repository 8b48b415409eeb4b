/*
 * Turns the check-user response into calls on the owning task's listener. Result code 3 passes the
 * CheckUser to onSuccess, code 4 calls onFailed, and any other code is ignored. Nothing is called
 * when the param is null or the owner's listener is null at the time the result arrives.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.affirmreceive.param.AffirmReceiveParam;
import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.model.CheckUser;

 final class CheckUserCallback implements ResultCallback {
     final CheckUserTask owner;
     final AffirmReceiveParam param;

     CheckUserCallback(CheckUserTask theOwner, AffirmReceiveParam p) {
         owner = theOwner;
         param = p;
     }

     @Override
     public final void onResult(Object netWorkResult) {
         CheckUser checkUser = (CheckUser) netWorkResult;
         //参数校验
         if (param == null) {
             return;
         }
         //结果处理
         switch (checkUser.getResultCode()) {
             case 3:
                 if (owner.listener != null) {
                     owner.listener.onSuccess(checkUser);
                 }
                 break;
             case 4:
                 if (owner.listener != null) {
                     owner.listener.onFailed();
                 }
                 break;
             default:
                 break;
         }
     }
}
