/*
 * Binds order detail floor data onto views found by id under a parent view. It caches those
 * lookups, and its setters return the binder so calls can be chained. Text, icon, colour and
 * visibility helpers decide between hiding and blanking when data is empty. The click helpers wrap
 * each tap in one of the package's listeners, which log the click and then open a web page, jump
 * by URI, post a bus event or request a page refresh. postRefreshEvent is shared with those
 * listeners.
 */
package com.jd.lib.ordercenter.neworderdetail.builder;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.core.model.FloorMta;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.engine.TextStyler;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorPoint;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;
import com.weltetia.common.utils.JDImageUtils;

public final class FloorViewBinder {

    /**
     * Per-binder cache from view id to view, filled lazily by findView.
     */
    private final SparseArray<View> viewCache = new SparseArray<>();

    /**
     * The cache is keyed by id alone, so once an id has been resolved every later call returns
     * that same view whatever parent is passed. A binder should therefore serve one item view. A
     * null lookup result is stored too, but since get then yields null the lookup is tried again
     * next time.
     */
    public <T extends View> T findView(View parent, @IdRes int id) {
        View view = viewCache.get(id);
        if (view == null && parent != null) {
            view = parent.findViewById(id);
            viewCache.put(id, view);
        }
        //noinspection unchecked
        return (T) view;
    }

    public FloorViewBinder setImageResource2(View parent, @IdRes int id, @DrawableRes int drawableId) {
        ImageView imageView = findView(parent, id);
        imageView.setImageResource(drawableId);
        return this;
    }

