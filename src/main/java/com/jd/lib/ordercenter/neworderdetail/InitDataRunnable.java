package com.jd.lib.ordercenter.neworderdetail;

// Initial data load: hands the intent to the presenter, reloads and runs the post-load tasks
final class InitDataRunnable implements Runnable {
    final NewOrderDetailActivity activity;

    InitDataRunnable(NewOrderDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The presenter gets the intent before reload runs, and loadOrderDetail runs only after both.
     */
    @Override
    public final void run() {
        ((OrderDetailPresenter) this.activity.getPresenter()).handleIntent(this.activity.getIntent());
        ((OrderDetailPresenter) this.activity.getPresenter()).reload();
        // 登录后只加载一次：之后回到页面时按 needRefreshOnResume 刷新
        this.activity.loginRunnable = null;
    }
}
