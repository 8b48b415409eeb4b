/*
 * Renders one coupon row in the chooser. bind first picks the backgrounds and text color from
 * readonly and couponType, then fills either the plain amount area or the styled discount area. It
 * then shows or hides each optional line depending on whether its field is empty. Discount text is
 * split into a number and a one-character unit, and the number is scaled in pieces around its dots
 * and dash. The indent for the scope text is measured once per holder and cached in spacePadding.
 */
package com.jd.lib.ordercenter.couponview;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.ui.DisplayDiscountTextView;
import com.jd.lib.ordercenter.couponview.bean.PresaleCouponData;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.baseRecycleAdapter.BaseViewHolder;
import com.weltetia.common.ui.ViewHolder;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;
import com.weltetia.corelib.utils.Log;
import com.weltetia.sdk.utils.DPIUtil;

public final class CouponViewHolder extends BaseViewHolder {

    private ImageView overlayIcon;
    private TextView typeName;// 优惠券类型 京券  东券 免券
    private TextView discountText;//东券额度单位
    private View jingValueLayout;//优惠券额度内容布局（京券、运费券）
    private View discountContainer;//优惠券额度内容布局（东券）
    private TextView jingValueText;//额度优惠文案（京券、运费券）
    private TextView descriptionText;//使用条件
    private TextView scopeText;//优惠券适用范围
    private CheckBox checkBox;//选择框
    private DisplayDiscountTextView discountView;//东券额度
    private TextView expireText;//失效时间
    private RelativeLayout overlayUseLayout;//是否可以与其他优惠叠加使用容器
    private TextView overlayUseTips;//是否可以与其他优惠叠加使用提示
    private BaseActivity activity;//上下文
    private View contentLeftLayout;//左侧内容布局"使用条件"布局
    /**
     * Kept so the row click listener can be attached at the end of bind.
     */
    private View itemView;
    private View topMarginView;//第一条优惠券信息距离顶部的间距
    private TextView belowMessageText;//下方信息

    /**
     * Comes from the adapter's selectable flag and only controls check box visibility.
     */
    private boolean checkable;

    /**
     * Run of spaces placed before the scope text. It stays empty until the first bind fills it,
     * and is then reused for every later bind of this holder.
     */
    private String spacePadding;

    public CouponViewHolder(View view, BaseActivity baseActivity, boolean checkable) {
        super(view);
        this.activity = baseActivity;
        this.itemView = view;
        this.checkable = checkable;
        overlayIcon = ViewHolder.get(view, R.id.coupon_overlay_tag_icon);
        typeName = ViewHolder.get(view, R.id.tv_coupon_name);
        checkBox = ViewHolder.get(view, R.id.cb_coupon_select);
        discountContainer= ViewHolder.get(view, R.id.dong_coupon_value_content_layout);
        discountView = ViewHolder.get(view, R.id.couponDisplayDiscountValueTextView);
        discountText = ViewHolder.get(view, R.id.couponDisplayDiscountTextView);
        jingValueLayout = ViewHolder.get(view, R.id.jing_coupon_value_content_layout);
        contentLeftLayout = ViewHolder.get(view, R.id.coupon_content_left_layout);
        jingValueText = ViewHolder.get(view, R.id.tv_jing_coupon_value);
        descriptionText = ViewHolder.get(view, R.id.tv_coupon_value_description);
        scopeText = ViewHolder.get(view, R.id.tv_coupon_use_scope_description);
        expireText = ViewHolder.get(view, R.id.tv_coupon_use_time);
        overlayUseLayout = ViewHolder.get(view, R.id.coupon_overlay_use_layout);
        overlayUseTips = ViewHolder.get(view, R.id.coupon_overlay_use_tips);
        topMarginView = ViewHolder.get(view, R.id.first_top_margin);
        belowMessageText = ViewHolder.get(view, R.id.coupon_below_message_textview);
    }

