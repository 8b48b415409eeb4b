/*
 * A notice bar with a clickable message and a close mark. showNotice builds a key from noticeKey
 * and the data version. It shows the bar unless the message is empty or that key is the one last
 * closed, and reports the outcome through onRefresh. Closing records the key currently shown and
 * reports onNoticeClose. The closed key lives only in this view instance.
 */
package com.jd.lib.ordercenter.neworderdetail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.ui.NoticeListener;

/**
 * 订单状态卡上的通知栏：一行文字（有链接时可点）和关闭按钮。关闭过的版本（noticeKey + 版本）
 * 本页内不再显示。
 */
public class NewOrderCenterNoticeView extends LinearLayout {
    private final TextView messageView;
    /**
     * Kept non-null by setNoticeKey. Key "a" with version "3" gives "a_3", and a null dataVersion
     * gives "a_null".
     */
    private String noticeKey = "";
    /**
     * Only one closed key is remembered. Closing version 3, then showing and closing version 4,
     * forgets version 3.
     */
    private String closedVersion;
    /**
     * Key from the latest showNotice call, recorded even when that call left the bar hidden.
     */
    private String shownVersion;
    private NoticeListener noticeListener;

    public NewOrderCenterNoticeView(Context context) {
        this(context, null);
    }

    public NewOrderCenterNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        messageView = new TextView(context);
        messageView.setTextSize(12);
        messageView.setTextColor(0xFFFA2C19);
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView closeView = new TextView(context);
        closeView.setText("\u00d7");
        closeView.setTextSize(16);
        closeView.setPadding(20, 0, 0, 0);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the key of the most recent showNotice, so showNotice must already have
                // run; otherwise null is recorded.
                closedVersion = shownVersion;
                setVisibility(GONE);
                if (noticeListener != null) {
                    noticeListener.onNoticeClose();
                }
            }
        });
        addView(closeView);
        // Starts hidden until showNotice decides.
        setVisibility(GONE);
    }

    public void setNoticeKey(String noticeKey) {
        this.noticeKey = noticeKey == null ? "" : noticeKey;
    }

    public void setNoticeListener(NoticeListener noticeListener) {
        this.noticeListener = noticeListener;
    }

    /**
     * 文字为空或这个版本已关闭时不显示；显示与否都通过 onRefresh 告诉监听者
     */
    public void showNotice(String dataVersion, final String url, String message) {
        String key = noticeKey + "_" + dataVersion;
        // key is never null here, so a null closedVersion never matches and the bar shows on first
        // use.
        boolean visible = !TextUtils.isEmpty(message) && !TextUtils.equals(key, closedVersion);
        shownVersion = key;
        messageView.setText(message);
        // Passing null removes any link listener left from an earlier call. url is final so the
        // listener can capture it.
        messageView.setOnClickListener(TextUtils.isEmpty(url) ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderJumpHelper.jumpByUri(getContext(), url);
            }
        });
        setVisibility(visible ? VISIBLE : GONE);
        if (noticeListener != null) {
            // Called on every showNotice, visible or not, so the listener sees each result.
            noticeListener.onRefresh(visible);
        }
    }
}