    public boolean isVisible(View parent, @IdRes int viewId) {
        View v = findView(parent, viewId);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    /**
     * Empty or null text makes the view INVISIBLE, so it keeps its space in the layout, unlike
     * setTextOrHide which uses GONE. The old text is left in place.
     */
    public FloorViewBinder setText(View parent, @IdRes int id, CharSequence text) {
        TextView view = findView(parent, id);
        if (view != null) {
            if (!TextUtils.isEmpty(text)) {
                view.setText(text);
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
        return this;
    }

    public FloorViewBinder hide(View parent, @IdRes int viewId) {
        View view = findView(parent, viewId);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        return this;
    }

    public FloorViewBinder show(View parent, @IdRes int viewId) {
        View view = findView(parent, viewId);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public FloorViewBinder setVisible(View parent, @IdRes int viewId, boolean visible) {
        View view = findView(parent, viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * Styling is applied only to a visible view with a positive style type, so call this after the
     * setter that decides visibility, or a view that becomes visible later stays unstyled.
     */
    public FloorViewBinder setTextStyle(View parent, @IdRes int viewId, byte styleType) {
        TextView view = findView(parent, viewId);
        if (view != null && styleType > 0 && view.getVisibility() == View.VISIBLE) {
            TextStyler.applyStyle(view, styleType);
        }
        return this;
    }

    public FloorViewBinder setTextOrHide(View parent, @IdRes int viewId, String text) {
        TextView view = findView(parent, viewId);
        if (view != null) {
            if (!TextUtils.isEmpty(text)) {
                view.setText(text);
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public FloorViewBinder setDrawables(View parent, @IdRes int viewId, String leftIconKey, String rightIconKey) {
        TextView view = findView(parent, viewId);
        if (view != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(UnIconConfigHelper.getDrawable(leftIconKey), null,
                    UnIconConfigHelper.getDrawable(rightIconKey), null);
        }
        return this;
    }

    public FloorViewBinder setImageIcon(View parent, @IdRes int viewId, String iconKey) {
        ImageView imageView = findView(parent, viewId);
        if (imageView != null) {
            displayImage(imageView, iconKey, true);
        }
        return this;
    }

    /**
     * With needHide false an empty or null URI is turned into "" and sent to the icon loader.
     * Neither branch sets the view back to VISIBLE.
     */
    public FloorViewBinder displayImage(ImageView view, String uri, boolean needHide) {
        if (TextUtils.isEmpty(uri) && needHide) {
            view.setVisibility(View.GONE);
        } else {
            if (uri == null) {
                uri = "";
            }
            // The "http" prefix also matches "https", so both are loaded as network images.
            // Anything else is taken as an icon key for UnIconConfigHelper, after the view is
            // prepared for icons.
            if (uri.startsWith("http")) {
                JDImageUtils.displayImage(uri, view);
            } else {
                ViewVisibilityUtils.prepareIconView(view);
                UnIconConfigHelper.displayIcon(uri, view);
            }
        }
        return this;
    }

    public FloorViewBinder setTextAndColor(TextView tv, String text, String argb) {
        if (tv != null) {
            tv.setText(text);
            if (!TextUtils.isEmpty(argb)) {
                // Colours may come with or without a leading '#'. For example "FF3300" is parsed
                // as "#FF3300", while "#FF3300" is passed through unchanged.
                if (argb.startsWith("#")) {
                    tv.setTextColor(NetworkUtils.parseColor(argb));
                } else {
                    tv.setTextColor(NetworkUtils.parseColor("#" + argb));
                }
            }
        }
        return this;
    }

    public FloorViewBinder setTextColor2(View parent, @IdRes int id, int color) {
        TextView textView = findView(parent, id);
        textView.setTextColor(color);
        return this;
    }

    /**
     * Same as setPointTextWithHide with needHide false, so a point without text leaves a blank
     * gap.
     */
    public FloorViewBinder setPointText(Context context, View parent, @IdRes int id, FloorPoint point, String pageTag, FloorMta mta) {
        return setPointTextWithHide(context, parent, id, point, pageTag, mta, false);
    }

    /**
     * Does nothing when the view, the point or the context is missing.
     */
    public FloorViewBinder setPointTextWithHide(Context context, View parent, @IdRes int id, FloorPoint point, String pageTag, FloorMta mta, boolean needHide) {
        TextView textView = findView(parent, id);
        if (textView == null || point == null || context == null) {
            return this;
        }

        // needHide picks GONE, which collapses the layout, over INVISIBLE, which keeps the gap.
        if (TextUtils.isEmpty(point.tc)) {
            if (needHide) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.INVISIBLE);
            }
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(point.tc);
            // A text size of 0 means no size was sent, so the size from the layout stays.
            if (point.ts != 0) {
                textView.setTextSize(point.ts);
            }
            if (!TextUtils.isEmpty(point.tco)) {
                textView.setTextColor(NetworkUtils.parseColor(point.tco));
            }
            // Only the text view itself becomes clickable, and only when the point carries a
            // target URI in tu. TextPointClickListener then routes by tuType.
            if (!TextUtils.isEmpty(point.tu) && context != null) {
                textView.setOnClickListener(new TextPointClickListener(this, mta, context, point, pageTag));
            }
        }
        return this;
    }

    /**
     * Like setPointText, but when there is a target URI the click listener goes on the parent, so
     * the whole row reacts to a tap.
     */
    public FloorViewBinder setPointTextOrBlank(Context context, View parent, @IdRes int id, FloorPoint point, String pageTag, FloorMta mta) {
        TextView textView = findView(parent, id);
        if (textView == null || point == null || context == null) {
            return this;
        }

        if (TextUtils.isEmpty(point.tc)) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(point.tc);
            if (point.ts != 0) {
                textView.setTextSize(point.ts);
            }
            if (!TextUtils.isEmpty(point.tco)) {
                textView.setTextColor(NetworkUtils.parseColor(point.tco));
            }
            if (!TextUtils.isEmpty(point.tu) && context != null && parent != null) {
                parent.setOnClickListener(new ViewPointClickListener(this, mta, context, point, pageTag));
            }
        }
        return this;
    }

    /**
     * The status string is parsed to an int. 1 shows the view enabled, 2 shows it disabled, and
     * any other value hides it. Empty text hides it whatever the status is.
     */
    public FloorViewBinder setStatusText(View parent, @IdRes int id, String status, String text) {
        int statusVal = NetworkUtils.parseInt(status);
        TextView tv = findView(parent, id);
        if (tv != null) {
            if (!TextUtils.isEmpty(text)) {
                tv.setText(text);
                if (statusVal == 1) {
                    tv.setVisibility(View.VISIBLE);
                    tv.setEnabled(true);
                } else if (statusVal == 2) {
                    tv.setVisibility(View.VISIBLE);
                    tv.setEnabled(false);
                } else {
                    tv.setVisibility(View.GONE);
                }
            } else {
                tv.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * 设置图片点击事件
     */
    public FloorViewBinder setPointImage(Context context, View parent, @IdRes int id, @IdRes int arrow, FloorPoint point,
                                         OrderDetailEvent event, FloorMta mta) {

        // The arrow view shows only when the point has an image target and a context exists. In
        // that case the image view gets an ImagePointClickListener, which routes by imgToType and
        // may post the given event.
        if (point != null && !TextUtils.isEmpty(point.imgTo) && context != null) {
            setVisible(parent, arrow, true);
            View view = findView(parent, id);
            view.setOnClickListener(new ImagePointClickListener(this, mta, context, point, event));
        } else {
            setVisible(parent, arrow, false);
        }
        return this;
    }

    public FloorViewBinder setLink(Context c, View parent, @IdRes int id, String uri) {
        return setLinkWithTrack(c, parent, id, uri, "", "");
    }

    public FloorViewBinder setLinkWithTrack(final Context c, View parent, @IdRes int id, final String uri,
                                            final String srcClickPoint, final String srcClickParam) {
        // An empty URI or a null context leaves the view and any listener it already has
        // untouched.
        if (TextUtils.isEmpty(uri) || c == null) {
            return this;
        }
        final View view = findView(parent, id);
        view.setOnClickListener(new LinkClickListener(this, srcClickPoint, c, srcClickParam, uri));
        return this;
    }

    /**
     * The URI is only a gate here: the listener is attached when it is non-empty and the URI is
     * not passed on.
     */
    public FloorViewBinder setClickListener(View parent, @IdRes int id, String uri, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(uri)) {
            final View view = findView(parent, id);
            view.setOnClickListener(listener);
        }
        return this;
    }

    public FloorViewBinder setActionLink(final Context c, View parent, @IdRes int id, String actionType, final String uri, final String srcClickPoint, final String srcClickParam, final String pageTag) {
        final View view = findView(parent, id);
        // The action type arrives as a string and is parsed to an int. Since no event is passed,
        // types 1 and 4 do nothing on click.
        int type = NetworkUtils.parseInt(actionType);
        return setActionClick(c, view, type, uri, null, srcClickPoint, srcClickParam, pageTag);
    }

    public FloorViewBinder setActionWithType(final Context c, View parent, @IdRes int id, int actionType, final String uri, final OrderDetailEvent event, final String srcClickPoint, final String srcClickParam, final String pageTag) {
        final View view = findView(parent, id);
        return setActionClick(c, view, actionType, uri, event, srcClickPoint, srcClickParam, pageTag);
    }

    /**
     * Without a context no listener is set, so the view keeps whatever click behaviour it had.
     */
    public FloorViewBinder setActionClick(final Context c, final View view, final int actionType, final String uri, final OrderDetailEvent event, final String srcClickPoint, final String srcClickParam, final String pageTag) {
        if (c == null) {
            return this;
        }
        view.setOnClickListener(new ActionClickListener(this, srcClickPoint, c, srcClickParam, actionType, event, pageTag, uri));

        return this;
    }

    /**
     * maxLines > 0 limits the text to that many lines, cut with an ellipsis at the end.
     */
    public FloorViewBinder setViewEllipsis(View parent, @IdRes int viewId, byte maxLines) {
        TextView view = findView(parent, viewId);
        if (view != null && maxLines > 0) {
            view.setMaxLines(maxLines);
            view.setEllipsize(android.text.TextUtils.TruncateAt.END);
        }
        return this;
    }

    /**
     * flag 1 lets the user select (and copy) the text.
     */
    public FloorViewBinder setTextSelectable(View parent, @IdRes int viewId, byte flag) {
        TextView view = findView(parent, viewId);
        if (view != null) {
            view.setTextIsSelectable(flag == 1);
        }
        return this;
    }

    /**
     * Posts an "od_need_refresh" event for the page, with the flag in its extras under "refresh".
     * The click listeners call this with true before they navigate.
     */
    public static void postRefreshEvent(boolean refresh, String pageTag) {
        OrderDetailEvent event = new OrderDetailEvent("od_need_refresh", pageTag);
        event.extras = new Bundle();
        event.extras.putBoolean("refresh", refresh);
        OrderEventBus.getInstance().post(event);
    }
}