    /**
     * position is the layout position given by the adapter; only 0 changes anything, by showing
     * the top margin. A null bean leaves the row's previous content untouched.
     */
    public final void bind(PresaleCouponData.CanUsedCouponBean couponBean, final int position, final CanUsedCouponAdapter.OnCouponSelectListener selectListener) {
        if (null == couponBean)
            return;

        int typeNameBackgroundRes;//coupon背景
        int contentLeftLayoutBackgroundRes;//背景
        int leftTextColorRes;//适用范围文案颜色

        // Read-only styling is the default and is replaced only for editable coupons.
        typeNameBackgroundRes = R.drawable.order_coupon_read_only_icon_bg;
        contentLeftLayoutBackgroundRes = R.drawable.settelment_unable_use_coupon_bg;
        // Holds a resolved color value from ContextCompat.getColor, which is passed straight to
        // setTextColor.
        leftTextColorRes = ContextCompat.getColor(activity, R.color.c_c2c2c2);

        // An editable coupon whose type is not 0, 1 or 2 keeps the read-only backgrounds but gets
        // the darker editable text color.
        if (!couponBean.readonly) {
            if (couponBean.couponType == 2) {//运费券
                typeNameBackgroundRes = R.drawable.order_coupon_free_freight_icon_bg;
                contentLeftLayoutBackgroundRes = R.drawable.settlment_value_background_yun;
            } else if (couponBean.couponType == 0) {//京券
                typeNameBackgroundRes = R.drawable.order_coupon_read_only_icon_bg;
                contentLeftLayoutBackgroundRes = R.drawable.settlment_value_background_jing;
            } else if (couponBean.couponType == 1) {//东券
                typeNameBackgroundRes = R.drawable.order_coupon_dong_icon_bg;
                contentLeftLayoutBackgroundRes = R.drawable.settlment_value_background_dong;
            }
            leftTextColorRes = ContextCompat.getColor(activity, com.weltetia.common.R.color.c_686868);
        }

        typeName.setBackgroundResource(typeNameBackgroundRes);
        contentLeftLayout.setBackgroundResource(contentLeftLayoutBackgroundRes);
        scopeText.setTextColor(leftTextColorRes);

        // Both amount areas start hidden so a recycled row doesn't keep the previous coupon's
        // area. With an empty discount, or a type that neither branch matches, both stay hidden.
        jingValueLayout.setVisibility(View.GONE);
        discountContainer.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(couponBean.discount)) {
            // couponType is tested before discountType, so a type 0 or 2 coupon shows the plain
            // amount even when its discountType is 1 or 2.
            if (couponBean.couponType == 0 || couponBean.couponType == 2 || couponBean.discountType == 0) {//满减的京券（包括运费券）
                jingValueText.setText(couponBean.discount);
                jingValueLayout.setVisibility(View.VISIBLE);
                discountContainer.setVisibility(View.GONE);
            } else if (1 == couponBean.discountType || 2 ==couponBean.discountType) {//东券
                String discountValue = couponBean.discount;

                String numValue;
                String unit;
                try {
                    // Everything but the last character is the number and the last character is
                    // the unit. A one-character discount leaves an empty number and no spans.
                    numValue = discountValue.substring(0, discountValue.length() - 1);

                    unit = discountValue.substring(discountValue.length() - 1, discountValue.length());

                    int firstdot = -1;
                    int endDot = -1;
                    int line = -1;
                    char[] discountChars = numValue.toCharArray();
                    if (Log.D) {
                        Log.d("DisplayDiscountTextView", "discountChars length = " + discountValue.length());
                    }
                    // firstdot records only a dot seen before any dash. Every other dot overwrites
                    // endDot, and line keeps the position of the last dash.
                    for (int i = 0; i < discountChars.length; i++) {
                        char ch = discountChars[i];
                        if (ch == '-') {
                            line = i;
                        }
                        if (ch == '.') {
                            if (firstdot == -1 && line == -1) {
                                firstdot = i;
                            } else {
                                endDot = i;
                            }
                        }
                    }

                    if (Log.D) {
                        Log.d("DisplayDiscountTextView", "firstDotIndex = " + firstdot + ", secondDotIndex = " + endDot + ", dividerIndex = " + line);
                    }
                    // Worked example: for "1.5-2.0" plus a unit, firstdot=1, line=3 and endDot=5.
                    // The last branch then scales [0,2) by 2.9, [2,3) by 1.5, [3,6) by 2.9 and
                    // [6,7) by 1.5, so whole parts are large and decimals small.
                    SpannableString style = new SpannableString(numValue);
                    //整数级别
                    if (firstdot == -1 && endDot == -1 && line == -1) {
                        // An integer number such as "9" gets 3.67 over its whole length.
                        style.setSpan(new RelativeSizeSpan(3.67f), 0, discountChars.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    //带一个小数点 "1.5"
                    if (firstdot != -1 && endDot == -1 && line == -1) {
                        style.setSpan(new RelativeSizeSpan(2.9f), 0, firstdot + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        style.setSpan(new RelativeSizeSpan(1.5f), firstdot + 1, discountChars.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    //只有线 "90-100"
                    if (firstdot == -1 && endDot == -1 && line != -1) {
                        style.setSpan(new RelativeSizeSpan(2.9f), 0, discountChars.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    //线前一个小数点 + 一个线 "1.5-2"
                    if (firstdot != -1 && endDot == -1 && line != -1) {
                        // For "1.5-2": firstdot=1 and line=3, giving [0,2) at 2.9, [2,3) at 1.5,
                        // and [3,5) at 2.9 for the dash and the second number.
                        style.setSpan(new RelativeSizeSpan(2.9f), 0, firstdot + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        style.setSpan(new RelativeSizeSpan(1.5f), firstdot + 1, line, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        style.setSpan(new RelativeSizeSpan(2.9f), line, discountChars.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    //一个线 + 线后一个小数点 "9-9.5"
                    if (firstdot == -1 && endDot != -1 && line != -1) {
                        // For "9-9.5" the dot after the dash lands in endDot: line=1 and endDot=3,
                        // giving [0,4) at 2.9 and [4,5) at 1.5.
                        style.setSpan(new RelativeSizeSpan(2.9f), 0, endDot + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        style.setSpan(new RelativeSizeSpan(1.5f), endDot + 1, discountChars.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    //两个小数点 + 一个线 "1.5-2.0"
                    if (firstdot != -1 && endDot != -1 && line != -1) {
                        style.setSpan(new RelativeSizeSpan(2.9f), 0, firstdot + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        style.setSpan(new RelativeSizeSpan(1.5f), firstdot + 1, line, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        style.setSpan(new RelativeSizeSpan(2.9f), line, endDot + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        style.setSpan(new RelativeSizeSpan(1.5f), endDot + 1, discountChars.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Combinations outside the six above, such as two dots with no dash, arrive
                    // here with no span and show at normal size.
                    discountView.setText(style);
                } catch(Exception e) {
                    // On an exception discountView is not updated and the unit text is cleared.
                    unit = "";
                }

                discountText.setText(unit);
                jingValueLayout.setVisibility(View.GONE);
                discountContainer.setVisibility(View.VISIBLE);
            }
        }

        //使用条件(如果没有请隐藏）
        if (!TextUtils.isEmpty(couponBean.quotaStr)) {
            descriptionText.setText(couponBean.quotaStr);
            descriptionText.setVisibility(View.VISIBLE);
        } else {
            descriptionText.setVisibility(View.GONE);
        }

        //第一条的顶部间距
        if (position == 0) {
            topMarginView.setVisibility(View.VISIBLE);
        } else {
            topMarginView.setVisibility(View.GONE);
        }

        //优惠券类型名称
        if (!TextUtils.isEmpty(couponBean.couponTypeName)) {
            typeName.setText(couponBean.couponTypeName);
            typeName.setVisibility(View.VISIBLE);
        } else {
            typeName.setVisibility(View.GONE);
        }

        //失效时间
        expireText.setText(couponBean.expireTime);

        //适用范围文案前的缩进空格
        if (TextUtils.isEmpty(spacePadding)) {
            TextPaint textPaint = scopeText.getPaint();
            // Without a paint nothing can be measured, so a fixed run of spaces is used.
            if (textPaint == null) {
                spacePadding = "             ";
            } else {
                float space = textPaint.measureText(" ");
                // Enough spaces to cover 39dp: num = ceil(dip2px(39) / width of one space). For
                // example, 117px over a 10px space gives ceil(11.7) = 12 spaces.
                int num = (int) Math.ceil(DPIUtil.dip2px(39.0f) / space);
                if (num > 0) {
                    String padding = "";
                    for (int i = 0; i < num; i++) {
                        padding += " ";
                    }
                    spacePadding = padding;
                } else {
                    // Only a zero or negative count reaches this fallback.
                    spacePadding = "             ";
                }
            }
        }

        if (!TextUtils.isEmpty(couponBean.name)) {
            // The cached padding is put in front of the name so the scope text starts about 39dp
            // in.
            scopeText.setText(spacePadding + couponBean.name);
            scopeText.setVisibility(View.VISIBLE);
        } else {
            scopeText.setVisibility(View.GONE);
        }

        //叠加标签图标
        boolean needHide = true;
        // The icon is shown only when the name is non-empty and resolves to a drawable; in every
        // other case needHide hides it.
        if (!TextUtils.isEmpty(couponBean.makingIcon)) {
            Drawable drawable = UnIconConfigHelper.getDrawable(couponBean.makingIcon);
            if (drawable != null) {
                needHide = false;
                overlayIcon.setImageDrawable(drawable);
                overlayIcon.setVisibility(View.VISIBLE);
            }
        }
        if (needHide) {
            overlayIcon.setVisibility(View.GONE);
        }

        //是否可以与其他优惠叠加使用 dongOverlapStr
        if (!TextUtils.isEmpty(couponBean.dongOverlapStr)) {
            overlayUseTips.setText(couponBean.dongOverlapStr);
            overlayUseLayout.setVisibility(View.VISIBLE);

            Drawable drawable;
            // Read-only coupons get gray text and the gray icon, editable ones blue text and the
            // normal icon, which is drawn to the left of the tip.
            if (couponBean.readonly) {
                overlayUseTips.setTextColor(ContextCompat.getColor(activity, R.color.c_c2c2c2));
                drawable = ContextCompat.getDrawable(activity, com.weltetia.common.R.drawable.common_coupon_overlay_use_tips_gray_icon);
            } else {
                overlayUseTips.setTextColor(ContextCompat.getColor(activity, R.color.c_5293d5));
                drawable = ContextCompat.getDrawable(activity, com.weltetia.common.R.drawable.common_coupon_overlay_use_tips_icon);
            }
            overlayUseTips.setCompoundDrawablesWithIntrinsicBounds(drawable , null , null , null);

        } else {
            overlayUseLayout.setVisibility(View.GONE);
        }

        if (checkable) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(couponBean.selected);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(couponBean.desc)) {
            belowMessageText.setVisibility(View.VISIBLE);
            belowMessageText.setText(couponBean.desc);
        } else {
            belowMessageText.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind, carrying this bean and the adapter's select
        // listener, so a recycled row acts on the coupon it currently shows.
        itemView.setOnClickListener(new CouponItemClickListener(this, selectListener, couponBean));
    }
}
