/*
 * Shows the screen that follows a confirmed receipt. The presenter loads the page and calls back
 * into this view's show methods, which lazily inflate the content, fill in the award and
 * evaluation text and icon, show either one commodity or a horizontal list of commodities awaiting
 * evaluation, and append a recommendation view. One EvaluateClickListener is shared by the back
 * arrow, the retry button and the commodity views. Data is reloaded on every onResume, showContent
 * must run before views from the inflated content are touched, and finish always hands the order
 * id back as a RESULT_OK extra.
 */
package com.jd.lib.ordercenter.success.receiving.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.affirmreceive.CommentBindPhoneClickListener;
import com.jd.lib.ordercenter.affirmreceive.ConfirmReceiptPresenter;
import com.jd.lib.ordercenter.affirmreceive.ConfirmReceiptView;
import com.jd.lib.ordercenter.affirmreceive.WaitEvaluateAdapter;
import com.jd.lib.ordercenter.affirmreceive.EvaluateClickListener;
import com.jd.lib.ordercenter.affirmreceive.EvaluateMtaParam;
import com.jd.lib.ordercenter.success.receiving.entity.WaitEvaluateCommodity;
import com.jd.lib.ordercenter.core.utils.IntentParams;
import com.jd.lib.ordercenter.core.utils.OrderApi;
import com.jd.lib.ordercenter.core.utils.PopupMtaHelper;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.display.JDRoundedBitmapDisplayer;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.deeplinkhelper.DeeplinkProductDetailHelper;
import com.weltetia.common.recommend.RecommendProductPageView;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.jdsdk.mta.JDMtaUtils;

import java.util.List;

public class AffirmReceivingSuccessActivity extends MvpBaseActivity<ConfirmReceiptPresenter, BaseNavigator> implements ConfirmReceiptView {
    /**
     * Gates checkBindPhone; it starts true and nothing in this class changes it.
     */
    public boolean bindPhoneEnabled = true;
    private LinearLayout contentLayout;
    private ScrollView rootScrollView;
    private RecommendProductPageView recommendView;
    private TextView titleText;
    private RelativeLayout loadingLayout;
    private RelativeLayout rootView;
    private ImageView completeAnimation;
    private TextView dealAwardText;
    private TextView evaluateText;
    private LinearLayout waitEvaluateInfoLayout;
    private LinearLayout waitEvaluateListLayout;
    private SimpleDraweeView evaluateIco;
    private SimpleDraweeView commodityImage;
    private TextView commodityName;
    private TextView goEvaluateButton;
    private EvaluateClickListener clickListener;
    private WaitEvaluateAdapter commodityAdapter;
    private JDDisplayImageOptions displayOptions;
    private View networkErrorView;
    private ImageView titleBack;
    private Button againLoadButton;

    @Override
    protected BasePresenter createPresenter() {
        return new ConfirmReceiptPresenter();
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    protected int createLayout() {
        return R.layout.affirm_receiving_success;
    }

    @Override
    public boolean isRetain() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("orderId")) {
            // The extra falls back to an empty string when it holds no value; without the extra
            // the presenter keeps whatever order id it already had.
            presenter.setOrderId(IntentParams.getString(intent, "orderId", ""));
        }

        // Built after the order id is set so the listener receives it, and before any view that
        // attaches it.
        clickListener = new EvaluateClickListener(this, presenter.getOrderId());
        titleBack = (ImageView) findViewById(com.weltetia.common.R.id.title_back);
        titleBack.setVisibility(View.VISIBLE);
        titleBack.setOnClickListener(clickListener);
        titleText = (TextView) findViewById(com.weltetia.common.R.id.titleText);
        titleText.setText(getString(R.string.affirm_receiving_success));
        contentLayout = (LinearLayout) findViewById(R.id.content);
        loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
        // Rounded-corner options, used only for the single commodity image.
        displayOptions = new JDDisplayImageOptions()
                .displayer(new JDRoundedBitmapDisplayer(getResources().getDimensionPixelSize(R.dimen.commodityIcoRound)));
        rootScrollView = (ScrollView) findViewById(R.id.rootScrollView);
        rootView = (RelativeLayout) findViewById(R.id.rootView);

