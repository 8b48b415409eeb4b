// Stand-in for the platform's themed title bar: left image (back), centred title text, right image,
// a "more" red-point button with an unread badge, and a slot for an extra right view. notifyChange()
// re-reads the title theme (ThemeTitleHelper) and recolours the bar.
package com.weltetia.common.unification.title.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class JdThemeTitle extends FrameLayout {
    private ImageView left1ImageView;
    private TextView titleTextView;
    private LinearLayout rightContainer;
    private ImageView right1ImageView;
    private FrameLayout redPointLayout;
    private ImageView redPointImageView;
    private TextView redPointNum;
    private FrameLayout rightViewSlot;

    public JdThemeTitle(Context context) {
        super(context);
        init(context);
    }

    public JdThemeTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JdThemeTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        int bar = dp(44);
        left1ImageView = new ImageView(context);
        left1ImageView.setImageDrawable(shape(Color.parseColor("#2E2D2D"), dp(18)));
        left1ImageView.setScaleType(ImageView.ScaleType.CENTER);
        addView(left1ImageView, new LayoutParams(bar, bar, Gravity.START | Gravity.CENTER_VERTICAL));

        titleTextView = new TextView(context);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTextView.setTextColor(Color.parseColor("#232326"));
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setSingleLine(true);
        addView(titleTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, bar, Gravity.CENTER));

        rightContainer = new LinearLayout(context);
        rightContainer.setOrientation(LinearLayout.HORIZONTAL);
        rightContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(rightContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, bar, Gravity.END | Gravity.CENTER_VERTICAL));

        right1ImageView = new ImageView(context);
        right1ImageView.setImageDrawable(shape(Color.parseColor("#2E2D2D"), dp(18)));
        right1ImageView.setScaleType(ImageView.ScaleType.CENTER);
        right1ImageView.setVisibility(GONE);
        FrameLayout right1Holder = new FrameLayout(context);
        right1Holder.addView(right1ImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rightContainer.addView(right1Holder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, bar));

        redPointLayout = new FrameLayout(context);
        redPointImageView = new ImageView(context);
        redPointImageView.setImageDrawable(shape(Color.parseColor("#2E2D2D"), dp(18)));
        redPointImageView.setScaleType(ImageView.ScaleType.CENTER);
        redPointLayout.addView(redPointImageView, new FrameLayout.LayoutParams(bar, bar));
        redPointNum = new TextView(context);
        redPointNum.setTextColor(Color.WHITE);
        redPointNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        redPointNum.setGravity(Gravity.CENTER);
        GradientDrawable red = new GradientDrawable();
        red.setShape(GradientDrawable.OVAL);
        red.setColor(Color.parseColor("#F23030"));
        redPointNum.setBackground(red);
        redPointNum.setVisibility(GONE);
        redPointLayout.addView(redPointNum, new FrameLayout.LayoutParams(dp(14), dp(14), Gravity.TOP | Gravity.END));
        rightContainer.addView(redPointLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, bar));

        rightViewSlot = new FrameLayout(context);
        rightContainer.addView(rightViewSlot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, bar));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    private GradientDrawable shape(int color, int size) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(size / 4f);
        d.setSize(size, size);
        return d;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getLeft1ImageView() {
        return left1ImageView;
    }

    public ImageView getRight1ImageView() {
        return right1ImageView;
    }

    public ImageView getRedPointImageView() {
        return redPointImageView;
    }

    public View getRedPointLayout() {
        return redPointLayout;
    }

    public void setLeftIv1ClickListener(OnClickListener listener) {
        left1ImageView.setOnClickListener(listener);
    }

    public void setRedPointClickListener(OnClickListener listener) {
        redPointLayout.setOnClickListener(listener);
    }

    /** Shows the plain red dot (no number). */
    public void setShowRedPoint(boolean show) {
        if (show) {
            redPointNum.setText("");
            redPointNum.setVisibility(VISIBLE);
        } else if (TextUtils.isEmpty(redPointNum.getText())) {
            redPointNum.setVisibility(GONE);
        }
    }

    /** Shows the unread count on the red point; 0 leaves only what setShowRedPoint asked for. */
    public void setRedPointNum(int num) {
        if (num > 0) {
            redPointNum.setText(num > 99 ? "99+" : String.valueOf(num));
            redPointNum.setVisibility(VISIBLE);
        } else {
            redPointNum.setText("");
        }
    }

    /** Puts view into the right slot of the bar (replacing an earlier one). */
    public void setRightView(View view, ViewGroup.LayoutParams params) {
        rightViewSlot.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            FrameLayout.LayoutParams lp = params instanceof FrameLayout.LayoutParams
                    ? (FrameLayout.LayoutParams) params
                    : new FrameLayout.LayoutParams(params != null ? params : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            lp.gravity = Gravity.CENTER_VERTICAL;
            rightViewSlot.addView(view, lp);
        }
    }

    /** Re-reads the "ORDER" title theme: "LIGHT" draws white content, anything else dark content. */
    public void notifyChange() {
        boolean light = "LIGHT".equals(ThemeTitleHelper.getThemeTitleColorStyle("ORDER"));
        int color = light ? Color.WHITE : Color.parseColor("#2E2D2D");
        titleTextView.setTextColor(light ? Color.WHITE : Color.parseColor("#232326"));
        left1ImageView.setImageDrawable(shape(color, dp(18)));
        right1ImageView.setImageDrawable(shape(color, dp(18)));
        redPointImageView.setImageDrawable(shape(color, dp(18)));
        setBackgroundColor(ThemeTitleHelper.isThemeTitleEffected("ORDER") ? Color.parseColor("#F23030") : Color.WHITE);
    }
}
