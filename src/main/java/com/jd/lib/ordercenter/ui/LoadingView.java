/*
 * A FrameLayout that overlays a loading view on its other children. showLoading inflates that view
 * once, keeps it in loadingViews, makes every child visible and puts the loading view on top,
 * adding it full size if it is not yet a child. hideLoading sets the tracked loading views to GONE
 * and every other child to VISIBLE.
 */
package com.jd.lib.ordercenter.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.jd.lib.ordercenter.R;

import java.util.ArrayList;
import java.util.List;

public class LoadingView extends FrameLayout {
	private int state = State.HIDE;
	private List<View> loadingViews = new ArrayList<View>();
	private View loadingView;

	public LoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
	}

	public LoadingView(Context context) {
		this(context, null);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public final void showLoading() {
		state = State.LOADING;
		// Inflated lazily and reused, so repeated calls never add a second copy.
		if (loadingView == null){
			loadingView = View.inflate(getContext(),
					R.layout.loading_view_loading, null);
			loadingViews.add(loadingView);
		}

		//如果要显示loading
		View v = loadingView;
		boolean isAdd = false;
		
		//遍历所有子层
		int len = getChildCount();
		for (int i = 0; i < len; i++) {
			View child = getChildAt(i);
			//判断子层是不是loading view 
			if (child != v) {
				//如果不是loadingview 那么设置为visibile
				child.setVisibility(View.VISIBLE);	
			} else {
				isAdd = true;
				//如果是loading view 那么设置成visibile并且放到最前面
				child.setVisibility(View.VISIBLE);
				// The other children stay visible underneath, so the loading view covers them
				// rather than replacing them.
				child.bringToFront();
			}
		}
		//如果还没有添加要显示的view
		if(!isAdd){
			LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.CENTER;
			addView(v, params);
			//设置为显示
			v.setVisibility(View.VISIBLE);
		}
	}

	public final void hideLoading() {
		state = State.HIDE;
		int len = getChildCount();
		for (int i = 0; i < len; i++) {
			View v = getChildAt(i);
			// Membership in loadingViews, not identity with loadingView, decides which children
			// get hidden.
			if (loadingViews.contains(v)) {
				v.setVisibility(View.GONE);
			} else {
				v.setVisibility(View.VISIBLE);
			}
		}
	}

	class State {
		public static final int HIDE = 1;
		public static final int LOADING = 0;
	}
}
