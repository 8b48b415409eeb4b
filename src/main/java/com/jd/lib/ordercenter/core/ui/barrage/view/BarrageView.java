/*
 * Barrage layer that scrolls messages across the screen and holds an input box, a send button and
 * a history entry. BarrageController handles sending, start, pause and destroy, and provides
 * cached text views for reuse. Messages enter through addBarrage, which posts to the UI thread,
 * and the queued work leads to addBarrageView. addBarrageView places each message on the next row,
 * binds it and animates it from the right edge to past the left edge in 8000 ms. The animator is
 * kept as a view tag so clearBarrages can cancel it. setOrderInfo supplies the order key and scene
 * used by sending and tracking.
 */
package com.jd.lib.ordercenter.core.ui.barrage.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.core.R;
import com.jd.lib.ordercenter.core.ui.barrage.BarrageConfig;
import com.jd.lib.ordercenter.core.ui.barrage.BarrageController;
import com.jd.lib.ordercenter.core.ui.barrage.BarrageEntity;
import com.jd.lib.ordercenter.core.util.ExposureTrackUtils;
import com.jd.lib.ordercenter.core.util.TrackUtils;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.utils.DPIUtil;

public class BarrageView extends RelativeLayout implements IBarrageView {
    /**
     * Goes up by one for each view added in addBarrageView.
     */
    int barrageCount = 0;
    private LinearLayout historyEntry;
    /**
     * Top offset for the next message; it grows by 23dp per message and wraps back to minTop.
     */
    private int nextTopMargin = BarrageConfig.minTop;
    String orderKey;
    int sceneType;
    private int sceneId;
    BarrageController barrageController;
    /**
     * Read once when the class loads and used as the start x of every scroll animation.
     */
    public static int screenWidth = DPIUtil.getWidth();
    private View.OnClickListener clickListener = new BarrageClickListener(this);
    private LinearInterpolator interpolator;
    SimpleDraweeView emptyImage;
    EditText inputEdit;
    Button sendButton;
    boolean barrageEnabled = true;

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching the inflated layout to this view is what makes the findViewById calls below
        // find its children.
        LayoutInflater.from(getContext()).inflate(R.layout.barrage_view, this, true);
        emptyImage = findViewById(R.id.barrage_empty);
        historyEntry = findViewById(R.id.barrage_history);
        inputEdit = findViewById(R.id.barrage_edit);
        sendButton = findViewById(R.id.barrage_send);

        barrageController = new BarrageController(this);
        interpolator = new LinearInterpolator();

        //设置edit的提示文字
        if (!TextUtils.isEmpty(BarrageConfig.getInstance().getInputHint())) {
            inputEdit.setHint(BarrageConfig.getInstance().getInputHint());
        } else {
            inputEdit.setHint(R.string.barrage_input_hint);
        }

