/*
 * Builds the order list title bar with a message door on the right and an optional search button,
 * styled by the "ORDER" theme colour. initTitleView must run first, since it creates titleView,
 * titleText and messageDoorView, which the other methods use. The search button's right margin is
 * chosen from the message door's visibility at the moment it is shown, so setMessageEntryEnabled
 * should be called before setSearchEntryEnabled for the margin to match. Clicks on the door are
 * only recorded through the presenter, while the search button records the click and opens order
 * search.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.viewmodel;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.mygoodsorderlist.navigator.OrderNavigator;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.OrderListPresenter;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.messagecenter.view.NoTitleMessageDoorView;
import com.weltetia.common.unification.title.theme.ThemeTitleHelper;
import com.weltetia.jdsdk.network.toolbox.HttpGroupWithNPS;
import com.weltetia.sdk.utils.DPIUtil;

public class MessageDoorTitleController extends OrderListViewModel {
    /**
     * Created in initTitleView and null before then; refreshMessageRedDot checks for that case.
     */
    protected NoTitleMessageDoorView messageDoorView;

    public MessageDoorTitleController(BaseActivity activity, HttpGroupWithNPS nps, OrderListPresenter presenter, OrderNavigator navigator) {
        super(activity, nps, presenter, navigator);
    }

    @Override protected final void initTitleView(Window window) {
        ViewStub titleStub = window.findViewById(R.id.order_list_theme_title_view_stub);
        titleView = titleStub.inflate().findViewById(R.id.order_list_theme_title);

        titleText = titleView.getTitleTextView();
        titleText.setIncludeFontPadding(false);

        messageDoorView = new NoTitleMessageDoorView(activity);
        messageDoorView.initChannelAndColor(7, true);

        messageDoorView.setVisibility(View.VISIBLE);
        // The door is fixed at 45 dp wide with a 2 dp right margin; at 3 px per dp that is 135 px
        // wide with a 6 px margin.
        FrameLayout.LayoutParams messageLp = new FrameLayout.LayoutParams(DPIUtil.dip2px(45), ViewGroup.LayoutParams.WRAP_CONTENT);
        messageLp.setMargins(0, 0, DPIUtil.dip2px(2), 0);
        titleView.setRightView(messageDoorView, messageLp);
        messageDoorView.setMessageClickListener(new MessageDoorClickListener(this));

        // The search button starts hidden until setSearchEntryEnabled(true) shows it.
        applyRightButtonState(false);
    }

    /**
     * 更新标题颜色及显示图标
     */
    @Override public void refreshTitleStyle() {
        // themeStyle is re-read on every call, so theme changes since the last refresh are picked
        // up. "LIGHT" selects white arrows and colour reverse 1, and any other value, including
        // null, selects dark arrows and reverse 0.
        themeStyle = ThemeTitleHelper.getThemeTitleColorStyle("ORDER");
        if (titleText != null) {
            if (expanded) {
                if (TextUtils.equals(themeStyle, "LIGHT")) {
                    titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.app_order_list_title_arrow_up_white, 0);
                    messageDoorView.setMessageDoorViewColorReverse(1);
                } else {
                    titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.app_order_list_title_arrow_up, 0);
                    messageDoorView.setMessageDoorViewColorReverse(0);
                }
            } else {
                if (TextUtils.equals(themeStyle, "LIGHT")) {
                    titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.app_order_list_title_arrow_white, 0);
                    messageDoorView.setMessageDoorViewColorReverse(1);
                } else {
                    titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.app_order_list_title_arrow, 0);
                    messageDoorView.setMessageDoorViewColorReverse(0);
                }
            }
        }
        // Only "DARK" and "LIGHT" change the gray icon state; any other style leaves the door's
        // previous state as it was.
        if (messageDoorView != null) {
            if (TextUtils.equals(themeStyle, "DARK")) {
                messageDoorView.scrollChangeGrayIcon(true);
            } else if (TextUtils.equals(themeStyle, "LIGHT")) {
                messageDoorView.scrollChangeGrayIcon(false);
            }
        }
    }

    private void applyRightButtonState(boolean isVisible) {
        ImageView right1ImageView = titleView.getRight1ImageView();
        if (isVisible) {
            FrameLayout.LayoutParams width_right;
            ViewGroup.LayoutParams layoutParams = right1ImageView.getLayoutParams();
            // Replacement params are built only when the existing ones are FrameLayout params.
            // They carry just the wrap-content size and a right margin of 3 dp next to a visible
            // door, or 14 dp when the door is gone.
            if (layoutParams != null && layoutParams instanceof FrameLayout.LayoutParams) {
                width_right = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                if (messageDoorView.getVisibility() == View.VISIBLE) {
                    width_right.rightMargin = DPIUtil.dip2px(3);
                } else {
                    width_right.rightMargin = DPIUtil.dip2px(14);
                }
                right1ImageView.setLayoutParams(width_right);
            }
            right1ImageView.setVisibility(View.VISIBLE);

            // A new listener is attached each time the button is shown, replacing the previous
            // one.
            right1ImageView.setOnClickListener(new TitleRightClickListener(this));
        } else {
            right1ImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setSearchEntryEnabled(boolean isVisible) {
        applyRightButtonState(isVisible);
    }

    @Override
    public final void setMessageEntryEnabled(boolean isVisible) {
        if (isVisible) {
            messageDoorView.setVisibility(View.VISIBLE);
        } else {
            messageDoorView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void refreshMessageRedDot() {
        if (null != messageDoorView) {
            // Fetches the door's red dot state through the HTTP group held by nps.
            messageDoorView.getMessageDoorRedDot(nps.getHttpGroup());
        }
    }

}
