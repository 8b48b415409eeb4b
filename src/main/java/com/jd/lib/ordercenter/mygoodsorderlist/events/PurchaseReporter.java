/*
 * Assembles underscore-separated labels for the purchase page's analytics events and sends them
 * through MtaStats or MtaTracker. Each label-building method clears and refills one shared
 * StringBuilder. The page view, recommend-area and blank-page exposures go through
 * isAlreadyReported, so each fires once until resetExpoFilter. The slide events use their own
 * one-shot flags, which nothing resets. SKU exposure fields are gathered into three public buffers
 * by collectSkuFields and sent together by flushSkuExpo, which empties them only after a send.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.events;

import android.content.Context;
import android.text.TextUtils;

import com.jd.lib.ordercenter.core.helper.DedupTracker;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.model.AlwaysBuyRecommend;
import com.jd.lib.ordercenter.core.model.AlwaysBuySku;
import com.jd.lib.ordercenter.core.model.MayBuy;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.AlwaysBuyEntity;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.AlwaysBuyState;
import com.jd.lib.ordercenter.neworderdetail.engine.viewmodel.BaseFloorView;

import java.util.List;

/**
 * MTA 埋点上报管理器
 * <p>
 * 负责曝光、点击等埋点的参数拼接与上报，部分曝光事件通过 expoFilter 去重，
 * 参数拼接复用同一个 StringBuilder。
 */
public final class PurchaseReporter {

    /**
     * Leading segment of the product labels; until setPageTag is called it is empty, so those
     * labels begin with an underscore.
     */
    private String pageTag = "";

    /**
     * Each flag is set before its event is sent and is never cleared, so each slide event fires at
     * most once per instance.
     */
    private boolean slideReported = false;

    private boolean slideToEndReported = false;

    public PurchaseReporter(Context context) {
        mContext = context;
        stringBuilder = new StringBuilder();
        expoFilter = new DedupTracker();
        skuIdsBuffer = new StringBuffer();
        expositionPositionsBuffer = new StringBuffer();
        purchasePositionBuffer = new StringBuffer();
    }

    public void setPageTag(String tag) {
        pageTag = tag;
    }

    // 未上报过则记录下来并返回 false，已上报过返回 true
    public boolean isAlreadyReported(String eventType) {
        boolean reported;
        // The key is marked on the first check, so a caller that returns after this call has still
        // used up its single report.
        if (!expoFilter.isSent(eventType)) {
            expoFilter.markSent(eventType);
            reported = false;
        } else {
            reported = true;
        }
        return reported;
    }

    private Context mContext;

    private StringBuilder stringBuilder;

    private DedupTracker expoFilter;

    /**
     * collectSkuFields fills these with field types 0, 1 and 2, and flushSkuExpo joins them; being
     * public, they can also be written from outside.
     */
    public StringBuffer skuIdsBuffer;
    public StringBuffer expositionPositionsBuffer;
    public StringBuffer purchasePositionBuffer;
    /**
     * Last segment of most labels; if it is never set, StringBuilder and string concatenation
     * write it as the text null.
     */
    public String userPin;

    /* ========================= 曝光埋点 ========================= */

    // MTA：页面曝光 OrderPurchase_PV
    public void reportHomePv() {
        // Shares the OrderPurchase_PV key with reportPv, so whichever of the two runs first is the
        // only page view sent.
        if (mContext == null || isAlreadyReported("OrderPurchase_PV")) return;
        MtaStats.sendExposureWithLabel(mContext, 5, "OrderPurchase_PV", userPin, "null");
    }

    // MTA：带楼层数据的页面曝光 OrderPurchase_PV
    public void reportPv(AlwaysBuyState state) {
        int mayBuyCount = 0;
        if (mContext == null || isAlreadyReported("OrderPurchase_PV")) return;
        stringBuilder.setLength(0);
        stringBuilder.append(state.entranceType).append("_");
        // skuCount sums the recommend and often-buy items; may-buy items are counted separately.
        int skuCount;
        if (state != null && state.getAlwaysBuy() != null) {
            AlwaysBuyEntity entity = state.getAlwaysBuy();
            if (entity.recommendSkus != null && entity.recommendSkus.items != null) {
                skuCount = entity.recommendSkus.items.size();
            } else {
                skuCount = 0;
            }
            if (entity.alwaysBuy != null && entity.alwaysBuy.items != null) {
                skuCount += entity.alwaysBuy.items.size();
            }
            if (entity.mayBuy != null && entity.mayBuy.items != null) {
                mayBuyCount = entity.mayBuy.items.size();
            }
        } else {
            skuCount = 0;
        }
        // Example: entranceType 2, 3 recommended, 4 often-bought, 5 may-buy, recommend type 1,
        // visible false and pin u give 2_7_5_1_1_u.
        stringBuilder.append(skuCount).append("_").append(mayBuyCount).append("_");
        stringBuilder.append(state.getAlwaysBuy().recommendSkus != null ? state.getAlwaysBuy().recommendSkus.type : "null");
        stringBuilder.append("_");
        // The last flag is null when there is no may-buy floor, 1 when state.visible is false, and
        // 0 when it is true.
        stringBuilder.append(state.getAlwaysBuy().mayBuy == null ? "null" : !state.visible ? "1" : "0");
        stringBuilder.append("_").append(userPin);
        MtaStats.sendExposureWithLabel(mContext, 5, "OrderPurchase_PV", stringBuilder.toString());
    }

