/*
 * Describes one display point of a floor, and handleMap can replace its text with a value from a
 * floor JSON object.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

/**
 * 楼层中的一个点位：文字、颜色、字号、跳转与图片
 */
public class FloorPoint implements java.io.Serializable {
    public String eleId;
    public String tc;
    public String tco;
    public int ts;
    public String tu;
    public int tuType;
    public String imgUrl;
    public String imgTo;
    public int imgToType;
    // 动态楼层节点：类型与内容（4 为横幅 JSON）
    public int eleType;
    public String eleValue;

    /**
     * 动态楼层：eleValue 是楼层 json 里的键时，用对应的值作为文字
     */
    public void handleMap(com.jd.framework.json.JDJSONObject floor) {
        // All three checks must hold; otherwise tc keeps its earlier value, so a missing key never
        // blanks existing text.
        if (floor != null && eleValue != null && floor.containsKey(eleValue)) {
            tc = floor.optString(eleValue);
        }
    }
}