        //设置发送消息的最大字符数目
        inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(BarrageConfig.getInstance().getMaxInputLength())});

        historyEntry.setOnClickListener(new HistoryClickListener(this));

        inputEdit.setOnFocusChangeListener(new InputFocusChangeListener(this));

        //发送事件
        inputEdit.setOnEditorActionListener(new InputEditorActionListener(this));

        //设置空弹幕图片
        if (TextUtils.isEmpty(BarrageConfig.getInstance().getEmptyImageUrl())) {
            emptyImage.setImageResource(R.drawable.barrage_empty_bg);
        } else {
            JDImageUtils.displayImage(BarrageConfig.getInstance().getEmptyImageUrl(), emptyImage);
        }

        //设置发送按钮的背景图片
        if (TextUtils.isEmpty(BarrageConfig.getInstance().getSendButtonUrl())) {
            sendButton.setBackgroundResource(R.drawable.lib_oc_send_button_bg);
        } else {
            // The remote image loads asynchronously, and SendButtonImageListener receives the
            // result.
            JDImageUtils.loadImage(BarrageConfig.getInstance().getSendButtonUrl(), new SendButtonImageListener(this));
        }

        sendButton.setOnClickListener(new SendClickListener(this));
    }

    /**
     * Call this before sending or opening and closing the barrage; otherwise orderKey stays null
     * and sceneType 0, so tracking strings look like "0_null".
     */
    final public void setOrderInfo(String orderId, int sceneType, int sceneId) {
        orderKey = orderId;
        this.sceneType = sceneType;
        this.sceneId = sceneId;
    }

    final public void sendBarrage(String content, String displayFloor) {
        // The message goes to the controller first, then appears locally at once as a type 3 user
        // message, and the input is cleared.
        barrageController.sendMessage(orderKey, sceneType, sceneId, content, displayFloor);
        addBarrage(new BarrageEntity(content, 3));
        inputEdit.setText("");
    }

    final public void showBindPhoneDialog(final String url, final String
            bindPhone, String leftContent, String rightContent) {
        final JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(
                getContext(), bindPhone, leftContent,
                rightContent);
        // For example, scene type 2 and order "123" give "2_123".
        String params = sceneType + "_" + orderKey;
        ExposureTrackUtils.sendExposure(getContext(), 10, "Orderdetail_BulletScreenBindPhonePopup_New", params);
        // The runnable is queued on the dialog's message view, so it runs after show() below has
        // been called.
        dialog.messageView.post(new DialogMessageRunnable(this, dialog));
        dialog.setOnLeftButtonClickListener(new DialogLeftClickListener(this, dialog));
        dialog.setOnRightButtonClickListener(new DialogRightClickListener(this, url, dialog));
        dialog.show();
    }

    @Override
    final public void addBarrage(BarrageEntity entity) {
        // Null entities and empty messages are dropped before anything is queued.
        if (entity == null || TextUtils.isEmpty(entity.msg)) {
            return;
        }
        //添加消息的事件必须保持在UI线程中运行
        post(new AddBarrageRunnable(this, entity));
    }

    @Override
    final public void clearBarrages() {
        //停止显示动画
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View view = getChildAt(i);
            if (view instanceof BarrageTextView) {
                // The animator tagged in addBarrageView is cancelled first so it stops driving a
                // view that is being removed.
                ValueAnimator animator = (ValueAnimator) view.getTag(R.id.barrage_anim);
                if (animator != null) {
                    if (Log.D) {
                        Log.d("_BarrageView", "clearBarrage: cancel animator");
                    }
                    animator.cancel();
                }
                removeView(view);
            }
        }
    }

    final public void openBarrage() {
        // The open event is tracked only when the barrage goes from paused to running, but start
        // is called in every case.
        if (barrageController.isPaused()) {
            if (Log.D) {
                Log.d("_BarrageView", "开启弹幕 -->> ");
            }
            //打开弹幕的坑点
            TrackUtils.sendClickEvent(getContext(), "Orderdetail_OpenBulletScreen_New", orderKey + "_" + sceneType, "OrderCenter_Detail_New");
        }
        barrageController.start();
    }

    final public void pauseBarrage() {
        barrageController.pause();
    }

    final public void closeBarrage() {
        // Only a running barrage is tracked and paused here; pauseBarrage pauses without tracking.
        if (!barrageController.isPaused()) {
            if (Log.D) {
                Log.d("_BarrageView", "带埋点的暂停 -->> ");
            }
            //关闭弹幕的坑点
            TrackUtils.sendClickEvent(getContext(), "Orderdetail_CloseBulletScreen_New", orderKey + "_" + sceneType, "OrderCenter_Detail_New");
            barrageController.pause();
        }
    }

    final public void resumeBarrage() {
        barrageController.resume();
    }

    final public void destroyBarrage() {
        barrageController.destroy();
    }

    final public void addBarrageView(final Context context, BarrageEntity entity) {
        //依次排列消息的上边距
        entity.marginTop = nextTopMargin;
        nextTopMargin += DPIUtil.dip2px(23);
        if (nextTopMargin >= BarrageConfig.maxTop) {
            nextTopMargin = BarrageConfig.minTop;
        }
        //优先复用缓存的消息控件
        BarrageTextView barrageTv = BarrageController.obtainTextView();
        if (barrageTv == null) {
            barrageTv = new BarrageTextView(context, clickListener);

            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            barrageTv.setLayoutParams(layoutParams);
            barrageTv.setSingleLine(true);
            barrageTv.setVisibility(View.GONE);
        }

        barrageTv.bindEntity(entity);

        addView(barrageTv);
        barrageCount++;

        final BarrageTextView view = barrageTv;
        // Measuring with no limits gives the full one-line width before layout; the animation's
        // end value depends on it.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec
                .makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        final int contentWidth = view.getMeasuredWidth();

        //从屏幕右边缘移动到完全移出屏幕左边缘
        ValueAnimator animator = ValueAnimator.ofInt(screenWidth, -contentWidth).setDuration(8000);
        animator.setInterpolator(interpolator);

        animator.addListener(new BarrageAnimatorListener(this, view));

        animator.addUpdateListener(new BarrageUpdateListener(this, view));
        animator.start();
        // Tagged under R.id.barrage_anim so clearBarrages can find and cancel it later.
        view.setTag(R.id.barrage_anim, animator);
    }

}
