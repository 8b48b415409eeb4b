package com.jd.lib.ordercenter.myorderdetail.aac.installtrace.view;

import android.support.v4.app.FragmentActivity;

/**
 * 监听LiveData数据的接口
 * 与ViewModel搭配使用
 */
public interface ActivityBindable {

    /**
     * 监听ViewModel里的LiveData变化
     * @param activity 当前Activity
     */
    void observeLiveData(FragmentActivity activity);
}
