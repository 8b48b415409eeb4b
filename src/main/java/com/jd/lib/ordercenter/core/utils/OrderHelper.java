/*
 * Static helpers and constants for the order list and detail screens: request codes, button ids,
 * statuses and preference keys, plus helpers that send order requests, split durations, copy files
 * and text, and turn text into clickable links. Each request helper fills a new OrderHttpSetting
 * with getHost(), a function id and JSON parameters, attaches the caller's listener and queues it
 * on the activity's async HTTP pool, so results reach the caller only through that listener. The
 * link helpers rewrite a TextView's text in place: they linkify it, then replace each URLSpan with
 * a ClickableURLSpan that carries an optional click callback. Button visibility checks look up a
 * button id in filter arrays from ApolloDiffConfig, and the version helpers read and later write
 * the same preferences key.
 */
package com.jd.lib.ordercenter.core.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Patterns;
import android.widget.TextView;
import android.widget.Toast;

import com.jd.lib.ordercenter.core.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.apollo.ApolloDiffConfig;
import com.jd.lib.ordercenter.core.common.OrderFunctionIds;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.core.network.OrderHttpSetting;
import com.jd.lib.un.utils.UnSharedPreferencesUtils;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.widget.ToastUtils;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.lib.order.openapi.OpenOrderApiHelper;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.lib.entity.product.AwareInfo;
import com.weltetia.sdk.platform.lib.entity.product.SourceEntityInfo;
import com.weltetia.sdk.platform.lib.openapi.OpenApiHelper;
import com.weltetia.sdk.platform.lib.utils.MtaUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static and no field changes after class load, so the helpers share no mutable
 * state and can be called from any screen without an instance.
 */
public class OrderHelper {
    /**
     * Picks the branch in getHost(); at -1 neither case 1 nor case 2 matches, so the default
     * branch and its "ordercenter_host" key are used.
     */
    private static final int HOST_SWITCH = -1;
    public static final String SOURCE_LIST = "1";
    public static final String SOURCE_DETAIL = "2";
    public static final int REQUEST_CODE_DO_POST = 1;
    public static final int REQUEST_CODE_ORDER_MODIFY = 100;
    public static final int REQUEST_CODE_RECEIVING_SUCCESS = 200;
    public static final int REQUEST_REFUND_CODE = 1000;
    public static final int RESULT_REFUND_CONFIRM_CODE = 10;   //申请售后确认成功后返回
    public static final int RESULT_REFUND_CANCEL_CODE = 11;   //取消售后确认成功后返回
    public static final String IS_SHOW_MORE_BTN = "isShowMoreBtn";
    public static final String ORDER_DETAIL_GUIDE_SHOW = "isFirst";            //Sharepreference Key
    public static final String LOGISTICS_MAP_GUIDE_POP = "logistics_map_guide_pop";

    public static final String LONG_CLICK_COPY_CANCEL_PROGRESS = "1"; //取消订单进度
    public static final String LONG_CLICK_COPY_LOGISTICS = "3"; //物流
    public static final int FROM_ORDER_LIST = 2;
    public static final int FROM_SEARCH_LIST = 3;
    public static final int FROM_ORDER_DETAIL = 1;
    public static final int FROM_ORDER_DETAIL_NEW = 4;    // 新订单详情页

    /* 取消订单原因类型 */
    public static final int CANCEL_TYPE_RISK_HIGH = 0;    // 高风险
    public static final int CANCEL_TYPE_RISK_FREIGHT = 1;  //运费超额
    public static final int CANCEL_TYPE_RISK_ZERO = 2;     //0元订单

    public static final int CANCEL_PAGE_SOURCE_ORDER_DETIAL = 0; //表示取消订单入口为订单详情
    public static final int CANCEL_PAGE_SOURCE_APPLY_FOR_REFUND = 1; //表示取消订单入口为申请售后

    /* 再次购买处理方式 */
    public static final int ORDER_BUY_AGAIN_FORBID = 0;
    public static final int ORDER_BUY_AGAIN_TO_PD_FIRST = 1;
    public static final int ORDER_BUY_AGAIN_STOCK_QUERY = 2;
    public static final int ORDER_BUY_AGAIN_TO_WEB = 3;
    public static final int ORDER_BUY_AGAIN_TO_PD_SKU = 4;

