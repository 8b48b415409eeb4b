/*
 * Renders one node of a logistics tracking timeline: a status label, a message, a time, a state
 * dot, the vertical lines above and below the dot, and an optional courier avatar. showData checks
 * the template and then calls bindTrackInfo, which runs the render steps in a fixed order. The
 * last step measures the text views and reads state that the earlier steps leave behind:
 * bitmapHeight, the visibility of bottomMarginView and the visibility of deliverImg. From these it
 * computes weights for the two lines. The weights are cached in the template's mParam, so later
 * binds of the same template skip the measuring.
 */
package com.jd.lib.ordercenter.logisticstrack.floors;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.bean.DiliverManInfoBean;
import com.jd.lib.ordercenter.core.tip.StatTracker;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.logisticstrack.bean.LogisticsTrackNodeParam;
import com.jd.lib.ordercenter.logisticstrack.bean.OrderMessage;
import com.jd.lib.ordercenter.logisticstrack.floordata.LogisticsTrackFloorData;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackNodeStateTemplate;
import com.jd.lib.ordercenter.neworderdetail.engine.TextStyler;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.display.JDRoundedBitmapDisplayer;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.sdk.utils.DPIUtil;

public class LogisticsTrackNodeStateFloor extends AbstractLogisticsTrackFloor<LogisticsTrackNodeStateTemplate> {

    private static final String TAG = "LogisticsTrackNodeStateFloor";
    /**
     * 物流节点描述的状态
     */
    private TextView status;
    /**
     * 物流节点下的分割线
     */
    private View lineBelow;
    /**
     * 物流节点上的分割线
     */
    private View lineAbove;
    /**
     * 物流节点描述信息的图标标识
     */
    private ImageView setPoint;
    /**
     * 物流节点描述信息
     */
    private TextView message;
    /**
     * 物流节点描述的时间
     */
    private TextView time;
    /*
    物流节点配送员信息
     */
    private ImageView deliverImg;

    /**
     * Intrinsic height in px of the drawable on the state dot, written by drawTrackNodeIcon. It is
     * only updated when the dot is visible, so a hidden dot leaves the earlier value in place.
     */
    private float bitmapHeight;

    /**
     * Spacer below the node's content. When it is visible, computeAboveBottomLineHeight adds 24dp
     * to the estimated content height.
     */
    private View bottomMarginView;


