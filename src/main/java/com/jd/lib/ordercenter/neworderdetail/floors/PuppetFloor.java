/*
 * Renders a server-defined template view through PuppetManager and routes the template's
 * "CallBack" actions to order-detail operations. showData calls doBusiness, which builds one view
 * per template object and caches it. On the first build it decrypts flagged fields in the template
 * data, binds the data, then attaches the action callback. Each call clears the root, then adds
 * the cached or new view to the puppet container. Callback params map a method name to an
 * argument, and executeCallback dispatches on that name.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.utils.OrderEventUtil;
import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.jd.lib.ordercenter.core.utils.StartActivityUtils;
import com.jd.lib.ordercenter.neworderdetail.NewOrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.PuppetTemplate;
import com.weltetia.common.entity.DesCommonUtils;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.lib.order.openapi.OpenOrderApiHelper;
import com.weltetia.sdk.lib.puppetlayout.ylayout.PuppetManager;
import com.weltetia.sdk.lib.puppetlayout.ylayout.callback.ActionCallback;
import com.weltetia.sdk.lib.puppetlayout.ylayout.model.Action;

import java.util.HashMap;
import java.util.Set;

public class PuppetFloor extends AbstractOrderDetailFloor<PuppetTemplate> {

    /**
     * Caches built views per template, so showing the same template again reattaches its view
     * instead of creating, decrypting and binding it anew.
     */
    private  HashMap<PuppetTemplate, ViewGroup> puppetViewMap = new HashMap<>();
    private ActionCallback callback = new ActionCallback() {
        @Override
        public void execute(Action action) {
            String type = action.type;
            // Only "CallBack" actions are handled; every parameter entry becomes a separate call.
            // The entries come from a HashMap, so several entries run in no defined order.
            if(type.equals("CallBack")){
                HashMap<String,String> params = action.params;
                if(params == null || params.size() == 0){
                    return;
                }
                Set<String> keys = params.keySet();
                for(String key:keys){
                    String value = params.get(key);
                    executeCallback(key,value);
                }
            }
        }
    };

    private void executeCallback(String methodName,String methodArg){
        // Names not listed here are silently ignored. Only checkInvoice uses the argument,
        // forwarding it with the order id in an event for the detail page.
        switch(methodName){
            case "goToTrackPath":
                CompactBaseActivity ctx = mBaseActivity;
                String orderId = mCommonParam.getOrderId();
                if(ctx!=null){
                    StartActivityUtils.jumpToTraceByRouter(ctx,orderId,"OrderDetailNew");
                }
                break;
            case "copyOrderId":
                OrderHelper.copyToClipboard(mContext,mCommonParam.getOrderId(),mContext.getString(R.string.order_detail_copy_order_id));
                break;
            case "goToCancelProgress":
                StartActivityUtils.jumpToCancelProgressByRouter(getContext(), mCommonParam.getOrderId(),"OrderDetailNew");
                break;
            case "checkInvoice":
                NewOrderDetailEvent showDialogEvent = new NewOrderDetailEvent("od_check_invoice",methodArg, mCommonParam.getOrderId());
                OrderEventUtil.getEventBus().post(showDialogEvent);
                break;
            case "goToAfterSell":
                OpenOrderApiHelper.getOrderJump().orderClickWareCustomerService(mContext,mCommonParam.getOrderId());
                break;
            default:
                break;

        }
    }

    public PuppetFloor(Context context, OrderDetailFloorData floorData, String type, ViewGroup rootView) {
        super(context, floorData, type, rootView);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void showData(PuppetTemplate template) {
        if(template != null){
            doBusiness(template) ;
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return (ViewGroup) inflate(R.layout.puppet_floor, parent);
    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void onDestroyView() {

    }

    private void doBusiness(PuppetTemplate template) {//模板技术业务处理
        mRootView.removeAllViews();
        ViewGroup puppetView;
        if(puppetViewMap.containsKey(template)){
            puppetView = puppetViewMap.get(template);
        }else{
            // formatData runs before bindViewData so the view is bound with decrypted values; the
            // action callback is attached after the data.
            puppetView = PuppetManager.getInstance().createTemplateView(mContext,template.styleId,template.styleVersion);
            formatData(template);
            JDJSONObject resJson = (JDJSONObject) template.data;
            PuppetManager.getInstance().bindViewData(puppetView, resJson);
            PuppetManager.getInstance().bindViewAction(puppetView,callback);
            puppetViewMap.put(template,puppetView);
        }
        ViewGroup container = (ViewGroup)mBindHelper.findView(mRootView,R.id.puppet_container);
        if(container!=null){
            // MATCH_PARENT is -1, and an index of -1 appends the view after any existing children
            // of the container.
            container.addView(puppetView,ViewGroup.LayoutParams.MATCH_PARENT,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        }

    }

    /**
     * Decrypts, in place, each field of the inner "data" object whose name appears in its
     * "encroty" array, using the DES-CBC helper and DesCommonUtils.key. This is done only when the
     * common param reports risk info as encrypted.
     */
    private void formatData(PuppetTemplate wrapper) {
        if(wrapper.isAlreadyEncrypt){
            return;
        }
        // The flag is set before any check, so each template is processed at most once, even when
        // its data is missing or risk encryption is off at that moment.
        wrapper.isAlreadyEncrypt = true;
        JDJSONObject realResJson = (JDJSONObject) wrapper.data;
        if(realResJson == null){
            return;
        }
        JDJSONObject data = realResJson.getJSONObject("data");
        if(data == null || !data.containsKey("encroty")){
            return;
        }
        JDJSONArray encrotyArray = data.getJSONArray("encroty");
        if (encrotyArray != null && mCommonParam.isRiskInfoEncrypt()){
            for (int i = 0; i < encrotyArray.size(); i++) {
                // Each field is handled on its own: a failed cast or decrypt is logged, that field
                // keeps its original value, and the loop goes on.
                try{
                    String value = (String) encrotyArray.get(i);
                    String sourceValue = data.getString(value);
                    String decyptValue = DesCommonUtils.decryptForDesCbc(sourceValue, DesCommonUtils.key);
                    data.put(value, decyptValue);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

}
