/*
 * Sends order-center analytics through JDMtaUtils. The click overloads funnel into sendCommonData
 * and the exposure overloads into sendExposureData, with any missing label, pvJson or pParam sent
 * as an empty string. Both sinks turn an integer pageId into a page name with a switch and report
 * the context's application context and class name. A null context or an unlisted pageId sends
 * nothing. getPageName repeats the mapping for callers but covers fewer ids and falls back to the
 * list page. Small helpers map a subtype to a tab index and replace empty strings with a
 * placeholder.
 */
package com.jd.lib.ordercenter.core.helper;

import android.content.Context;
import android.text.TextUtils;

import com.weltetia.jdsdk.mta.JDMtaUtils;

/** 订单MTA埋点（点击与曝光） */
public final class MtaStats {

    /**
     * Click with no label and no page JSON; both reach sendCommonData as empty strings.
     */
    public static void sendClick(Context context, int pageId, String clickId) {
        sendClickWithLabel(context, pageId, clickId, "");
    }

    /**
     * Forwards with an empty pvJson. The four-argument sendClick, sendEvent, sendClickData and
     * sendClickEvent all route through here.
     */
    public static void sendClickWithLabel(Context context, int pageId, String clickId, String label) {
        sendCommonData(context, pageId, clickId, label, "");
    }

    /**
     * Passes pvJson through to sendCommonData unchanged.
     */
    public static void sendClickWithLabel(Context context, int pageId, String clickId, String label, String pvJson) {
        sendCommonData(context, pageId, clickId, label, pvJson);
    }

    /**
     * Same effect as the four-argument sendClickWithLabel.
     */
    public static void sendClick(Context context, int pageId, String clickId, String label) {
        sendClickWithLabel(context, pageId, clickId, label);
    }

    /** 点击事件（同 sendClickWithLabel） */
    public static void sendEvent(Context context, int pageId, String clickId, String label) {
        sendClickWithLabel(context, pageId, clickId, label);
    }

    /**
     * Identical in effect to sendClickWithLabel, as is sendClickEvent below.
     */
    public static void sendClickData(Context context, int pageId, String clickId, String label) {
        sendClickWithLabel(context, pageId, clickId, label);
    }

    public static void sendClickEvent(Context context, int pageId, String clickId, String label) {
        sendClickWithLabel(context, pageId, clickId, label);
    }

    /**
     * Skips the pageId mapping: the caller gives the page id string and parameters directly. The
     * context's class name is sent as the page class. A null context sends nothing.
     */
    public static void sendClickWithPageId(Context context, String eventId, String eventParam, String pageId, String pageParam) {
        if (context != null) {
            JDMtaUtils.onClickWithPageId(context.getApplicationContext(), eventId, context.getClass().getName(), eventParam, pageId, pageParam);
        }
    }

