/*
 * Static helpers for the order screens. They query and confirm orders against the order host, add
 * products to the cart through a BuyAgainCartListener, and split millisecond durations into parts.
 * They also turn URLs and long digit runs in a TextView into clickable spans, and keep version
 * strings in shared preferences. Requests go through the activity's asynchronous HTTP pool and
 * deliver results only to the caller's listener.
 */
package com.jd.lib.ordercenter.core.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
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

import com.jd.lib.ordercenter.core.R;
import com.jd.lib.ordercenter.core.common.OrderFunctionIds;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.core.tip.MtaReporter;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.controller.ShoppingBaseController;
import com.weltetia.common.entity.Product;
import com.weltetia.common.entity.SourceEntity;
import com.weltetia.common.entity.cart.CartSkuSummary;
import com.weltetia.common.entity.cart.methodEntity.CartAddUniformEntity;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.common.utils.CommonBase;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.jdsdk.utils.SDKUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class OrderHelper {

    /**
     * Returns without sending when the id is empty or the network is down, so the listener is
     * never called in those cases. The flag parameter is added only when newUiSwitch is true.
     */
    public static void queryOrderInfo(final BaseActivity activity, String orderId, boolean newUiSwitch, final HttpGroup.OnCommonListener listener) {
        if (TextUtils.isEmpty(orderId) || !NetworkUtils.isNetworkAvailable(activity)) return;

        final HttpSetting httpSetting = new HttpSetting();
        httpSetting.setHost(getOrderHost());
        httpSetting.setFunctionId("simpleOrderInfo");
        httpSetting.putJsonParam("orderId", orderId);
        if (newUiSwitch) {
            httpSetting.putJsonParam("newUiSwitch", "1");
        }
        httpSetting.setUseFastJsonParser(true);
        httpSetting.setListener(listener);
        activity.getHttpGroupaAsynPool().add(httpSetting);
    }

    /**
     * Sets the floor's local start time only once; a nonzero value is kept, so later calls do
     * nothing.
     */
    public static void setGroupPurchaseStartTime(long startTime, Order orderInfo) {
        if (orderInfo != null && orderInfo.groupPurchaseFloor != null && orderInfo.groupPurchaseFloor.localStartTime == 0) {
            orderInfo.groupPurchaseFloor.localStartTime = startTime;
        }
    }

    /**
     * Applies the same once-only rule to the operate-guide floor.
     */
    public static void setOperateGuideStartTime(long startTime, Order orderInfo) {
        if (orderInfo != null && orderInfo.operateGuideFloor != null && orderInfo.operateGuideFloor.localStartTime == 0) {
            orderInfo.operateGuideFloor.localStartTime = startTime;
        }
    }

    /**
     * Splits milliseconds into whole hours, minutes and seconds and drops the rest: 3,725,999 ms
     * gives 1 h, 2 min, 5 s. Negative parts clamp to 0, and hours are not capped at 24.
     */
    public static long[] toHms(long millis) {
        long hours = millis / 1000 / 60 / 60;
        long minutes = (millis - hours * 60 * 60 * 1000) / 1000 / 60;
        long seconds = millis / 1000 - hours * 60 * 60 - minutes * 60;
        if (hours < 0) {
            hours = 0;
        }
        if (minutes < 0) {
            minutes = 0;
        }
        if (seconds < 0) {
            seconds = 0;
        }
        return new long[]{hours, minutes, seconds};
    }

    /**
     * Like toHms, but days are split off first: 90,061,000 ms gives 1 d, 1 h, 1 min, 1 s.
     */
    public static long[] toDhms(long millis) {
        long day = millis / 1000 / 60 / 60 / 24;
        long hours = (millis - day * 1000 * 60 * 60 * 24) / 1000 / 60 / 60;
        long minutes = (millis - day * 1000 * 60 * 60 * 24 - hours * 1000 * 60 * 60) / 1000 / 60;
        long seconds = millis / 1000 - day * 60 * 60 * 24 - hours * 60 * 60 - minutes * 60;
        if (day < 0) {
            day = 0;
        }
        if (hours < 0) {
            hours = 0;
        }
        if (minutes < 0) {
            minutes = 0;
        }
        if (seconds < 0) {
            seconds = 0;
        }
        return new long[]{day, hours, minutes, seconds};
    }

    /**
     * Counts decimal digits: 0 gives 1 and 12345 gives 5. Any negative value also gives 1, because
     * the loop needs start / 10 > 0.
     */
    public static int countDigits(long start) {
        int digit = 1;

        while (start / 10 > 0) {
            digit++;
            start /= 10;
        }

        return digit;
    }

    /**
     * Joins ids with "#": ids 11, 22, 33 give "11#22#33". A null or empty list gives "".
     */
    public static String joinWareIds(List<WareInfo> wareInfos) {
        if (wareInfos == null || wareInfos.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder(wareInfos.get(0).getId() + "");

        for (int i = 1; i < wareInfos.size(); i++) {
            long id = wareInfos.get(i).getId();
            String append = "#" + id;
            builder.append(append);
        }

        return builder.toString();
    }

    /**
     * Maps one specific flag value to "1" and every other value, null included, to "0".
     */
    public static String getSourceFlag(String sourceFlag) {
        if ("603837".equals(sourceFlag)) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * The page name is taken from the context's class name, so context must not be null.
     */
    public static void sendClickData(Context context, String pageId, String eventId, String pageParam, String eventParam) {
        JDMtaUtils.sendCommonData(context, pageId, eventId, "onClick", context.getClass().getName(), pageParam, "", "", eventParam, "");
    }

    /**
     * Queued only when context is a BaseActivity; for any other context nothing is sent and the
     * listener is never called. Unlike queryOrderInfo, it does not check the id or the network
     * first.
     */
    public static void confirmOrder(Context context, String orderId, HttpGroup.OnCommonListener listener) {
        HttpSetting httpSetting = new HttpSetting();
        httpSetting.setUseFastJsonParser(true);
        httpSetting.setHost(getOrderHost());
        httpSetting.setFunctionId(OrderFunctionIds.CONFIRM_GOODS);
        httpSetting.putJsonParam("orderId", orderId);
        httpSetting.setListener(listener);
        httpSetting.setNotifyUser(true);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).getHttpGroupaAsynPool().add(httpSetting);
        }
    }

    /**
     * The listener keeps the same products list for the later local insert, and event becomes its
     * from value. Every product must be non-null, since getNum is called on each one.
     */
    public static void addProductsToCart(Context context, ArrayList<Product> products, SourceEntity sourceEntity, int event) {
        MtaReporter tips = DelegatingModuleRegistry.getInstance().getMtaReporter();

        ShoppingBaseController.ShoppingListener shoppingListener = new BuyAgainCartListener(tips, context, event, products, sourceEntity);

        ArrayList<CartSkuSummary> list = new ArrayList<CartSkuSummary>();
        for (Product product : products) {
            int num = product.getNum();
            // A quantity of 0 or less is sent as 1.
            list.add(new CartSkuSummary(product.getId() + "", num <= 0 ? 1 : num));
        }

        CartAddUniformEntity cartAddUniformEntity = new CartAddUniformEntity();

        cartAddUniformEntity.isEffect = true;
        cartAddUniformEntity.isNotify = false;
        cartAddUniformEntity.isNoResponse = true;
        cartAddUniformEntity.listener = shoppingListener;
        if (context instanceof IMyActivity) {
            cartAddUniformEntity.myActivity = (IMyActivity) context;
        }
        cartAddUniformEntity.skuList = list;
        cartAddUniformEntity.packList = new ArrayList<>();

        ShoppingBaseController.addCartUniform(cartAddUniformEntity);
    }

    /**
     * Accepts only values strictly between 0 and 90 for latitude and 0 and 180 for longitude.
     * (31.2, 121.5) passes, while (-33.9, 151.2), zero and the bounds fail.
     */
    public static boolean isValidCoordinate(double latitude, double longitude) {
        return 0d < latitude && latitude < 90 && 0 < longitude && longitude < 180;
    }

    /**
     * The reporter gets emptyHint on success and a fixed string resource on any failure, such as a
     * null clipboard service.
     */
    public static void copyToClipboard(Context context, String content, String emptyHint) {
        MtaReporter tips = DelegatingModuleRegistry.getInstance().getMtaReporter();

        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, content));
            if (tips != null) {
                tips.reportClick(context, emptyHint);
            }
        } catch (Throwable e) {
            if (Log.E) {
                e.printStackTrace();
            }
            if (tips != null) {
                tips.reportClick(context, NetworkUtils.getString(R.string.lib_order_center_not_cut_alert));
            }
        }
    }

    /**
     * Same as linkifyPhone with no callback and no context.
     */
    public static void linkify(TextView textView) {
        linkifyPhone(textView, null, null);
    }

    /**
     * Adds link spans, then swaps each one for a LinkRunnableSpan that runs the callback after the
     * base click. From API 24 only web URLs are matched; below it, web URLs and phone numbers are.
     * The text gets one trailing space before linking.
     */
    public static void linkifyWithRunnable(TextView textView, Runnable runnable) {
        if (textView == null || TextUtils.isEmpty(textView.getText())) {
            return;
        }

        textView.setMovementMethod(LinkMovementMethod.getInstance());
        String text = textView.getText().toString();

        try {
            if (text.length() > 0) {
                SpannableString s = new SpannableString(text + " ");
                if (SDKUtils.getSDKVersion() >= 24) {
                    Linkify.addLinks(s, Patterns.WEB_URL, "");
                } else {
                    Linkify.addLinks(s, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
                }
                textView.setText(s);
            }
        } catch (Throwable e) {
            if (Log.E) {
                e.printStackTrace();
            }
        }

        CharSequence cs = textView.getText();
        Spannable html = (Spannable) cs;

        URLSpan[] urls = textView.getUrls();
        // Spans are rebuilt on a copy with all old spans cleared, so only the new spans remain;
        // their positions are read from the linked text.
        SpannableStringBuilder builder = new SpannableStringBuilder(cs);
        builder.clearSpans();// should clear old spans
        for (final URLSpan u : urls) {
            LinkRunnableSpan l = new LinkRunnableSpan(u.getURL(), runnable);

            int start = html.getSpanStart(u);
            int end = html.getSpanEnd(u);
            if (end < start || start > html.length() || end > html.length() || start < 0 || end < 0) {
                // skip spans with an invalid range
                continue;
            }
            // With exclusive-inclusive spans, text inserted right after a link's end joins the
            // link.
            builder.setSpan(l, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        textView.setText(builder);
    }

    public static void linkifyRunnable(TextView textView, Runnable runnable) {
        linkifyPhone(textView, runnable, null);
    }

    /**
     * Links digit runs of 7 or more characters matched by longNumberPattern, then swaps each span
     * for a ContextRunnableSpan that carries the context and the callback.
     */
    public static void linkifyPhone(TextView textView, Runnable runnable, Context context) {
        if (textView == null || TextUtils.isEmpty(textView.getText())) {
            return;
        }

        textView.setMovementMethod(LinkMovementMethod.getInstance());
        String text = textView.getText().toString();

        try {
            if (text.length() > 0) {
                SpannableString s = new SpannableString(text + " ");
                Linkify.addLinks(s, longNumberPattern, "");
                textView.setText(s);
            }
        } catch (Throwable e) {
            if (Log.E) {
                e.printStackTrace();
            }
        }

        CharSequence cs = textView.getText();
        Spannable html = (Spannable) cs;

        URLSpan[] urls = textView.getUrls();
        SpannableStringBuilder builder = new SpannableStringBuilder(cs);
        builder.clearSpans();// should clear old spans
        for (final URLSpan u : urls) {
            if (null == u) continue;
            String url = u.getURL();
            // Digit-only URLs longer than 6 characters get the tel: scheme, so "12345678" becomes
            // "tel:12345678"; any other URL is kept as is.
            if (isDigits(url) && url.length() > 6) {
                url = "tel:" + u.getURL();
            } else {
                url = u.getURL();
            }
            ContextRunnableSpan l = new ContextRunnableSpan(url, context, runnable);

            int start = html.getSpanStart(u);
            int end = html.getSpanEnd(u);
            if (end < start || start > html.length() || end > html.length() || start < 0 || end < 0) {
                // skip spans with an invalid range
                continue;
            }
            builder.setSpan(l, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        textView.setText(builder);
    }

    public static final InputFilter defaultFilter = new TextFilter();
    /** 同 defaultFilter */
    public static final InputFilter def = defaultFilter;

    /** 商家 id 文字；空、"null" 或 -1 为空串 */
    public static String formatVenderId(String venderId) {
        if (TextUtils.isEmpty(venderId) || "null".equals(venderId) || "-1".equals(venderId)) {
            return "";
        }
        return venderId;
    }
    /**
     * Both filter classes hold no fields, so one shared instance of each can serve every field.
     */
    public static final InputFilter alnumFilter = new AlnumChineseFilter();
    public static final InputFilter letterFilter = new LetterChineseFilter();

    private static Pattern phonePattern = Pattern.compile("\\d{11}");
    /**
     * A digit followed by 6 to 200 more, so it matches runs of 7 to 201 digits.
     */
    private static Pattern longNumberPattern = Pattern.compile("([0-9])\\d{6,200}");
    /**
     * The star also matches an empty string, which is why isDigits rejects empty text first.
     */
    private static Pattern digitsPattern = Pattern.compile("[0-9]*");

    /**
     * 判断text是否由数字构成。
     * 此方法只能判断半角数字
     */
    public static boolean isDigits(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return digitsPattern.matcher(text).matches();
    }

    /**
     * Compares the saved value under the key with the server's. A key never saved reads as "0", so
     * a server version of "0" counts as unchanged and null counts as changed.
     */
    public static boolean isVersionChanged(String filed, String serverVersion) {
        SharedPreferences sharedPreferences = CommonBase.getJdSharedPreferences();
        String localVersion = sharedPreferences.getString(filed, "0");
        if (Log.D) {
            Log.d("OrderHelper", "key: " + filed + " localVersion: " + localVersion + " serverVersion: " + serverVersion);
        }
        return !localVersion.equals(serverVersion);
    }

    /**
     * Uses commit, which writes synchronously before returning, unlike apply.
     */
    public static void saveVersion(String filed, String version) {
        CommonBase.getJdSharedPreferences().edit().putString(filed, version).commit();
    }

    /**
     * Both order requests use this host, looked up under the ordercenter_host key.
     */
    public static String getOrderHost() {
        return HostConfig.getInstance().getHost("ordercenter_host");
    }
}
