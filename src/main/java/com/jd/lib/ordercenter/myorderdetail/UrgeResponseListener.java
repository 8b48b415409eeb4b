/*
 * Handles the urge request's lifecycle: onReady fills in the request parameters, onError shows a
 * fixed error message, and onEnd parses the JSON reply into an urge entity and acts on it. onEnd
 * makes two passes over the entity's isCanReminder value. The first only sends tracking events,
 * chosen by urge mode, originReminderFlag and the page type held in orderInfo.count. The second
 * picks the visible result: a posted message, a toast, the logistics dialog, the Dongdong dialog,
 * the urge dialog, or opening the urge page directly. orderInfo.title serves as the order id
 * throughout.
 */
package com.jd.lib.ordercenter.myorderdetail;

import android.text.TextUtils;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.myorderdetail.bean.OrderUrgeEntity;
import com.jd.lib.ordercenter.myorderdetail.model.TitledCountInfo;
import com.weltetia.common.BaseActivity;
import com.weltetia.jdsdk.network.toolbox.ExceptionReporter;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.jdtoast.ToastUtils;

final class UrgeResponseListener implements HttpGroup.OnCommonListener {

    final BaseActivity activity;
    /**
     * count doubles as the page type (0, 1, 2 or 3 select the tracking variants below), title
     * holds the order id, and content is sent as venderId.
     */
    final TitledCountInfo orderInfo;
    /**
     * Compared with 0 and tested by the launcher's isPopUrgeMode to decide which tracking branches
     * run. It has no effect on the visible result in the second switch.
     */
    final int urgeMode;
    /**
     * Joined into position_orderId strings for tracking and handed on to the Dongdong and urge
     * dialogs.
     */
    final int position;