    // MTA：推荐区曝光 OrderPurchase_RecommendAreaExpo
    public void reportRecommendExpo(AlwaysBuyRecommend recommend) {
        if (recommend == null || mContext == null) return;
        List<AlwaysBuySku> items = recommend.items;
        // The dedup check comes after the list checks, so an empty list does not use up the one
        // report.
        if (items == null || items.isEmpty() || isAlreadyReported("OrderPurchase_RecommendAreaExpo"))
            return;
        stringBuilder.setLength(0);
        // The label is count_ids_type_pin; for example, skus 11 and 12 with type 3 give
        // 2_11-12_3_u.
        stringBuilder.append(items.size()).append("_");
        for (int i = 0; i < items.size(); i++) {
            AlwaysBuySku sku = items.get(i);
            if (sku != null) {
                stringBuilder.append(sku.skuId);
                if (i != items.size() - 1) stringBuilder.append("-");
            }
        }
        stringBuilder.append("_").append(recommend.type).append("_").append(userPin);
        MtaStats.sendExposureWithLabel(mContext, 5, "OrderPurchase_RecommendAreaExpo", stringBuilder.toString());
    }

    // MTA：经常/可能买曝光 OrderPurchase_OftenBuyExpo 和 OrderPurchase_MayBuyAgainExpo
    public void reportFloorExpo(AlwaysBuyState state) {
        // These two exposures skip deduplication and fire on every call, one for each floor that
        // has an item list; an empty list still sends a count of 0.
        if (state == null || state.getAlwaysBuy() == null) return;
        AlwaysBuyEntity alwaysBuy = state.getAlwaysBuy();
        if (alwaysBuy.alwaysBuy != null && alwaysBuy.alwaysBuy.items != null) {
            MtaStats.sendExposureWithLabel(mContext, 5, "OrderPurchase_OftenBuyExpo", alwaysBuy.alwaysBuy.items.size() + "_" + userPin);
        }
        if (alwaysBuy.mayBuy != null && alwaysBuy.mayBuy.items != null) {
            int count = alwaysBuy.mayBuy.items.size();
            MtaStats.sendExposureWithLabel(mContext, 5, "OrderPurchase_MayBuyAgainExpo", count + "_" + userPin);
        }
    }

    // showMoreClick：查看更多点击
    public void reportViewMoreClick(MayBuy mayBuy, boolean expand) {
        if (mayBuy == null || mContext == null) return;
        List<AlwaysBuySku> items = mayBuy.items;
        if (items == null || items.isEmpty()) return;
        stringBuilder.setLength(0);
        int count = items.size();
        // When expanding with a nonzero foldStart below the item count, only the first foldStart
        // ids are sent. For example, 8 items with foldStart 3 send items 0 to 2. Collapsing sends
        // every id.
        if (mayBuy.foldStart != 0 && count > mayBuy.foldStart && expand) count = mayBuy.foldStart;
        for (int i = 0; i < count; i++) {
            stringBuilder.append(items.get(i).skuId);
            if (i != count - 1) stringBuilder.append("-");
        }
        stringBuilder.append("_").append(userPin);
        MtaStats.sendClickWithLabel(mContext, 5, "OrderPurchase_ViewMoreProduct", stringBuilder.toString());
    }

