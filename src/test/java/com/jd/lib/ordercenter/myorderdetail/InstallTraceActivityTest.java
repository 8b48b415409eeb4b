/*
 * Checks the installation trace page. start opens it for an orderId and idles the main looper, so
 * the trace answer is shown in an expandable list, or the empty view when there is none. Group and
 * child rows are built straight from the list's adapter, and texts walks them for their strings,
 * which are added to Screen.text before the checks.
 */
package com.jd.lib.ordercenter.myorderdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.Screen;
import com.jd.lib.ordercenter.myorderdetail.view.activity.InstallTraceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import orderservice.OrderService;

/** The installation trace page (orderId). */
@RunWith(RobolectricTestRunner.class)
public class InstallTraceActivityTest {

    @Before
    public void setUp() {
        OrderService.reset();
    }

    private InstallTraceActivity start(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InstallTraceActivity.class);
        intent.putExtra("orderId", orderId);
        InstallTraceActivity activity = Robolectric.buildActivity(InstallTraceActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsInstallationsWithTheirMessages() {
        InstallTraceActivity activity = start("250101000002");
        ExpandableListView list = activity.findViewById(R.id.install_trace_list);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // This order has one installation with one message under it.
        assertEquals(1, adapter.getGroupCount());
        assertEquals(1, adapter.getChildrenCount(0));
        // Passing null as convertView makes the adapter inflate fresh group and child views. Child
        // 0 of group 0 is the only child.
        String group = Screen.text(activity) + texts(adapter.getGroupView(0, true, null, list))
                + texts(adapter.getChildView(0, 0, true, null, list));
        org.junit.Assert.assertTrue(group, group.contains("滚筒洗衣机 10 公斤"));
        org.junit.Assert.assertTrue(group, group.contains("待安装"));
        org.junit.Assert.assertTrue(group, group.contains("安装服务单已生成"));
    }

    @Test
    public void unknownOrderShowsTheEmptyView() {
        // 999999 has no installations, so the empty view replaces the list and shows the empty
        // tip.
        InstallTraceActivity activity = start("999999");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.install_trace_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.install_trace_list).getVisibility());
        String shown = Screen.text(activity);
        org.junit.Assert.assertTrue(shown, shown.contains(activity.getString(R.string.install_trace_empty_tip)));
    }

    /**
     * Collects text depth first. A TextView adds its text and a newline, and a ViewGroup adds the
     * texts of its children in child order. Any other view adds nothing, so an empty result means
     * no text anywhere below view.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }
}