    /** 订单列表按钮标识 */
    public static final int ORDER_LIST_SHOW_LABEL_ID_PAY = 1;
    public static final int ORDER_LIST_SHOW_LABEL_ID_BUY_AGAIN = 2;
    public static final int ORDER_LIST_SHOW_LABEL_ID_INVITATION = 3;
    public static final int ORDER_LIST_SHOW_LABEL_ID_CONFIRM = 5;
    public static final int ORDER_LIST_SHOW_LABEL_ID_COMMENT = 6;
    public static final int ORDER_LIST_SHOW_LABEL_ID_LOGISTICS = 7;
    public static final int ORDER_LIST_SHOW_LABEL_ID_URGE = 11;
    public static final int ORDER_LIST_SHOW_LABEL_ID_HAVE_URGED = 12;
    public static final int ORDER_LIST_SHOW_LABEL_ID_SELL_EXCHANGE_MONEY = 13;
    public static final int ORDER_LIST_SHOW_LABEL_ID_INVOICE = 14;
    public static final int ORDER_LIST_SHOW_LABEL_ID_CANCEL_ORDER = 15;
    public static final int ORDER_LIST_SHOW_LABEL_ID_MORE = 22;
    public static final int ORDER_LIST_SHOW_LABEL_ID_AFTER_SALES = 16;
    public static final int ORDER_LIST_SHOW_LABEL_ID_REQ_REFUND = 18; //申请退货
    public static final int ORDER_LIST_SHOW_LABEL_ID_DEL_ORDER = 19;
    public static final int ORDER_LIST_SHOW_LABEL_ID_INVITE_FRIEND = 20;
    public static final int ORDER_LIST_SHOW_LABEL_ID_REFOUND_DETAIL = 21;
    public static final int ORDER_LIST_SHOW_LABEL_ID_CONNECT_SHOP = 26;      //联系商家

    public static final String ORDER_FILTER_BUBBLE_KEY = "order_filter_bubble_key";
    public static final String ORDER_FILTER_HIGH_LIGHT_KEY = "order_filter_high_light_key";
    public static final String ORDER_CENTER_MODIFY_KEY = "6#1@8/jd";
    public static final String ORDER_CENTER_URGE_KEY = "3/4#7@yz";
    public static final String ORDER_CENTER_REFUND_KEY = "5@2/9#hb";
    public static final String ORDER_CENTER_DETAIL = "OrderCenter_Detail";
    public static final String ORDER_CENTER_DETAIL_NEW = "OrderCenter_Detail_New";
    public static final String ORDER_CENTER_FOLLOW = "OrderCenter_Follow";
    public static final String ORDER_CENTER_REFUND = "OrderCenter_Refund";
    public static final String ORDER_CENTER_REVISE = "OrderCenter_Revise";

    public static final int ORDER_I_SIX = 6;
    public static final int ORDER_I_FIVE = 5;
    public static final int ORDER_I_FOUR = 4;
    public static final int ORDER_I_THREE = 3;
    public static final int ORDER_I_TWO = 2;
    /** 时分秒单位最大值 */
    public static final int TIME_MS_MAX = 60;
    /** 天时间单位最大值 */
    public static final int TIME_D_MAX = 24;
    public static final String ORDER_S_ZERO = "0";
    public static final String ORDER_S_ONE = "1";
    public static final String ORDER_S_TOW = "2";
    public static final String ORDER_S_THREE = "3";
    public static final String ORDER_S_FOUR = "4";
    public static final String ORDER_S_FIVE = "5";
    /** 屏幕很小的手机 */
    public static final int ORDER_SCREEN_FOUR = 480;

    /**
     * PickUpCode状态
     */
    public static final int PICKUP_CODE_UNVERIFIED_STATUS = 1; //待核销
    public static final int PICKUP_CODE_VERIFIED_STATUS = 2; //已核销
    public static final int PICKUP_CODE_VALID_STATUS = 1; //有效
    public static final int PICKUP_CODE_INVALID_STATUS = 2; //无效
    public static final int PICKUP_CODE_UNEXPIRED_STATUS = 1; //未过期
    public static final int PICKUP_CODE_EXPIREDED_STATUS = 2; //已过期
    public static final int PICKUP_CODE_UNDELIVER_STATUS = 1; //未发货
    public static final int PICKUP_CODE_DELIVER_STATUS = 4; //已发货
    public static final int PICKUP_CODE_UNRESERVE_STATUS = 1; //未预约
    public static final int PICKUP_CODE_RESERVE_STATUS = 4;   //已预约

    public static final int ORDER_TYPE_NONE = 0; //默认

    /* ================================联系客服使用常量 start=============================================*/

    /**商家待核实页面状态 */
    public static final int ORDER_STATUS_INTENTION_REVIEW = 0;

    /**京东待支付 */
    public static final int ORDER_STATUS_ID_DENGDAIFUKUAN = 1;

    /**待收货 */
    public static final int ORDER_STATUS_ID_DAISHOUHUO = 3;

    /**待取货 */
    public static final int ORDER_STATUS_WAIT4_PICKUP = 7;

    /**已完成 */
    public static final int ORDER_STATUS_ID_YIWANCHENG = 5;

    /**已拒收 */
    public static final int ORDER_STATUS_ID_REJECT = 13;

    /**已取消 */
    public static final int ORDER_STATUS_ID_YIQUXIAO = 6;

    /**结算员待核实页面状态 */
    public static final int ORDER_STATUS_JIESUANYUAN_INTENTION_REVIEW = 12;