    // showMoreExpo：查看更多曝光 OrderPurchase_ViewMoreProductExpo
    public void reportViewMoreExpo(MayBuy mayBuy, boolean expand) {
        if (mayBuy == null || mContext == null) return;
        List<AlwaysBuySku> items = mayBuy.items;
        // The exposure is sent only when expanding, so the fold cap below applies whenever
        // foldStart is nonzero and below the item count.
        if (items == null || items.isEmpty() || !expand) return;
        stringBuilder.setLength(0);
        int count = items.size();
        if (mayBuy.foldStart != 0 && count > mayBuy.foldStart && expand) count = mayBuy.foldStart;
        for (int i = 0; i < count; i++) {
            stringBuilder.append(items.get(i).skuId);
            if (i != count - 1) stringBuilder.append("-");
        }
        stringBuilder.append("_").append(userPin);
        MtaStats.sendExposureWithLabel(mContext, 5, "OrderPurchase_ViewMoreProductExpo", stringBuilder.toString());
    }

    // MTA：降价商品加购 OrderPurchase_PricecutProductAddShoppingCart
    public void reportPricecutAddCart(AlwaysBuySku sku, int clickPosition) {
        if (sku == null || mContext == null) return;
        // Both pricecut events share the label from buildPricecutParam and the page id
        // OrderCenter_MyPurchase.
        MtaTracker.trackClick(mContext, "OrderPurchase_PricecutProductAddShoppingCart", buildPricecutParam(sku, clickPosition), "OrderCenter_MyPurchase");
    }

    /* ========================= 商品点击 ========================= */

    // MTA：商品点击 OrderPurchase_PricecutProduct
    public void reportPricecutProduct(AlwaysBuySku sku, int clickPosition) {
        if (sku == null || mContext == null) return;
        MtaTracker.trackClick(mContext, "OrderPurchase_PricecutProduct", buildPricecutParam(sku, clickPosition), "OrderCenter_MyPurchase");
    }

    // 构建 pricecut 相关 MTA 参数
    private String buildPricecutParam(AlwaysBuySku sku, int clickPosition) {
        // Order is buyCount_skuId_position_clickPosition_mdType_pin; for example, 2, 100, 4, 1, 0
        // and pin u give 2_100_4_1_0_u.
        stringBuilder.setLength(0);
        stringBuilder.append(sku.buyCount).append("_").append(sku.skuId).append("_")
                .append(sku.position).append("_").append(clickPosition).append("_")
                .append(sku.mdType).append("_").append(userPin);
        return stringBuilder.toString();
    }

    // 长按商品埋点
    public void reportLongPress(AlwaysBuySku sku, boolean isLinear) {
        if (sku == null || mContext == null) return;
        // Both branches send the same event and label, so isLinear does not change what is
        // reported.
        if (isLinear) {
            MtaStats.sendClickWithLabel(mContext, 5, "OrderPurchase_LongPressProduct", buildProductParam(sku, ""));
        } else {
            MtaStats.sendClickWithLabel(mContext, 5, "OrderPurchase_LongPressProduct", buildProductParam(sku, ""));
        }
    }

    // Pricecut 滑动，仅上报一次
    public void reportSlideOnce(Context context) {
        if (slideReported) return;
        slideReported = true;
        // Uses the passed context rather than mContext and sends an empty label.
        MtaTracker.trackClick(context, "OrderPurchase_PricecutSlide", "", "OrderCenter_MyPurchase");
    }

    // Pricecut 滑动到底部，仅上报一次
    public void reportSlideToEndOnce(Context context) {
        if (slideToEndReported) return;
        slideToEndReported = true;
        MtaStats.sendExposureWithLabel(context, 5, "OrderPurchase_PricecutSlidetoEndAuto", "");
    }

    //UI -空白
    public void reportBlankPage(List<BaseFloorView> dataList) {
        // A blank page is a list holding exactly one floor whose item type is 1; the dedup check
        // runs last, so other page states do not use up the report.
        if (mContext == null || dataList == null || dataList.size() != 1) return;
        if (dataList.get(0).getItemType() != 1 || isAlreadyReported("OrderPurchase_BlankPagePV"))
            return;
        MtaStats.sendExposureWithLabel(mContext, 5, "OrderPurchase_BlankPagePV", userPin, "null");
    }

    // MTA：商品事件通用上报，eventType 决定上报的参数组合
    public void reportProductEvent(AlwaysBuySku sku, String eventName, int eventType) {
        if (sku == null || mContext == null) return;
        // eventType picks the label. Types 0 and 3 send the full product label and 1 and 4 the
        // simple one. Types 2 and 5 send both through sendCommonData, and 6 sends a bare click
        // with no label. Any other value sends nothing.
        switch (eventType) {
            case 0:
                MtaStats.sendClickWithLabel(mContext, 5, eventName, buildProductParam(sku, ""));
                break;
            case 1:
                MtaStats.sendClickWithLabel(mContext, 5, eventName, buildSimpleParam(sku));
                break;
            case 2:
                // Both arguments come from the shared builder, but each call returns its own
                // String before the next one clears it, so the two labels stay distinct.
                MtaStats.sendCommonData(mContext, 5, eventName, buildProductParam(sku, ""), buildSimpleParam(sku));
                break;
            case 3:
                MtaStats.sendClickWithLabel(mContext, 5, eventName, buildProductParam(sku, ""));
                break;
            case 4:
                MtaStats.sendClickWithLabel(mContext, 5, eventName, buildSimpleParam(sku));
                break;
            case 5:
                MtaStats.sendCommonData(mContext, 5, eventName, buildProductParam(sku, ""), buildSimpleParam(sku));
                break;
            case 6:
                MtaStats.sendClick(mContext, 0x05, eventName);
                break;
            default:
                break;
        }
    }

