/*
 * Turns the server's ordered list of floor rules in an OrderDetailContext into the templates the
 * order detail page shows, reusing templates cached from the previous load where it can.
 * filterFloors maps each rule's string type id to a number through a table built once in the
 * singleton. It then sends dynamic rules (flTyp 1) to one builder and every other rule through
 * four builders in turn: a single static template, a per-vendor shop template, a list of
 * order-level templates, and a list of vendor ware templates. Each builder records what it
 * produced in one OrderDetailFlags object that is reset per rule, and addFloorTemplate reads it
 * afterwards to decide whether a cut-line separator follows the floor. Reused cached templates are
 * removed from their cache as they are taken, and the template cache's processFloorTemplates runs
 * once after all rules.
 */
package com.jd.lib.ordercenter.neworderdetail.builder;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonFloorData;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorListInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ShaderStyle;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ShopInfoMap;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFlags;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BannerDynamicTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseDynamicTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BuyerFeedbackTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CancelProgressDynamicTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CancelProgressTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CertificationDynamicTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CollapseTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ContactInformationTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ExpandTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.GroupPurchaseTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.IdeaPurchaseTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.InStockTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.JdServiceTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.LargeInsProgressTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.LogisticsDynamicTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.NewOrderStatusTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.NoticeBarViewTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderDetailEmptyTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderGiftCardTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderIdTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderMapTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderModifiedStateTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderStateTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.PreSaleTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.QuestionAnswerTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ReceiveAddressTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ServiceCenterTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ShopInfoTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.TransportProgressTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.VideoTemplate;
import com.weltetia.corelib.utils.Log;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 楼层管理类
 * <p>
 * 负责创建最终显示的楼层列表
 */
