// Stand-in for the puppet (server-described layout) engine: templates are files named <styleId>_<styleVersion>
// under files/puppet, which the host app downloads (this module has none, so hasTemplate is false and the
// pages skip those floors). A template view made anyway shows the bound data's text values one per line; a
// tap on a line whose data key is an action runs it as a "CallBack" with that key and value.
package com.weltetia.sdk.lib.puppetlayout.ylayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.sdk.lib.puppetlayout.ylayout.callback.ActionCallback;
import com.weltetia.sdk.lib.puppetlayout.ylayout.model.Action;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class PuppetManager {

    private static final PuppetManager INSTANCE = new PuppetManager();

    private PuppetManager() {
    }

    public static PuppetManager getInstance() {
        return INSTANCE;
    }

    private static File templateFile(Context context, String styleId, String styleVersion) {
        return new File(new File(context.getFilesDir(), "puppet"), styleId + "_" + styleVersion);
    }

    public boolean hasTemplate(Context context, String styleId, String styleVersion) {
        return context != null && templateFile(context, styleId, styleVersion).isFile();
    }

    public ViewGroup createTemplateView(Context context, String styleId, String styleVersion) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setContentDescription(styleId + "_" + styleVersion);
        return view;
    }

    public void bindViewData(ViewGroup view, JDJSONObject data) {
        view.removeAllViews();
        if (data == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            if (entry.getValue() instanceof String || entry.getValue() instanceof Number) {
                TextView line = new TextView(view.getContext());
                line.setText(String.valueOf(entry.getValue()));
                line.setTag(entry.getKey());
                view.addView(line);
            }
        }
    }

    public void bindViewAction(ViewGroup view, final ActionCallback callback) {
        for (int i = 0; i < view.getChildCount(); i++) {
            final View line = view.getChildAt(i);
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback == null || !(line instanceof TextView)) {
                        return;
                    }
                    Action action = new Action();
                    action.type = "CallBack";
                    action.params = new HashMap<>();
                    action.params.put(String.valueOf(line.getTag()), ((TextView) line).getText().toString());
                    callback.execute(action);
                }
            });
        }
    }
}
