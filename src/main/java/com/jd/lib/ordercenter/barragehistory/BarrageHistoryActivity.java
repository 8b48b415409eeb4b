/*
 * Shows the pull-to-refresh, paged list of past barrage messages and switches between list, empty
 * and network-error states. onCreate wires the views, fills the adapter from the shared barrages
 * list and asks BarrageHistoryPresenter for the first page. The presenter then calls back into
 * showHistory, showEmpty or showNetError, and each of them ends in finishRefresh. finishRefresh
 * tells the presenter the request is over, stops the refresh indicator and clears the model's
 * loading flag. setLoadMoreStatus turns the presenter's status strings into adapter load-more
 * calls.
 */
package com.jd.lib.ordercenter.barragehistory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.barragehistory.bean.Barrage;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.listui.WrapContentLinearLayoutManager;

import java.util.ArrayList;

public class BarrageHistoryActivity extends MvpBaseActivity<BarrageHistoryPresenter, BaseNavigator> implements BarrageHistoryContract.IView {
    private BaseActivity activity;
    private PullToRefreshRecyclerView refreshRecyclerView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private View netErrorView;
    TextView emptyView;
    private BarrageHistoryAdapter adapter;
    /**
     * Backing list handed to the adapter in onCreate, so every change to it must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    ArrayList<Barrage> barrages;

    protected BasePresenter createPresenter() {
        // Passes this activity as the view, so the presenter's results come back through the IView
        // callbacks below.
        return new BarrageHistoryPresenter(this);
    }

    protected BaseNavigator createNavigator() {
        return null;
    }

    protected int createLayout() {
        return R.layout.barrage_history_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageId("OrderCentre_BulletScreenRecord");
        activity = this;

        ImageView back = findViewById(com.weltetia.common.R.id.title_back);
        setTitleBack(back);

        //标题
        TextView title = findViewById(com.weltetia.common.R.id.titleText);
        title.setText(getString(R.string.barrage_history_title));

        //无网络界面内容
        ImageView imageView = findViewById(com.weltetia.common.R.id.jd_tip_image);
        TextView tv1 = findViewById(com.weltetia.common.R.id.jd_tip_tv1);
        TextView tv2 = findViewById(com.weltetia.common.R.id.jd_tip_tv2);
        Button button = findViewById(com.weltetia.common.R.id.jd_tip_button);
        imageView.setImageResource(com.weltetia.common.R.drawable.y_03);
        tv1.setText(R.string.order_net_work_failed);
        tv2.setText(R.string.order_check_net_work);
        button.setText(R.string.order_reload);
        button.setOnClickListener(new ReloadClickListener(this));

        refreshRecyclerView = findViewById(R.id.harrage_history_recycleview);
        recyclerView = (RecyclerView) refreshRecyclerView.getRefreshableView();
        layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        netErrorView = findViewById(R.id.order_net_error);
        emptyView = findViewById(R.id.emptyView);

        barrages = new ArrayList<>();
        adapter = new BarrageHistoryAdapter(R.layout.barrage_history_item, barrages);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        ((BarrageHistoryPresenter) getPresenter()).requestHistory(0);

        refreshRecyclerView.setOnRefreshListener(new HistoryRefreshListener(this));

        adapter.setOnLoadMoreListener(new HistoryLoadMoreListener(this));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    public boolean isRetain() {
        return false;
    }

    /**
     * 加载更多状态
     *
     * @param loadMoreStatus
     */
    @Override
    public final void setLoadMoreStatus(String loadMoreStatus) {
        // Any status other than the three known strings is treated like loading_success and calls
        // loadMoreComplete.
        switch (loadMoreStatus){
            case "loading_failed":
                adapter.loadMoreFail();
                break;
            case "loading_success":
                adapter.loadMoreComplete();
                break;
            case "reach_end":
                adapter.loadMoreEnd();
                break;
            default:
                adapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public final void showHistory() {
        netErrorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // Page index 1 means a fresh first page, so old rows are dropped and replaced; on later
        // pages the new rows are appended.
        if (((BarrageHistoryPresenter) getPresenter()).getPageIndex() == 1) {
            barrages.clear();
        }
        if (((BarrageHistoryPresenter)getPresenter()).getHistoryList()!=null){
            barrages.addAll(((BarrageHistoryPresenter)getPresenter()).getHistoryList());
        }

        adapter.notifyDataSetChanged();
        finishRefresh();

        //如果消息列表到底了，就显示没更多数据了
        if (barrages.size() >= ((BarrageHistoryPresenter) getPresenter()).getTotalCount()) {
            setLoadMoreStatus("reach_end");
        }
    }

    @Override
    public final void showEmpty() {
        netErrorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        // The runnable is queued on the empty view, so it runs later on the UI thread rather than
        // during this call.
        emptyView.post(new EmptyViewRunnable(this));
        // Clearing the list keeps stale rows from staying on screen when the result is empty.
        barrages.clear();
        adapter.notifyDataSetChanged();
        finishRefresh();
    }

    @Override
    public final void showNetError() {
        netErrorView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // Clearing the list keeps stale rows out of view behind the error screen.
        barrages.clear();
        adapter.notifyDataSetChanged();
        finishRefresh();
    }

    @Override
    public final void finishRefresh() {
        ((BarrageHistoryPresenter) getPresenter()).finishRequest();
        // Stops the pull-to-refresh spinner whichever result ended the request.
        refreshRecyclerView.onRefreshComplete();
        ((BarrageHistoryModel)((BarrageHistoryPresenter) getPresenter()).model).setLoading(false);
    }
}
