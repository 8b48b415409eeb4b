// Stand-in for the platform's popup menu: a PopupWindow with a list of ListPopupWindowMoudle rows (icon,
// text, red dot) that reports item clicks to the listener; showOrClose toggles it under an anchor view.
package com.weltetia.common.widget.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class JDPopupWindow {
    private final Activity activity;
    private final List<ListPopupWindowMoudle> items = new ArrayList<>();
    private final ListView listView;
    private final PopupWindow popupWindow;

    public JDPopupWindow(Activity activity) {
        this.activity = activity;
        listView = new ListView(activity);
        listView.setAdapter(new ItemAdapter());
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(4));
        listView.setBackground(bg);
        popupWindow = new PopupWindow(listView, dp(140), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void addContent(List<ListPopupWindowMoudle> content) {
        if (content != null) {
            items.addAll(content);
            ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        }
    }

    public void setListViewItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void showOrClose(View anchor, int xOffset, int yOffset) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else if (anchor != null && !activity.isFinishing()) {
            popupWindow.showAsDropDown(anchor, xOffset, yOffset);
        }
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    private final class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListPopupWindowMoudle item = items.get(position);
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(12), dp(10), dp(12), dp(10));
            ImageView icon = new ImageView(activity);
            if (item.iconUrl != null && item.iconUrl.startsWith("res:///")) {
                try {
                    icon.setImageResource(Integer.parseInt(item.iconUrl.substring("res:///".length())));
                } catch (RuntimeException e) {
                    icon.setImageDrawable(null);
                }
            }
            row.addView(icon, new LinearLayout.LayoutParams(dp(20), dp(20)));
            TextView text = new TextView(activity);
            text.setText(item.text);
            text.setTextColor(Color.parseColor("#232326"));
            text.setPadding(dp(8), 0, 0, 0);
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (item.showRedDot || item.num > 0) {
                TextView dot = new TextView(activity);
                dot.setText(item.num > 0 ? String.valueOf(item.num) : "");
                dot.setTextColor(Color.WHITE);
                dot.setGravity(Gravity.CENTER);
                GradientDrawable red = new GradientDrawable();
                red.setShape(GradientDrawable.OVAL);
                red.setColor(Color.parseColor("#F23030"));
                dot.setBackground(red);
                int size = item.num > 0 ? dp(16) : dp(6);
                row.addView(dot, new LinearLayout.LayoutParams(size, size));
            }
            return row;
        }
    }
}
