/*
 * Binds the back-tare floor, which has an icon and a text line. showData passes a template only
 * when its data is non-null, and doBusiness relies on that. The icon is visible exactly when
 * backTareIsOpen is true. The text is shown only when backTareContext is non-empty; it is then
 * passed to OrderViewUtils.richTextAndImage together with backTareIcon and a pattern for the
 * amount.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderStateParam;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderDetailHuipiTemplate;
import com.jd.lib.ordercenter.utils.OrderViewUtils;

public class OrderDetailHuiPIFloor extends AbstractOrderDetailFloor<OrderDetailHuipiTemplate> {

    /**
     * Copied from orderDetailFloorData in the constructor; null when that argument is null.
     */
    private OrderStateParam mOrderStateParam;

    public OrderDetailHuiPIFloor(Context context, OrderDetailFloorData orderDetailFloorData, String source, ViewGroup rootView) {
        super(context, orderDetailFloorData, source, rootView);
        if (orderDetailFloorData != null) {
            mOrderStateParam = orderDetailFloorData.mOrderStateParam;
        }
    }

    @Override
    public void showData(OrderDetailHuipiTemplate data) {
        // This check lets doBusiness read data fields without guarding them itself.
        if (data != null && data.data != null) {
            doBusiness(data);
        }
    }

    private void doBusiness(OrderDetailHuipiTemplate orderDetailHuipiTemplate) {
        TextView backTareView = (TextView) mBindHelper.findView(mRootView, R.id.order_list_hui_pi_view);
        SimpleDraweeView backTareIconView = (SimpleDraweeView) mBindHelper.findView(mRootView, R.id.order_huipi_back);
        if (orderDetailHuipiTemplate.data.backTareIsOpen){
            backTareIconView.setVisibility(View.VISIBLE);
        }else {
            backTareIconView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderDetailHuipiTemplate.data.backTareContext)) {
            backTareView.setVisibility(View.VISIBLE);
            //提取文本中冒号之后、斤或元之前的数值
            String regex = "(?<=：|:).*?(?=斤|元)";
            OrderViewUtils.richTextAndImage(mContext, orderDetailHuipiTemplate.data.backTareIcon, backTareView, orderDetailHuipiTemplate.data.backTareContext, regex);
        } else {
            // Hidden for null or empty text, so earlier text is not left visible.
            backTareView.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.order_detail_hui_pi_floor, parent);
    }

    protected void initView() {

    }

    protected void onCreatedView() {

    }

    protected void onDestroyView() {

    }

}
