/*
 * Builds the usage-info and FAQ floors under a ware from its service model: usage items, then the
 * question title, then questions paired two per row, closed by a bottom cut line. A non-empty
 * result is handed to a FloorToggleController, which is stored on the source template and given
 * the model's opened flag. A template that is not a ware-info template, or one with no model,
 * returns null; a model with nothing to show returns an empty list.
 */
package com.jd.lib.ordercenter.neworderdetail.builder;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.model.WareServiceModel;
import com.jd.lib.ordercenter.core.model.WareServiceQuestions;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineGrayPlaceHolderTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineWareServiceBottomTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineWareServiceUseInfoTopTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WareInfoTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WareServiceQuestionTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WareServiceQuestionTitleTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WareServiceUseInfoSquareTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WareServiceUseInfoTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用说明/常见问题
 */
public final class WareServiceConverter implements FloorExpander {

    @Override
    public final List<BaseOrderDetailTemplate> expandTemplate(BaseOrderDetailTemplate template) {
        if (template instanceof WareInfoTemplate) {
            WareInfoTemplate t = (WareInfoTemplate) template;
            if (t.data == null || t.data.wareInfo == null || t.data.wareInfo.serviceModel == null) {
                return null;
            }
            WareServiceModel serviceModel = t.data.wareInfo.serviceModel;
            List<BaseOrderDetailTemplate> list = new ArrayList<>();

            if (serviceModel.useInfos != null && !serviceModel.useInfos.isEmpty()) {
                list.add(new CutLineWareServiceUseInfoTopTemplate());
                // One or two usage items use the plain row template; three or more switch to the
                // square grid.
                if (serviceModel.useInfos.size() <= 2) {
                    list.add(new WareServiceUseInfoTemplate(serviceModel.useInfos));
                } else {
                    list.add(new WareServiceUseInfoSquareTemplate(serviceModel.useInfos));
                }
            }
            if (!TextUtils.isEmpty(serviceModel.questionTitle)) {
                list.add(new WareServiceQuestionTitleTemplate(serviceModel.questionTitle));

            }

            if (serviceModel.questions != null && !serviceModel.questions.isEmpty()) {

                // The padding is appended to the model's own list, so a later expansion of the
                // same model sees an even count and adds nothing more.
                if (serviceModel.questions.size() % 2 != 0) { // 该数字为奇数，补齐成偶数
                    serviceModel.questions.add(new WareServiceQuestions()); // 空问题
                }

                for (int i = 0; i < serviceModel.questions.size() / 2; i++) {

                    List<WareServiceQuestions> questions = new ArrayList<>(2);

                    // Example: five questions are padded to six and form rows (0,1), (2,3) and
                    // (4,5), where index 5 is the empty pad.
                    WareServiceQuestions firstQuestion = serviceModel.questions.get(i * 2);
                    WareServiceQuestions secondQuestion = serviceModel.questions.get(i * 2 + 1);

                    // Null or nameless entries, including the pad, are dropped, so a row may carry
                    // a single question, and a row with none adds no floor.
                    if (firstQuestion != null && !TextUtils.isEmpty(firstQuestion.name)) {
                        questions.add(firstQuestion);
                    }
                    if (secondQuestion != null && !TextUtils.isEmpty(secondQuestion.name)) {
                        questions.add(secondQuestion);
                    }
                    if (!questions.isEmpty()) {
                        list.add(new WareServiceQuestionTemplate(questions));
                        // Each kept row except the one at the last pair index is followed by a
                        // gray separator.
                        if (i != serviceModel.questions.size() / 2 - 1) {
                            list.add(new CutLineGrayPlaceHolderTemplate());
                        }
                    }
                }
            }
            // The bottom line is added before the controller is created, so the controller
            // receives the complete list including it.
            if (!list.isEmpty()) {
                list.add(new CutLineWareServiceBottomTemplate());
                FloorToggleController controller = new FloorToggleController(serviceModel.opened, list);
                t.setServiceHelper(controller);
                controller.addFloors(serviceModel.opened);
            }
            return list;
        }
        return null;
    }
}
