/*
 * Binds order-detail floor data onto child views of a given layout. Every setter finds its target
 * through getView, which caches views by id and looks them up again when the cached view is no
 * longer inside the layout passed in. Most setters skip a missing view and return this, so calls
 * can be chained. Click handlers built here follow one pattern: record a click through
 * OrderCenterMtaManager when a click point is given, then open a link, post a NewOrderDetailEvent
 * on the order event bus, or do nothing, depending on a numeric type. setNeedRefresh posts a
 * separate "od_need_refresh" event for an order id.
 */
package com.jd.lib.ordercenter.neworderdetail.helper;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

import com.jd.lib.ordercenter.core.utils.ColorTextViewUtils;
import com.jd.lib.ordercenter.core.utils.OrderCenterMtaManager;
import com.jd.lib.ordercenter.core.utils.OrderEventUtil;
import com.jd.lib.ordercenter.core.utils.OrderUtil;
import com.jd.lib.ordercenter.core.utils.StartActivityUtils;
import com.jd.lib.ordercenter.core.utils.WidgetUtil;
import com.jd.lib.ordercenter.neworderdetail.NewOrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.engine.TextStyler;
import com.jd.lib.ordercenter.core.model.FloorMta;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorPoint;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;

/**
 * 新版订单详情View帮助类
 */
public class ViewBindHelper {

	/**
	 * Maps a view id to the last view found for it. One helper can serve several layouts, so an
	 * entry is replaced whenever the same id is looked up under a different layout.
	 */
	private final SparseArray<View> views = new SparseArray<>();
	/**
	 * Activity passed to click tracking and to StartActivityUtils when a link is opened.
	 */
	private CompactBaseActivity mContext;

	public ViewBindHelper(CompactBaseActivity context) {
		mContext = context;
	}