    /**其他情况 */
    public static final int ORDER_STATUS_ID_OTHER = 0;

    /**状态错误 */
    public static final int ORDER_STATUS_ID_ERROR = -1;


    /**POP-SOP订单 */
    public static final int ORDER_TYPE_POP_SOP = 22;

    /**POP-SOPL订单 */
    public static final int ORDER_TYPE_POP_SOPL = 25;

    /** 话费订单 */
    public static final int ORDER_TYPE_PHONE_CHARGE = 37;

    /** 电子书订单 */
    public static final int ORDER_TYPE_E_BOOK = 38;

    /** Q币订单 */
    public static final int ORDER_TYPE_QQ_GAME = 34;

    /** 流量购 */
    public static final int ORDER_TYPE_FLOW_CHARGE = 87;
    /* ================================联系客服使用常量 end=============================================*/


    /* ================================采购商务常量 start=============================================*/
    //    订单列表采购Bto状态 : 未审核状态
    public static final int PURCHASE_ORDER_LIST_TO_BE_EXAMINE_BTO_STATE = 0;

    //    订单列表采购状态 : 未审核
    public static final int PURCHASE_ORDER_LIST_EXAMINE_STATE = 1;

    //    订单列表采购Bto状态 : 审核中状态
    public static final int PURCHASE_ORDER_LIST_EXAMINE_ING_BTO_STATE = 2;

    //    订单列表采购Bto状态 : 已取消状态
    public static final int PURCHASE_ORDER_LIST_CANCEL_EXAMINE_STATE = 3;

    //    订单列表采购Bto状态 : 审核驳回状态
    public static final int PURCHASE_ORDER_LIST_REJECT_BTO_STATE = 4;

    //    订单列表采购Bto状态 : 已审核状态
    public static final int PURCHASE_ORDER_LIST_HAS_EXAMINE_BTO_STATE = 3;

    //    订单列表采购Bto状态 : BTO错误状态
    public static final int PURCHASE_ORDER_LIST_ERROR_BTO_STATE = 6;

    //    订单列表采购Bto状态 : 已创建BTO订单状态
    public static final int PURCHASE_ORDER_LIST_HAS_CREATE_BTO_STATE = 101;

    /* ================================采购商务常量 end=============================================*/
    /* 邮发项目常量 start */
    public static final String SELECT_TYPE = "select_type";
    public static final int SELECT_TYPE_COUNTY = 1;
    public static final int SELECT_TYPE_STREET = 2;

    public static final int REQUEST_SELECT_COUNTY_CODE = 100;//选择区县

    public static final int REQUEST_SELECT_STREET_CODE = 101;//选择街道

    public static final int REQUEST_SELECT_INSTALL_CODE = 102;//选择安装

    public static final String SELECT_DATA = "area_list";//区的列表数据

    public static final String SELECT_DATAS = "area_lists";//街道的列表数据

    public static final int AREA_IDS_REQUEST = -1;

    public static final int AREA_LEVEL_THIRD = 13;//第三级

    public static final int AREA_LEVEL_FOURTH = 14;//第四级
    /* 邮发项目常量 end */

    //url协议参数
    public static final String URL_ACTION = "urlAction";
    public static final String URL_PARAMS = "urlParamMap";

