/*
 * A static network-error page. Each constructor stores the context and inflates a shared common
 * state layout into this LinearLayout. It then fills the layout's image and three text lines with
 * the order center's error strings and hides its button, so the page only shows the message and
 * offers no action.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;

public class NetErrorView extends LinearLayout {

    private Context context;

    public NetErrorView(Context context) {
        super(context);
        // context must be assigned before initView, which reads it to get the inflater.
        this.context = context;
        initView();
    }

    public NetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();

    }

    public NetErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
		LayoutInflater inflater = LayoutInflater.from(context);
        // With this as root and attachToRoot true, the inflated views become children here and the
        // returned view is this layout itself, so the lookups below search those children.
        View netErrorView = inflater.inflate(
                com.weltetia.common.R.layout.jd_common_state_page_03, this, true);
        ImageView tvImageTips = (ImageView) netErrorView
                .findViewById(com.weltetia.common.R.id.jd_tip_image);
        TextView tvTitleTips = (TextView) netErrorView
                .findViewById(com.weltetia.common.R.id.jd_tip_tv1);
        TextView tvSecondTips = (TextView) netErrorView
                .findViewById(com.weltetia.common.R.id.jd_tip_tv2);
        TextView tvThirdTips = (TextView) netErrorView
                .findViewById(com.weltetia.common.R.id.jd_tip_tv3);
        Button goToRefresh = (Button) netErrorView.findViewById(com.weltetia.common.R.id.jd_tip_button);
        tvImageTips.setImageResource(com.weltetia.common.R.drawable.y_03);
        tvTitleTips.setText(R.string.net_error_fail);
        tvSecondTips.setText(R.string.net_error_fail_check);
        tvThirdTips.setText(R.string.net_error_fail_refresh);
        // The layout's button is hidden rather than given a refresh action.
        goToRefresh.setVisibility(View.GONE);
	}
	
}