	public CompactBaseActivity getContext() {
		return mContext;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(View layout, @IdRes int viewId) {
		View view = views.get(viewId);
		// A cached view is reused only if its parent chain reaches layout; otherwise, as when a
		// recycled row is bound to another item, the view is found again and the cache updated.
		// With a null layout the cached entry is returned unchanged, or null if there is none.
		if (layout != null && (view == null || !isInLayout(view, layout))) {
			view = layout.findViewById(viewId);
			views.put(viewId, view);
		}
		// Unchecked cast: the type the caller assigns to decides T, so a view of the wrong class
		// fails with ClassCastException at the caller.
		return (T) view;
	}

	private static boolean isInLayout(View view, View layout) {
		// Walks up through getParent while the parent is a View, ending at the view root. The view
		// itself counts, so view == layout gives true, and a detached view gives false.
		for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v == layout) {
				return true;
			}
		}
		return false;
	}

	public ViewBindHelper setImageResource(View layout, int viewId, @DrawableRes int imageResId) {
		// Unlike most setters, this one has no null check, so the id must exist under layout.
		ImageView view = getView(layout, viewId);
		view.setImageResource(imageResId);
		return this;
	}

	public boolean isVisible(View layout, int viewId) {
		View view = getView(layout, viewId);
		return view != null && view.getVisibility() == View.VISIBLE;
	}

	/**
	 * 设置不可见
	 * @param layout
	 * @param viewId
	 */
	public void setInvisible(View layout, int viewId) {
		View view = getView(layout, viewId);
		// Only a VISIBLE view is changed; a GONE view stays GONE.
		if (view != null && view.getVisibility() == View.VISIBLE) {
			view.setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * 设置文本，为空时不可见
	 * 
	 * @param layout
	 * @param viewId
	 * @param text
	 * @return
	 */
	public ViewBindHelper setText(View layout, int viewId, CharSequence text) {
		TextView textView = getView(layout, viewId);
		if (textView != null) {
			// Null or empty text makes the view INVISIBLE, so it keeps its space; setTextWithGone
			// uses GONE instead.
			if (!TextUtils.isEmpty(text)) {
				textView.setText(text);
				textView.setVisibility(View.VISIBLE);
			} else {
				textView.setVisibility(View.INVISIBLE);
			}
		}
		return this;
	}

	/**
	 * 多种颜色
	 * 
	 * @param layout
	 * @param viewId
	 * @param text
	 * @param context
	 * @return
	 */
	public ViewBindHelper setSubColorText(View layout, int viewId, String text, Context context, String sub) {
		TextView textView = getView(layout, viewId);
		if (textView != null) {
			if (!TextUtils.isEmpty(text)) {
				// The coloring of sub within text is left to ColorTextViewUtils.setText; this
				// method only decides visibility.
				ColorTextViewUtils utils = new ColorTextViewUtils();
				utils.setText(textView, text, context, sub);
				textView.setVisibility(View.VISIBLE);
			} else {
				textView.setVisibility(View.INVISIBLE);
			}
		}
		return this;
	}
	/**
	 * 设置Gone
	 * 
	 * @param layout
	 * @param viewId
	 * @return
	 */
	public ViewBindHelper setGone(View layout, int viewId) {
		View view = getView(layout, viewId);
		if (view != null) {
			view.setVisibility(View.GONE);
		}
		return this;
	}

	/**
	 * 设置可见
	 * 
	 * @param layout
	 * @param viewId
	 * @return
	 */
	public ViewBindHelper setVisible(View layout, int viewId) {
		View view = getView(layout, viewId);
		if (view != null) {
			view.setVisibility(View.VISIBLE);
		}
		return this;
	}

	/**
	 * 设置可见
	 * isVisible true显示，false隐藏
	 * @param layout
	 * @param viewId
	 * @return
	 */
	public ViewBindHelper setVisible(View layout, int viewId, boolean isVisible) {
		View view = getView(layout, viewId);
		if (view != null) {
			// false means GONE, not INVISIBLE, so the view frees its space.
			view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		}
		return this;
	}

	public ViewBindHelper setTextFont(View layout, int viewId, byte font) {
		TextView textView = getView(layout, viewId);
		// byte is signed, so only values 1 to 127 apply a style; zero or negative values leave the
		// view as it is.
		if (textView != null&&font>0) {
			TextStyler.applyStyle(textView, font);
		}
		return this;
	}

	public ViewBindHelper setTextBold(View layout, int viewId) {
		TextView textView = getView(layout, viewId);
		if (textView != null) {
			textView.getPaint().setFakeBoldText(true);
		}
		return this;
	}

	public ViewBindHelper setTextNumberFont(View layout, int viewId, byte fontType) {
		TextView textView = getView(layout, viewId);
		// Same rule as setTextFont: only a positive fontType is passed to TextStyler.applyStyle.
		if (textView != null&&fontType>0) {
			TextStyler.applyStyle(textView, fontType);
		}
		return this;
	}

	public ViewBindHelper setTextWithGone(View layout, int viewId, String text) {
		TextView textView = getView(layout, viewId);
		if (textView != null) {
			if (!TextUtils.isEmpty(text)) {
				textView.setText(text);
				textView.setVisibility(View.VISIBLE);
			} else {
				textView.setVisibility(View.GONE);
			}
		}
		return this;
	}

	public ViewBindHelper setIconOnTextView(View layout, int viewId,String leftIcon,String rightUrl){
		TextView textView = getView(layout, viewId);
		if (textView != null) {
			// Both icons are resolved through UnIconConfigHelper.getDrawable; the top and bottom
			// drawables are cleared to null.
			textView.setCompoundDrawablesWithIntrinsicBounds(UnIconConfigHelper.getDrawable(leftIcon),null, UnIconConfigHelper.getDrawable(rightUrl),null);
		}
		return this;
	}

	private ViewBindHelper displayIconLocal(ImageView imageView, String text) {
		// Makes the view visible before loading the icon, so a view hidden by an earlier bind
		// shows again.
		WidgetUtil.setVisible(imageView);
		UnIconConfigHelper.displayIcon(text, imageView);
		return this;
	}

    public ViewBindHelper displayImage(View layout, int viewId, @DrawableRes Integer resid) {
        ImageView imageView = getView(layout, viewId);
        if (imageView != null) {
			if(resid!=null) {
				imageView.setVisibility(View.VISIBLE);
				imageView.setImageResource(resid);
			}else{
				imageView.setVisibility(View.GONE);
			}
        }
        return this;
    }

    public ViewBindHelper displayImage(View layout, int viewId, String urlOrResourceName) {
		ImageView imageView = getView(layout, viewId);
		if (imageView != null) {
			// mandate is true here, so a null or empty name hides the image.
			displayImage(imageView, urlOrResourceName,true);
		}
		return this;
	}

	public ViewBindHelper displayImage(ImageView imageView, String urlOrResourceName,boolean mandate) {
        // With mandate false, an empty name is not hidden: null becomes "", which does not start
        // with "http", so it goes to displayIconLocal and the view is made visible. The "http"
        // prefix test also matches "https" URLs.
        if (TextUtils.isEmpty(urlOrResourceName) && mandate) {
            imageView.setVisibility(View.GONE);
        } else {
            if (urlOrResourceName == null) {
                urlOrResourceName = "";
            }
            if (urlOrResourceName.startsWith("http")) {
				JDImageUtils.displayImage(urlOrResourceName, imageView);
            } else {
                displayIconLocal(imageView, urlOrResourceName);
            }
        }
        return this;
    }

    public ViewBindHelper setTextWithColor(TextView textView, String text, String textColor) {
        if (textView != null) {
			// Text is set even when it is null or empty. A color without '#' gets one added, e.g.
			// "FF0000" becomes "#FF0000" before OrderUtil.parseColor.
			textView.setText(text);
            if (!TextUtils.isEmpty(textColor)) {
                if (textColor.startsWith("#")) {
					textView.setTextColor(OrderUtil.parseColor(textColor));
                } else {
					textView.setTextColor(OrderUtil.parseColor("#" + textColor));
                }
            }
        }
        return this;
    }

    public ViewBindHelper setTextColor(View layout, int viewId, int color) {
        TextView textView = getView(layout, viewId);
        // No null check; the id must exist under layout.
        textView.setTextColor(color);
        return this;
    }

	public ViewBindHelper handleTextView(View layout, int viewId, FloorPoint textPoint, String orderId, FloorMta mta) {
		// Defaults useHidden to false, so an empty textPoint.tc makes the view INVISIBLE rather
		// than GONE.
		return handleTextView(layout, viewId, textPoint, orderId, mta, false);
	}

	/**
	 * 处理TextView跳转
	 *  @param layout
	 * @param viewId
	 * @param textPoint
	 * @param orderId
	 * @param mta
	 * @param useHidden 是否隐藏
	 */
	public ViewBindHelper handleTextView(View layout, int viewId, final FloorPoint textPoint, final String orderId, final FloorMta mta, boolean useHidden) {
		TextView textView = getView(layout, viewId);
		if (null != textView) {
			// textPoint must not be null. When tc is empty the method returns before any listener
			// is set, so a listener from an earlier bind stays on the view.
			if (TextUtils.isEmpty(textPoint.tc)) {
				if (useHidden) {
					textView.setVisibility(View.GONE);
				}else{
					textView.setVisibility(View.INVISIBLE);
				}
				return this;
			} else {
				textView.setVisibility(View.VISIBLE);
			}
			textView.setText(textPoint.tc);
			// A ts of 0 keeps the current size; setTextSize(float) reads the value in sp.
			if (0 != textPoint.ts) {
				textView.setTextSize(textPoint.ts);
			}
			if (!TextUtils.isEmpty(textPoint.tco)) {
				textView.setTextColor(OrderUtil.parseColor(textPoint.tco));
			}
			// A listener is set only when tu is non-empty.
			if (!TextUtils.isEmpty(textPoint.tu)) {
				textView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (null != mta && !TextUtils.isEmpty(mta.clickPoint)) {
							OrderCenterMtaManager.mtaClick(mContext, mta.clickPoint, mta.clickParam, "OrderCenter_Detail");
						}
						// tuType 0 only records the click, 3 also posts a refresh, 2 opens tu, and
						// 5 posts a refresh and then opens tu. Any other value only records the
						// click.
						if (0 == textPoint.tuType || 3 == textPoint.tuType) {//0:不进行任何动作 3:刷新
							if (3 == textPoint.tuType) {
								setNeedRefresh(true, orderId);
							}
						} else if (2 == textPoint.tuType || 5 == textPoint.tuType) {// 2、5: 跳转链接，5 同时刷新
							if (5 == textPoint.tuType) {
								setNeedRefresh(true, orderId);

							}
							StartActivityUtils.jumpWithOpenApp(mContext, textPoint.tu);
						}

					}
				});
			}
		}
		return this;
	}

    public ViewBindHelper handleButton(View layout, int viewId, int type, String text) {
        TextView button = getView(layout, viewId);
        if (button != null) {
            // Empty text hides the button before type is checked.
            if (TextUtils.isEmpty(text)) {
				button.setVisibility(View.GONE);
                return this;
            }
            button.setText(text);
			// Only type 1 (enabled) and type 2 (shown but disabled) keep the button visible; e.g.
			// type 0 or 3 hides it.
			if (type == 1) {//1 生效
				button.setVisibility(View.VISIBLE);
				button.setEnabled(true);
			} else if (type == 2) {//失效
				button.setVisibility(View.VISIBLE);
				button.setEnabled(false);
            } else {//其他 不展示
				button.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public ViewBindHelper handleFloorJump(final View layout, int viewId, int arrowId, final FloorPoint point, final NewOrderDetailEvent event, final FloorMta mta) {
        View view;
        // With no point or an empty imgTo, the arrow is hidden and no listener is set.
        if (null == point || TextUtils.isEmpty(point.imgTo)) {
            setVisible(layout, arrowId, false);
            return this;
        }
		setVisible(layout, arrowId, true);
		// No null check on this view, unlike the arrow, which goes through setVisible.
		view = getView(layout, viewId);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != mta && !TextUtils.isEmpty(mta.clickPoint)) {
					OrderCenterMtaManager.mtaClick(mContext, mta.clickPoint, mta.clickParam, "OrderCenter_Detail");
				}
				// imgToType 0 only records the click; 2 opens imgTo; any other nonzero value posts
				// the given event.
				if (0 != point.imgToType) {
					if (2 == point.imgToType) {
						StartActivityUtils.jumpWithOpenApp(mContext, point.imgTo);
					} else {
						OrderEventUtil.getEventBus().post(event);
					}
				}
			}
		});

        return this;
    }

    public ViewBindHelper handleJumpByUrl(View layout, int viewId, final String url) {
		// Empty mta id and param, so the listener skips click tracking.
		return handleJumpByUrl(layout, viewId, url, "", "");
    }

	public ViewBindHelper handleJumpByUrl(View layout, int viewId, final String url, final String mtaId, final String mtaParam) {
		// An empty url sets no listener, leaving any earlier one on the view.
		if (TextUtils.isEmpty(url)) {
			return this;
		}
		View view = getView(layout, viewId);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(mtaId)) {
					OrderCenterMtaManager.mtaClick(mContext, mtaId, mtaParam, "OrderCenter_Detail");
				}
				StartActivityUtils.jumpWithOpenApp(mContext, url);
			}
		});
        return this;
    }

	public ViewBindHelper handleClickWithUrl(View layout, int viewId, final String url, final View.OnClickListener listener) {
		// url only decides whether the listener is set; it is not passed to the listener.
		if (TextUtils.isEmpty(url)) {
			return this;
		}
		View view = getView(layout, viewId);
		view.setOnClickListener(listener);
        return this;
	}

	public ViewBindHelper handleJumpByOpType(View layout, int viewId, final int opType, final String url, final NewOrderDetailEvent event, final String mtaId, final String mtaParam, final String orderId) {
		// The looked-up view is passed on directly, so a missing id fails when the overload sets
		// its listener.
		return handleJumpByOpType(getView(layout, viewId), opType, url, event, mtaId, mtaParam, orderId);
	}

	public ViewBindHelper handleJumpByOpType(View view, final int opType, final String url, final NewOrderDetailEvent event, final String mtaId, final String mtaParam, final String orderId) {

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(mtaId)) {
					OrderCenterMtaManager.mtaClick(mContext, mtaId, mtaParam, "OrderCenter_Detail");
				}
				// && binds tighter than ||, so opType 3 and 5 always post a refresh and 4 posts
				// one only when event is non-null. Example: opType 4 with a null event posts
				// nothing at all, since the branch below also returns early.
				if (3 == opType || 5 == opType || 4 == opType && null != event) {
					setNeedRefresh(true, orderId);

				}
				// Refresh has already been posted for 3, so both 0 and 3 stop here; 1 and 4 post
				// the event; other values only record the click.
				if (0 == opType || 3 == opType) {//0:不进行任何动作 3:刷新
					return;
				} else if (2 == opType || 5 == opType) {// 2、5: 跳转链接
					StartActivityUtils.jumpWithOpenApp(mContext, url);

				} else if (1 == opType || 4 == opType) {// 1、4: 发送事件
					if (null == event) {
						return;
					}
					OrderEventUtil.getEventBus().post(event);
				}
			}
		});
		return this;
	}

    /**
     * 设置margin
     *
     * @param layout
     * @param viewId
     * @param l
     * @param t
     * @param r
     * @param b
     */
    public void setMargins(View layout, @IdRes int viewId, int l, int t, int r, int b) {
        View view = getView(layout, viewId);
        if (view == null) {
            return;
        }
        // Margin values are passed on unchanged to WidgetUtil.setMargins.
        WidgetUtil.setMargins(view, l, t, r, b);
    }

	public void setNeedRefresh(boolean needRefresh, final String orderId) {
        // Every call posts a new event with the flag under "refresh", even when needRefresh is
        // false.
        final NewOrderDetailEvent event = new NewOrderDetailEvent("od_need_refresh", orderId);
        event.bundle = new Bundle();
        event.bundle.putBoolean("refresh", needRefresh);
        OrderEventUtil.getEventBus().post(event);
    }

}
