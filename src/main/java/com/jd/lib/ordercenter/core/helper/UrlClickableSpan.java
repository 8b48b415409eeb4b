/*
 * Clickable text span that routes a tapped url by its content and then calls the subclass's
 * afterClick. Phone links open a call dialog, http links open the in-app web page, and other urls
 * go to an ACTION_VIEW intent. The link is drawn underlined in opaque blue (0x4d, 0x88, 0xff).
 */
package com.jd.lib.ordercenter.core.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Browser;
import android.support.v4.app.FragmentActivity;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jd.lib.ordercenter.core.ui.CallDialog;
import com.weltetia.corelib.utils.Log;

/**
 * 自定义类型的Url点击时间的点击事件
 *
 */
public abstract class UrlClickableSpan extends ClickableSpan {
    private String url;
    private Context context;

    public UrlClickableSpan(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    /**
     * Leaves context null; onClick fills it from the clicked view and keeps it for later clicks.
     */
    public UrlClickableSpan(String url) {
        this.url = url;
    }


    @Override
    public void onClick(final View v) {
        // A null or empty url does nothing, and afterClick is skipped too.
        if (!TextUtils.isEmpty(url)) {
            if (Log.D) {
                Log.d("ClickableURLSpan", "mUrl: " + url);
            }
            if (context == null) {
                context = v.getContext();
            }
            // This substring test runs first: a url holding "tel" anywhere takes the dialog path,
            // but only if the context is a FragmentActivity and NetworkUtils.isConnected returns
            // true. Otherwise the url falls through to the later checks.
            if (url.contains("tel") && context instanceof FragmentActivity
                    && NetworkUtils.isConnected((FragmentActivity) context)) {//电话拨打
                final CallDialog dialog = new CallDialog(context, url);
                dialog.show();
            } else if (url.contains("http")) {//打开h5活动页
                OrderJumpHelper.openWebPage(context, url);
            } else {
                Uri uri;
                try {
                    uri = Uri.parse(url);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    intent.putExtra(Browser.EXTRA_APPLICATION_ID,
                            context.getPackageName());
                    // Any exception from parsing or starting the activity is swallowed, and
                    // afterClick still runs.
                    context.startActivity(intent);
                } catch (Exception e) {
                }
            }
            afterClick();
        }
    }

    protected abstract void afterClick();

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.argb(0xff, 0x4d, 0x88, 0xff));
        ds.setUnderlineText(true);
    }
}
