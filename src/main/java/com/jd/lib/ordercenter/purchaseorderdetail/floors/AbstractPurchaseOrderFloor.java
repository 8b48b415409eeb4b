/*
 * Base for purchase order detail floors: it turns a generic template entity into a typed render
 * call and then applies the card shader. showData with a BaseTemplateEntity is the entry point. A
 * non-null entity makes the root view visible, is cast to the floor's template type and handed to
 * the subclass's typed showData, and drawShader then styles the root view. A null entity, or any
 * exception while rendering, hides the floor instead.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floors;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.core.platform.BasePlatformFloor;
import com.jd.lib.ordercenter.core.utils.ExpoMtaManager;
import com.jd.lib.ordercenter.core.utils.WidgetUtil;
import com.jd.lib.ordercenter.neworderdetail.engine.FloorCardShaderHelper;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;
import com.jd.lib.ordercenter.neworderdetail.helper.ViewBindHelper;
import com.jd.lib.ordercenter.purchaseorderdetail.floordata.PurchaseOrderDetailFloorData;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.BasePurchaseOrderDetailTemplate;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.base.BaseEntity;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

public abstract class AbstractPurchaseOrderFloor<TemplateEntity extends BasePurchaseOrderDetailTemplate> extends BasePlatformFloor<PurchaseOrderDetailFloorData> {

    public ViewBindHelper mBindHelper;
    private FloorCardShaderHelper mShaderHelper;
    public CommonParam mCommonParam;
    public ExpoMtaManager mExpoMtaManager;

    /**
     * Copies references from the floor data only once, at construction, so a CommonParam assigned
     * to the floor data later is not seen here. With null floor data every one of these fields
     * stays null.
     */
    public AbstractPurchaseOrderFloor(Context context, PurchaseOrderDetailFloorData floorData, String tabId, ViewGroup container) {
        super(context, floorData, tabId, container);
        if (floorData != null) {
            mCommonParam = floorData.mCommonParam;
            mShaderHelper = floorData.mShaderHelper;
            mExpoMtaManager = floorData.mExpoMtaManager;
            mBindHelper = new ViewBindHelper(floorData.mBaseActivity);
        }

    }

    @Override
    public void showData(BaseTemplateEntity baseTemplateEntity) {
        try {
            if (baseTemplateEntity != null) {
                doRenderUi(baseTemplateEntity);
            } else {
                doException();
            }
        } catch (Exception e) {
            doException();
            if (OKLog.D) {
                e.printStackTrace();
            }
        }
    }

    private void doRenderUi(BaseEntity baseFloorEntity) {
        WidgetUtil.setVisible(mRootView);
        // The cast is unchecked, so a template of the wrong type only fails when the typed
        // showData is entered. The caller catches that exception and hides the floor.
        TemplateEntity templateEntity = (TemplateEntity) baseFloorEntity;
        this.showData(templateEntity);
        drawShader(mRootView, templateEntity);
    }

    private void doException() {
        hideFloor();
    }

    public abstract void showData(TemplateEntity templateEntity);

    public void drawShader(View groundView, TemplateEntity templateEntity) {
        if (mShaderHelper != null) {
            mShaderHelper.drawStyle(groundView, templateEntity);
        }
    }

}