    /**
     * Central click sink. For example, pageId 3 sends clickId and label with the page name
     * OrderCenter_Search. Ids 0, 1 and 2 share OrderCenter_List.
     */
    public static void sendCommonData(Context context, int pageId, String clickId, String label, String pvJson) {
        if (context != null) {
            switch (pageId) {
                case 0:
                case 1:
                case 2:
                    // Arguments in order are clickId, label, an empty slot, the context's class
                    // name, pvJson, two empty slots, the page name and a final empty slot. Every
                    // case below differs only in the page name.
                    JDMtaUtils.sendCommonData(context.getApplicationContext(), clickId, label, "", context.getClass().getName(),
                            pvJson, "", "", "OrderCenter_List", "");
                    break;
                case 3:
                    JDMtaUtils.sendCommonData(context.getApplicationContext(), clickId, label, "", context.getClass().getName(),
                            pvJson, "", "", "OrderCenter_Search", "");
                    break;
                case 5:
                    JDMtaUtils.sendCommonData(context.getApplicationContext(), clickId, label, "", context.getClass().getName(),
                            pvJson, "", "", "OrderCenter_MyPurchase", "");
                    break;
                case 6:
                    JDMtaUtils.sendCommonData(context.getApplicationContext(), clickId, label, "", context.getClass().getName(),
                            pvJson, "", "", "OrderCenter_SearchResult", "");
                    break;
                case 7:
                    JDMtaUtils.sendCommonData(context.getApplicationContext(), clickId, label, "", context.getClass().getName(),
                            pvJson, "", "", "OrderCenter_Screen", "");
                    break;
                case 8:
                    // This page name starts with a lowercase letter. The exposure sink and
                    // getPageName use the same spelling for id 8.
                    JDMtaUtils.sendCommonData(context.getApplicationContext(), clickId, label, "", context.getClass().getName(),
                            pvJson, "", "", "orderCenter_Detail", "");
                    break;
                case 9:
                    JDMtaUtils.sendCommonData(context.getApplicationContext(), clickId, label, "", context.getClass().getName(),
                            pvJson, "", "", "OrderCenter_Follow", "");
                    break;
                // Id 10 reports a page name separate from id 8.
                case 10:
                    JDMtaUtils.sendCommonData(context.getApplicationContext(), clickId, label, "", context.getClass().getName(),
                            pvJson, "", "", "OrderCenter_Detail_New", "");
                    break;
                case 11:
                    JDMtaUtils.sendCommonData(context.getApplicationContext(), clickId, label, "", context.getClass().getName(),
                            pvJson, "", "", "OrderCenter_Returns", "");
                    break;
                case 12:
                    JDMtaUtils.sendCommonData(context.getApplicationContext(), clickId, label, "", context.getClass().getName(),
                            pvJson, "", "", "OrderCenter_ReceiveSuccess", "");
                    break;
                case 13:
                    JDMtaUtils.sendCommonData(context.getApplicationContext(), clickId, label, "", context.getClass().getName(),
                            pvJson, "", "", "OrderCenter_SettleAccounts", "");
                    break;
                case 14:
                    JDMtaUtils.sendCommonData(context.getApplicationContext(), clickId, label, "", context.getClass().getName(),
                            pvJson, "", "", "OrderCenter_Coupons", "");
                    break;
                case 15:
                    JDMtaUtils.sendCommonData(context.getApplicationContext(), clickId, label, "", context.getClass().getName(),
                            pvJson, "", "", "OrderCenter_Refund", "");
                    break;
                // Ids 17, 20 and 21 are the only handled ids above 15 for clicks.
                case 17:
                    JDMtaUtils.sendCommonData(context.getApplicationContext(), clickId, label, "", context.getClass().getName(),
                            pvJson, "", "", "OrderCenter_PressOrder", "");
                    break;
                case 20:
                    JDMtaUtils.sendCommonData(context.getApplicationContext(), clickId, label, "", context.getClass().getName(),
                            pvJson, "", "", "OrderCenter_MerchandiseTrack", "");
                    break;
                case 21:
                    JDMtaUtils.sendCommonData(context.getApplicationContext(), clickId, label, "", context.getClass().getName(),
                            pvJson, "", "", "OrderCenter_ProdIntro", "");
                    break;
                // Any other id sends no click event. This includes 4, negative values and 16, 18
                // and 19, which the exposure sink does accept.
                default:
                    break;
            }
        }
    }

    /**
     * Exposure with no label and no page parameter; both become empty strings.
     */
    public static void sendExposure(Context context, int pageId, String eid) {
        sendExposureWithLabel(context, pageId, eid, "");
    }

    /**
     * pParam reaches JDMtaUtils as the page parameter, placed right after the page name.
     */
    public static void sendExposureWithLabel(Context context, int pageId, String eid, String label, String pParam) {
        sendExposureData(context, pageId, eid, label, pParam);
    }

    public static void sendExposureWithLabel(Context context, int pageId, String eid, String label) {
        sendExposureData(context, pageId, eid, label, "");
    }

    /**
     * Same effect as the four-argument sendExposureWithLabel.
     */
    public static void sendExposureData(Context context, int pageId, String eid, String label) {
        sendExposureData(context, pageId, eid, label, "");
    }