    UrgeResponseListener(BaseActivity activity, TitledCountInfo info, int mode, int position) {
        this.activity = activity;
        orderInfo = info;
        urgeMode = mode;
        this.position = position;
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        try {
            // A null response or an activity that is no longer valid skips everything, so a reply
            // arriving after the page is gone shows nothing.
            if (httpResponse != null && NetworkUtils.isActivityValid(activity)) {
                JsonParser parser = DelegatingModuleRegistry.getInstance().getParser();
                OrderUrgeEntity urgeEntity = null;
                // Without a registered parser the entity stays null and the whole reply is
                // ignored. Any exception while parsing is caught by the outer handler and
                // reported.
                if (parser != null) {
                    // The response's JSON object is turned back into a string and mapped onto
                    // OrderUrgeEntity by the registered parser.
                    urgeEntity = parser.fromJson(httpResponse.getFastJsonObject().toString(), OrderUrgeEntity.class);
                }
                if (urgeEntity != null) {
                    // Locals copy the fields used by the tracking pass: orderCount is the page
                    // type and orderId is the title.
                    BaseActivity lifecycleAwareActivity = activity;
                    int orderCount = orderInfo.count;
                    String orderId = orderInfo.title;
                    final int mode = urgeMode;
                    int positionIndex = position;
                    // If this check fails, only the tracking block is skipped; the second switch
                    // below still runs.
                    if (NetworkUtils.isActivityValid(lifecycleAwareActivity) && urgeEntity != null) {
                        // Pop-mode tracking. Flag 0 sends one POPY event, then a success or
                        // failure event depending on popUrgeResult. Flags 1 and 2 send a POPAlN
                        // event that carries the flag parameter. For example, pop mode with flag
                        // 0, result 0 and count 2 sends OrderList_PressOrderYPOP and then
                        // OrderList_PressOrderSuccessPOP.
                        if (OrderDetailLauncher.isPopUrgeMode(mode)) {
                            if (urgeEntity.originReminderFlag == 0) {
                                // Page 3 sends its event with position_orderId; pages 0, 1 and 2
                                // send an empty parameter.
                                if (3 == orderCount) {
                                    // mta点击
                                    MtaTracker.sendClickEvent(lifecycleAwareActivity, "Orderdetail_PressOrder_POPY_New", positionIndex + "_" + orderId, "OrderCenter_Detail_New");
                                } else if (orderCount == 0) {
                                    OrderDetailLauncher.sendDetailMta(lifecycleAwareActivity, "Orderdetail_PressOrder_POPY", "");
                                } else if (1 == orderCount) {
                                    OrderDetailLauncher.sendFollowMta(lifecycleAwareActivity, "OrderFollow_PressOrder_POPY", "");
                                } else if (2 == orderCount) {
                                    OrderDetailLauncher.sendListMta(lifecycleAwareActivity, "OrderList_PressOrderYPOP", "");
                                }

                                // popUrgeResult values other than 0 and 1 add no second event.
                                if (urgeEntity.popUrgeResult == 0) {
                                    if (3 == orderCount) {
                                        // mta点击
                                        MtaStats.sendClickEvent(lifecycleAwareActivity, 10, "Orderdetail_PressOrder_POPYSuccess_New", positionIndex + "_" + orderId);
                                    } else if (orderCount == 0) {
                                        OrderDetailLauncher.sendDetailMta(lifecycleAwareActivity, "Orderdetail_PressOrder_POPYSuccess", "");
                                    } else if (1 == orderCount) {
                                        OrderDetailLauncher.sendFollowMta(lifecycleAwareActivity, "OrderFollow_PressOrder_POPSuccess", "");
                                    } else if (2 == orderCount) {
                                        OrderDetailLauncher.sendListMta(lifecycleAwareActivity, "OrderList_PressOrderSuccessPOP", "");
                                    }
                                } else if (urgeEntity.popUrgeResult == 1) {
                                    if (3 == orderCount) {
                                        // mta点击
                                        MtaStats.sendClickEvent(lifecycleAwareActivity, 10, "Orderdetail_PressOrder_POPYFail_New", positionIndex + "_" + orderId);
                                    } else if (orderCount == 0) {
                                        OrderDetailLauncher.sendDetailMta(lifecycleAwareActivity, "Orderdetail_PressOrder_POPYFail", "");
                                    } else if (1 == orderCount) {
                                        OrderDetailLauncher.sendFollowMta(lifecycleAwareActivity, "OrderFollow_PressOrder_POPFail", "");
                                    } else if (2 == orderCount) {
                                        OrderDetailLauncher.sendListMta(lifecycleAwareActivity, "OrderList_PressOrderFailPOP", "");
                                    }
                                }
                            } else if (urgeEntity.originReminderFlag == 1 || urgeEntity.originReminderFlag == 2) {
                                // For page 3 the flag text is appended after position and order
                                // id, so position 4 and order 123 give 4_123_ followed by the
                                // launcher's flag text.
                                if (3 == orderCount) {
                                    // mta点击
                                    MtaTracker.sendClickEvent(lifecycleAwareActivity, "Orderdetail_PressOrder_POPAlN_New", positionIndex + "_" + orderId + "_" + OrderDetailLauncher.getReminderFlagParam(urgeEntity.originReminderFlag), "OrderCenter_Detail_New");
                                } else if (orderCount == 0) {
                                    OrderDetailLauncher.sendDetailMta(lifecycleAwareActivity, "Orderdetail_PressOrder_POPAlN", OrderDetailLauncher.getReminderFlagParam(urgeEntity.originReminderFlag));
                                } else if (1 == orderCount) {
                                    OrderDetailLauncher.sendFollowMta(lifecycleAwareActivity, "OrderFollow_PressOrder_POPAlN", OrderDetailLauncher.getReminderFlagParam(urgeEntity.originReminderFlag));
                                } else if (2 == orderCount) {
                                    // The list page encodes the flag in the event name instead of
                                    // a parameter: flag 1 sends the N event and flag 2 sends the
                                    // Al event.
                                    if (urgeEntity.originReminderFlag == 1) {
                                        OrderDetailLauncher.sendListMta(lifecycleAwareActivity, "OrderList_PressOrderNPOP", "");
                                    } else {
                                        OrderDetailLauncher.sendListMta(lifecycleAwareActivity, "OrderList_PressOrderAlPOP", "");
                                    }
                                }
                            }
                        }

                        // 催单可否，结果处理
                        switch (urgeEntity.isCanReminder) {
                            // Success tracking is sent for each page type 0 to 3, whatever the
                            // mode or flag.
                            case 0:
                                if (orderCount == 0) {
                                    OrderDetailLauncher.sendDetailMta(lifecycleAwareActivity, "Orderdetail_PressOrderSuccess", "");
                                } else if (1 == orderCount) {
                                    OrderDetailLauncher.sendFollowMta(lifecycleAwareActivity, "OrderFollow_PressOrderSuccess", "");
                                } else if (2 == orderCount) {
                                    OrderDetailLauncher.sendListMta(lifecycleAwareActivity, "OrderList_PressOrderY", "");
                                } else if (3 == orderCount) {
                                    // mta点击
                                    MtaTracker.sendClickEvent(lifecycleAwareActivity, "Orderdetail_PressOrderSuccess_New", positionIndex + "_" + orderId, "OrderCenter_Detail_New");
                                }
                                break;
                            case 1:
                                // Failure tracking in mode 0 splits by flag: flag 1 sends Fail
                                // events, flag 2 sends Al events, and flag 0 sends nothing.
                                if (mode == 0) {
                                    if (urgeEntity.originReminderFlag == 1) {
                                        if (orderCount == 0) {
                                            OrderDetailLauncher.sendDetailMta(lifecycleAwareActivity, "Orderdetail_PressOrderFail", "");
                                        } else if (1 == orderCount) {
                                            OrderDetailLauncher.sendFollowMta(lifecycleAwareActivity, "OrderFollow_PressOrderFail", "");
                                        } else if (2 == orderCount) {
                                            OrderDetailLauncher.sendListMta(lifecycleAwareActivity, "OrderList_PressOrderN", "");
                                        } else if (3 == orderCount) {
                                            // mta点击
                                            MtaTracker.sendClickEvent(lifecycleAwareActivity, "Orderdetail_PressOrderFail_New", positionIndex + "_" + orderId, "OrderCenter_Detail_New");
                                        }
                                    } else if (urgeEntity.originReminderFlag == 2) {
                                        if (orderCount == 0) {
                                            OrderDetailLauncher.sendDetailMta(lifecycleAwareActivity, "Orderdetail_PressOrderAl", "");
                                        } else if (1 == orderCount) {
                                            OrderDetailLauncher.sendFollowMta(lifecycleAwareActivity, "OrderFollow_PressOrderAl", "");
                                        } else if (2 == orderCount) {
                                            OrderDetailLauncher.sendListMta(lifecycleAwareActivity, "OrderList_PressOrderAl", "");
                                        } else if (3 == orderCount) {
                                            // mta点击
                                            MtaTracker.sendClickEvent(lifecycleAwareActivity, "Orderdetail_PressOrderAl_New", positionIndex + "_" + orderId, "OrderCenter_Detail_New");
                                        }
                                    }
                                }

                                // 拦截催单MTA上报
                                if (OrderDetailLauncher.isPopUrgeMode(mode)) {
                                    // In pop mode an intercept event is sent only for flag 1. The
                                    // list page uses its own exposure event name for it.
                                    if (urgeEntity.originReminderFlag == 1) {
                                        if (orderCount == 0) {
                                            OrderDetailLauncher.sendDetailMta(lifecycleAwareActivity, "Orderdetail_PressOrder_POPNIntercept", "");
                                        } else if (1 == orderCount) {
                                            OrderDetailLauncher.sendFollowMta(lifecycleAwareActivity, "OrderFollow_PressOrder_POPNIntercept", "");
                                        } else if (2 == orderCount) {//列表页，拦截催单成功，上报MTA
                                            OrderDetailLauncher.sendListMta(lifecycleAwareActivity, "OrderList_InterceptExpo", "");
                                        } else if (3 == orderCount) {
                                            MtaStats.sendClickEvent(lifecycleAwareActivity, 10, "Orderdetail_PressOrder_POPNIntercept_New", positionIndex + "_" + orderId);
                                        }
                                    }
                                }
                                break;
                            // Logistics exposure is tracked only for flags 1 and 2; with flag 0 no
                            // page sends anything.
                            case 3:
                                // mta弹窗曝光
                                if (1 == orderCount) {
                                    if (urgeEntity.originReminderFlag == 1 || urgeEntity.originReminderFlag == 2) {
                                        OrderDetailLauncher.sendFollowMta(lifecycleAwareActivity, "OrderFollow_PressOrder_POPAlExpo", OrderDetailLauncher.getReminderFlagParam(urgeEntity.originReminderFlag));
                                    }
                                } else if (0 == orderCount) {
                                    if (urgeEntity.originReminderFlag == 1 || urgeEntity.originReminderFlag == 2) {
                                        OrderDetailLauncher.sendDetailMta(lifecycleAwareActivity, "Orderdetail_PressOrder_POPAlExpo", OrderDetailLauncher.getReminderFlagParam(urgeEntity.originReminderFlag));
                                    }
                                } else if (2 == orderCount) {//列表页，物流弹窗曝光发送MTA
                                    if (urgeEntity.originReminderFlag == 1 || urgeEntity.originReminderFlag == 2) {
                                        OrderDetailLauncher.sendListMta(lifecycleAwareActivity, "OrderList_LogisticsExpoPOP", OrderDetailLauncher.getReminderFlagParam(urgeEntity.originReminderFlag));
                                    }
                                }else if (3 == orderCount) {
                                    // The page 3 parameter is built before the flag check, so it
                                    // is computed even when no event follows.
                                    String paraStatus=positionIndex + "_" + orderId + "_" + OrderDetailLauncher.getReminderFlagParam(urgeEntity.originReminderFlag);
                                    if (urgeEntity.originReminderFlag == 1 || urgeEntity.originReminderFlag == 2) {
                                        MtaStats.sendClickEvent(lifecycleAwareActivity, 10, "Orderdetail_PressOrder_POPAlExpo_New", paraStatus);
                                    }
                                }
                                break;
                            // Dongdong exposure is tracked only for flag 2, on page types 0 to 3.
                            case 4:
                                // mta动动弹窗曝光
                                if (urgeEntity.originReminderFlag == 2) {
                                    if (orderCount == 0) {
                                        OrderDetailLauncher.sendDetailMta(lifecycleAwareActivity, "Orderdetail_PressOrder_POPAlDD", "");
                                    } else if (1 == orderCount) {
                                        OrderDetailLauncher.sendFollowMta(lifecycleAwareActivity, "OrderFollow_PressOrder_POPAlDD", "");
                                    } else if (2 == orderCount) {//列表页，动动弹窗曝光，上报MTA
                                        OrderDetailLauncher.sendListMta(lifecycleAwareActivity, "OrderList_DongdongExpo", "");
                                    } else if (3 == orderCount) {
                                        MtaStats.sendClickEvent(lifecycleAwareActivity, 10, "Orderdetail_PressOrder_POPAlDD_New", positionIndex + "_" + orderId);
                                    }
                                }
                                break;
                        }
                    }

                    // Second pass: the visible result. isCanReminder values other than 0 to 4 show
                    // nothing to the user.
                    switch (urgeEntity.isCanReminder) {
                        case 1: {
                            BaseActivity activity = this.activity;
                            String message = urgeEntity.message;
                            try {
                                // The message is shown through a posted task, and only when it is
                                // non-empty and the activity is still valid. A failure here is
                                // reported without reaching the outer catch.
                                if (NetworkUtils.isActivityValid(activity) && !TextUtils.isEmpty(message)) {
                                    activity.post(new ShowReminderMessageTask(activity, message));
                                }
                            } catch (Exception e) {
                                ExceptionReporter.reportExceptionToBugly(e);
                            }
                            break;
                        }
                        // Count 1 shows the plain message, and counts 0, 2 and 3 open the
                        // logistics dialog.
                        case 3:
                            if (1 == orderInfo.count) {
                                OrderDetailLauncher.showMessage(activity, urgeEntity.message);
                            } else if (0 == orderInfo.count || 2 == orderInfo.count) {//列表页，物流弹窗
                                // Pages 0 and 2 pass the order id, the plain flag text and the
                                // count to the logistics dialog.
                                OrderDetailLauncher.showLogisticsDialog(activity, urgeEntity.message, orderInfo.title, OrderDetailLauncher.getReminderFlagParam(urgeEntity.originReminderFlag), orderInfo.count);
                            } else if (3 == orderInfo.count) {
                                // Page 3 passes position_orderId_flag instead of the plain flag
                                // text, which matches the parameter of its exposure event above.
                                String paraStatus=position+ "_" + orderInfo.title + "_" + OrderDetailLauncher.getReminderFlagParam(urgeEntity.originReminderFlag);
                                OrderDetailLauncher.showLogisticsDialog(activity, urgeEntity.message, orderInfo.title, paraStatus,orderInfo.count);
                            }
                            break;
                        case 2:
                            // The message is shown as a centred toast, with no page-specific
                            // handling.
                            ToastUtils.showToastInCenter(activity, (byte) 2, urgeEntity.message, 0);
                            break;
                        case 4: {
                            BaseActivity activity = this.activity;
                            TitledCountInfo orderInfo = this.orderInfo;
                            int position = this.position;
                            try {
                                // The Dongdong dialog receives the whole entity, the order info
                                // and the position. It is posted only when the message is
                                // non-empty and the activity is valid.
                                if (NetworkUtils.isActivityValid(activity) && !TextUtils.isEmpty(urgeEntity.message)) {
                                    activity.post(new ShowDongdongDialogTask(activity, urgeEntity, orderInfo, position));
                                }
                            } catch (Exception e) {
                                ExceptionReporter.reportExceptionToBugly(e);
                            }
                            break;
                        }
                        case 0:
                            // A non-empty message first asks the user through the urge dialog. An
                            // empty one opens the urge page at once with the same data the
                            // dialog's confirm button would pass.
                            if (!TextUtils.isEmpty(urgeEntity.message)) {
                                String reminderFlagText = OrderDetailLauncher.getReminderFlagParam(urgeEntity.originReminderFlag);
                                // The count is passed on as the dialog's page type, so its click
                                // listeners choose events with the same numbering used here.
                                int pageType = orderInfo.count;
                                try {
                                    if (NetworkUtils.isActivityValid(activity) && !TextUtils.isEmpty(urgeEntity.message)) {
                                        // Pages 1 to 3 each send a popup event before the dialog
                                        // is posted; page 0 sends none here.
                                        if (3 == pageType) {
                                            MtaStats.sendClickEvent(activity, 10, "Orderdetail_PressOrderPopup_New", position + "_" + orderInfo.title);
                                        } else if (1 == pageType) {
                                            MtaStats.sendClickEvent(activity, 9, "OrderFollow_PressOrderPopup", position + "_" + orderInfo.title);
                                        } else if (2 == pageType) {
                                            MtaStats.sendClickEvent(activity, 0, "OrderList_PressOrderPopup", position + "_" + orderInfo.title);
                                        }
                                        activity.post(new ShowUrgeDialogTask(activity, urgeEntity.message, pageType, reminderFlagText, position, orderInfo.title, urgeEntity.urgeOrderRule, urgeEntity.telephone, urgeEntity.msgReplyFlag, urgeEntity.phoneReplyFlag, urgeEntity.phoneUrgeLenLimit, urgeEntity.messageUrgeLenLimit));
                                    }
                                } catch (Exception e) {
                                    ExceptionReporter.reportExceptionToBugly(e);
                                }
                            } else {
                                // The reply flags are converted with == 1 here too, so only the
                                // value 1 becomes true.
                                OrderDetailLauncher.openUrgeOrderPage(activity, orderInfo.title, urgeEntity.urgeOrderRule, urgeEntity.telephone, urgeEntity.msgReplyFlag == 1, urgeEntity.phoneReplyFlag == 1, urgeEntity.phoneUrgeLenLimit, urgeEntity.messageUrgeLenLimit);
                            }
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in parsing or handling is reported here and stops the remaining steps.
            // Events already sent before the failure stay sent.
            ExceptionReporter.reportExceptionToBugly(e);
        }
    }

    @Override
    public void onError(HttpError httpError) {
        // Every HTTP error produces the same generic message, whatever its cause.
        OrderDetailLauncher.showMessage(activity, activity.getString(R.string.order_urge_error_message));
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams params) {
        // Null params leave the request unchanged.
        if (params != null) {
            int from = orderInfo.count;
            // Page 3 is sent as from 0, so the server sees it the same as page 0. For example,
            // count 3 sends 0 and count 2 sends 2.
            int realFrom = from == 3 ? 0 : from;
            params.putJsonParam("from", realFrom);
            params.putJsonParam("venderId", orderInfo.content);
            // The key for the order id is whatever orderInfo.setUpEncFiled returns for "orderId",
            // not necessarily that literal name.
            params.putJsonParam(orderInfo.setUpEncFiled("orderId"), orderInfo.title);
        }
    }
}
