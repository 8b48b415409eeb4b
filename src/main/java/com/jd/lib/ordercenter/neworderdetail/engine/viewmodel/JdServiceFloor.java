/*
 * Service floor built from three nodes, fwb_p1 to fwb_p3. On bind it sends the floor exposure,
 * shows node one's image, shows node two's text with its click action, and, if node three's text
 * occurs inside node two's text, recolors that part with node three's color.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.util.IntentUtil;
import com.jd.lib.ordercenter.neworderdetail.engine.DetailEngine;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;

/**
 * 服务楼层
 */
public class JdServiceFloor extends BaseDynamicFloor {

    public JdServiceFloor(int type) {
        super(type);
        this.ids = new String[]{"fwb_p1", "fwb_p2", "fwb_p3"};
    }

    @Override
    public void doBusiness(DetailEngine uiHolder, CommonParam param) {
        // super.doBusiness is not called here; nothing is bound without param, and the convert
        // view must exist.
        if (param != null) {
            Context context = uiHolder.getConvertView().getContext();
            floorExpoMta(context, floorMta, param.getExpoMtaManager());
            uiHolder.setImageUrl(R.id.order_service_p1, get(0).imgUrl)
                    .bindText(R.id.order_service_p2, get(1).tc);
            uiHolder.bindPointClick(context,R.id.order_service_p2,get(1),param.getOrderId(),floorMta);
            if (!TextUtils.isEmpty(get(2).tc) && !TextUtils.isEmpty(get(1).tc)
                    && get(1).tc.contains(get(2).tc)) {
                //在第二个节点文案中找到第三个节点文案，按其颜色局部变色
                int stipStart = get(1).tc.indexOf(get(2).tc);
                // Example: node two "Free return 7 days" and node three "7 days" give start 12 and
                // end 18; only the first occurrence is recolored.
                int stipEnd = stipStart + get(2).tc.length();
                // After the contains check these bounds always hold; they keep setSpan, which
                // throws on an invalid range, from being reached with bad indexes.
                if (stipStart >= 0 && stipEnd >= 0 && stipEnd >= stipStart && get(1).tc.length() >= stipEnd) {
                    SpannableString stringBuilder = new SpannableString(get(1).tc);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(IntentUtil.parseColor(get(2).tco));
                    stringBuilder.setSpan(colorSpan, stipStart, stipEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The colored text replaces the plain text bound above; with no match the
                    // plain text stays.
                    uiHolder.setText(R.id.order_service_p2, stringBuilder);
                }
            }
        }
    }

}