    /**
     * Central exposure sink. It covers the same ids as sendCommonData plus 16, 18 and 19. For
     * example, pageId 18 reports the page name OrderCenter_OrderTrail together with pParam, eid
     * and label.
     */
    public static void sendExposureData(Context context, int pageId, String eid, String label, String pParam) {
        if (context != null) {
            switch (pageId) {
                case 0:
                case 1:
                case 2:
                    // The argument order differs from the click call: class name, page name,
                    // pParam, eid, label, then three empty slots.
                    JDMtaUtils.sendExposureData(context.getApplicationContext(), context.getClass().getName(), "OrderCenter_List", pParam, eid, label, "", "", "");
                    break;
                case 3:
                    JDMtaUtils.sendExposureData(context.getApplicationContext(), context.getClass().getName(), "OrderCenter_Search", pParam, eid, label, "", "", "");
                    break;
                case 5:
                    JDMtaUtils.sendExposureData(context.getApplicationContext(), context.getClass().getName(), "OrderCenter_MyPurchase", pParam, eid, label, "", "", "");
                    break;
                case 6:
                    JDMtaUtils.sendExposureData(context.getApplicationContext(), context.getClass().getName(), "OrderCenter_SearchResult", pParam, eid, label, "", "", "");
                    break;
                case 7:
                    JDMtaUtils.sendExposureData(context.getApplicationContext(), context.getClass().getName(), "OrderCenter_Screen", pParam, eid, label, "", "", "");
                    break;
                case 8:
                    JDMtaUtils.sendExposureData(context.getApplicationContext(), context.getClass().getName(), "orderCenter_Detail", pParam, eid, label, "", "", "");
                    break;
                case 9:
                    JDMtaUtils.sendExposureData(context.getApplicationContext(), context.getClass().getName(), "OrderCenter_Follow", pParam, eid, label, "", "", "");
                    break;
                case 10:
                    JDMtaUtils.sendExposureData(context.getApplicationContext(), context.getClass().getName(), "OrderCenter_Detail_New", pParam, eid, label, "", "", "");
                    break;
                case 11:
                    JDMtaUtils.sendExposureData(context.getApplicationContext(), context.getClass().getName(), "OrderCenter_Returns", pParam, eid, label, "", "", "");
                    break;
                case 12:
                    JDMtaUtils.sendExposureData(context.getApplicationContext(), context.getClass().getName(), "OrderCenter_ReceiveSuccess", pParam, eid, label, "", "", "");
                    break;
                case 13:
                    JDMtaUtils.sendExposureData(context.getApplicationContext(), context.getClass().getName(), "OrderCenter_SettleAccounts", pParam, eid, label, "", "", "");
                    break;
                case 14:
                    JDMtaUtils.sendExposureData(context.getApplicationContext(), context.getClass().getName(), "OrderCenter_Coupons", pParam, eid, label, "", "", "");
                    break;
                case 15:
                    JDMtaUtils.sendExposureData(context.getApplicationContext(), context.getClass().getName(), "OrderCenter_Refund", pParam, eid, label, "", "", "");
                    break;
                case 16:
                    JDMtaUtils.sendExposureData(context.getApplicationContext(), context.getClass().getName(), "OrderCenter_Revise", pParam, eid, label, "", "", "");
                    break;
                case 17:
                    JDMtaUtils.sendExposureData(context.getApplicationContext(), context.getClass().getName(), "OrderCenter_PressOrder", pParam, eid, label, "", "", "");
                    break;
                case 18:
                    JDMtaUtils.sendExposureData(context.getApplicationContext(), context.getClass().getName(), "OrderCenter_OrderTrail", pParam, eid, label, "", "", "");
                    break;
                case 19:
                    JDMtaUtils.sendExposureData(context.getApplicationContext(), context.getClass().getName(), "OrderCenter_CancelorRefund", pParam, eid, label, "", "", "");
                    break;
                case 20:
                    JDMtaUtils.sendExposureData(context.getApplicationContext(), context.getClass().getName(), "OrderCenter_MerchandiseTrack", pParam, eid, label, "", "", "");
                    break;
                case 21:
                    JDMtaUtils.sendExposureData(context.getApplicationContext(), context.getClass().getName(), "OrderCenter_ProdIntro", pParam, eid, label, "", "", "");
                    break;
                // Id 4, negative ids and ids above 21 send nothing.
                default:
                    break;
            }
        }
    }


    /**
     * Every non-null subtype yields 0, because the listed cases fall through into default. A
     * switch on a null String throws NullPointerException, so callers must pass a non-null value.
     */
    public static int getTabIndex(String subType) {
        switch (subType) {
            case "wait4Payment":
            case "wait4Delivery":
            case "newUserAllOrderList":
            default:
                return 0;
        }
    }

    /**
     * Returns the names the sinks use, but ids 16 through 20 are not listed. Like 4 or any unknown
     * id, they fall back to OrderCenter_List, so the result never signals an unknown id.
     */
    public static String getPageName(int pageId){
        String pageName;
        switch (pageId) {
            case 0:
            case 1:
            case 2:
                pageName = "OrderCenter_List";
                break;
            case 3:
                pageName = "OrderCenter_Search";
                break;
            case 5:
                pageName = "OrderCenter_MyPurchase";
                break;
            case 6:
                pageName = "OrderCenter_SearchResult";
                break;
            case 7:
                pageName = "OrderCenter_Screen";
                break;
            case 8:
                // The lowercase initial matches the string both sinks send for id 8.
                pageName = "orderCenter_Detail";
                break;
            case 9:
                pageName = "OrderCenter_Follow";
                break;
            case 10:
                pageName = "OrderCenter_Detail_New";
                break;
            case 11:
                pageName = "OrderCenter_Returns";
                break;
            case 12:
                pageName = "OrderCenter_ReceiveSuccess";
                break;
            case 13:
                pageName = "OrderCenter_SettleAccounts";
                break;
            case 14:
                pageName = "OrderCenter_Coupons";
                break;
            case 15:
                pageName = "OrderCenter_Refund";
                break;
            case 21:
                pageName = "OrderCenter_ProdIntro";
                break;
            // The fallback means the method never returns null.
            default:
                pageName = "OrderCenter_List";
                break;
        }

       return pageName;
    }

    /**
     * Null and "" both become the literal "NULL", and any other string is returned unchanged. For
     * example, toSafeString(null) gives "NULL", while toSafeString(" ") gives " " because a space
     * is not empty.
     */
    public static String toSafeString(String param) {
        return TextUtils.isEmpty(param) ? "NULL" : param;
    }
}