    public LogisticsTrackNodeStateFloor(Context context, LogisticsTrackFloorData model, String pageName, ViewGroup rootView) {
        super(context, model, pageName, rootView);
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    @Override
    public void showData(LogisticsTrackNodeStateTemplate template) {

        // A null template, or one whose order message fails its check, hides the whole floor
        // instead of leaving whatever the views showed before.
        if (template == null || !template.checkOrderMessageOk()) {
            hideFloor();
            return;
        }
        // Any exception thrown while binding hides the floor rather than propagating to the
        // caller.
        try {
            bindTrackInfo(template);
        } catch (Exception e) {
            hideFloor();
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup rootView) {
        return inflate(R.layout.order_logistics_track_node_state_floor, rootView);
    }

    protected void initView() {
        status = (TextView) findViewById(R.id.track_node_item_status);
        lineBelow = findViewById(R.id.track_node_line_below);
        lineAbove = findViewById(R.id.track_node_line_above);
        setPoint = (ImageView) findViewById(R.id.track_node_set_point);
        message = (TextView) findViewById(R.id.track_node_item_msg);
        time = (TextView) findViewById(R.id.track_node_item_time);
        deliverImg = (ImageView) findViewById(R.id.track_node_message_deliver_image);
        bottomMarginView = findViewById(R.id.track_node_bottom_margin);
    }

    /**
     * 绑定物流信息
     *
     * @param template
     */
    private void bindTrackInfo(LogisticsTrackNodeStateTemplate template) {
        // A value of -1 for position or size aborts binding, and the views are left as they were.
        int size = template.getSize();
        int position = template.getPosition();
        OrderMessage orderMessage = template.getOrderMessage();
        DiliverManInfoBean diliverManInfoBean = template.getDeliveryMan();
        if (orderMessage == null) {
            return;
        }
        if (position == -1 || size == -1) {
            return;
        }
        renderTrackNodeText(orderMessage, position);
        drawTrackNodeIcon(orderMessage.stateIcon, orderMessage.iconType);
        drawTrackNodeLines(position, size, template.showMap());
        drawTrackMarginView(position, size);
        renderDeliveryImg(diliverManInfoBean, orderMessage);
        // This step must stay last. It reads bitmapHeight from drawTrackNodeIcon,
        // bottomMarginView's visibility from drawTrackMarginView and deliverImg's visibility
        // (through measureWidgetHeight) from renderDeliveryImg.
        computeAboveBottomLineHeight(template, orderMessage);
    }

    /**
     * 渲染物流节点状态栏
     *
     * @param orderMessage
     * @param position
     */
    private void renderTrackNodeText(OrderMessage orderMessage, int position) {
        // Without a status label, the message carries the emphasis: at position 0 it is bold and
        // dark, otherwise normal weight and grey. drawTrackNodeLines later sets the message color
        // again, and that later color is the one that stays.
        if (TextUtils.isEmpty(orderMessage.trackNodeState)) {
            ViewVisibilityUtils.hide(status);
            if (position == 0) {
                message.getPaint().setFakeBoldText(true);
                message.setTextColor(mBaseActivity.getResources().getColor(com.weltetia.common.R.color.c_2E2D2D));
            } else {
                message.getPaint().setFakeBoldText(false);
                message.setTextColor(mBaseActivity.getResources().getColor(com.weltetia.common.R.color.c_848484));
            }
        } else {
            ViewVisibilityUtils.show(status);
            status.setText(orderMessage.trackNodeState);
            if (position == 0) {
                status.setTextColor(mBaseActivity.getResources().getColor(com.weltetia.common.R.color.c_2E2D2D));
                message.setTextColor(mBaseActivity.getResources().getColor(com.weltetia.common.R.color.c_2E2D2D));
            } else {
                status.setTextColor(mBaseActivity.getResources().getColor(com.weltetia.common.R.color.c_848484));
                message.setTextColor(mBaseActivity.getResources().getColor(com.weltetia.common.R.color.c_848484));
            }
            TextStyler.applyStyle(status, (byte) 1);
        }
        message.setText(orderMessage.message);
        time.setText(orderMessage.crateTime);

        TextStyler.applyStyle(time, (byte) 3);
        TextStyler.applyStyle(message, (byte) 3);
        // Runs after setText, so it acts on the final message text of this node.
        OrderHelper.linkifyPhone(message, null, mBaseActivity);
    }

    /**
     * 绘制物流节点轨迹状态点
     *
     * @param resId
     * @param iconType
     */
    private void drawTrackNodeIcon(String resId, String iconType) {
        //设置节点状态标识点图标
        if (!TextUtils.isEmpty(iconType)) {
            // resId is used as the key for a configured bitmap, and that bitmap takes precedence.
            // Only when none is found does iconType "1" to "4" pick a bundled drawable; any other
            // type, or an empty one, hides the dot.
            setPoint.setVisibility(View.VISIBLE);
            String imageUrl = resId;
            Bitmap bitmap = UnIconConfigHelper.getBitmap(imageUrl);
            if (bitmap != null) {
                setPoint.setImageBitmap(bitmap);
            } else {
                if (TextUtils.equals(iconType, "1")) {
                    setPoint.setImageResource(R.drawable.lib_order_current_track_node_icon);
                } else if (TextUtils.equals(iconType, "2")) {
                    setPoint.setImageResource(R.drawable.lib_order_pass_track_node_icon);
                } else if (TextUtils.equals(iconType, "3")) {
                    setPoint.setImageResource(R.drawable.lib_order_track_node_normal_point);
                } else if (TextUtils.equals(iconType, "4")) {
                    setPoint.setImageResource(R.drawable.message_red_point);
                } else {
                    setPoint.setVisibility(View.GONE);
                }
            }
        } else {
            setPoint.setVisibility(View.GONE);
        }
        // The dot's height feeds the yPos math, which centers the connecting lines on the dot.
        if (setPoint.getVisibility() == View.VISIBLE) {
            bitmapHeight = setPoint.getDrawable().getIntrinsicHeight();
        }
    }

    /**
     * 绘制虚线以下的空白点
     *
     * @param position
     * @param size
     */
    private void drawTrackMarginView(int position, int size) {

        // The spacer shows only under the last node, or under a lone node. For example, with size
        // 3: position 0 hides it, position 1 hides it, position 2 shows it.
        if (position == 0) {//轨迹头节点
            if (size == 1) {
                bottomMarginView.setVisibility(View.VISIBLE);
            } else {
                bottomMarginView.setVisibility(View.GONE);
            }
        } else if (position == size - 1) {
            bottomMarginView.setVisibility(View.VISIBLE);//轨迹尾结点显示
        } else {
            bottomMarginView.setVisibility(View.GONE);//中间节点不显示
        }
    }

    /**
     * 绘制节点上下的分割线
     */
    private void drawTrackNodeLines(int position, int size, boolean hasMapModule) {
        // INVISIBLE rather than GONE keeps each line's space in the layout. The head node hides
        // only its upper line, and the tail node hides only its lower line. Each branch also sets
        // the message color: dark for the head, grey for the others.
        if (position == 0) {//轨迹头节点
            lineAbove.setVisibility(View.INVISIBLE);
            lineBelow.setVisibility(View.VISIBLE);
            message.setTextColor(mBaseActivity.getResources().getColor(com.weltetia.common.R.color.c_2E2D2D));
        } else if (position == size - 1) {//轨迹尾结点
            lineAbove.setVisibility(View.VISIBLE);
            lineBelow.setVisibility(View.INVISIBLE);
            message.setTextColor(mBaseActivity.getResources().getColor(com.weltetia.common.R.color.c_848689));
        } else {//中间节点
            lineAbove.setVisibility(View.VISIBLE);
            lineBelow.setVisibility(View.VISIBLE);
            message.setTextColor(mBaseActivity.getResources().getColor(com.weltetia.common.R.color.c_848689));
        }

        // A single node with no map module hides both lines. With a map module, a lone node keeps
        // the head-node setup, with the lower line visible.
        if (size == 1 && !hasMapModule) {
            //只有一个节点且无地图
            lineAbove.setVisibility(View.INVISIBLE);
            lineBelow.setVisibility(View.INVISIBLE);
            message.setTextColor(mBaseActivity.getResources().getColor(com.weltetia.common.R.color.c_848689));
        }

    }

    /**
     * 计算节点上下分割线的长度
     *
     * @param template
     */
    private void computeAboveBottomLineHeight(LogisticsTrackNodeStateTemplate template, OrderMessage orderMessage) {
        /**
         * 计算上间距高度值
         */
        if (template.mParam == null) {//determine for the first time
            /**
             * 计算内容区域的高度值
             */
            int rootViewHeight = DPIUtil.dip2px(16) + measureWidgetHeight(status) + measureWidgetHeight(message) + measureWidgetHeight(time);
            // The content height is estimated as 16dp plus the measured heights of the status,
            // message and time, plus 24dp when the spacer is visible.
            if (bottomMarginView.getVisibility() == View.VISIBLE) {
                rootViewHeight += DPIUtil.dip2px(24);
            }
            float top = DPIUtil.dip2px(15);
            // yPos is the length of the line above the dot. It is half a first-line height plus a
            // 15dp top, minus half the dot, which centers the dot on the first text line. For
            // example, if dip2px(22.5f) gives 68 and dip2px(15) gives 45, a 36px dot gives yPos =
            // 34 + 45 - 18 = 61.
            float yPos = DPIUtil.dip2px(22.5f) * 0.5f + top - bitmapHeight * 0.5f;
            if (!TextUtils.isEmpty(orderMessage.trackNodeState)) {
                yPos = DPIUtil.dip2px(22.5f) * 0.5f + top - bitmapHeight * 0.5f;
            } else if (!TextUtils.isEmpty(orderMessage.message)) {
                // With no status label, the message is the first line, so a 18.5dp line height is
                // used. If the label and message are both empty, the 22.5dp value stays.
                yPos = DPIUtil.dip2px(18.5f) * 0.5f + top - bitmapHeight * 0.5f;
            }

            // The intermediate values are reported only when a StatTracker is registered.
            StatTracker statTracker = DelegatingModuleRegistry.getInstance().getStatTracker();
            if (statTracker != null) {
                statTracker.track(TAG, "top =" + top);
                statTracker.track(TAG, "yPos =" + yPos);
                statTracker.track(TAG, "bitmapH =" + bitmapHeight);
                statTracker.track(TAG, "rootViewH =" + rootViewHeight);
            }

            LogisticsTrackNodeParam param = new LogisticsTrackNodeParam();
            // When yPos is zero or less, the dot reaches past the offset, so the upper line gets
            // no weight and the lower line gets all of it. Otherwise the lower weight is the
            // pixels below the dot divided by the pixels above it. For example, with
            // rootViewHeight 300, yPos 61 and bitmapHeight 36, the weight is (300-61-36)/61 ≈
            // 3.33, which splits the lines about 1 : 3.33.
            if (yPos <= 0) {
                param.topWeight = 0;
                param.bottomWeight = 1.0f;
            } else {
                param.topWeight = 1.0f;
                param.bottomWeight = (rootViewHeight - yPos - bitmapHeight) / yPos;
            }
            // The weights are cached on the template, so any later bind of it reuses what was
            // measured at the first bind. That includes the screen width and courier visibility at
            // that time.
            template.mParam = param;
            updateLineWeight(param);
        } else {
            updateLineWeight(template.mParam);
        }
    }

    /**
     * 获取控件的高度值
     */
    private int measureWidgetHeight(TextView view) {
        int viewHeight = 0;
        // A view that is INVISIBLE or GONE adds 0 to the content estimate.
        if (view.getVisibility() == View.VISIBLE) {
            // The width limit is the screen width minus 59dp on the right, and minus another 70dp
            // when the courier avatar is shown. The height is unbounded, so getMeasuredHeight
            // returns the height of the wrapped text.
            int screenWidth = DPIUtil.getWidth(mBaseActivity);
            int rightPaddingDp = 59;
            int leftPaddingDp = deliverImg.getVisibility() == View.VISIBLE ? 70 : 0;
            view.measure(View.MeasureSpec.makeMeasureSpec(screenWidth - DPIUtil.dip2px(leftPaddingDp + rightPaddingDp), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED));
            viewHeight = view.getMeasuredHeight();
        }
        return viewHeight;
    }

    /**
     * 更新上下间隔线的宽度和间距
     *
     * @param param
     */
    private void updateLineWeight(LogisticsTrackNodeParam param) {
        // Each line gets fresh layout params: 1dp wide, 0 high, sized by its weight in the parent
        // LinearLayout. The new params do not change visibility, so lines set INVISIBLE in
        // drawTrackNodeLines stay hidden.
        if (param != null) {
            if (param.topWeight != 0) {
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(DPIUtil.dip2px(1), 0, param.topWeight);
                lineAbove.setLayoutParams(lineParams);
            } else {
                ViewVisibilityUtils.hide(lineAbove);
            }
            if (param.bottomWeight != 0) {
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(DPIUtil.dip2px(1), 0, param.bottomWeight);
                lineBelow.setLayoutParams(lineParams);
            } else {
                ViewVisibilityUtils.hide(lineBelow);
            }
            // A relayout is requested only when at least one line is still visible.
            if (lineAbove.getVisibility() == View.VISIBLE || lineBelow.getVisibility() == View.VISIBLE) {
                mRootView.requestLayout();
            }
        } else {
            // A null param hides both lines.
            ViewVisibilityUtils.hide(lineAbove);
            ViewVisibilityUtils.hide(lineBelow);
        }
    }

    /**
     * 加载配送人员信息
     */
    private void renderDeliveryImg(final DiliverManInfoBean bean, OrderMessage message) {
        // The avatar shows only when the message has a courier, the bean is present and it has a
        // staff number.
        if (!message.hasCourier() || bean == null || TextUtils.isEmpty(bean.getStaffNo())) {
            deliverImg.setVisibility(View.GONE);
            return;
        }
        deliverImg.setVisibility(View.VISIBLE);
        deliverImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does nothing unless both the courier URL and the share URL are
                // non-empty.
                if (!TextUtils.isEmpty(bean.getToCourierUrl()) && !TextUtils.isEmpty(bean.getShareCourierUrl())) {
                    toDeliveryHome(bean.getToCourierUrl(), bean.getShareCourierUrl());
                }
            }
        });
        JDDisplayImageOptions options = new JDDisplayImageOptions();
        options.displayer(new JDRoundedBitmapDisplayer(200));
        if (!TextUtils.isEmpty(bean.getStaffPhoto())) {
            JDImageUtils.displayImage(bean.getStaffPhoto(), deliverImg, options);
        } else {
            JDImageUtils.displayImage("res:///" + R.drawable.dilivery_man_default, deliverImg, options);
        }
    }

    /**
     * 跳转到配送员页面
     */
    final void toDeliveryHome(String url, String shareUrl) {
        // Opens the courier page through OrderJumpHelper.shareWebPage. The Runnable passed with it
        // sends the "OrderFollow_CourierFollow" click statistic.
        OrderJumpHelper.shareWebPage(mBaseActivity, url, shareUrl, new Runnable() {
            @Override
            public void run() {
                MtaStats.sendClick(mBaseActivity, 9, "OrderFollow_CourierFollow");
            }
        });
    }

}
