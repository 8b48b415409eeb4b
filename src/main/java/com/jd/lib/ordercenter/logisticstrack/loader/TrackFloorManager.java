/*
 * Singleton that turns the floors array of a track response into the ordered list of floor
 * templates the page renders. registerFloors maps floor ids to floor view classes in the inherited
 * registrar, and initRegistry creates the template registry that buildFloors needs. buildFloors
 * converts each JSON floor into a template, keeps those that pass availableTemplate in the state's
 * template map keyed by id, then appends to the state's floor list in a fixed order: order info,
 * promise, a split line with track nodes and an optional map, then a split line and one banner.
 */
package com.jd.lib.ordercenter.logisticstrack.loader;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.model.ItemEntity;
import com.jd.lib.ordercenter.core.platform.base.BaseFloorManager;
import com.jd.lib.ordercenter.logisticstrack.LogisticsTrackState;
import com.jd.lib.ordercenter.logisticstrack.bean.BannerFloorData;
import com.jd.lib.ordercenter.logisticstrack.bean.OrderInfoMap;
import com.jd.lib.ordercenter.logisticstrack.bean.OrderMessage;
import com.jd.lib.ordercenter.logisticstrack.bean.TrackHeaderFloorData;
import com.jd.lib.ordercenter.logisticstrack.bean.TrackInfoFloorData;
import com.jd.lib.ordercenter.logisticstrack.floors.LogisticsTrackBannerFloor;
import com.jd.lib.ordercenter.logisticstrack.floors.LogisticsTrackEmptyFloor;
import com.jd.lib.ordercenter.logisticstrack.floors.LogisticsTrackNodeFatLineFloor;
import com.jd.lib.ordercenter.logisticstrack.floors.LogisticsTrackNodeMapFloor;
import com.jd.lib.ordercenter.logisticstrack.floors.LogisticsTrackNodeOrderInfoFloor;
import com.jd.lib.ordercenter.logisticstrack.floors.LogisticsTrackNodeStateFloor;
import com.jd.lib.ordercenter.logisticstrack.floors.LogisticsTrackPromiseFloor;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackComBannerTemplate;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackHeaderTemplate;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackListTemplate;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackNodeLineTemplate;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackNodeMapTemplate;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackNodeOrderInfoTemplate;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackNodeStateTemplate;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackPromiseTemplate;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackTemplate;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.List;
import java.util.Map;

/**
 * 楼层注册管理类
 */
