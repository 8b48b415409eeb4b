/*
 * Expands one VirtualWareInfoTemplate into the flat list of floor templates shown for its group of
 * wares. For each valid ware it emits the ware floor, then any extra floors from
 * WareServiceConverter, then any button floors from ExtTagConverter, then an optional cut line.
 * White placeholder separators are put between these parts. A non-wrapper template, or one that
 * fails its data check, yields an empty list.
 */
package com.jd.lib.ordercenter.neworderdetail.builder;

import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLinePaddingWithColorTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineWhitePlaceHolderTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.VirtualWareInfoTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WareInfoTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品楼层展开
 */
public final class WareInfoFloorExpander implements FloorExpander {

    /**
     * Both helpers are FloorExpanders that take one ware template and return the floors that go
     * with it; a null or empty result adds nothing.
     */
    private FloorExpander extraFloors = new WareServiceConverter();
    private FloorExpander buttonFloors = new ExtTagConverter();

    @Override
    public List<BaseOrderDetailTemplate> expandTemplate(BaseOrderDetailTemplate dataHandler) {
        List<BaseOrderDetailTemplate> result = new ArrayList<>();
        // The result is always a new list, never null, so callers can add to it directly.
        if (!(dataHandler instanceof VirtualWareInfoTemplate) || !dataHandler.checkFloorData()) {
            return result;
        }
        VirtualWareInfoTemplate virtualWareInfoTemplate = (VirtualWareInfoTemplate) dataHandler;
        List<WareInfoTemplate> wareList = virtualWareInfoTemplate.data.wareInfo;
        for (int i = 0; i < wareList.size(); i++) {
            WareInfoTemplate wareInfoTemplate = wareList.get(i);
            // 过滤异常数据
            if (wareInfoTemplate == null || wareInfoTemplate.data == null) {
                continue;
            }
            WareInfo wareInfo = wareInfoTemplate.data.wareInfo;
            if (wareInfo == null || wareInfo.wareId == null) {
                continue;
            }
            // The separator is skipped only for list index 0. If the first entry is filtered out,
            // the first ware emitted still gets a leading separator.
            if (i != 0) {
                result.add(new CutLineWhitePlaceHolderTemplate());
            }
            result.add(wareInfoTemplate);
            // Extra floors are followed by their own separator, which is added to the returned
            // list before it is merged into the result.
            List<BaseOrderDetailTemplate> extraTemplates = extraFloors.expandTemplate(wareInfoTemplate);
            if (extraTemplates != null && !extraTemplates.isEmpty()) {
                extraTemplates.add(new CutLineWhitePlaceHolderTemplate());
                result.addAll(extraTemplates);
            }
            List<BaseOrderDetailTemplate> buttonTemplates = buttonFloors.expandTemplate(wareInfoTemplate);
            if (buttonTemplates != null && !buttonTemplates.isEmpty()) {
                // Without ware buttons a separator is placed before the button floors. Buttons are
                // always closed by a separator and a coloured padding floor of 6. Example: a ware
                // with no buttons and one tag floor yields ware, separator, tag, separator,
                // padding(6).
                if (wareInfo.wareButtons == null || wareInfo.wareButtons.isEmpty()) {
                    result.add(new CutLineWhitePlaceHolderTemplate());
                }
                buttonTemplates.add(new CutLineWhitePlaceHolderTemplate());
                buttonTemplates.add(new CutLinePaddingWithColorTemplate(6));
                result.addAll(buttonTemplates);
            }
            // A ware that carries cut-line data ends its block with a cut line built from that
            // data by FloorFactory.
            if (wareInfoTemplate.cf != null) {
                BaseOrderDetailTemplate cutLine = FloorFactory.createCutLine(wareInfoTemplate.cf.convertPlatformCutLine());
                result.add(cutLine);
            }
        }
        return result;
    }
}
