/*
 * Feeds a RecyclerView with a list of floor models. When the recommendation helper reports
 * recommendations, it appends a block of rows after the floors: a title row, the buy-also-see
 * rows, the recommended items and a footer row. Item count, view type, holder creation and binding
 * all use the same offsets into that block, so the four overrides must agree on the row layout.
 * Floor rows are bound in convert by item type, which passes the activity, click listeners and
 * tracker to AlwaysBuyViewHolder. Every holder gets one shared callback that stores the long-press
 * guide view and the visible range on this adapter.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewholder.AlwaysBuyViewHolder;
import com.jd.lib.ordercenter.neworderdetail.engine.viewmodel.BaseFloorView;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.AlwaysBuyFloor;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.AlwaysBuyMayBuyFloor;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.AlwaysBuyModuleTitleFloor;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.AlwaysBuyRecommendGridFloor;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.AlwaysBuyRecommendHorizontalFloor;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.AlwaysBuyRecommendRecyclerFloor;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.AlwaysBuyTipFloor;
import com.jd.lib.ordercenter.mygoodsorderlist.events.PurchaseReporter;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.AlwaysBuyActivity;
import com.jd.lib.ordercenter.neworderdetail.engine.TextStyler;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.baseRecycleAdapter.BaseMultiItemQuickAdapter;
import com.weltetia.common.recommend.forlist.RecommendUtil;
import com.weltetia.corelib.utils.Log;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 已买到适配器
 */
public final class AlwaysBuyAdapter extends BaseMultiItemQuickAdapter<BaseFloorView, RecyclerView.ViewHolder> {

    /**
     * Cleared the first time a root-type view reaches createBaseViewHolder, so only one holder per
     * adapter is built with isRoot true.
     */
    private boolean firstBind = true;

    private BaseActivity activity;

    private RecommendUtil recommendUtil;//推荐商品util

    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;
    private AlwaysBuyActivity.AlwaysBuyCallback recommendCallback;
    /**
     * Scratch flag that each createBaseViewHolder call rewrites before handing it to the new
     * holder.
     */
    private boolean isRoot;

    /**
     * Implemented by AlwaysBuyAdapterDelegate; view holders use it to record the long-press guide
     * view and the visible item range on this adapter.
     */
    public interface AlwaysBuyAdapterCallback {
        /**
         * 关联长按手势引导View
         * @param guideView
         */
        void setGuideView(View guideView);

        /**
         * 获取第一个可见item的下标
         * @return
         */
        int getFirstVisiblePos();

        /**
         * 获取最后一个可见item的下标
         * @return
         */
        int getLastVisiblePos();

        /**
         * 设置当前可见的Item position范围
         * @param first 第一个可见的item位置
         * @param last 最后一个可见的item位置
         */
        void setVisiblePos(int first, int last);
    }

    @Override
    public final int getItemCount() {
        // Adds the helper's recommended items, the buy-also-see rows and two more rows (title and
        // footer) to the base count; without recommendations the base count stands.
        if (recommendUtil != null && recommendUtil.isHasRecommend()) {
            return super.getItemCount() + recommendUtil.getRecommendItemCount() + 2 + recommendUtil.getRecommendBuyaSeeCount();
        }
        return super.getItemCount();
    }

