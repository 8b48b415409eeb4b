/*
 * Wraps a JdThemeTitle and fades the bar as the list scrolls. onScroll turns the offset into a
 * progress from 0 to 1. applyProgress turns that progress into the background alpha, or into the
 * theme view's alpha when the ORDER theme is active, and also fades the title text. overlay
 * decides whether progress is used or the bar is pinned at 1. attach reads the theme state and
 * registers a listener, and release must be called to unregister it.
 */
package com.jd.lib.ordercenter.neworderdetail.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jd.lib.ordercenter.R;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.unification.title.theme.IThemeChangeListener;
import com.weltetia.common.unification.title.theme.JdThemeTitle;
import com.weltetia.common.unification.title.theme.ThemeTitleHelper;

/**
 * 订单详情页标题栏（返回、标题、分享）。叠在列表上（overlay）时随列表滚动由透明渐变为白底，
 * 滚过第一个楼层的高度后完全不透明；不叠加时一直是白底。跟随“ORDER”模块的主题。
 */
public class OrderDetailTitleBar extends FrameLayout {
    // 主题标题控件（返回、标题、右侧分享）
    JdThemeTitle themeHelper;
    // “ORDER”模块是否启用了主题标题
    boolean themeEffected;
    /**
     * Kept so release can unregister exactly this listener; null when not attached.
     */
    private IThemeChangeListener themeListener;
    private boolean overlay;
    /**
     * Last scroll progress. It is kept even while overlay is off, so turning overlay on restores
     * it.
     */
    private float progress;

    public OrderDetailTitleBar(Context context) {
        super(context);
        init(context);
    }

    public OrderDetailTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        themeHelper = new JdThemeTitle(context);
        addView(themeHelper, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (themeHelper.getTitleTextView() != null) {
            themeHelper.getTitleTextView().setText(R.string.order_detail_title);
        }
        // Starts fully opaque. themeEffected is still false here, so the white background applies
        // until attach.
        applyProgress(1f);
    }

    /**
     * 进入页面时调用：开始跟随主题变化
     */
    public void attach(BaseActivity activity) {
        // Read before refreshTheme, so the first repaint takes the right branch.
        themeEffected = ThemeTitleHelper.isThemeTitleEffected("ORDER");
        themeListener = new ThemeChangeListener(this);
        ThemeTitleHelper.setThemeTitleChangeListener("ORDER", themeListener);
        refreshTheme();
    }

    public JdThemeTitle getTitleView() {
        return themeHelper;
    }

    public ImageView getShareView() {
        return themeHelper.getRight1ImageView();
    }

    public void setOverlay(boolean overlay) {
        this.overlay = overlay;
        applyProgress(overlay ? progress : 1f);
    }

    /**
     * offset：列表滚过的距离；firstChildHeight：第一个楼层的高度（0 时直接不透明）
     */
    public void onScroll(int offset, int firstChildHeight) {
        // A height of zero or below, or scrolling past the first floor, pins progress at 1.
        if (firstChildHeight <= 0 || offset >= firstChildHeight) {
            progress = 1f;
        } else {
            // Linear fade: offset 150 over height 600 gives 0.25, which is alpha 63. A negative
            // offset clamps to 0.
            progress = Math.max(0f, offset / (float) firstChildHeight);
        }
        if (overlay) {
            applyProgress(progress);
        }
    }

    /**
     * 回到顶部时的样子
     */
    public void reset() {
        progress = 0f;
        // progress is reset even when overlay is off, so a later setOverlay(true) starts
        // transparent.
        applyProgress(overlay ? 0f : 1f);
    }

    public void refresh() {
        refreshTheme();
    }

    /**
     * 按当前主题与滚动进度重画
     */
    void refreshTheme() {
        applyProgress(overlay ? progress : 1f);
    }

    /**
     * 离开页面时调用
     */
    public void release() {
        if (themeListener != null) {
            ThemeTitleHelper.removeThemeTitleChangeListener(themeListener);
            themeListener = null;
        }
    }

    private void applyProgress(float value) {
        // Truncated, so a value of 0.5 gives alpha 127.
        int alpha = (int) (value * 255);
        // 启用主题时背景交给主题控件，这里只控制透明度
        if (themeEffected) {
            // At progress 0 the theme view gets alpha 0.01 instead of 0.
            themeHelper.setAlpha(Math.max(value, 0.01f));
            setBackgroundColor(Color.TRANSPARENT);
        } else {
            setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        }
        if (themeHelper.getTitleTextView() != null) {
            // The title text fades with the bar in both branches.
            themeHelper.getTitleTextView().setAlpha(value);
        }
    }
}