public class TrackFloorManager extends BaseFloorManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile TrackFloorManager instance;

    /**
     * Null until initRegistry runs; buildFloors calls it for each floor, so initRegistry must come
     * first whenever floors is non-empty.
     */
    private TrackTemplateRegistry templateRegistry;

    /**
     * Lazily creates the singleton; the lock is taken only while instance is still null.
     */
    public static TrackFloorManager getInstance() {
        if (instance == null) {
            synchronized (TrackFloorManager.class) {
                if (instance == null) {
                    instance = new TrackFloorManager();
                }
            }
        }
        return instance;
    }

    private TrackFloorManager() {
        super("LOGISTICS_TACK");
    }

    /**
     * Calling again replaces the registry with a fresh one.
     */
    public final void initRegistry() {
        templateRegistry = new TrackTemplateRegistry();
    }

    /**
     * 楼层 id 对应的楼层类, 未注册时为 null
     */
    public final Class<?> getFloorClass(String floorId) {
        // Also null when the inherited registrar has not been set.
        return floorRegistrar != null ? floorRegistrar.getFloorClass(floorId) : null;
    }

    @Override
    public final void registerFloors() {

        // Nothing is registered while the inherited registrar is null. Two ids, commonBanner and
        // logistics_god_bean_banner, map to the same banner floor class.
        if (floorRegistrar != null) {
            //带线分割楼层
            floorRegistrar.registerFloor("logistics_track_node_fat_line", LogisticsTrackNodeFatLineFloor.class);
            // 广告
            floorRegistrar.registerFloor("logistics_god_bean_banner", LogisticsTrackBannerFloor.class);
            floorRegistrar.registerFloor("commonBanner", LogisticsTrackBannerFloor.class);
            //空白面板楼层
            floorRegistrar.registerFloor("logistics_track_empty", LogisticsTrackEmptyFloor.class);
            //订单信息楼层
            floorRegistrar.registerFloor("logistics_track_node_orderinfo", LogisticsTrackNodeOrderInfoFloor.class);
            //承诺楼层
            floorRegistrar.registerFloor("logistics_track_promise", LogisticsTrackPromiseFloor.class);
            //物流节点状态楼层
            floorRegistrar.registerFloor("logistics_track_node_state", LogisticsTrackNodeStateFloor.class);
            //物流节点地图楼层
            floorRegistrar.registerFloor("logistics_node_track_map", LogisticsTrackNodeMapFloor.class);
        }
    }

    /***
     * 创建物流跟踪楼层
     */
    public final void buildFloors(LogisticsTrackState floorState, JDJSONArray floors) {

        // A null state does nothing; a null floors array skips parsing, but templates already in
        // the state's map are still laid out below.
        if (floorState != null) {
            Map<String, LogisticsTrackTemplate> templates = floorState.getTemplateMap();

            if (floors != null && templates != null) {
                for (int i = 0; i < floors.size(); i++) {
                    JDJSONObject floor = floors.getJSONObject(i);
                    //创建楼层模板实体
                    LogisticsTrackTemplate templateEntity = templateRegistry.createTemplate(floor);
                    boolean available = availableTemplate(templateEntity);
                    if (available) {
                        //添加到模板队列中
                        templates.put(templateEntity.mId, templateEntity);
                    }
                }
            }

            // With no accepted template nothing is appended, leaving the floor list as the caller
            // had it; for TrackResultCallback that is the just-cleared list, so the empty template
            // is shown.
            if(templates != null && !templates.isEmpty()){

                List<BaseTemplateEntity> floorList = floorState.getFloorList();
                boolean canBuildFloors = canBuildFloors(floorState, floorList, templates);

                if (canBuildFloors) {
                    //订单信息楼层
                    LogisticsTrackTemplate orderInfoFloor = templates.get("orderTrackInfo");
                    boolean hasOrderInfo = false;
                    if (orderInfoFloor instanceof LogisticsTrackHeaderTemplate) {
                        TrackHeaderFloorData floorData = ((LogisticsTrackHeaderTemplate) orderInfoFloor).data;
                        //有效性验证：保证楼层数据非空和订单信息不能为空
                        hasOrderInfo = floorData != null && floorData.orderInfoMap != null;
                        if (hasOrderInfo) {
                            OrderInfoMap orderInfoMap = floorData.orderInfoMap;
                            List<ItemEntity> extTagList = orderInfoMap.extTagList;
                            //数据有效性验证
                            boolean shouldAddOrderInfoTemplate = extTagList != null && !extTagList.isEmpty();
                            if (shouldAddOrderInfoTemplate) {
                                //bean转换
                                if (templates != null && orderInfoMap != null && floorState != null) {
                                    // Copies order context from the state into the map the order
                                    // info floor is built from; orderType falls back to -1 and
                                    // venderId to the string "-1" when the response has no others
                                    // block, and a venderId of 1000 becomes "1000".
                                    orderInfoMap.orderId = floorState.orderId;
                                    orderInfoMap.orderType = floorState.floorEntity != null && floorState.floorEntity.others != null ? floorState.floorEntity.others.orderType : -1;
                                    orderInfoMap.orderStatusId = floorState.getOrderStatusId();
                                    orderInfoMap.venderId = String.valueOf(floorState.floorEntity != null && floorState.floorEntity.others != null ? floorState.floorEntity.others.venderId : -1);
                                }
                                //订单信息楼层
                                LogisticsTrackNodeOrderInfoTemplate infoTemplate = new LogisticsTrackNodeOrderInfoTemplate(orderInfoMap);
                                floorList.add(infoTemplate);
                            }
                            // The promise floor depends only on promiseText, so it can appear
                            // without the order info floor when extTagList is empty.
                            if (!TextUtils.isEmpty(orderInfoMap.promiseText)) {
                                LogisticsTrackPromiseTemplate promiseTemplate = new LogisticsTrackPromiseTemplate(orderInfoMap.promiseText);
                                floorList.add(promiseTemplate);
                            }
                        }
                    }
                    if(!templates.isEmpty()){
                        //物流列表楼层
                        LogisticsTrackTemplate entity = templates.get("orderTrackList");
                        boolean hasTrackList = entity != null && entity instanceof LogisticsTrackListTemplate;
                        if (hasTrackList) {
                            TrackInfoFloorData trackData = ((LogisticsTrackListTemplate) entity).data;
                            //有效性验证：保证楼层数据非空和物流信息不能为空
                            hasTrackList = trackData != null && trackData.orderMessageList != null && !trackData.orderMessageList.isEmpty();
                            if (hasTrackList) {
                                // The first split line is added only when there is at least one
                                // track message, so it never stands alone.
                                LogisticsTrackNodeLineTemplate lineTemplate = new LogisticsTrackNodeLineTemplate("split_line_one");
                                floorList.add(lineTemplate);
                                List<OrderMessage> orderMessageList = trackData.orderMessageList;
                                // String.valueOf gives the status id as text for the map template.
                                String orderStatusId = String.valueOf(floorState.getOrderStatusId());
                                String orderId = floorState.orderId;
                                buildTrackListFloors(floorList, trackData, orderMessageList, orderStatusId, orderId);
                            }
                        }
                    }
                    //商业营销楼层
                    if (!templates.isEmpty() && templates.get("commonBanner") != null) {
                        LogisticsTrackNodeLineTemplate lineTemplate = new LogisticsTrackNodeLineTemplate("split_line_two");
                        floorList.add(lineTemplate);
                        floorList.add(templates.get("commonBanner"));
                    } else if(!templates.isEmpty() && templates.get("logistics_god_bean_banner") != null) {
                        LogisticsTrackNodeLineTemplate lineTemplate = new LogisticsTrackNodeLineTemplate("split_line_two");
                        floorList.add(lineTemplate);
                        floorList.add(templates.get("logistics_god_bean_banner"));
                    }
                }
            }
        }
    }

    /**
     * 有效性验证：状态、楼层列表非空且模板集合不为空
     */
    private boolean canBuildFloors(LogisticsTrackState floorState, List<BaseTemplateEntity> floorList, Map<String, LogisticsTrackTemplate> templates) {
        // Of these, only the floorList check is new at the call site, since buildFloors has
        // already tested the state and a non-empty map.
        return floorState != null && floorList != null && templates != null && !templates.isEmpty();
    }

    /**
     * Appends one node state template per non-null message, each given its index and the total
     * size, plus a map template after index 0 when trackMap.showMap is set. With three messages
     * and showMap true the list grows by state 0, map, state 1, state 2.
     */
    private void buildTrackListFloors(List<BaseTemplateEntity> floorList, TrackInfoFloorData trackData, List<OrderMessage> orderMessageList, String orderStatusId, String orderId) {
        if (floorList != null && orderMessageList != null && !orderMessageList.isEmpty()) {
            final int size = orderMessageList.size();
            for (int i = 0; i < size; i++) {
                OrderMessage message = orderMessageList.get(i);
                if (message != null) {
                    // size counts null messages too, so a skipped null still counts toward the
                    // total passed to each node.
                    floorList.add(new LogisticsTrackNodeStateTemplate(message,
                            trackData.trackMap != null && trackData.trackMap.showMap, i, size, trackData.courierInfo));
                }
                //只需要取第一条
                if (i == 0 && trackData.trackMap != null && trackData.trackMap.showMap) {
                    floorList.add(new LogisticsTrackNodeMapTemplate(trackData.trackMap, i, orderStatusId, orderId));
                }
            }
        }
    }

    /**
     * Decides whether a parsed template may enter the template map: only the ids orderTrackInfo,
     * orderTrackList and commonBanner can pass, each with its own data check, and any other id, an
     * empty id or a null template is rejected.
     */
    private boolean availableTemplate(LogisticsTrackTemplate templateEntity) {

        boolean result = false;

        if (templateEntity != null && !TextUtils.isEmpty(templateEntity.mId)) {
            final String id = templateEntity.mId;
            switch (id) {
                case "orderTrackInfo":
                    if (templateEntity instanceof LogisticsTrackHeaderTemplate) {
                        LogisticsTrackHeaderTemplate headerTemplate = (LogisticsTrackHeaderTemplate) templateEntity;
                        TrackHeaderFloorData floorData = headerTemplate.data;
                        // The header counts only with order info that has at least one ext tag.
                        result = floorData != null && floorData.orderInfoMap != null
                                && floorData.orderInfoMap.extTagList != null && !floorData.orderInfoMap.extTagList.isEmpty();
                    }
                    break;
                case "orderTrackList":
                    if (templateEntity instanceof LogisticsTrackListTemplate) {
                        LogisticsTrackListTemplate listTemplate = (LogisticsTrackListTemplate) templateEntity;
                        TrackInfoFloorData floorData = listTemplate.data;
                        // The list counts only with at least one order message, null entries
                        // included.
                        result = floorData != null && floorData.orderMessageList != null
                                && !floorData.orderMessageList.isEmpty();
                    }
                    break;
                case "commonBanner":
                    if (templateEntity instanceof LogisticsTrackComBannerTemplate) {
                        LogisticsTrackComBannerTemplate bannerTemplate = (LogisticsTrackComBannerTemplate) templateEntity;
                        BannerFloorData floorData = bannerTemplate.data;
                        JsonParser jsonParser = DelegatingModuleRegistry.getInstance().getParser();
                        // A banner needs commonInfo, at least one banner and a registered parser,
                        // since its data is serialized below.
                        result = floorData != null && floorData.commonInfo != null &&
                                floorData.banners != null && !floorData.banners.isEmpty() && jsonParser != null;
                        if (result) {
                            //楼层数据转为json作为模板数据
                            templateEntity.mData = jsonParser.toJson(floorData);
                            //清空数据
                            bannerTemplate.data = null;
                        }
                    }
                    break;
                default:
                    result = false;
                    break;
            }
        }
        return result;
    }
}
