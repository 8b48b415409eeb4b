/*
 * Builds the "often buy" entrance row once, in the constructor, from an OftenBuyEntrance. It binds
 * frontImage, title, subtitle and an optional rightIcon, and picks a left picture layout by the
 * number of ware images. The title background is a LinearGradientDrawable that stays empty until
 * an OftenBuyGradientListener fills in its size and colours after layout. That only happens when
 * both btnStartColor and btnEndColor are given. Unlike NewOftenBuyEntryView it has no top margin,
 * and its params suit a list row. Callers take the finished view from getView.
 */
package com.jd.lib.ordercenter.core.ui.entrance;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.core.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.model.OftenBuyEntrance;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.sdk.utils.DPIUtil;

/**
 * “我常买的”入口
 */
public final class OftenBuyEntryView extends BaseEntrance {
    /**
     * Shared between titleBg's background and the layout listener, which changes its values in
     * place.
     */
    private LinearGradientDrawable gradientDrawable;
    private View rootView;
    private LinearLayout titleBg;
    private SimpleDraweeView frontImage;
    private TextView titleText;
    private SimpleDraweeView rightIcon;
    private TextView subtitleText;
    /**
     * Each left-picture holder is a ViewStub in the layout. These fields keep the inflated view,
     * because a stub can only be inflated once.
     */
    private SimpleDraweeView leftSingleImage;
    private LinearLayout leftDoubleLayout;
    private LinearLayout leftTripleLayout;

    public OftenBuyEntryView(Context context, OftenBuyEntrance entrance, View.OnClickListener listener) {
        rootView = ImageUtil.inflate(context, R.layout.often_buy_entrance_layout, null);
        // AbsListView params with a fixed 65 dp height, as an AdapterView parent expects of its
        // rows.
        rootView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DPIUtil.dip2px(65f)));
        // The whole row, not a single child, receives the caller's click listener.
        rootView.setOnClickListener(listener);
        titleBg = (LinearLayout) rootView.findViewById(R.id.often_buy_title_bg);
        frontImage = (SimpleDraweeView) rootView.findViewById(R.id.often_buy_bg_front);
        titleText = (TextView) rootView.findViewById(R.id.often_buy_title_text);
        subtitleText = (TextView) rootView.findViewById(R.id.often_buy_subtitle);
        rightIcon = (SimpleDraweeView) rootView.findViewById(R.id.often_buy_right_icon);

        if (gradientDrawable == null) {
            gradientDrawable = new LinearGradientDrawable();
            if (Build.VERSION.SDK_INT >= 16) {
                titleBg.setBackground(gradientDrawable);
            } else {
                titleBg.setBackgroundDrawable(gradientDrawable);
            }
        }

        JDImageUtils.displayImage(entrance.frontImage, frontImage, null, false);
        titleText.setText(entrance.btnTitle);
        // Text colours are applied only when given; otherwise the layout's own colour stays.
        if (!TextUtils.isEmpty(entrance.btnTitleColor)) {
            titleText.setTextColor(NetworkUtils.parseColor(entrance.btnTitleColor));
        }

        // With no URL the icon is set to GONE, so it also gives up its space in the row.
        if (!TextUtils.isEmpty(entrance.rightIcon)) {
            rightIcon.setVisibility(View.VISIBLE);
            JDImageUtils.displayImage(entrance.rightIcon, rightIcon, null, false);
        } else {
            rightIcon.setVisibility(View.GONE);
        }
        // Both colours are needed. If either is missing, the listener is never registered and the
        // background keeps zero size and colours, so it paints nothing.
        if (!TextUtils.isEmpty(entrance.btnStartColor) && !TextUtils.isEmpty(entrance.btnEndColor)) {
            titleBg.getViewTreeObserver().addOnGlobalLayoutListener(new OftenBuyGradientListener(this, titleBg, gradientDrawable, entrance));
        }
        subtitleText.setText(entrance.subTitle);
        if (!TextUtils.isEmpty(entrance.subTitleColor)) {
            subtitleText.setTextColor(NetworkUtils.parseColor(entrance.subTitleColor));
        }
        bindWareImages(entrance);
    }

    private void bindWareImages(OftenBuyEntrance entrance) {
        // A null list counts as zero images. Counts 0 and 1 share the single-image holder, while 2
        // and 3 each have their own. Any larger count matches no case, so the left area stays
        // empty.
        int size = entrance.wareImages != null ? entrance.wareImages.size() : 0;
        switch (size) {
            case 0:
            case 1:
                if (leftSingleImage == null) {
                    leftSingleImage = (SimpleDraweeView) ((ViewStub) rootView.findViewById(R.id.often_buy_left_single)).inflate();
                }
                leftSingleImage.setVisibility(View.VISIBLE);
                // With no ware images, the default picture fills the holder with no padding. A
                // single ware image gets a 5 dp left inset and 2.5 dp above and below.
                if (size == 0) {
                    leftSingleImage.setPadding(0, 0, 0, 0);
                    JDImageUtils.displayImage(entrance.defaultWareImage, leftSingleImage);
                } else {
                    leftSingleImage.setPadding(DPIUtil.dip2px(5f), DPIUtil.dip2px(2.5f), 0, DPIUtil.dip2px(2.5f));
                    JDImageUtils.displayImage(entrance.wareImages.get(0), leftSingleImage);
                }
                if (leftDoubleLayout != null) {
                    leftDoubleLayout.setVisibility(View.GONE);
                }
                if (leftTripleLayout != null) {
                    leftTripleLayout.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (leftDoubleLayout == null) {
                    leftDoubleLayout = (LinearLayout) ((ViewStub) rootView.findViewById(R.id.often_buy_left_double)).inflate();
                }
                leftDoubleLayout.setVisibility(View.VISIBLE);
                // Images are matched to children by position, bounded by both counts. A child that
                // is not an ImageView is skipped but still uses up its index, so that image is
                // never shown.
                for (int i = 0; i < size && i < leftDoubleLayout.getChildCount(); i++) {
                    if (leftDoubleLayout.getChildAt(i) instanceof ImageView) {
                        JDImageUtils.displayImage(entrance.wareImages.get(i), (ImageView) leftDoubleLayout.getChildAt(i));
                    }
                }
                if (leftSingleImage != null) {
                    leftSingleImage.setVisibility(View.GONE);
                }
                if (leftTripleLayout != null) {
                    leftTripleLayout.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (leftTripleLayout == null) {
                    leftTripleLayout = (LinearLayout) ((ViewStub) rootView.findViewById(R.id.often_buy_left_triple)).inflate();
                }
                leftTripleLayout.setVisibility(View.VISIBLE);
                // The same positional binding as the two-image case, over up to three children.
                for (int i = 0; i < size && i < leftTripleLayout.getChildCount(); i++) {
                    if (leftTripleLayout.getChildAt(i) instanceof ImageView) {
                        JDImageUtils.displayImage(entrance.wareImages.get(i), (ImageView) leftTripleLayout.getChildAt(i));
                    }
                }
                if (leftSingleImage != null) {
                    leftSingleImage.setVisibility(View.GONE);
                }
                if (leftDoubleLayout != null) {
                    leftDoubleLayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final View getView() {
        // Returns the root view built in the constructor; nothing here binds it again.
        return rootView;
    }
}
