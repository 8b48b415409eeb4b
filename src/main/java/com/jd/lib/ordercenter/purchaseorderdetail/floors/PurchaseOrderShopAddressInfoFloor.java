/*
 * Fills a shop address section with the seller's shop name, address and phone, reusing the
 * receiver view ids and a fixed shop icon. showData skips a null template, and doBusiness skips
 * when the bind helper or the template's data is missing. The post code and email views are given
 * empty text through setTextWithGone. Two optional changes follow: a phone font change when the
 * template style reports isSpace, and a bold shop name when ApolloDiffConfig.appTextIsBold returns
 * true.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.apollo.ApolloDiffConfig;
import com.jd.lib.ordercenter.purchaseorderdetail.floordata.PurchaseOrderDetailFloorData;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.PurchaseShopAddressTemplate;

public class PurchaseOrderShopAddressInfoFloor extends AbstractPurchaseOrderFloor<PurchaseShopAddressTemplate> {

    public PurchaseOrderShopAddressInfoFloor(Context context, PurchaseOrderDetailFloorData purchaseOrderDetailFloorData, String templateId, ViewGroup rootView) {
        super(context, purchaseOrderDetailFloorData, templateId, rootView);
    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    public void showData(PurchaseShopAddressTemplate entity) {
        if (entity != null) {
            doBusiness(entity);
        }
    }
    @Override
    public ViewGroup createRootView(ViewGroup rootView) {
        return inflate(R.layout.lib_order_purchase_shop_address_floor, rootView);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onDestroyView() {

    }
    private void doBusiness(PurchaseShopAddressTemplate entity) {
        if (entity == null) {
            return;
        }
        if (mBindHelper != null &&
                entity.data != null) {
            // The icon is a local drawable, so the same shop image shows for every seller.
            mBindHelper.displayImage(mRootView,
                    R.id.receiver_address_icon,
                    R.drawable.lib_order_shop_icon)
                    .setText(mRootView, R.id.receiver_name, entity.data.sellerVenderShopName)
                    .setText(mRootView, R.id.receiver_address, entity.data.sellerAddress)
                    .setText(mRootView, R.id.receiver_phone, entity.data.sellerPhone)
                    .setTextWithGone(mRootView, R.id.receiver_post_code, "")
                    .setTextWithGone(mRootView, R.id.receiver_email, "");

            // getStyle is null-checked before isSpace, so a template without a style keeps the
            // default phone font.
            if (entity.getStyle() != null && entity.getStyle().isSpace())
                mBindHelper.setTextFont(mRootView, R.id.receiver_phone, (byte) 3);
            // The config is read on every bind, so the name is made bold only while it returns
            // true.
            if (ApolloDiffConfig.appTextIsBold())
                mBindHelper.setTextBold(mRootView, R.id.receiver_name);
        }
    }
}
