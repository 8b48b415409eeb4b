/*
 * Lets the user drag an image view around its RelativeLayout parent by moving a copy of it. On the
 * first move the view hides itself and adds a SimpleDraweeView copy showing the drawable captured
 * at touch-down; each later move repositions the copy, clamped inside the parent. On release the
 * view is laid out again at the drag height against the nearer side, and the copy is animated to
 * that edge with the listener classes handling the end. Cancel removes the copy and shows the view
 * again.
 */
package com.jd.lib.ordercenter.core.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltetia.jdsdk.utils.DPIUtil;

/**
 * 拖拽面板、悬浮面板等，不要加到ListView或异步线程中
 */

public class DragImageView extends SimpleDraweeView {

    /**
     * Cast from the parent on the first move, so a parent of any other type throws
     * ClassCastException there.
     */
    RelativeLayout parentLayout;
    //屏幕宽度
    private int screenWidth;
    //是否在拖拽
    private boolean dragging = false;
    //按下时view相对于左上角的坐标
    private int downX;
    private int downY;
    //拖拽时的坐标
    private int dragX;
    private int dragY;
    //需要拖拽的面板
    SimpleDraweeView floatView;
    //拖拽的布局参数
    private RelativeLayout.LayoutParams floatParams;
    //Image资源
    private Drawable drawable;

    //移除拖拽时添加到父布局的面板
    static void removeFloatView(DragImageView view) {
        // Clearing floatView lets the next drag create a fresh copy; parentLayout is always set
        // when floatView is, since both are assigned in the same first-move step.
        if (view.floatView != null) {
            view.parentLayout.removeView(view.floatView);
            view.floatView = null;
        }
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenWidth=DPIUtil.getWidth();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The touch point is stored relative to this view so moves keep the same grab offset, and
        // the drawable is captured here for the copy made on the first move.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                drawable=getDrawable();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true for every action, including DOWN, keeps this view receiving the rest of
        // each gesture.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                if (floatView != null) {
                    if (dragging) {//正在拖拽的公用处理
                        // The side is chosen by the copy's centre: with parent width 1080 and copy
                        // width 200, dragX 450 gives centre 550 >= 540, so it snaps right.
                        if (dragX + floatView.getWidth() / 2 >= parentLayout.getWidth() / 2) {//拖拽的面板在屏幕右侧
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getWidth(),getHeight());
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            params.topMargin = dragY;
                            setLayoutParams(params);

                            // The offset moves the copy until its right edge reaches screenWidth.
                            TranslateAnimation anim = new TranslateAnimation(0, screenWidth - floatView.getRight(), 0, 0);
                            anim.setDuration(100);
                            floatView.startAnimation(anim);
                            anim.setAnimationListener(new MoveRightListener(this));
                        } else {//拖拽的面板在屏幕左侧
                            floatParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getWidth(),getHeight());
                            params.leftMargin = 0;
                            params.topMargin = dragY;
                            setLayoutParams(params);

                            TranslateAnimation anim = new TranslateAnimation(0, -floatView.getLeft(), 0, 0);
                            anim.setDuration(100);
                            floatView.startAnimation(anim);
                            anim.setAnimationListener(new MoveLeftListener(this));
                        }
                    }
                } else {
                    // A touch with no drag only makes the view visible again.
                    setVisibility(View.VISIBLE);
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel drops the copy without snapping, leaving the view where it was.
                removeFloatView(this);
                setVisibility(View.VISIBLE);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {//开始拖拽时的处理
                    dragging = true;
                    // INVISIBLE rather than GONE keeps the view's layout slot, so getLeft and
                    // getTop stay at the original position used below.
                    setVisibility(View.INVISIBLE);
                    parentLayout = (RelativeLayout) getParent();
                    floatParams = new RelativeLayout.LayoutParams(getWidth(), getHeight());
                    floatParams.leftMargin = getLeft();
                    floatParams.topMargin = getTop();
                    floatView = new SimpleDraweeView(getContext());
                    floatView.setScaleType(ImageView.ScaleType.FIT_XY);
                    floatView.setImageDrawable(drawable);
                    parentLayout.addView(floatView, floatParams);
                }
                //控制拖拽的面板始终在屏幕内
                dragX = (int) (getLeft() + ev.getX() - downX);
                // dragX and dragY are the original position plus the finger's travel: left 100,
                // down at x 20 and now at x 70 gives dragX 150.
                dragY = (int) (getTop() + ev.getY() - downY);
                // Clamping keeps the copy fully inside the parent: parent width 1080 and view
                // width 200 allow dragX from 0 to 880.
                if (dragX > parentLayout.getWidth() - getWidth()) {
                    dragX = parentLayout.getWidth() - getWidth();
                } else if (dragX < 0) {
                    dragX = 0;
                }
                if (dragY > parentLayout.getHeight() - getHeight()) {
                    dragY = parentLayout.getHeight() - getHeight();
                } else if (dragY < 0) {
                    dragY = 0;
                }
                floatParams.leftMargin = dragX;
                floatParams.topMargin = dragY;
                if (floatView != null) {
                    floatView.setLayoutParams(floatParams);
                }
                break;
            default:
                break;
        }
        //事件被拖拽控件消费，不再往下传递
        return true;
    }
}