    // 构建商品公共参数
    private String buildProductParam(AlwaysBuySku sku, String sceneId) {
        stringBuilder.setLength(0);
        // Example with the empty sceneId every caller passes: tag P, buyCount 2, skuId 100,
        // position 4, moduleType 1, mdType 0, expandType 0 and pin u give P_2_100_4__1_0_0_u.
        stringBuilder.append(pageTag).append("_").append(sku.buyCount).append("_")
                .append(sku.skuId).append("_").append(sku.position).append("_")
                .append(sceneId).append("_").append(sku.moduleType).append("_")
                .append(sku.mdType).append("_").append(sku.expandType).append("_")
                .append(userPin);
        return stringBuilder.toString();
    }

    // 构建简化参数（无 buyCount 和 moduleType/mdType/expandType）
    private String buildSimpleParam(AlwaysBuySku sku) {
        stringBuilder.setLength(0);
        // Keeps the product label's slot order but writes the literal null for buyCount and stops
        // after position, for example P_null_100_4_u.
        stringBuilder.append(pageTag).append("_").append("null").append("_")
                .append(sku.skuId).append("_").append(sku.position).append("_")
                .append(userPin);
        return stringBuilder.toString();
    }

    /* ========================= SKU 聚合上报 ========================= */

    // MTA：SKU 曝光聚合上报 OrderPurchase_SkuExpo（通过 StringBuffer 合并多个 SKU）
    public void flushSkuExpo() {
        if (mContext == null) return;
        String param = "";
        // A label is built only when all three buffers are non-empty; otherwise nothing is sent
        // and the buffers keep their content for a later flush. Example: ids 1-2, positions 0-1
        // and counts 3-5 give 1-2_0-1_3-5_u.
        if (skuIdsBuffer.length() != 0 && expositionPositionsBuffer.length() != 0 && purchasePositionBuffer.length() != 0) {
            param = skuIdsBuffer.toString() + "_" + expositionPositionsBuffer.toString() + "_" + purchasePositionBuffer.toString() + "_" + userPin;
        }
        if (!TextUtils.isEmpty(param)) {
            MtaStats.sendExposureWithLabel(mContext, 5, "OrderPurchase_SkuExpo", param);
            clearSkuBuffers();
        }
    }

    // 收集 SKU 的 skuId/position/buyCount 到 buffer
    public void collectSkuFields(List<AlwaysBuySku> items, int fieldType) {
        if (items == null || items.isEmpty()) return;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            AlwaysBuySku sku = items.get(i);
            if (sku == null) continue;
            // Each call writes one field for the whole list into one buffer, so a full report
            // needs calls with types 0, 1 and 2 before flushSkuExpo. Repeated calls for the same
            // type append directly after earlier content with no separator between them.
            switch (fieldType) {
                case 0:
                    // skuId
                    skuIdsBuffer.append(sku.skuId);
                    if (i != size - 1) skuIdsBuffer.append("-");
                    break;
                case 1:
                    // position
                    expositionPositionsBuffer.append(sku.position);
                    if (i != size - 1) expositionPositionsBuffer.append("-");
                    break;
                case 2:
                    // buyCount
                    purchasePositionBuffer.append(sku.buyCount);
                    if (i != size - 1) purchasePositionBuffer.append("-");
                    break;
                default:
                    break;
            }
        }
    }

    // 清空 buffer
    public void clearSkuBuffers() {
        skuIdsBuffer.setLength(0);
        purchasePositionBuffer.setLength(0);
        expositionPositionsBuffer.setLength(0);
    }

    /* ========================= 去重管理 ========================= */

    /**
     * 清空曝光去重记录
     */
    public void resetExpoFilter() {
        // Only the DedupTracker is cleared, so the page view, recommend-area and blank-page
        // exposures can fire again; the slide flags and SKU buffers are left as they are.
        if (expoFilter != null) expoFilter.clear();
    }
}