    /** 订单埋点使用常量 */
    public static final String SAM_GOODS_VENDER_ID = "603837";
    /**
     * Input filter that rejects a whole insertion when the inserted text contains any character
     * matched by the pattern. It inspects the full source rather than only source[start, end).
     */
    public static final InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]|\ud83c|\ud83d|\u2B50",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The matcher runs over the entire source, so one matching character anywhere drops
            // all of the inserted text, not just that character.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                // Returning an empty sequence tells the framework to insert nothing for this edit.
                return "";
            }
            // Returning null keeps the proposed text unchanged, as the InputFilter contract
            // defines.
            return null;
        }
    };

    private static Pattern patternNum = Pattern.compile("\\d{11}");

    /**
     * Matches a run of 7 to 201 digits: one digit followed by 6 to 200 more. handleAutoLink uses
     * it to linkify phone-like numbers, so "12345" stays plain while "4001234567" becomes a link.
     */
    private static Pattern patternPhone = Pattern.compile("([0-9])\\d{6,200}");

    /**
     * With "*" this matches any string made only of digits, including the empty string, so
     * isNumeric("") returns true.
     */
    private static Pattern patternNumeric = Pattern.compile("[0-9]*");

    /**
     * 请求单条订单数据，用于加入到当前页面列表的第一项。
     *
     * @param context  上下文
     * @param functionId      接口id
     * @param page     当前请求的页
     * @param listener 回调
     */
    public static void addOneItemToList(CompactBaseActivity context, String functionId, String page,
                                        HttpGroup.OnCommonListener listener) {
        // A new setting object per call, so concurrent calls never share parameters or listeners.
        OrderHttpSetting iOrderResponse = new OrderHttpSetting();
        //设置接口域名
        iOrderResponse.setHost(getHost());
        //设置接口名称
        iOrderResponse.setFunctionId(functionId);
        //设置账户类型
        iOrderResponse.putJsonParam("accountType", OpenOrderApiHelper.getOrderInfo().getAccountType());
        //设置请求的条数
        iOrderResponse.putJsonParam("size", "1");
        //设置请求的页数
        iOrderResponse.putJsonParam("page", page);
        //使用fastJson解析
        iOrderResponse.setUseFastJsonParser(true);
        iOrderResponse.setListener(listener);
        // Queued asynchronously; this method returns at once and the listener receives the parsed
        // result or the error later.
        context.getHttpGroupaAsynPool().add(iOrderResponse);
    }

    /**
     * 根据orderId更新订单
     *
     * @param compactBaseActivity
     * @param orderId
     * @param listener
     */
    public static void updateOneItem(CompactBaseActivity compactBaseActivity, String orderId, HttpGroup.OnCommonListener listener) {
        //订单列表
        if (TextUtils.isEmpty(orderId)){
            // A null or empty id returns before any request is built, so the listener is never
            // called in that case.
            return;
        }
        final String listFunction = "tobSznpOrderList";
        OrderHttpSetting iOrderResponse = new OrderHttpSetting();
        //设置接口域名
        iOrderResponse.setHost(getHost());
        //设置接口名称
        iOrderResponse.setFunctionId(listFunction);
        //设置订单号
        iOrderResponse.putJsonParam("orderId", orderId);
        //apolloId
        iOrderResponse.putJsonParam("apolloId", OpenApiHelper.getIClientInfo().getApolloId());
        //appkey
        iOrderResponse.putJsonParam("apolloSecret", OpenApiHelper.getIClientInfo().getApolloSecret());
        //业务编码
        iOrderResponse.putJsonParam("buId", "403");
        //用户类型标志
        iOrderResponse.putJsonParam("marketId", OpenApiHelper.getIClientInfo().getMarketId());
        //设置订单状态
        iOrderResponse.putJsonParam("state", "4096");
        //设置请求第一页
        iOrderResponse.putJsonParam("page", "1");
        //设置每页条数
        iOrderResponse.putJsonParam("size", "10");
        //设置回收站标记
        iOrderResponse.putJsonParam("recycle", "5");
        // These fixed values, together with the page and size above, are sent as-is with every
        // single-order refresh; only orderId comes from the caller.
        iOrderResponse.putJsonParam("businessOrderType", "1");
        //设置请求方客户端标记
        iOrderResponse.putJsonParam("sdkName", OrderFunctionIds.SDK_NAME);
        //设置sdk版本
        iOrderResponse.putJsonParam("sdkVersion", OrderFunctionIds.SDK_VERSION);
        //设置sdk请求类型
        iOrderResponse.putJsonParam("sdkClient", OrderFunctionIds.SDK_CLIENT);
        //账户类型
        iOrderResponse.putJsonParam("accountType", OpenOrderApiHelper.getOrderInfo().getAccountType());
        //使用fastJson解析
        iOrderResponse.setUseFastJsonParser(true);
        // The listener must be set before the setting is added to the pool, since the pool may
        // start the request right away.
        iOrderResponse.setListener(listener);
        //提交
        compactBaseActivity.getHttpGroupaAsynPool().add(iOrderResponse);
    }

    /**
     * Records the first local start time for a group-purchase floor. The value is written only
     * while it is 0, so the first call wins and later calls with other times are ignored; a null
     * order or floor leaves everything unchanged.
     */
    public static void setUpLocalStartTime(long systemTime, Order order){
        if (order != null && order.groupPurchaseFloor != null && order.groupPurchaseFloor.localStartTime == 0){
            order.groupPurchaseFloor.localStartTime = systemTime;
        }
    }

    /**
     * 毫秒转为 时分秒
     *
     * @param time
     */
    public static long[] toHMS(long time) {
        // Result layout is [hours, minutes, seconds]; hours are not capped at 24.
        long[] timeArr = new long[3];
        // Integer division drops the milliseconds. Example: 3,723,500 ms gives s = 3723, h = 1, ss
        // = 123, fs = 2 and miao = 3, so the result is [1, 2, 3].
        long s = time / 1000;
        long h = s / TIME_MS_MAX / TIME_MS_MAX;
        long ss = s - h * TIME_MS_MAX * TIME_MS_MAX;
        long fs = ss / TIME_MS_MAX;
        long miao = s - h * TIME_MS_MAX * TIME_MS_MAX - fs * TIME_MS_MAX;
        // Negative input yields negative parts, for example -5000 ms gives miao = -5; each part is
        // clamped to 0 so callers never show negative values.
        if (h < 0) {
            h = 0;
        }
        if (fs < 0) {
            fs = 0;
        }
        if (miao < 0) {
            miao = 0;
        }
        timeArr[0] = h;
        timeArr[1] = fs;
        timeArr[2] = miao;
        return timeArr;
    }

    /**
     * 毫秒转为 天时分秒
     *
     * @param time
     */
    public static long[] toDHMS(long time) {
        // Result layout is [days, hours, minutes, seconds].
        long[] timeArr = new long[4];
        long s = time / 1000; //秒数
        // Example: 90,061,000 ms gives s = 90061, d = 1 (90061 / 60 / 60 / 24), dTime =
        // 86,400,000, hs = 1, ss = 61, fs = 1 and miao = 1, so the result is [1, 1, 1, 1].
        long d = s / TIME_MS_MAX / TIME_MS_MAX / TIME_D_MAX; // 天数
        long dTime = d * TIME_D_MAX * TIME_MS_MAX * TIME_MS_MAX * 1000;   // 这几位毫秒
        // Hours come from the milliseconds left after whole days are removed, so they stay in
        // 0..23 for non-negative input.
        long hs = (time - dTime) / 1000 / TIME_MS_MAX / TIME_MS_MAX;// 这几位小时 处理 小时显示
        long ss = s - d * TIME_D_MAX * TIME_MS_MAX * TIME_MS_MAX - hs * TIME_MS_MAX * TIME_MS_MAX;
        long fs = ss / TIME_MS_MAX;   //这几位分
        long miao = s - d * TIME_D_MAX * TIME_MS_MAX * TIME_MS_MAX - hs * TIME_MS_MAX * TIME_MS_MAX - fs * TIME_MS_MAX; // 这几位秒
        // As in toHMS, negative input produces negative parts, and each is clamped to 0.
        if (d < 0) {
            d = 0;
        }
        if (hs < 0) {
            hs = 0;
        }
        if (fs < 0) {
            fs = 0;
        }
        if (miao < 0) {
            miao = 0;
        }
        timeArr[0] = d;
        timeArr[1] = hs;
        timeArr[2] = fs;
        timeArr[3] = miao;
        return timeArr;
    }

    //获取数字位数
    public static int getNumLength(long num) {
        // Counts decimal digits by dividing by 10 until the quotient reaches 0. Example: 1234 goes
        // 123, 12, 1, 0, so count = 4. 0 returns 1, and any negative value also returns 1 because
        // its first quotient is not above 0.
        long decNum = num;
        int count = 1;
        while ((decNum = decNum / 10) > 0) {
            count += 1;
        }
        return count;
    }


    /**
     * 文件移动的工具类
     */
    public static void copyFile(String fromFilePath, String toFilePath) {
        // Opening an output stream on the source path would truncate the file before it is read,
        // so identical paths return early.
        if (fromFilePath.equals(toFilePath)) {
            return;
        }
        FileInputStream inStream = null;
        FileOutputStream fs = null;
        try {
            File oldFile = new File(fromFilePath);
            // A missing source returns quietly and leaves the destination untouched.
            if (!oldFile.exists()) {
                return;
            }
            inStream = new FileInputStream(fromFilePath);
            fs = new FileOutputStream(toFilePath);
            // Copies in fixed 1444-byte chunks; only byteRead bytes of each chunk are written, so
            // the last partial chunk is not padded.
            byte[] buffer = new byte[1444];
            int byteRead;
            while ((byteRead = inStream.read(buffer)) != -1) {
                fs.write(buffer, 0, byteRead);
            }

            // The source is deleted after a full copy, so on success the file is moved rather than
            // duplicated. A failed delete leaves both copies and logs nothing.
            if (oldFile.delete() && OKLog.D) {
                OKLog.d("copy file", "delete old file success.");
            }

        } catch (Exception e) {
            // Any failure is printed and swallowed, and the caller gets no signal. The destination
            // may be partially written if the copy failed midway.
            e.printStackTrace();
        } finally {
            // Each stream is closed on its own so a failure closing one does not skip the other.
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取skuids
     *
     * @return
     */
    public static String getSkuIds(List<WareInfo> wareInfos) {
        // Null or empty input returns an empty string, which also keeps get(0) below from failing.
        if (wareInfos == null || wareInfos.size() == 0) {
            return "";
        }
        String ids = "";
        // Joins ids with '#' and no trailing separator. Example: ids 11, 22 and 33 give
        // "11#22#33".
        StringBuilder stringBuilder = new StringBuilder("" + wareInfos.get(0).getId());
        for (int i = 1, s = wareInfos.size(); i < s; i++) {
            stringBuilder.append("#" + wareInfos.get(i).getId());
        }
        ids = stringBuilder.toString();
        return ids;
    }

    /**
     * mta是否添加特殊参数
     * @param venderId
     * @return
     */
    public static String isSamMta(String venderId) {
        String id = "0";
        // Comparing from the constant side means a null venderId simply yields "0".
        if (SAM_GOODS_VENDER_ID.equals(venderId)) {
            id = "1";
        }
        return id;
    }

    public static void clickMta(Context context, String mtaEventId, String value, String pid, String page_id) {
        // The page name is taken from the runtime class of context, so passing an application
        // context reports that class instead of the screen.
        MtaUtil.sendCommonData(context,
                mtaEventId,//mta点击事件id
                value,
                "onClick",//mta点击事件类型
                context.getClass().getName(),//页面完整类型名
                pid,//pid参数
                "",//可为空
                "",//可为空
                page_id,//id参数
                "");//可为空
    }

    /**
     * 接口请求--确认收货
     *
     * @param context
     * @param orderID
     * @param listener
     */
    public static void confirmGoods(Context context, String orderID, final HttpGroup.OnCommonListener listener) {
        // Unlike the other request helpers, this one takes a plain Context but casts it to
        // CompactBaseActivity below, so any other context type throws ClassCastException.
        OrderHttpSetting mHttpSettingForConfirm = new OrderHttpSetting();
        mHttpSettingForConfirm.setUseFastJsonParser(true);
        mHttpSettingForConfirm.setHost(OrderHelper.getHost());
        mHttpSettingForConfirm.setFunctionId(OrderFunctionIds.CONFIRM_GOODS);
        //orderId
        mHttpSettingForConfirm.putJsonParam("orderId", orderID);
        // 账户类型
        mHttpSettingForConfirm.putJsonParam("accountType", OpenOrderApiHelper.getOrderInfo().getAccountType());
        //请求
        mHttpSettingForConfirm.setListener(listener);
        //通知用户
        mHttpSettingForConfirm.setNotifyUser(true);
        ((CompactBaseActivity) context).getHttpGroupaAsynPool().add(mHttpSettingForConfirm);
    }

    /**
     * 删除订单
     *
     * @param activity
     * @param orderId
     * @param listener
     */
    public static void deleteOrderById(CompactBaseActivity activity, String orderId, HttpGroup.OnCommonListener listener) {
        OrderHttpSetting httpSettingForDel = new OrderHttpSetting();
        //设置host
        httpSettingForDel.setHost(OrderHelper.getHost());
        //使用fastJson解析
        httpSettingForDel.setUseFastJsonParser(true);
        //设置接口名
        httpSettingForDel.setFunctionId("tobSznpDelOrder");
        // Deletion sends recycle "4", while updateOneItem sends "5". Both values are passed
        // straight to the server as given.
        httpSettingForDel.putJsonParam("orderId", orderId);
        httpSettingForDel.putJsonParam("recycle", "4");
        httpSettingForDel.putJsonParam("buId", "403");
        httpSettingForDel.putJsonParam("marketId", OpenApiHelper.getIClientInfo().getMarketId());
        httpSettingForDel.putJsonParam("apolloId", OpenApiHelper.getIClientInfo().getApolloId());
        httpSettingForDel.putJsonParam("apolloSecret", OpenApiHelper.getIClientInfo().getApolloSecret());
        httpSettingForDel.setListener(listener);
        //设置请求方客户端标记
        httpSettingForDel.putJsonParam("sdkName", OrderFunctionIds.SDK_NAME);
        //设置sdk版本
        httpSettingForDel.putJsonParam("sdkVersion", OrderFunctionIds.SDK_VERSION);
        //设置sdk请求类型
        httpSettingForDel.putJsonParam("sdkClient", OrderFunctionIds.SDK_CLIENT);
        // 账户类型
        httpSettingForDel.putJsonParam("accountType", OpenOrderApiHelper.getOrderInfo().getAccountType());
        //通过base发送请求
        activity.getHttpGroupaAsynPool().add(httpSettingForDel);
    }

    public static void addToShoppingCart(Context context, ArrayList<? extends AwareInfo> awareInfoList, SourceEntityInfo sourceInfo, boolean fromList, boolean allOose, boolean isSconDy, int buyAgain) {
        // Pure delegation: every flag is forwarded unchanged to the order jump handler, which
        // decides how the repurchase proceeds.
        OpenOrderApiHelper.getOrderJump().orderClickBuyAgain(context, awareInfoList, sourceInfo, fromList, allOose, isSconDy, buyAgain);
    }

    /**
     * @param context
     * @param contentText //复制文本
     * @param successMes  //复制成功文案
     */
    public static void copyToClipboard(Context context, String contentText, String successMes) {
        // Any failure, including a missing clipboard service, is caught, and the user sees the
        // fallback toast instead of the success message.
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is null, so only the text itself is placed on the clipboard.
            ClipData clip = ClipData.newPlainText(null, contentText);
            cmb.setPrimaryClip(clip);
            ToastUtils.showToastInCenter(context, successMes, Toast.LENGTH_SHORT);
        } catch (Throwable throwable) {
            if (OKLog.E) {
                throwable.printStackTrace();
            }
            ToastUtils.showToastInCenter(OrderUtil.getString(R.string.lib_order_center_not_cut_alert));
        }
    }

    /**
     * 超链接 内容 处理，点击跳转
     *
     * @param textView
     */
    public static void handleAutoLink(final TextView textView) {
        // Same as handleAutoLink(textView, null, null): links get no click callback and no
        // context.
        handleAutoLink(textView, null);
    }

    /**
     * Web-URL variant of handleAutoLink: it linkifies URLs (and, below API 24, phone numbers)
     * instead of digit runs, and passes no context to the spans. Empty or null views are left
     * untouched.
     */
    public static void handleAutoLinkCannal(final TextView textView, final Runnable clickMta) {
        if (textView == null || TextUtils.isEmpty(textView.getText())) {
            return;
        }
        // The movement method is set before the text is rewritten; it makes the TextView keep its
        // text as a Spannable, which the cast after the try block relies on.
        textView.setMovementMethod(LinkMovementMethod.getInstance()); //设置textview可以点击
        try {
            String ext = textView.getText().toString(); //获取标签中的文字
            if (ext.length() > 0) {
                // The trailing space gives a link that ends the text a following character, so it
                // does not run to the last position.
                ext = ext + " ";// 文末增加一空格
                SpannableString sp = new SpannableString(ext);
                // From API 24 onward only Patterns.WEB_URL is applied, with no scheme prefix;
                // older versions use the Linkify mask, which also links phone numbers.
                if (Build.VERSION.SDK_INT >= 24) {
                    Linkify.addLinks(sp, Patterns.WEB_URL, "");
                } else {
                    Linkify.addLinks(sp, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
                }
                textView.setText(sp); //把加上超链接的文字替换当前的
            }
        } catch (Throwable throwable) {
            if (OKLog.E) {
                throwable.printStackTrace();
            }
        }
        // If linkify threw above, this works on the original text and its existing URL spans.
        Spannable spannable = (Spannable) textView.getText();
        URLSpan[] spans = textView.getUrls();
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(spannable);
        //清除所有的span
        spannableBuilder.clearSpans();
        //重新设置新的span
        for (URLSpan urlSpan : spans) {
            ClickableURLSpan myURLSpan = new ClickableURLSpan(urlSpan.getURL()) {
                @Override
                void spanClickMta() {
                    if (clickMta != null) {
                        clickMta.run();
                    }
                }
            };
            // Offsets are read from the original spannable, which has the same characters as the
            // builder, so positions carry over unchanged.
            int start = spannable.getSpanStart(urlSpan);
            int end = spannable.getSpanEnd(urlSpan);
            // A span with negative, reversed or out-of-range offsets is skipped instead of letting
            // setSpan throw.
            boolean isError = end < start
                    || start > spannable.length()
                    || end > spannable.length()
                    || start < 0
                    || end < 0;
            if (!isError) {
                spannableBuilder.setSpan(myURLSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        // Rewrites the text once more, now holding only ClickableURLSpan instances.
        textView.setText(spannableBuilder);
    }

    /**
     * 超链接 内容 处理，点击跳转
     *
     * @param textView
     */
    public static void handleAutoLink(final TextView textView, final Runnable clickMta) {
        // Same as the three-argument form with a null context passed on to each ClickableURLSpan.
        handleAutoLink(textView, clickMta, null);
    }

    /**
     * 超链接 内容 处理，点击跳转
     *
     * @param textView
     */
    public static void handleAutoLink(final TextView textView, final Runnable clickMta, Context context) {
        // Linkifies runs of 7 or more digits, turns them into tel: links and replaces every URL
        // span with a ClickableURLSpan that runs clickMta on tap. A null view or empty text
        // returns without changing anything.
        if (textView == null || TextUtils.isEmpty(textView.getText())) {
            return;
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance()); //设置textview可以点击
        try {
            String ext = textView.getText().toString(); //获取标签中的文字
            if (ext.length() > 0) {
                ext = ext + " ";// 文末增加一空格
                SpannableString sp = new SpannableString(ext);
                // An empty scheme means each link's URL is the matched digits alone, for example
                // "4001234567".
                Linkify.addLinks(sp, patternPhone, "");  //添加电话号码匹配条件
                textView.setText(sp); //把加上超链接的文字替换当前的

            }
        } catch (Throwable throwable) {
            if (OKLog.E) {
                throwable.printStackTrace();
            }
        }
        Spannable spannable = (Spannable) textView.getText();
        URLSpan[] spans = textView.getUrls();
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(spannable);
        //清除所有的span
        spannableBuilder.clearSpans();
        //重新设置新的span
        for (URLSpan urlSpan : spans) {
            // Null entries are skipped so one bad span does not abort the loop.
            if (urlSpan == null) {
                continue;
            }
            String linkUrl = urlSpan.getURL();
            // Adds a dial scheme to all-digit URLs longer than 6 characters. Example: "4001234567"
            // becomes "tel:4001234567". Every span added by patternPhone has at least 7 digits, so
            // each of them qualifies; URLs with other characters keep their value.
            if (isNumeric(urlSpan.getURL()) && urlSpan.getURL().length() > 6){
                linkUrl = "tel:" + urlSpan.getURL();
            }
            ClickableURLSpan myURLSpan = new ClickableURLSpan(linkUrl,context) {
                @Override
                void spanClickMta() {
                    if (clickMta != null) {
                        clickMta.run();
                    }
                }
            };
            int start = spannable.getSpanStart(urlSpan);
            int end = spannable.getSpanEnd(urlSpan);
            // Invalid or out-of-range offsets skip the span, as in the web-URL variant.
            boolean isError = end < start
                    || start > spannable.length()
                    || end > spannable.length()
                    || start < 0
                    || end < 0;
            if (!isError) {
                spannableBuilder.setSpan(myURLSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        textView.setText(spannableBuilder);
    }

    /**
     * 是否全部由数字组成
     *
     * @return
     */

    public static boolean isNumeric(String str) {
        // Throws NullPointerException for null input, since the matcher needs a non-null sequence.
        return patternNumeric.matcher(str).matches();
    }

    /**
     * 本地保存的版本与服务端版本是否不同
     *
     * @param new_version
     * @return
     */
    public static boolean isNewVersion(String key, String new_version) {
        // A missing entry reads as "0", so a key never stored and a server value of "0" compare
        // equal and report no new version.
        String old_version = UnSharedPreferencesUtils.getSharedPreferences(OpenApiHelper.getIApplicationContext().getApplicationContext()).getString(key, "0");
        if (OKLog.D) {
            OKLog.d("OrderHelper", "key: " + key + " localVersion: " + old_version + " serverVersion: " + new_version);
        }
        // Any difference, including an older server value, counts as new; callers then store the
        // value with updateVersion.
        return !old_version.equals(new_version);
    }

    public static void updateVersion(String key, String new_version) {
        // commit() writes synchronously, so an isNewVersion call right after sees the stored
        // value.
        UnSharedPreferencesUtils.getSharedPreferences(OpenApiHelper.getIApplicationContext().getApplicationContext()).edit().putString(key, new_version).commit();
    }

    /**
     * desc : 获取host
     */
    public static String getHost() {
        // HOST_SWITCH is a compile-time constant, so only one branch can ever run for a given
        // build.
        switch (HOST_SWITCH) {
            case 1:
                return OpenApiHelper.getIHostConfig().getHost("");

            case 2:
                return "order-test.example";

            default:
                return OpenApiHelper.getIHostConfig().getHost("ordercenter_host");
        }
    }


// -----------------------------阿波罗开关使用方法----------------------
    private static boolean filterButton(int type, int[] list) {
        // Linear scan; returns true as soon as type appears in list. The list must not be null.
        for (int i = 0; i < list.length; i++) {
            if (list[i] == type) {
                return true;
            }
        }
        return false;
    }

    public static boolean listFilterButton(int type, boolean isVirtualOrder) {
        // Virtual orders use their own filter array, so the same button id can be hidden in one
        // kind of list and shown in the other.
        return isVirtualOrder ? filterButton(type, ApolloDiffConfig.getVirtualListButtonFilter())
                : filterButton(type, ApolloDiffConfig.getListButtonFilter());
    }

    /** 普通订单列表里这个按钮是否显示（不在过滤名单里） */
    public static boolean listfilterButton(int type) {
        // Inverts the filter result: true means the button is not filtered out and may be shown.
        return !listFilterButton(type, false);
    }

    /** 佣金订单列表里这个按钮是否显示 */
    public static boolean yongjinListfilterButton(int type) {
        // Also checks the non-virtual list filter, so it always returns the same result as
        // listfilterButton.
        return !listFilterButton(type, false);
    }

    /** 金额文字，前面加 ¥ */
    public static String setFormatMoneyText(String money) {
        // Delegates to NetworkUtils.formatPrice; the output format depends entirely on that
        // method.
        return NetworkUtils.formatPrice(money);
    }

    public static boolean detailFilterButton(int type, boolean isVirtualOrder) {
        // Same selection as listFilterButton but against the detail page filter arrays.
        return isVirtualOrder ? filterButton(type, ApolloDiffConfig.getVirtualDetailButtonFilter())
                : filterButton(type, ApolloDiffConfig.getDetailButtonFilter());
    }

    public static boolean checkRange(double lat, double lng) {
        // Bounds are strict and positive only. Example: (39.9, 116.4) passes, while (0, 0), any
        // negative coordinate and exactly 90 or 180 fail.
        return 0.0 < lat && lat < 90.0
                && 0.0 < lng && lng < 180.0;
    }



}
