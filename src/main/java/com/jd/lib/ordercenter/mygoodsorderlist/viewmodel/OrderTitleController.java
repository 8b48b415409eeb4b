/*
 * Drives the title bar, whose right icon switches between two display modes and whose red point
 * opens a popup of message and search entries. initTitleView wires the views and listeners, and
 * refreshTitleStyle sets themeStyle, which updateModelIcon then reads. The message manager reports
 * red dot data to onMessageRedReceived, which stores redInfo and posts a RedPointUpdater;
 * TitleMoreClickListener reads the same redInfo and both entry flags. refreshMessageRedDot
 * registers the observer, onDetach removes it, and onPause cancels the pending bubble hide.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.viewmodel;

import android.text.TextUtils;
import android.view.ViewStub;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.callback.CartCountCallback;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.mygoodsorderlist.navigator.OrderNavigator;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.OrderListPresenter;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.messagecenter.view.MessageRedObserver;
import com.weltetia.common.messagecenter.view.NewMessagRedManager;
import com.weltetia.common.messagecenter.view.NewMessageRedInfo;
import com.weltetia.common.unification.title.theme.ThemeTitleHelper;
import com.weltetia.common.utils.CommonBase;
import com.weltetia.jdsdk.network.toolbox.HttpGroupWithNPS;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.Map;

public final class OrderTitleController extends OrderListViewModel implements MessageRedObserver {
	/**
	 * A single shared instance, so the removeCallbacks in onPause can find and cancel the task
	 * that showGuideBubble posted.
	 */
	private Runnable hideBubbleTask = new GuideBubbleHider(this);

	/**
	 * May be null; a toggle then only flips modelToggled and updates the icon.
	 */
	CartCountCallback modelSwitcher;

	ImageView redPointView, guideBubbleView;
	NewMessageRedInfo redInfo;
	/**
	 * The two entry flags decide both whether the red point layout is shown and which popup items
	 * exist. modelToggled picks the model icon and is flipped by ModelToggleClickListener.
	 */
	boolean searchEntryEnabled, messageEntryEnabled, modelToggled;

    public OrderTitleController(BaseActivity activity, CartCountCallback modeSwitcher, HttpGroupWithNPS nps, OrderListPresenter presenter, OrderNavigator navigator) {
        super(activity, nps, presenter, navigator);
		this.modelSwitcher = modeSwitcher;
    }

	@Override protected final void initTitleView(Window window) {
		guideBubbleView = window.findViewById(R.id.order_list_drawable_model_guide_bubble);

		ViewStub titleStub = window.findViewById(R.id.order_list_theme_title_new_view_stub);
		titleView = titleStub.inflate().findViewById(R.id.order_list_theme_title_new);

		titleText = titleView.getTitleTextView();
		redPointView = titleView.getRedPointImageView();

		ViewVisibilityUtils.show(titleView.getRight1ImageView());
		titleView.getRight1ImageView().setOnClickListener(new ModelToggleClickListener(this));

		titleView.setRedPointClickListener(new TitleMoreClickListener(this));
		// Stays hidden until setSearchEntryEnabled or setMessageEntryEnabled turns an entry on.
		ViewVisibilityUtils.hide(titleView.getRedPointLayout());
	}

	@Override public final void refreshTitleStyle() {
        themeStyle = ThemeTitleHelper.getThemeTitleColorStyle("ORDER");
        if (titleText != null) {
            if (expanded) {
                if (TextUtils.equals(themeStyle, "LIGHT")) {
					titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.order_list_title_arrow_light_up, 0);
                } else {
					titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.order_list_title_arrow_dark_up, 0);
                }
            } else {
                if (TextUtils.equals(themeStyle, "LIGHT")) {
					titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.order_list_title_arrow_light_down, 0);
                } else {
					titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.order_list_title_arrow_dark_down, 0);
				}
			}

			// Runs only when titleText exists, right after themeStyle has been refreshed, so the
			// icon matches the current theme.
			updateModelIcon();
		}
    }

	public final void updateModelIcon() {
		if (TextUtils.equals(themeStyle, "LIGHT")) {
			if (modelToggled) {
				titleView.getRight1ImageView().setImageResource(R.drawable.order_list_model_light);
			} else {
				titleView.getRight1ImageView().setImageResource(R.drawable.order_drawable_model_light);
			}
		} else {
			if (modelToggled) {
				titleView.getRight1ImageView().setImageResource(R.drawable.order_list_model_dark);
			} else {
				titleView.getRight1ImageView().setImageResource(R.drawable.order_drawable_model_dark);
			}
		}
	}

	/**
	 * 消息红点通知
	 */
	@Override public final void onMessageRedReceived(Map<String, NewMessageRedInfo> map) {
		if (null != map && map.containsKey("messageRedInfo")) {
			redInfo = map.get("messageRedInfo");
			// Maps without the "messageRedInfo" key are ignored, and a null entry while offline
			// leaves the red point as it is drawn. Otherwise the update is posted through the
			// activity.
			if (redInfo == null && !NetworkUtils.isNetworkAvailable(activity))
				return;
			activity.post(new RedPointUpdater(this));
		}
	}

	@Override public final void setSearchEntryEnabled(boolean enabled) {
		this.searchEntryEnabled = enabled;
		updateRedPointVisibility();
	}

	@Override public final void setMessageEntryEnabled(boolean enabled) {
		this.messageEntryEnabled = enabled;
		updateRedPointVisibility();
	}

	private void updateRedPointVisibility() {
		if (searchEntryEnabled || messageEntryEnabled) ViewVisibilityUtils.show(titleView.getRedPointLayout());
		else ViewVisibilityUtils.hide(titleView.getRedPointLayout());
	}

	@Override
	public final void refreshMessageRedDot() {
		// The manager instance for the current user pin is obtained before its static calls. When
		// nps is null the request is skipped and only the registration happens.
		NewMessagRedManager.getInstance(LoginUserBase.getUserPin());
		NewMessagRedManager.registPersonalMessageObserver(this);

		if (nps != null) {
			NewMessagRedManager.getInstance(LoginUserBase.getUserPin());
			NewMessagRedManager.requestMessage(nps.getHttpGroup());
		}
	}

	@Override public final void onDetach() {
		super.onDetach();

		NewMessagRedManager.getInstance(LoginUserBase.getUserPin());
        NewMessagRedManager.deregisterPersonalMessageObserver(this);
    }

	@Override public final void onPause() {
		super.onPause();

		activity.getHandler().removeCallbacks(hideBubbleTask);
	}

	public final void showGuideBubble() {
		//气泡引导
		if (CommonBase.getJdSharedPreferences().getBoolean(ModelToggleClickListener.ORDER_LIST_MODEL_SHOW_BUBBLE, true)
				&& ViewVisibilityUtils.isVisible(titleView.getRight1ImageView())) {
			int[] get = new int[2];
			titleView.getRight1ImageView().getLocationOnScreen(get);
			int bubbleX = get[0], bubbleY = get[1];
			final int NEGATIVE_OFFSET = 190, POSITIVE_OFFSET = 2;
			// Places the bubble at the icon's right edge, shifted 2 dp right and 190 dp left, and
			// 4 dp up from the icon's bottom. At 3 px per dp, an icon at (900, 60) sized 90 by 90
			// gives x = 900 + 90 + 6 - 570 = 426 and y = 60 + 90 - 12 = 138.
			bubbleX += titleView.getRight1ImageView().getWidth() + DPIUtil.dip2px(POSITIVE_OFFSET) - DPIUtil.dip2px(NEGATIVE_OFFSET);
			bubbleY += titleView.getRight1ImageView().getHeight() - DPIUtil.dip2px(4);

			// Screen coordinates are used directly as margins, and the cast requires the bubble's
			// parent to be a FrameLayout.
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) guideBubbleView.getLayoutParams();
			params.leftMargin = bubbleX;
			params.topMargin = bubbleY;
			guideBubbleView.setLayoutParams(params);

			ViewVisibilityUtils.show(guideBubbleView);
		}
		// The hide is scheduled after 5000 ms and the flag is cleared even when the bubble was not
		// shown, so later calls skip it.
		activity.post(hideBubbleTask, 5000);

		CommonBase.getJdSharedPreferences().edit().putBoolean(ModelToggleClickListener.ORDER_LIST_MODEL_SHOW_BUBBLE, false).apply();
	}
}