        // Same page id that the exposure event in showSingleCommodity reports.
        setPageId("OrderCenter_ReceiveSuccess");
    }

    @Override
    public final void showLoadError() {
        rootScrollView.setVisibility(View.GONE);

        if (networkErrorView == null) {
            networkErrorView = LayoutInflater.from(this).inflate(com.weltetia.common.R.layout.jd_common_state_page_05, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.BELOW, R.id.title);
            // The error page must be in the hierarchy before the activity-wide findViewById calls
            // below, or they would not find its children.
            rootView.addView(networkErrorView, params);
            ((SimpleDraweeView) findViewById(com.weltetia.common.R.id.jd_tip_image)).setImageResource(com.weltetia.common.R.drawable.y_07);
            ((TextView) findViewById(com.weltetia.common.R.id.jd_tip_tv1)).setText(R.string.networkRequestFailure);
            ((TextView) findViewById(com.weltetia.common.R.id.jd_tip_tv2)).setText(R.string.pleaseCheckNetwork);
            ((TextView) findViewById(com.weltetia.common.R.id.jd_tip_tv3)).setText(R.string.againLoadBar);
            againLoadButton = (Button) findViewById(com.weltetia.common.R.id.jd_tip_button);
            againLoadButton.setText(R.string.againLoad);
            // Retry goes through the same shared listener as the other clicks.
            againLoadButton.setOnClickListener(clickListener);
        } else {
            networkErrorView.setVisibility(View.VISIBLE);
        }
    }

    public final void close() {
        finish();
    }

    public final void openProductDetail(String skuId) {
        // skuId must be a decimal number; Long.parseLong throws NumberFormatException otherwise.
        DeeplinkProductDetailHelper.startProductDetail(this, Long.parseLong(skuId), null, null, null, null);
    }

    public final void checkBindPhone(String password) {
        if (bindPhoneEnabled) {
            // The request runs only while bindPhoneEnabled is true; the password is carried into
            // the callback, not sent here.
            OrderApi.requestBindPhoneState("1", getPresenter().getOrderId(), new BindPhoneCallback(this, password));
        }
    }

    public final void showBindPhoneDialog(String jinBiCount, String title, String message, String buttonString) {
        JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(this, title, message, buttonString);
        // The popup exposure is reported before the dialog is shown.
        PopupMtaHelper.sendExposure(this, 12, "OrdeSuccess_CommentBindPhonePopup", getPresenter().getOrderId());
        // Posting to the message view defers the task until that view has been attached and laid
        // out.
        dialog.messageView.post(new ShowBindPhoneDialogTask(this, dialog));
        dialog.setOnLeftButtonClickListener(new LeftButtonClickListener(this, dialog));
        dialog.setOnRightButtonClickListener(new CommentBindPhoneClickListener(this, jinBiCount, dialog));
        dialog.show();
    }

    @Override
    public void finish() {
        // Any finish, including close and the system back action, returns the order id so the
        // caller can tell which order was confirmed.
        Intent intent = new Intent();
        intent.putExtra("orderId", presenter.getOrderId());
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the page when the user comes back, for example from
        // an evaluation page.
        loadData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Exposure is reported only while the recommendation view is attached, so a view detached
        // by clearData is not counted.
        if (recommendView != null && contentLayout.indexOfChild(recommendView) != -1) {
            recommendView.sendExposureMta();
        }
    }

    private void showContent() {
        // Recovering from a load error hides the error page before showing the scroll view.
        if (networkErrorView != null) {
            networkErrorView.setVisibility(View.GONE);
        }
        rootScrollView.setVisibility(View.VISIBLE);

        // An empty content layout means the page body has not been inflated yet, so this block
        // runs once and the fields it assigns stay valid afterwards.
        if (contentLayout.getChildCount() == 0) {
            LayoutInflater.from(this).inflate(R.layout.normal_page_content_view, contentLayout, true);
            waitEvaluateInfoLayout = (LinearLayout) findViewById(R.id.waitEvaluateCommodityInfoLayout);
            completeAnimation = (ImageView) findViewById(R.id.completeAnimation);
            // The cast requires the image's drawable to be an animation list; the animation starts
            // the first time content is shown.
            AnimationDrawable completeAnimationDrawable = (AnimationDrawable) completeAnimation.getDrawable();
            completeAnimationDrawable.start();
            dealAwardText = (TextView) findViewById(R.id.dealAwardText);
            evaluateText = (TextView) findViewById(R.id.evaluateText);
            waitEvaluateListLayout = (LinearLayout) findViewById(R.id.waitEvaluateCommodityListLayout);
            evaluateIco = (SimpleDraweeView) findViewById(R.id.evaluateIco);
        }
    }

    /**
     * The recommend view is created and initialised once. If clearData detached it, it is
     * added back here without another init.
     */
    @Override
    public final void showWareIds(String[] extras) {
        showContent();
        if (recommendView == null || contentLayout.indexOfChild(recommendView) == -1) {
            if (recommendView == null) {
                recommendView = new RecommendProductPageView(this);
                recommendView.init(this, rootScrollView, 13, extras, true);
            }
            // Re-adding an existing instance keeps the data from its first init.
            contentLayout.addView(recommendView);
        }
    }

    @Override
    public final void clearData() {
        // Only detaches the view; the instance is kept for showWareIds to attach again.
        if (recommendView != null && contentLayout.indexOfChild(recommendView) != -1) {
            contentLayout.removeView(recommendView);
        }
    }

    @Override
    public final void hideContent() {
        rootScrollView.setVisibility(View.GONE);
    }

    /**
     * 本页没有空视图与订单号控件
     */
    @Override
    public final void showEmptyView() {
    }

    @Override
    public final void showOrderId(String orderId) {
    }

    @Override
    public final void showTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public void showProgress() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showMaxJingDou(String dealAward) {
        showContent();
        // showContent runs first because dealAwardText is assigned only when the content is
        // inflated.
        dealAwardText.setText(dealAward);
    }

    @Override
    public final void showJingDouMsg(String evaluateText) {
        // Unlike its siblings, this does not call showContent, so another show method must already
        // have inflated the content.
        this.evaluateText.setText(evaluateText);
        updateGoEvaluateVisibility();
    }

    @Override
    public final void showIcon(String evaluateIcoUrl) {
        showContent();
        // Icon and text share waitEvaluateInfoLayout, whose visibility is recomputed here.
        JDImageUtils.displayImage(evaluateIcoUrl, evaluateIco);
        updateGoEvaluateVisibility();
    }

    @Override
    public final void showCommodities(List<WaitEvaluateCommodity> commodities) {
        showContent();
        updateGoEvaluateVisibility();
        // Three cases: an empty list area builds the RecyclerView; a single-commodity layout is
        // replaced by it; an existing list only swaps the data. For example, one pending commodity
        // then two on reload removes the single views and builds the list.
        if (waitEvaluateListLayout.getChildCount() == 0) {
            initCommodityList(commodities);
        } else if (waitEvaluateListLayout.getChildAt(0).getId() == R.id.singleWaitEvaluateCommodity) {
            waitEvaluateListLayout.removeAllViews();
            initCommodityList(commodities);
        } else {
            // Reached only after initCommodityList has run, so commodityAdapter is set.
            commodityAdapter.setCommodities(commodities);
            commodityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void showSingleCommodity(WaitEvaluateCommodity commodity) {
        showContent();
        updateGoEvaluateVisibility();
        // Mirrors showCommodities: a list layout is torn down and replaced with the
        // single-commodity views, while an existing single layout is reused.
        if (waitEvaluateListLayout.getChildCount() == 0) {
            initSingleCommodityViews();
        } else if (waitEvaluateListLayout.getChildAt(0).getId() != R.id.singleWaitEvaluateCommodity) {
            waitEvaluateListLayout.removeAllViews();
            initSingleCommodityViews();
        }
        JDImageUtils.displayImage(commodity.getImages(), commodityImage, displayOptions);
        // The id and position tags let the shared click listener tell which commodity was tapped;
        // the position is always 0 for a single item.
        commodityImage.setTag(R.id.commodityId, commodity.getWareId());
        commodityImage.setTag(R.id.commodityPosition, 0);
        commodityName.setText(commodity.getWname());
        commodityName.setTag(R.id.commodityId, commodity.getWareId());
        commodityName.setTag(R.id.commodityPosition, 0);
        goEvaluateButton.setText(commodity.getEvaluationButton());
        goEvaluateButton.setTag(R.id.commodityId, commodity.getWareId());
        goEvaluateButton.setTag(R.id.commodityPosition, 0);
        // An exposure event is sent every time the single commodity is shown, including on each
        // reload.
        JDMtaUtils.onClickWithPageId(this, "OrderSuccess_GotoCommentExpo", this.getClass().getSimpleName(),
                EvaluateMtaParam.build(goEvaluateButton, presenter.getOrderId()), "OrderCenter_ReceiveSuccess");
        // Only evaluation state 2 enables the button with dark text; any other state disables it
        // and greys the text.
        if (commodity.getEvaluationState() == 2) {
            goEvaluateButton.setEnabled(true);
            goEvaluateButton.setTextColor(ContextCompat.getColor(this, com.weltetia.common.R.color.c_232326));
        } else {
            goEvaluateButton.setEnabled(false);
            goEvaluateButton.setTextColor(ContextCompat.getColor(this, com.weltetia.common.R.color.c_C8C8C9));
        }
    }

    public final void loadData() {
        presenter.loadData();
    }

    private void updateGoEvaluateVisibility() {
        // Visibility follows presenter state, not the data passed to the calling show method.
        if (presenter.hasWaitEvaluateCommodity()) {
            waitEvaluateInfoLayout.setVisibility(View.VISIBLE);
        } else {
            waitEvaluateInfoLayout.setVisibility(View.GONE);
        }
    }

    private void initCommodityList(List<WaitEvaluateCommodity> commodities) {
        // Passing the list layout as root attaches the inflated views to it, so the search for the
        // RecyclerView can be limited to that layout.
        LayoutInflater.from(this).inflate(R.layout.multiple_wait_evaluate_commodity, waitEvaluateListLayout);
        RecyclerView commodityList = (RecyclerView) waitEvaluateListLayout.findViewById(R.id.commodityList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        commodityList.setLayoutManager(layoutManager);
        // The adapter is kept so later calls can refresh the same list instead of rebuilding it.
        commodityAdapter = new WaitEvaluateAdapter(this, commodities, clickListener, presenter.getOrderId());
        commodityList.setAdapter(commodityAdapter);
    }

    private void initSingleCommodityViews() {
        LayoutInflater.from(this).inflate(R.layout.single_wait_evaluate_commodity, waitEvaluateListLayout);
        // These lookups search the whole activity, relying on the single-commodity ids being
        // unique on the page.
        commodityImage = (SimpleDraweeView) findViewById(R.id.commodityIco);
        commodityImage.setOnClickListener(clickListener);
        commodityName = (TextView) findViewById(R.id.commodityName);
        commodityName.setOnClickListener(clickListener);
        goEvaluateButton = (TextView) findViewById(R.id.goEvaluatePage);
        goEvaluateButton.setOnClickListener(clickListener);
    }
}