    @Override
    public final int getItemViewType(int position) {
        // While the base adapter shows its empty view, its type applies and no recommendation rows
        // are laid out.
        if (getEmptyViewCount() == 1) {
            return super.getItemViewType(position);
        }
        if (recommendUtil != null && recommendUtil.isHasRecommend()) {
            // Each type lookup passes the position to the base adapter's load-more check while
            // recommendations exist.
            autoLoadMore(position);
            // The same literal 16 is passed to the helper in onCreateViewHolder and
            // onBindViewHolder, so all three must stay in step.
            int defViewType = 16;
            int headerCount = getHeaderLayoutCount();
            int realPos = position - headerCount;
            List<BaseFloorView> floorList = mData;
            // Example: 1 header, 5 floors, 2 buy-also-see rows and 6 recommended items give
            // realCount 5+6+2+2 = 15; realPos 0-4 are floors, 5 the title, 6-7 buy-also-see, 8-13
            // helper items, 14 the footer row, and 15 onward the footer layouts.
            int realCount = floorList.size() + recommendUtil.getRecommendItemCount() + 2 + recommendUtil.getRecommendBuyaSeeCount();

            if (position < headerCount) {
                return 273;//header
            } else if (realPos < floorList.size()) {
                return floorList.get(realPos).getItemType();
            } else if (realPos == floorList.size()) {
                return 5001;//推荐标题
            } else if (realPos > floorList.size() && realPos < (floorList.size() + 1 + recommendUtil.getRecommendBuyaSeeCount())) {
                return 5003;//买了还看
            } else if (realPos >= (floorList.size() + 1 + recommendUtil.getRecommendBuyaSeeCount()) && realPos < realCount - 1) {
                // The helper's item index is realPos minus the floors, the title row and the
                // buy-also-see rows; in the example, realPos 8 maps to item 0.
                return recommendUtil.getRecommendItemType(realPos - floorList.size() - 1 - recommendUtil.getRecommendBuyaSeeCount(), defViewType);
            } else if (realPos == realCount - 1) {
                return 5002;//推荐底部
            } else if (realPos - realCount < getFooterLayoutCount()) {
                return 819;//footer
            }
            // Returned for positions past both the recommendation block and the footer layouts.
            return 546;
        }
        return super.getItemViewType(position);
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Recommendation types are checked before the base lookup so the helper builds those
        // holders; other types fall through to the layouts registered in the constructor.
        if (recommendUtil != null && recommendUtil.isHasRecommend()) {
            if (recommendUtil.isRecommendItemType(viewType, 16)) {
                return recommendUtil.onCreateRecommedViewHolder(activity, viewType, 16);
            } else if (viewType == 5001) {
                return recommendUtil.onCreateRecommedHeaderViewHolder(parent);
            } else if (viewType == 5002) {
                return recommendUtil.onCreateRecommedFooterViewHolder(parent);
            } else if (viewType == 5003) {
                return recommendUtil.onCreateRecommedBuyaSeeViewHolder(activity);
            }
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type is recomputed so the branches below follow the same layout as getItemViewType.
        int type = getItemViewType(position);
        if (Log.D) {
            Log.d("NewAlwaysBuyAdapter", "onBindViewHolder type: " + type + " pos:" + position);
        }
        if (recommendUtil != null && recommendUtil.isHasRecommend() && recommendUtil.isRecommendItemType(type, 16)) {
            // Offset skips the floors, the title row and the buy-also-see rows; with no header, 5
            // floors and 2 buy-also-see rows, position 8 binds helper item 0.
            recommendUtil.onBindRecommendViewHolder(holder, position - mData.size() - 1 - recommendUtil.getRecommendBuyaSeeCount(), activity);
        } else if (recommendUtil != null && recommendUtil.isHasRecommend() && type == 5003) {
            // Offset skips only the floors and the title row; in the same case, position 6 binds
            // buy-also-see row 0.
            recommendUtil.onBindRecommendBuyaSeeViewHolder(holder, position - mData.size() - 1, activity);
        } else if (type != 5001 && type != 5002) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected final void convert(RecyclerView.ViewHolder baseViewHolder, BaseFloorView floor) {
        int itemType = floor.getItemType();
        if (Log.D) {
            Log.d("NewAlwaysBuyAdapter", "convert type --> " + itemType);
        }
        // Only AlwaysBuyViewHolder instances are bound here; any other holder is left untouched.
        if (!(baseViewHolder instanceof AlwaysBuyViewHolder)) {
            return;
        }
        AlwaysBuyViewHolder holder = (AlwaysBuyViewHolder) baseViewHolder;
        // The tracker is set again on every bind, so one set later through setTracker reaches a
        // recycled holder on its next bind.
        holder.setTracker(tracker);
        // Each case checks the floor class before casting, so a floor whose type code and class
        // disagree is skipped instead of throwing; registered types with no case here (4, 5, 6, 12
        // and 1) keep their inflated layout as is.
        switch (itemType) {
            case 2:
                if (floor instanceof AlwaysBuyRecommendHorizontalFloor) {
                    holder.bindRecommendHorizontalFloor(activity, (AlwaysBuyRecommendHorizontalFloor) floor, clickListener);
                }
                break;
            case 3:
                if (floor instanceof AlwaysBuyRecommendGridFloor) {
                    holder.bindRecommendGridFloor(activity, (AlwaysBuyRecommendGridFloor) floor, clickListener, longClickListener);
                }
                break;
            case 14:
                if (floor instanceof AlwaysBuyRecommendRecyclerFloor) {
                    holder.bindRecommendRecyclerFloor(activity, (AlwaysBuyRecommendRecyclerFloor) floor, clickListener, longClickListener, recommendCallback);
                }
                break;
            case 7:
                if (floor instanceof AlwaysBuyFloor) {
                    holder.bindAlwaysBuyFloor(activity, (AlwaysBuyFloor) floor, clickListener, longClickListener);
                }
                break;
            case 8:
                if (floor instanceof AlwaysBuyMayBuyFloor) {
                    holder.bindMayBuyFloor(activity, (AlwaysBuyMayBuyFloor) floor, clickListener, longClickListener);
                }
                break;
            case 9:
                if (floor instanceof AlwaysBuyModuleTitleFloor) {
                    AlwaysBuyModuleTitleFloor moduleFloor = (AlwaysBuyModuleTitleFloor) floor;
                    TextView tv = (TextView) holder.getView(R.id.lib_order_center_always_buy_module_title);
                    if (null != tv) {
                        tv.setText(moduleFloor.title);
                        tv.setGravity(moduleFloor.gravity);
                        TextStyler.applyFont(tv, (byte) 3);
                    }
                }
                break;
            case 10:
                // Type 10 reads nothing from the floor: it only shows the check-more row and
                // routes its clicks to the shared click listener.
                View.OnClickListener clickListener = this.clickListener;
                View checkMoreView = holder.getView(R.id.lib_order_center_always_buy_check_more_root);
                if (null != checkMoreView) {
                    ViewVisibilityUtils.setVisible(checkMoreView);
                    checkMoreView.setOnClickListener(clickListener);
                }
                break;
            case 11:
                if (floor instanceof AlwaysBuyTipFloor) {
                    AlwaysBuyTipFloor tipFloor = (AlwaysBuyTipFloor) floor;
                    //整体点击
                    TextView tipTextView = (TextView) holder.getView(R.id.lib_order_center_always_buy_recommend_title);
                    SimpleDraweeView tipIcon = (SimpleDraweeView) holder.getView(R.id.lib_order_center_always_buy_recommend_icon);
                    // Empty tip text leaves the text view as inflated; the icon is handled only
                    // when the text view exists, and an empty icon URL hides it.
                    if (null != tipTextView) {
                        if (!TextUtils.isEmpty(tipFloor.tip)) {
                            tipTextView.setText(tipFloor.tip);
                            tipTextView.setGravity(tipFloor.gravity);
                            TextStyler.applyFont(tipTextView, (byte) 3);
                        }
                        if (null != tipIcon) {
                            if (!TextUtils.isEmpty(tipFloor.icon)) {
                                NetworkUtils.loadImage(R.id.lib_order_center_always_buy_pic_tag
                                        , tipFloor.icon
                                        , tipIcon, null, true, null);
                            } else {
                                ViewVisibilityUtils.setGone(tipIcon);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * @param data
     */
    private AlwaysBuyAdapter(List<BaseFloorView> data) {
        // Maps each floor type code to its layout; convert decides what is bound into it.
        super(data);
        addItemType(7, R.layout.always_buy_floor);
        addItemType(8, R.layout.always_buy_may_buy_floor);
        addItemType(5, R.layout.always_buy_thin_line_floor);
        addItemType(6, R.layout.always_buy_thin_line1_floor);
        addItemType(4, R.layout.always_buy_fat_line_floor);
        addItemType(2, R.layout.always_buy_recommend_horizontal_floor);
        addItemType(3, R.layout.always_buy_recommend_grid_floor);
        addItemType(14, R.layout.always_buy_recommend_recycler_floor);
        addItemType(11, R.layout.always_buy_recommend_tip_floor);
        addItemType(9, R.layout.always_buy_module_title_floor);
        addItemType(10, R.layout.always_buy_check_more_floor);
        addItemType(12, R.layout.always_buy_check_more_line_floor);
        addItemType(1, R.layout.always_buy_empty_floor);
    }

    public AlwaysBuyAdapter(List<BaseFloorView> data, BaseActivity activity, RecommendUtil recommendUtil
            , View.OnLongClickListener longClickListener, View.OnClickListener clickListener, AlwaysBuyActivity.AlwaysBuyCallback recommendCallback) {
        // Chains to the private constructor so the layouts are registered before the collaborators
        // are stored.
        this(data);
        this.activity = activity;
        this.recommendUtil = recommendUtil;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        this.recommendCallback = recommendCallback;
    }

    /**
     * Created with the adapter, so every holder shares one callback that writes guideViewRef and
     * the visible range below.
     */
    private final AlwaysBuyAdapterCallback stateCallback = new AlwaysBuyAdapterDelegate(this);
    WeakReference<View> guideViewRef;
    /**
     * MIN_VALUE marks that no visible range has been recorded through setVisiblePos yet.
     */
    int firstVisiblePos = Integer.MIN_VALUE;
    int lastVisiblePos = Integer.MIN_VALUE;
    private PurchaseReporter tracker;

    protected final RecyclerView.ViewHolder createBaseViewHolder(View view) {
        int id = view.getId();
        // Only the first view created whose id is the always-buy or may-buy root is flagged; later
        // ones, and all other layouts, get false.
        if ((id == R.id.lib_order_center_always_buy_root || id == R.id.lib_order_center_may_buy_root) && firstBind) {
            isRoot = true;
            firstBind = false;
        } else {
            isRoot = false;
        }
        return new AlwaysBuyViewHolder(view, stateCallback, isRoot);
    }

    /**
     * @return 长按引导View，未设置时为null
     */
    public final View getGuideView() {
        // Null when no guide view has been recorded or the referenced view has been collected.
        return guideViewRef != null ? guideViewRef.get() : null;
    }

    /**
     * Takes effect on each holder the next time it is bound in convert.
     */
    public final void setTracker(PurchaseReporter tracker) {
        this.tracker = tracker;
    }
}
