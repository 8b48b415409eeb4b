/*
 * A RelativeLayout that hosts an input box, a send button, a placeholder image and a set of
 * horizontally scrolling BarrageTextView children. The constructor inflates the layout and reads
 * the hint, length limit and image URLs from BarrageConfig, falling back to local resources when a
 * value is empty. Timing is left to a BarrageController, which the open, stop, pause, resume and
 * release methods forward to. addEntity queues a runnable on the view's message queue.
 * addBarrageView reuses or creates a text view, measures it and runs a linear ValueAnimator for
 * it. That animator is kept as a tag so clearBarrage can cancel it.
 */
package com.jd.lib.ordercenter.barrage.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.barrage.BarrageConfig;
import com.jd.lib.ordercenter.barrage.BarrageController;
import com.jd.lib.ordercenter.barrage.BarrageEntity;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailTracker;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.utils.DPIUtil;

/**
 * 弹幕View
 */
public class BarrageView extends RelativeLayout implements BarrageApi {

    /**
     * Read once from DPIUtil when the class loads and not refreshed afterwards; it is where every
     * barrage animation starts.
     */
    public static int screenWidth = DPIUtil.getWidth(); //屏幕宽度
    /**
     * Incremented once for each addBarrageView call.
     */
    int barrageCount = 0;
    SimpleDraweeView emptyImage; //默认占位图片
    EditText inputEdit; //输入框
    Button sendButton; //发送按钮
    BarrageController controller; //弹幕控制类
    /**
     * pageId and sceneType form the tracking label "pageId_sceneType"; for example "p1" and 2 give
     * "p1_2". Until setTrackParams is called, the label reads "null_0".
     */
    String pageId;
    int sceneType;
    int position;

    private LinearInterpolator interpolator; //插值器
    private OnClickListener itemClickListener = new BarrageItemClickListener(this);

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.barrage_view, this, true);
        emptyImage = (SimpleDraweeView) findViewById(R.id.barrage_empty);
        inputEdit = (EditText) findViewById(R.id.barrage_edit);
        sendButton = (Button) findViewById(R.id.barrage_send);
        controller = new BarrageController(this);
        interpolator = new LinearInterpolator();

        String hint = BarrageConfig.getInstance().getInputHint();
        if (!TextUtils.isEmpty(hint)) {
            inputEdit.setHint(BarrageConfig.getInstance().getInputHint());
        } else {
            inputEdit.setHint(R.string.barrage_input_hint);
        }
        // The length limit comes from BarrageConfig.getMaxLength and is applied as the edit box's
        // only input filter.
        inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(BarrageConfig.getInstance().getMaxLength())}); //设置最大长度
        inputEdit.setOnFocusChangeListener(new BarrageInputFocusListener(this));
        inputEdit.setOnEditorActionListener(new BarrageEditorActionListener(this));

        if (TextUtils.isEmpty(BarrageConfig.getInstance().getEmptyImageUrl())) {
            emptyImage.setBackgroundResource(R.drawable.barrage_empty_bg);
        } else {
            JDImageUtils.displayImage(BarrageConfig.getInstance().getEmptyImageUrl(), emptyImage);
        }

        //设置发送按钮样式
        if (TextUtils.isEmpty(BarrageConfig.getInstance().getSendImageUrl())) {
            sendButton.setBackgroundResource(R.drawable.lib_oc_send_button_bg);
        } else {
            JDImageUtils.loadImage(BarrageConfig.getInstance().getSendImageUrl(), new SendButtonImageListener(this));
        }
        sendButton.setOnClickListener(new SendClickListener(this));
    }

    /**
     * 设置打点参数
     */
    public final void setTrackParams(String pageId, int sceneType, int position) {
        this.pageId = pageId;
        this.sceneType = sceneType;
        this.position = position;
    }

    @Override
    public final void addEntity(BarrageEntity entity) {
        // Null entities and entities with a null or empty msg are dropped; posting defers the work
        // to the UI thread's queue.
        if (entity != null && !TextUtils.isEmpty(entity.msg)) {
            post(new AddBarrageRunnable(this, entity));
        }
    }

    @Override
    public final void clearBarrage() {
        // Walks backwards because removeView shifts the indices of later children. Only
        // BarrageTextView children are removed, so the input box, button and image stay.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View view = getChildAt(i);
            if (view instanceof BarrageTextView) {
                ValueAnimator valueAnimator = (ValueAnimator) view.getTag(R.id.barrage_anim);
                if (valueAnimator != null) {
                    if (Log.D) {
                        Log.d("_BarrageView", "clearBarrage: cancel animator");
                    }
                    // Cancels before removing, so an animator left running does not keep moving a
                    // view that is no longer attached.
                    valueAnimator.cancel();
                }
                removeView(view);
            }
        }
    }

    public final void openBarrage() {
        // The open event is sent only when controller.isOpen() is true, but start() is called
        // either way.
        if (controller.isOpen()) {
            if (Log.D) {
                Log.d("_BarrageView", "开启弹幕 -->> ");
            }
            OrderDetailTracker.sendEvent(getContext(), "Orderdetail_OpenBulletScreen_New", pageId + "_" + sceneType);
        }
        controller.start();
    }

    public final void stopBarrage() {
        controller.stop();
    }

    public final void pauseBarrage() {
        // Returns at once when controller.isOpen() is true; the close event and stop happen only
        // when it is false.
        if (controller.isOpen()) {
            return;
        }

        if (Log.D) {
            Log.d("_BarrageView", "带埋点的暂停 -->> ");
        }

        OrderDetailTracker.sendEvent(getContext(), "Orderdetail_CloseBulletScreen_New", pageId + "_" + sceneType);
        controller.stop();
    }

    public final void resumeBarrage() {
        controller.resume();
    }

    public final void releaseBarrage() {
        controller.release();
    }

    /**
     * 添加弹幕子View实现方法
     */
    public final void addBarrageView(Context context, BarrageEntity entity) {
        entity.setRandomTop();//设置弹幕顶部间距

        // Reuses a view from BarrageController's cache when one is available. A fresh view gets
        // wrap-content params, which bindEntity needs, and starts GONE.
        BarrageTextView barrageTextView = BarrageController.pollCachedView();
        if (barrageTextView == null) {
            barrageTextView = new BarrageTextView(context, itemClickListener);
            barrageTextView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            barrageTextView.setSingleLine(true);
            barrageTextView.setVisibility(View.GONE);
        }

        barrageTextView.bindEntity(entity);
        addView(barrageTextView);
        barrageCount = barrageCount + 1;

        //布局测量，用以计算弹幕总距离
        barrageTextView.measure(MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int barrageWidth = barrageTextView.getMeasuredWidth();

        // Runs from the right screen edge to minus the view's width, so the text starts just off
        // the right edge and ends fully off the left. The duration is fixed, so wider text moves
        // faster: with a screen of 1080px and a view of 300px, it travels 1380px in 8 s, about
        // 172px per second.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(screenWidth, -barrageWidth).setDuration(8000);
        valueAnimator.setInterpolator(interpolator); //设置插值器
        valueAnimator.addListener(new BarrageAnimatorListener(this, barrageTextView)); //动画监听
        valueAnimator.addUpdateListener(new BarrageUpdateListener(this, barrageTextView)); //动画更新监听
        valueAnimator.start();

        // Stored so clearBarrage can find and cancel this animator later.
        barrageTextView.setTag(R.id.barrage_anim, valueAnimator);
    }
}
