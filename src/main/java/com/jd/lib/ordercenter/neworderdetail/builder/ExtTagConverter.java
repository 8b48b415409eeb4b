/*
 * Expands a ware-info floor into extra-service floors. For each extra tag item it emits a header
 * block when the item has a title or subtitle, then a boxed group of that item's wares with gray
 * lines between them. A template that is not a ware-info template, missing data or an empty tag
 * list yields null rather than an empty list, so callers must handle both.
 */
package com.jd.lib.ordercenter.neworderdetail.builder;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.model.ExtTagItem;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineGrayPlaceHolderTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineWareServiceBottomTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineWareServiceTopTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineWhitePlaceHolderTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WareInfoServicePlusTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WareInfoSubTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WareInfoTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * 附加服务
 *
 */
public final class ExtTagConverter implements FloorExpander {

    @Override
    public final List<BaseOrderDetailTemplate> expandTemplate(BaseOrderDetailTemplate template) {

        if (template instanceof WareInfoTemplate) {
            WareInfoTemplate t = (WareInfoTemplate) template;

            if (t.data == null || t.data.wareInfo == null ) {
                return null;
            }
            List<ExtTagItem> list = t.data.wareInfo.getExtTagItems();

            if(list == null || list.isEmpty()){
                return null;
            }

            List<BaseOrderDetailTemplate> result = new ArrayList<>();


            // Example: a single item with a title and two wares yields top line, sub, bottom line,
            // white spacer, top line, ware, gray line, ware, bottom line.
            for (int i = 0; i < list.size(); i++) {
                ExtTagItem item = list.get(i);
                if (item == null){
                    continue;
                }
                List<WareInfo> wareInfos = item.wareInfos;
                // Either text alone is enough to show the header block. Wares are handled
                // independently below, so an item with text but no wares gets only the header.
                if(!TextUtils.isEmpty(item.title)||!TextUtils.isEmpty(item.subTitle)){


                    result.add(new CutLineWareServiceTopTemplate());
                    result.add(new WareInfoSubTemplate(item));
                    result.add(new CutLineWareServiceBottomTemplate());
                    // The white spacer separates this item from the next one; the last index gets
                    // none here.
                    if(i !=list.size() -1 ) {
                        result.add(new CutLineWhitePlaceHolderTemplate());
                    }
                    // A further spacer separates the header block from this item's own ware box.
                    if(wareInfos !=null && !wareInfos.isEmpty()){
                        result.add(new CutLineWhitePlaceHolderTemplate());
                    }
                }
                if(wareInfos !=null && !wareInfos.isEmpty()){

                    result.add(new CutLineWareServiceTopTemplate());
                    for (int j = 0; j < wareInfos.size(); j++) {
                        WareInfo wareInfo = wareInfos.get(j);
                        result.add(new WareInfoServicePlusTemplate(wareInfo));
                        // Gray lines go between wares only, never after the last one.
                        if (j != wareInfos.size() - 1) {
                            result.add(new CutLineGrayPlaceHolderTemplate());
                        }
                    }
                    result.add(new CutLineWareServiceBottomTemplate());
                }
            }

            return result;
        }

        return null;
    }
}
