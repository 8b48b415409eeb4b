/*
 * Manages the one "more" popup menu held in a static field. initMoreBtnClickPopWindow dismisses
 * any existing popup, then builds a new one. It adds a row for each button entity from ignoreSize
 * to the end, with divider lines between rows, and each row forwards its click together with its
 * entity to the listener. The window is then measured and shown just above the anchor view.
 * destroyPopupWindow dismisses and clears the shared instance, and getMorePopWindow exposes it,
 * for example so callers can check isShowing.
 */
package com.jd.lib.ordercenter.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.lib.utils.InflateUtil;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.List;

public class PopWindowUtil {

    /**
     *更多按钮点击， 弹出框
     */
    private static PopupWindow morePopWindow;

    /**
     *弹出框高度
     */
    private static int popWindowHeight;


    /**
     *
     * @return 获取弹出框
     */
    public static PopupWindow getMorePopWindow(){
        return morePopWindow;
    }

    /**
     *删除弹出框
     */
    public static void destroyPopupWindow(){
        // The null check makes repeated calls harmless, and clearing the field lets a later init
        // start fresh.
        if(null != morePopWindow){
            morePopWindow.dismiss();
            morePopWindow = null;
        }
    }

    /**
     *
     * @param buttons 弹出框的锚点按钮
     * @param ignoreSize 子view下标从  ignoreSize 开始展示
     * @param moreBtnClickListener 回调
     */
    public static void initMoreBtnClickPopWindow(Activity activity,final TextView buttons , final List<OrderButtonEntity> orderButtonEntities, int ignoreSize, final MoreBtnClickListener moreBtnClickListener){
        // Dismissing before replacing keeps an older popup from staying on screen after the static
        // reference is lost.
        if(null != morePopWindow){
            morePopWindow.dismiss();
            morePopWindow = null;
        }
        // Inflated with the application context and no parent, so the root's layout params come
        // from the PopupWindow, which has a fixed width of 100dp.
        final ViewGroup rootView = (ViewGroup)InflateUtil.inflate(JdSdk.getInstance().getApplication(), R.layout.lib_order_more_pop_layout, null);
        morePopWindow = new PopupWindow(rootView, DPIUtil.dip2px(100), LinearLayout.LayoutParams.WRAP_CONTENT);
        final LinearLayout layout = rootView.findViewById(R.id.lib_order_pop_btn_layout);
        layout.removeAllViews();
        //这一行代码必须加上，否则点击外部无法关闭，而且图片部分布局无背景
        morePopWindow.setBackgroundDrawable(new BitmapDrawable());
        morePopWindow.setOutsideTouchable(true);

        final int buttonSize = orderButtonEntities.size();
        // Rows start at ignoreSize. With 5 entities and ignoreSize 3, rows for indices 3 and 4 are
        // added with one divider between them. If ignoreSize is at least the size, no rows are
        // added.
        for (int i = ignoreSize; i < buttonSize; i++) {
            final OrderButtonEntity buttonEntity = orderButtonEntities.get(i);
            TextView textView = new TextView(activity);
            textView.setText(buttonEntity.showLabel);
            textView.setPadding(DPIUtil.dip2px(5), DPIUtil.dip2px(8), DPIUtil.dip2px(5), DPIUtil.dip2px(8));
            // The tag carries showLabelId so the clicked view passed to the listener identifies
            // its entity without needing the entity itself.
            textView.setTag(buttonEntity.showLabelId);
            textView.setTextSize(14);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.order_FFFFFF));
            // The handler does not dismiss the popup; a null listener makes the click a no-op.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != moreBtnClickListener){
                        moreBtnClickListener.onClick(v,buttonEntity);
                    }
                }
            });
            layout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // A divider is added after every row except the entity at the final index, so no line
            // trails the last row.
            if(i!=buttonSize-1){
                View viewLine = new View(activity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1);
                layoutParams.leftMargin = DPIUtil.dip2px(16);
                layoutParams.rightMargin = DPIUtil.dip2px(16);
                viewLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.order_F5F5F5));
                layout.addView(viewLine,layoutParams);
            }

        }

        // Showing is skipped when the activity is finishing or the anchor is null; the popup is
        // still built and stored in that case.
        if(null!=activity && !activity.isFinishing() && null != buttons && !morePopWindow.isShowing()){
            ViewTreeObserver vto = rootView.getViewTreeObserver();
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself on first use, so it records the height only
                    // once.
                    rootView.getViewTreeObserver().removeOnPreDrawListener(this);
                    popWindowHeight = rootView.getMeasuredHeight();
                    if (OKLog.D) {
                        OKLog.d("TEST", "initMoreBtnClickPopWindow --> getMeasuredHeight : "+  rootView.getMeasuredHeight());
                    }
                    return true;
                }
            });

            // Measuring with UNSPECIFIED specs gives the content's natural height before the
            // window is laid out; the y offset needs that height.
            rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int measuredHeight = rootView.getMeasuredHeight();
            int[] location = new int[2];
            buttons.getLocationOnScreen(location);
            if (OKLog.D) {
                OKLog.i("TEST", "initMoreBtnClickPopWindow --> x : "+ location[0]);
                OKLog.d("TEST", "initMoreBtnClickPopWindow --> y : "+  location[1]);
                OKLog.d("TEST", "initMoreBtnClickPopWindow --> measuredHeight : "+measuredHeight);
                OKLog.d("TEST", "initMoreBtnClickPopWindow --> popWindowHeight : "+popWindowHeight);
            }
            // The x value aligns the popup's left edge with the anchor. The y value places its
            // bottom 2dp above the anchor's top. For example, an anchor top of 1200px, a height of
            // 300px and 2dp = 6px give y = 894.
            morePopWindow.showAtLocation(buttons,Gravity.NO_GRAVITY,location[0],location[1]-measuredHeight-DPIUtil.dip2px(2));
        }
    }

    /**
     *更多按钮点击回调
     */
    public interface MoreBtnClickListener{
        /**
         * @param view view
         * @param orderButtonEntity bean
         */
        void onClick(View view,OrderButtonEntity orderButtonEntity);
    }
}