public class FloorManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * manager, with its filled id table, to other threads.
     */
    private static volatile FloorManager instance;
    /**
     * 通用常量
     */
    public static final int dipSpacingSmall = DPIUtil.dip2px(9);
    /**
     * These pixel values are computed once, when the class is loaded, from density-independent
     * sizes through DPIUtil.dip2px.
     */
    public static final int dipSpacingMedium = DPIUtil.dip2px(18);
    public static final int dipSpacingLarge = DPIUtil.dip2px(12);
    // 楼层组首尾（15dp）与组内（5dp）的上下间距
    public static final int DP_15 = DPIUtil.dip2px(15);
    public static final int DP_5 = DPIUtil.dip2px(5);
    /**
     * 静态楼层标 id
     */
    private static final String[] staticFloorIds = {
            "OSF_M", // 订单状态，id=1
            "CF_M", // 取消进度，id=2
            "ESF_M", // 订单修改状态，id=3
            "CSF_M", // 库存，id=4
            "LF_M", // 物流进度，id=5
            "LSWF_M", // 大件安装进度，id=6
            "RWF_M", // 收货地址，id=7
            "BMF_M", // 买家留言，id=8
            "SIF_M", // 商家信息，id=9
            "WIF_M", // id=10
            "FIF_M", // id=11
            "OIF_M", // 订单信息，id=12
            "PF_M", // id=13
            "DF_M", // id=14
            "IF_M", // id=15
            "INF_M", // id=16
            "WPF_M", // id=17
            "SC_M", // 客服服务，id=18
            "FVP_M", // 订单视频id=19
            "GF_M", // 礼品卡id=20
            "PSF_M", // 预售楼层id=21
            "QA_M", // 问答楼层id=22
            "GP_M", // 团购楼层id=23
            "OT_M", // 订单地图id=24
            "SCF_M", // 展开契约楼层，id=25
            "ECF_M", // 折叠契约楼层，id=26
            "CIF_M", // 联系信息，id=27
            "IDEA_M", // id=28
            "OSF_N_M" // 新订单状态id=29
    };
    /**
     * 动态楼层标 id
     */
    private static final String[] dynamicFloorIds = {
            "UF_CF_M", // 取消进度 100
            "UF_LF_M", // 物流动态 101
            "UF_RNF_M", // 实名认证 102
            "UF_BF_M", // banner 103
            "UF_SF_M" // 客服服务 JDService 104
    };

    /**
     * 楼层标 id 到楼层 id 的映射
     */
    private HashMap<String, Integer> floorIdMap;

    /**
     * The id table is filled here, once per process, since the constructor is private and only
     * reached through getInstance.
     */
    private FloorManager() {
        floorIdMap = new HashMap<>();
        registerFloorIds();
    }

    public static FloorManager getInstance() {
        if (instance == null) {
            synchronized (FloorManager.class) {
                if (instance == null) {
                    instance = new FloorManager();
                }
            }
        }
        return instance;
    }

    private void registerFloorIds() {
        // Static ids are numbered from their array position plus one, so "OSF_M" gets 1 and
        // "OSF_N_M" gets 29. These numbers are the case labels in the static, shop and list
        // builders, so reordering or inserting an entry changes which template each type id
        // produces.
        for (int i = 0; i < staticFloorIds.length; i++) {
            floorIdMap.put(staticFloorIds[i], i + 1);
        }

        /**
         * +100，用于区分静态和动态楼层
         */
        for (int i = 0; i < dynamicFloorIds.length; i++) {
            // Dynamic ids start at 100 rather than continuing after the static ones, so "UF_CF_M"
            // maps to 100 and "UF_SF_M" to 104, matching the cases in createDynamicFloor. A static
            // entry could only collide with them if the static array reached 100 entries.
            floorIdMap.put(dynamicFloorIds[i], i + 100);
        }
    }

    /**
     * 根据传入的 commonFloorInfos 列表创建实际显示的楼层列表
     * <p>
     * 先按 OrderDetailFlags 临时缓存映射关系，然后创建楼层
     */
    public final synchronized void filterFloors(OrderDetailContext odContext) {
        // A null context is ignored without touching any cache or template list.
        if (odContext == null) {
            return;
        }

        int floorId;

        OrderDetailFlags odFlags = new OrderDetailFlags();

        // A missing rule list is replaced with an empty one, so the loop runs zero times and
        // processFloorTemplates still runs on the context.
        if (odContext.floorRuleInfoList == null) {
            odContext.floorRuleInfoList = new ArrayList<>();
        }
        for (CommonFloorData commonFloorInfo : odContext.floorRuleInfoList) {
            if (commonFloorInfo == null)
                continue;

            // Rules with an empty or unregistered flTpId keep the -1 sentinel and are skipped
            // entirely, adding neither a template nor a cut line.
            floorId = -1;
            if (!TextUtils.isEmpty(commonFloorInfo.flTpId)
                    && floorIdMap.containsKey(commonFloorInfo.flTpId)) {
                floorId = floorIdMap.get(commonFloorInfo.flTpId);
            }
            if (floorId == -1)
                continue;

            // A single rule with refSortId -1 clears sortValid for the whole context; the builders
            // also treat -1 as a reason to ignore any cached template for that rule and build a
            // fresh one.
            if (commonFloorInfo.refSortId == -1) {
                odContext.sortValid = false;
            }

            /**
             *  重置当前楼层的缓存信息
             */
            odFlags.orderType = -1;
            // The flags must be reset before every rule because the same object is reused across
            // the loop. Without the reset, a rule that produces nothing would inherit the previous
            // rule's values and get a cut line. The "order_detail_empty" id doubles as the marker
            // meaning no template was produced.
            odFlags.sendPayType = -1;
            odFlags.shareType = -1;
            odFlags.samFlag = 0;
            odFlags.sharePageUrl = "order_detail_empty";
            odFlags.shareUrlType = "order_detail_empty";

            // For non-dynamic rules all four builders run in this order on the same flags. Each
            // builder that produces something overwrites orderType, sendPayType and shareType, so
            // the cut line takes the values of the last builder with content. The shop and vendor
            // list builders return at once when the rule has no venderId.
            if (commonFloorInfo.flTyp == 1) {
                createDynamicFloor(odContext, commonFloorInfo, floorId, odFlags);
            } else {
                createStaticFloor(odContext, commonFloorInfo, floorId, odFlags);
                createShopFloor(odContext, commonFloorInfo, floorId, odFlags);
                createListFloor(odContext, commonFloorInfo, floorId, odFlags);
                createVenderListFloor(odContext, commonFloorInfo, floorId, odFlags);
            }

            // Runs after the builders so that the separator is appended after the floor's own
            // templates in the context.
            addFloorTemplate(odFlags, odContext);
        }

        // Called once, after every rule has been turned into templates.
        NewOrderDetailFloorManager.getInstance().getTemplateCache().processFloorTemplates(odContext);
        if (Log.D) {
            Log.d("FloorManager", "after filter: " + odContext.getFloors().size());
        }
    }

    private synchronized void createDynamicFloor(OrderDetailContext odContext, CommonFloorData floor, int floorId, OrderDetailFlags odFlags) {
        BaseOrderDetailTemplate template = null;

        FloorTemplateBuilder floorTemplateBuilder = NewOrderDetailFloorManager.getInstance().getTemplateCache();
        // Looks up a template left from the previous load by the rule's floorNumber and numeric id
        // in the context's cached floors.
        template = FloorTemplateBuilder.obtainTemplate(floor.floorNumber, floorId, odContext.getCachedFloors());

        // A cached template is reused only when it exists, is not the empty marker and the rule's
        // refSortId is not -1; otherwise a fresh template is built from the context's busiData.
        if (template == null || TextUtils.equals(template.mId, "order_detail_empty")
                || floor.refSortId == -1) {
            JDJSONObject dyManagerData = odContext.busiData;

            if (Log.D) {
                Log.d("FloorFactory", "createDynamicFloor " + floorId);
            }
            /**
             * 根据楼层id创建界面上显示的动态楼层
             */
            BaseDynamicTemplate dynamicTemplate;
            // Example: flTpId "UF_LF_M" maps to 101 and yields a LogisticsDynamicTemplate. A
            // static type id such as "OSF_M" sent with flTyp 1 maps to 1, hits default and yields
            // an empty banner template, which is not initialised and leaves the flags at their
            // reset values.
            switch (floorId) {
                case 100:
                    dynamicTemplate = new CancelProgressDynamicTemplate("cancelStep_cust");
                    break;
                case 101:
                    dynamicTemplate = new LogisticsDynamicTemplate("orderDeliveryInfo_cust");
                    break;
                case 102:
                    dynamicTemplate = new CertificationDynamicTemplate("idUpload_cust");
                    break;
                case 103:
                    dynamicTemplate = new BannerDynamicTemplate("bannerFloor");
                    break;
                case 104:
                    dynamicTemplate = new JdServiceTemplate("serviceFloor_cust");
                    break;
                default:
                    dynamicTemplate = new BannerDynamicTemplate("order_detail_empty");
                    break;
            }
            template = dynamicTemplate;

            // init only runs for a real template id, so the default branch's placeholder never
            // reads busiData.
            if (!TextUtils.equals(dynamicTemplate.mId, "order_detail_empty") && !TextUtils.isEmpty(dynamicTemplate.mId)) {
                dynamicTemplate.init(dyManagerData, floor);
            }

            // Only real templates receive the rule's sort ids and style, and only they write to
            // the flags, so an empty placeholder adds no cut line.
            if (!TextUtils.equals(template.mId, "order_detail_empty")) {
                template.sortId = floor.sortId;
                template.refSortId = floor.refSortId;

                template.setStyle(new ShaderStyle(floor.sltype));
                // orderType, sendPayType and shareType carry the rule's sortId, sltype and
                // refSortId on to addFloorTemplate.
                odFlags.orderType = floor.sortId;
                odFlags.sendPayType = floor.sltype;
                odFlags.shareType = floor.refSortId;
            }
        } else {
            // On reuse, the cut-line style comes from the cached template's cf when present;
            // without cf, sendPayType stays at -1.
            if (template.cf != null) {
                odFlags.sendPayType = template.cf.convertPlatformCutLine();
            }
            odFlags.orderType = template.sortId;
            odFlags.shareType = template.refSortId;

            // The reused entry is taken out of the cached floors so it is consumed once; the
            // removal is skipped when floorNumber is empty.
            if (!TextUtils.isEmpty(floor.floorNumber)) {
                odContext.getCachedFloors().remove(floor.floorNumber);
            }
        }

        // Only shareUrlType is written on the dynamic path; sharePageUrl keeps the empty id set in
        // filterFloors.
        odFlags.shareUrlType = template.mId;
        // The template is added to the context even when it is the empty placeholder.
        odContext.addTemplate(template);
    }

    /**
     * 创建静态楼层
     */
    private synchronized void createStaticFloor(OrderDetailContext odContext, CommonFloorData commonFloorInfo, int floorId, OrderDetailFlags odFlags) {
        BaseOrderDetailTemplate template = null;
        FloorTemplateBuilder floorTemplateBuilder = NewOrderDetailFloorManager.getInstance().getTemplateCache();
        /**
         * 从上次的订单详情楼层缓存中查找对应的楼层
         */
        template = FloorTemplateBuilder.obtainTemplate(commonFloorInfo.floorNumber, floorId, odContext.getCachedFloors());

        /**
         * 根据新的楼层id，创建要显示的楼层
         */
        if (template == null || TextUtils.equals(template.mId, "order_detail_empty") || commonFloorInfo.refSortId == -1) {
            // Both orderInfo and floorListInfo must be present for any case to run; if either is
            // null, the result falls back to an empty template.
            OrderInfo orderInfo = odContext.getOrderInfo();
            FloorListInfo floorListInfo = odContext.getFloorListInfo();

            if (Log.D) {
                Log.d("FloorFactory", "createStaticFloor " + floorId);
            }
            // Cleared so that a cached template rejected by the check above is never added again.
            template = null;
            if (orderInfo != null && floorListInfo != null) {
                // Each case builds its template only when its data is present. Ids with no case
                // here, such as 10 or 11, and any failed check leave template null, which becomes
                // an empty template below.
                switch (floorId) {
                    case 1://OSF_M
                        template = new OrderStateTemplate(orderInfo, floorListInfo);
                        break;
                    case 2://CF_M
                        template = new CancelProgressTemplate(floorListInfo.cf_p1, orderInfo.cancelProgressText, orderInfo.cancelProgressStatus);
                        break;
                    case 3://ESF_M
                        template = new OrderModifiedStateTemplate(floorListInfo.esf_p1, orderInfo.getOrderEditMessage().statusText);
                        break;
                    case 4://CSF_M
                        template = new InStockTemplate(floorListInfo.csf_p1, orderInfo.checkStockTip);
                        break;
                    case 5://LF_M
                        // The logistics floor needs a non-empty message.
                        if (!TextUtils.isEmpty(orderInfo.message)) {
                            template = new TransportProgressTemplate(floorListInfo.lf_p1, orderInfo);
                        }
                        break;
                    case 6://LSWF_M
                        template = new LargeInsProgressTemplate(floorListInfo.lswf_p1, orderInfo.installationMessage, floorListInfo.lswf_p3);
                        break;
                    case 7://RWF_M
                        // The address floor is built when any one of name, mobile or address is
                        // non-empty.
                        if (!TextUtils.isEmpty(orderInfo.customerName) || !TextUtils.isEmpty(orderInfo.mobile) || !TextUtils.isEmpty(orderInfo.address)) {
                            template = new ReceiveAddressTemplate(floorListInfo.rwf_p1, orderInfo);
                        }
                        break;
                    case 12://OIF_M
                        template = new OrderIdTemplate(orderInfo, floorListInfo);
                        break;
                    case 18:
                        // The service floor needs at least one entry in the service list.
                        if (floorListInfo.getServiceList().size() > 0) {
                            template = new ServiceCenterTemplate(floorListInfo.getServiceList(), commonFloorInfo.flEvent);
                        }
                        break;
                    case 19:
                        // The video floor needs a play URL; the other video fields are passed
                        // through unchecked.
                        if (!TextUtils.isEmpty(floorListInfo.fvpPlayUrl)) {
                            template = new VideoTemplate(floorListInfo.fvp_p1,
                                    floorListInfo.fvp_p2,
                                    floorListInfo.fvpPlayUrl,
                                    floorListInfo.fvpVideoId,
                                    floorListInfo.fvpIsShare,
                                    floorListInfo.fvpShareInfo);
                        }
                        break;
                    case 20:
                        // 只有当 content 存在时才创建
                        if (floorListInfo.giftInfo != null) {
                            if (!TextUtils.isEmpty(floorListInfo.giftInfo.content)) {
                                template = new OrderGiftCardTemplate(floorListInfo.giftInfo.to,
                                        floorListInfo.giftInfo.content, floorListInfo.giftInfo.from);
                            }
                        }
                        break;
                    case 21:
                        // Fewer than three presale bars gives an empty floor: a list of two bars
                        // produces OrderDetailEmptyTemplate, while three or more produce
                        // PreSaleTemplate.
                        if (floorListInfo.getPreSellBarList().size() < 3) {
                            template = new OrderDetailEmptyTemplate();
                        } else {
                            template = new PreSaleTemplate(floorListInfo.getPreSellBarList());
                        }
                        break;
                    case 22:
                        // A missing questionAnswer object, or a null or empty qaList, gives an
                        // empty floor.
                        if (floorListInfo.questionAnswer == null || floorListInfo.questionAnswer.qaList == null || floorListInfo.questionAnswer.qaList.size() == 0) {
                            template = new OrderDetailEmptyTemplate();
                        } else {
                            template = new QuestionAnswerTemplate(floorListInfo.questionAnswer.qa_p1, floorListInfo.questionAnswer.qa_p2, floorListInfo.questionAnswer.qa_p3,
                                    floorListInfo.questionAnswer.subTitleColor, floorListInfo.questionAnswer.qaList, floorListInfo.questionAnswer.intervalTime, floorListInfo.questionAnswer.btnList);
                        }
                        break;
                    case 23:
                        if (floorListInfo.groupPurchase != null) {
                            template = new GroupPurchaseTemplate(floorListInfo.groupPurchase);
                        }
                        break;
                    case 24:
                        if (floorListInfo.orderTrack != null) {
                            template = new OrderMapTemplate(floorListInfo.orderTrack);
                        }
                        break;

                    case 25:
                        // Both contract and flScTip are required, and the built template is kept
                        // only if its checkTipIsOk accepts the tip.
                        if (floorListInfo.contract != null && !TextUtils.isEmpty(floorListInfo.flScTip)) {
                            ExpandTemplate expandTemplate = new ExpandTemplate(floorListInfo.flScTip, floorListInfo.contract);
                            if (expandTemplate.checkTipIsOk()) {
                                template = expandTemplate;
                            }
                        }
                        break;

                    case 26:
                        if (!TextUtils.isEmpty(floorListInfo.flEcTip)) {
                            template = new CollapseTemplate(floorListInfo.flEcTip);
                        }
                        break;

                    case 28:
                        // Either of the two idea objects is enough to build this floor.
                        if (floorListInfo.ideaPurchase != null || floorListInfo.ideaGroup != null) {
                            template = new IdeaPurchaseTemplate(floorListInfo.ideaPurchase, floorListInfo.ideaGroup);
                        }
                        break;

                    case 29:
                        template = new NewOrderStatusTemplate(orderInfo, floorListInfo);
                        break;
                    case 30:
                        template = new NoticeBarViewTemplate();
                        break;
                    default:
                        break;
                }
            }

            // From here on template is never null, so the mId checks below and the final
            // addTemplate always have an object.
            if (template == null) {
                template = new OrderDetailEmptyTemplate();
            }

            // Empty placeholders receive no ids or style and leave the flags reset; real templates
            // also take their refId from floorNumber.
            if (!TextUtils.equals(template.mId, "order_detail_empty")) {
                template.refId = commonFloorInfo.floorNumber;
                template.sortId = commonFloorInfo.sortId;
                template.refSortId = commonFloorInfo.refSortId;

                template.setStyle(new ShaderStyle(commonFloorInfo.sltype));
                odFlags.orderType = commonFloorInfo.sortId;
                odFlags.sendPayType = commonFloorInfo.sltype;
                odFlags.shareType = commonFloorInfo.refSortId;
            }
        } else {
            // Reuse path as in createDynamicFloor: flags are copied from the cached template and
            // its cache entry is consumed.
            if (template.cf != null) {
                odFlags.sendPayType = template.cf.convertPlatformCutLine();
            }

            odFlags.orderType = template.sortId;
            odFlags.shareType = template.refSortId;

            if (!TextUtils.isEmpty(commonFloorInfo.floorNumber)) {
                odContext.getCachedFloors().remove(commonFloorInfo.floorNumber);
            }
        }

        // The shop builder runs next for the same floor and keeps its own id in shareUrlType.
        odFlags.sharePageUrl = template.mId;
        odContext.addTemplate(template);
    }

    /**
     * 创建商家楼层
     */
    private synchronized void createShopFloor(OrderDetailContext odContext, CommonFloorData commonFloorInfo, int floorId, OrderDetailFlags odFlags) {
        // Only rules carrying a venderId have shop floors; others return without touching the
        // flags or the template list.
        if (commonFloorInfo == null || TextUtils.isEmpty(commonFloorInfo.venderId)) {
            return;
        }

        String venderId = commonFloorInfo.venderId;

        BaseOrderDetailTemplate template = null;

        FloorTemplateBuilder floorTemplateBuilder = NewOrderDetailFloorManager.getInstance().getTemplateCache();

        // Shop templates are cached per vendor: the outer map is keyed by venderId and the inner
        // map by floorNumber.
        Map<String, BaseOrderDetailTemplate> shopCacheFloors = odContext.getCachedShopFloors().get(venderId);
        String floorId2 = commonFloorInfo.floorNumber;
        // With no cache for the vendor, the empty template forces the rebuild below.
        if (shopCacheFloors == null || shopCacheFloors.isEmpty()) {
            template = new OrderDetailEmptyTemplate();
        } else {
            template = shopCacheFloors.get(floorId2);
            if (template != null) {
                String checkId = "";
                // A cached template counts only if its mId matches the id the floor should
                // produce: 8 expects "remarkFloor", 9 "shopInfo" and 27 "contactInfo". Any other
                // floor id expects the empty marker itself, which always leads to the rebuild
                // path.
                switch (floorId) {
                    case 8://BMF_M
                        checkId = "remarkFloor";
                        break;
                    case 9://SIF_M
                        checkId = "shopInfo";
                        break;
                    case 27://CIF_M
                        checkId = "contactInfo";
                        break;
                    default:
                        checkId = "order_detail_empty";
                        break;
                }
                // A mismatched template, or one with refSortId -1, is swapped for an empty one so
                // it gets rebuilt; a matching one that has cf is restyled from cf.
                if (!TextUtils.equals(checkId, template.mId) || template.refSortId == -1) {
                    template = new OrderDetailEmptyTemplate();
                } else if (template.cf != null) {
                    template.setStyle(new ShaderStyle(template.cf.convertPlatformCutLine()));
                }
            }
        }

        // The rebuild also runs when the vendor map has no entry for this floorNumber, which
        // leaves template null.
        if (template == null || TextUtils.equals(template.mId, "order_detail_empty") || commonFloorInfo.refSortId == -1) {

            ShopInfoMap.FloorMoudle floorMoudle = null;
            // floorMoudle stays null when the context has no shop map or no entry for this vendor,
            // and each case then falls through to an empty template.
            if (odContext.shopInfoMap != null
                    && odContext.shopInfoMap.getShopInfoMap() != null)
                floorMoudle = odContext.shopInfoMap.getShopInfoMap().get(
                        venderId);

            if (Log.D) {
                Log.d("FloorFactory", "createStaticFloor " + floorId);
            }
            template = null;
            switch (floorId) {
                case 8:
                    if (floorMoudle != null && floorMoudle.BMF_M != null) {
                        template = new BuyerFeedbackTemplate(floorMoudle);
                    }
                    break;
                case 9:
                    if (floorMoudle != null && floorMoudle.SIF_M != null) {
                        template = new ShopInfoTemplate(floorMoudle.SIF_M);
                    }
                    break;
                case 27:
                    // The contact floor also needs the vendor's SIF_M module, and the vendor id
                    // passed on is taken from SIF_M's venderId rather than from the rule.
                    if (floorMoudle != null
                            && floorMoudle.CIF_M != null
                            && floorMoudle.CIF_M.contactList != null) {
                        ShopInfoMap.ShopInfoM shopInfoM = floorMoudle.SIF_M;
                        if (shopInfoM != null) {
                            String venderId2 = String.valueOf(shopInfoM.venderId);
                            // setUpAndHandleIMParam is called right after construction, before
                            // style and ids are applied and before the template is added.
                            template = new ContactInformationTemplate(
                                    floorMoudle.CIF_M.contactList,
                                    venderId2, floorMoudle.getMaxPriceWareId(), odContext.getOrderInfo().canEditRefundInfo);
                            ((ContactInformationTemplate) template).setUpAndHandleIMParam();
                        }
                    }
                    break;
                default:
                    break;
            }

            if (template == null) {
                template = new OrderDetailEmptyTemplate();
            }
            // Same rule as in the static builder: only a real template gets the rule's ids and
            // style and writes the flags.
            if (!TextUtils.equals(template.mId, "order_detail_empty")) {
                template.refId = commonFloorInfo.floorNumber;
                template.sortId = commonFloorInfo.sortId;
                template.refSortId = commonFloorInfo.refSortId;

                template.setStyle(new ShaderStyle(commonFloorInfo.sltype));
                odFlags.orderType = commonFloorInfo.sortId;
                odFlags.sendPayType = commonFloorInfo.sltype;
                odFlags.shareType = commonFloorInfo.refSortId;
            }
        } else {
            if (template.cf != null) {
                odFlags.sendPayType = template.cf.convertPlatformCutLine();
            }

            odFlags.orderType = template.sortId;
            odFlags.shareType = template.refSortId;

            // The reused entry is removed from this vendor's map only, leaving the vendor's other
            // cached floors in place.
            if (shopCacheFloors != null && !shopCacheFloors.isEmpty() && !TextUtils.isEmpty(commonFloorInfo.floorNumber)) {
                shopCacheFloors.remove(commonFloorInfo.floorNumber);
            }
        }

        // shareUrlType holds the shop template's id, so addFloorTemplate can see whether the shop
        // builder produced anything, separately from the static result in sharePageUrl.
        odFlags.shareUrlType = template.mId;
        odContext.addTemplate(template);
    }

    /**
     * 创建单列表楼层
     */
    private synchronized void createListFloor(OrderDetailContext odContext, CommonFloorData floor, int floorId, OrderDetailFlags odFlags) {

        List<BaseOrderDetailTemplate> templateList = null;

        FloorTemplateBuilder floorTemplateBuilder = NewOrderDetailFloorManager.getInstance().getTemplateCache();
        // getGlobalBuyFloors collects cached templates for this floorNumber and id from the shared
        // cached floors.
        templateList = floorTemplateBuilder.getGlobalBuyFloors(floor.floorNumber, floorId, odContext.getCachedFloors());

        // An empty or missing cached list, or refSortId -1, means the list is rebuilt by
        // FloorFactory from orderInfo and floorListInfo.
        if (templateList == null || templateList.size() == 0 || floor.refSortId == -1) {
            templateList = FloorFactory.createOrderFloors(floorId, odContext.getOrderInfo(), odContext.getFloorListInfo());
            // Style and flags are set only when the factory returned templates; an empty list
            // leaves the flags as the earlier builders set them.
            if (templateList.size() != 0) {
                applyStyleToTemplates(floor, new ShaderStyle(floor.sltype), templateList);

                odFlags.orderType = floor.sortId;
                odFlags.sendPayType = floor.sltype;
                odFlags.shareType = floor.refSortId;
            }
        } else {
            // On reuse the flags come from the cached template stored under the floorNumber
            // itself, if any, and that entry is then removed.
            BaseOrderDetailTemplate template = odContext.getCachedFloors().get(floor.floorNumber);
            if (template != null) {
                odFlags.orderType = template.sortId;
                odFlags.shareType = template.refSortId;
                if (template.cf != null) {
                    odFlags.sendPayType = template.cf.convertPlatformCutLine();
                }
            }

            if (!TextUtils.isEmpty(floor.floorNumber)) {
                odContext.getCachedFloors().remove(floor.floorNumber);
            }
        }

        // samFlag records how many templates this builder added, and a non-zero count alone makes
        // addFloorTemplate emit a cut line. createVenderListFloor overwrites it when the rule has
        // a venderId, so only the last list builder's count reaches addFloorTemplate.
        odFlags.samFlag = templateList.size();
        odContext.addTemplates(templateList);
    }

    /**
     * Vendor counterpart of createListFloor, with the same reuse-or-rebuild rule. It checks the
     * vendor's own cache map and builds ware floors from the detail data, the vendor's shop module
     * and the rule itself.
     */
    private synchronized void createVenderListFloor(OrderDetailContext odContext, CommonFloorData floor, int floorId, OrderDetailFlags odFlags) {
        if (floor == null || TextUtils.isEmpty(floor.venderId))
            return;

        String venderId = floor.venderId;

        // 缓存
        List<BaseOrderDetailTemplate> templateList = null;

        FloorTemplateBuilder floorTemplateBuilder = NewOrderDetailFloorManager.getInstance().getTemplateCache();

        Map<String, BaseOrderDetailTemplate> shopCacheFloors = odContext.getCachedShopFloors().get(venderId);
        // shopCacheFloors may be null here when the vendor has no cache, and getWareFloors
        // receives it as is.
        templateList = floorTemplateBuilder.getWareFloors(floor.floorNumber, floorId, shopCacheFloors);

        if (templateList == null || templateList.size() == 0 || floor.refSortId == -1) {
            ShopInfoMap.FloorMoudle floorMoudle = null;
            if (odContext.shopInfoMap != null
                    && odContext.shopInfoMap.getShopInfoMap() != null)
                floorMoudle = (odContext.shopInfoMap.getShopInfoMap().get(venderId));

            templateList = FloorFactory.createWareFloors(floorId, odContext.getDetailData(), floorMoudle, (floor));

            if (templateList.size() != 0) {
                applyStyleToTemplates(floor, new ShaderStyle(floor.sltype), templateList);

                odFlags.orderType = floor.sortId;
                odFlags.sendPayType = floor.sltype;
                odFlags.shareType = floor.refSortId;
            }
        } else {
            // Reuse branch: flags come from the vendor's cached template under this floorNumber,
            // and the entry is then removed from the vendor map.
            if (shopCacheFloors != null && !shopCacheFloors.isEmpty()) {
                BaseOrderDetailTemplate template = shopCacheFloors.get(floor.floorNumber);
                if (template != null) {
                    if (template.cf != null) {
                        odFlags.sendPayType = template.cf.convertPlatformCutLine();
                    }
                    odFlags.orderType = template.sortId;
                    odFlags.shareType = template.refSortId;
                }

                if (!TextUtils.isEmpty(floor.floorNumber)) {
                    shopCacheFloors.remove(floor.floorNumber);
                }
            }
        }

        // This count replaces the one left by createListFloor for the same rule.
        odFlags.samFlag = templateList.size();
        odContext.addTemplates(templateList);
    }

    private synchronized void addFloorTemplate(OrderDetailFlags odFlags, OrderDetailContext odContext) {
        if (odContext != null) {
            // A cut line is skipped only when all three results are empty: sharePageUrl and
            // shareUrlType still hold the marker and samFlag is 0. For example, a static logistics
            // rule with an empty message, no venderId and no order list templates gets no
            // separator. If any builder produced content, the separator is added.
            if (!(TextUtils.equals(odFlags.sharePageUrl, "order_detail_empty") && TextUtils.equals(odFlags.shareUrlType, "order_detail_empty") && odFlags.samFlag == 0)) {
                // sendPayType is the rule's sltype for rebuilt floors or
                // cf.convertPlatformCutLine() for reused ones, and stays -1 if no builder set it.
                BaseOrderDetailTemplate cutLineTemplate = FloorFactory.createCutLine(odFlags.sendPayType);
                // The separator carries the sortId and refSortId of the last builder that set
                // them, so it shares its floor's ordering values.
                cutLineTemplate.refSortId = odFlags.shareType;
                cutLineTemplate.sortId = odFlags.orderType;
                odContext.addTemplate(cutLineTemplate);
            }
        }
    }

    /**
     * 为一群楼层添加样式
     */
    private synchronized void applyStyleToTemplates(CommonFloorData commonFloorInfo, ShaderStyle tmpStyle, List<BaseOrderDetailTemplate> list) {
        // A null or empty list is left as it is, with nothing styled.
        if (list == null || list.isEmpty()) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            BaseOrderDetailTemplate template = list.get(i);
            // Null entries and empty placeholders are skipped; all others share the one
            // ShaderStyle instance passed in and take the rule's sortId, refSortId and
            // floorNumber.
            if (template != null && !TextUtils.equals(template.mId, "order_detail_empty")) {
                template.sortId = commonFloorInfo.sortId;
                template.refSortId = commonFloorInfo.refSortId;

                template.refId = commonFloorInfo.floorNumber;
                template.setStyle(tmpStyle);
                // updateIdentityId is called last, after refId and the sort fields have been
                // assigned.
                template.updateIdentityId();
            }
        }
    }
}
