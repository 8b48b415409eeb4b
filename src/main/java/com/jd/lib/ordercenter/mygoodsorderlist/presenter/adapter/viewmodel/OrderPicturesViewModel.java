/*
 * Binds one order into a list row: the product picture list, its expand/collapse label, and a
 * countdown in the row's timer views. setOrderPictures reuses the holder's ProductImageAdapter
 * when there is one, and turns short taps on the list into clicks on the product area. It then
 * picks a countdown branch from the status id and the remaining time. Countdowns run in
 * OrderTimeUtil keyed by order id. The tick and finish callbacks write the holder's views, and on
 * finish ask the list adapter to refresh that row; cancelTime stops a countdown by the same key.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.utils.OrderTimeUtil;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.MyOrderViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.OrderListBaseAdapter;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.ProductImageAdapter;
import com.weltetia.common.entity.VirtualOrderInfo;
import com.weltetia.common.listui.WrapContentLinearLayoutManager;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;

import java.util.Arrays;
import java.util.List;

public class OrderPicturesViewModel {

    /**
     * Source of resources, strings and colors, and the context for new adapters and layout
     * managers.
     */
    private CompactBaseActivity mActivity;
    /**
     * List adapter asked to rebuild a single row through updateOneItem when a countdown reaches
     * its end.
     */
    private OrderListBaseAdapter mOderOpt;

    public OrderPicturesViewModel(CompactBaseActivity activity, OrderListBaseAdapter oderOpt) {
        mActivity = activity;
        mOderOpt = oderOpt;
    }

    /**
     * 设置订单图片列表及其他信息
     */
    public void setOrderPictures(final MyOrderViewHolder holder, final Order order, LogisticsInfoViewModel viewModel) {

        //产品图标
        if (order == null) {
            return;
        }
        // Raw list handed unchanged to the product adapter; null or empty skips straight to hiding
        // the product area.
        final List products = order.wareInfoList;
        if (products != null && !products.isEmpty()) {
            holder.mRlProduct.setVisibility(View.VISIBLE);
            holder.mProductHorizontalListView.setVisibility(View.VISIBLE);
            ProductImageAdapter adapter = null;
            // A recycled holder may already carry an adapter from an earlier bind; reusing it
            // avoids creating a new adapter on every scroll.
            if (holder.mProductHorizontalListView.getAdapter() != null && holder.mProductHorizontalListView.getAdapter() instanceof ProductImageAdapter) {
                adapter = (ProductImageAdapter) holder.mProductHorizontalListView.getAdapter();
            }

            // Built on every bind but installed only together with a new adapter; a reused adapter
            // keeps its earlier layout manager.
            LinearLayoutManager layoutManager1 = new WrapContentLinearLayoutManager(mActivity);
            layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);

            if (adapter == null) {
                adapter = new ProductImageAdapter(mActivity.getThisActivity(), products, order, viewModel);
                holder.mProductHorizontalListView.setLayoutManager(layoutManager1);
                holder.mProductHorizontalListView.setAdapter(adapter);
            } else {
                // The order is set before the list, and then the whole list is redrawn.
                adapter.setData(order);
                adapter.setList(products);
                adapter.notifyDataSetChanged();
            }

            // 列表上的短按转为商品区域的点击
            holder.mProductHorizontalListView.setOnTouchListener(
                    new View.OnTouchListener() {
                        // These fields live as long as this listener and carry the down point and
                        // time across the events of one gesture; each bind installs a fresh
                        // listener.
                        public float x1;
                        public float x2;
                        public float y1;
                        public float y2;
                        long eventOneTime;

                        @Override
                        public boolean onTouch(View view, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                //手指放下时间戳
                                eventOneTime = System.currentTimeMillis();

                                //x1，y1表示开始滑动的坐标
                                x1 = event.getX();
                                y1 = event.getY();
                            }
                            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                                //x2，y2刚好滑动到终点需要离开的坐标
                                x2 = event.getX();
                                y2 = event.getY();

                                // 水平移动距离过小时不处理
                                if (Math.abs(x1 - x2) < 6) {
                                    return false;
                                }

                                //-2000为超过2000就不进行模拟点击
                                eventOneTime = -2000;
                            }
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                // 判断时间间隔. 2秒以内是模拟点击
                                if (System.currentTimeMillis() - eventOneTime < 2000) {
                                    holder.mRlProduct.performClick();
                                }
                            }
                            // Always returning false leaves scrolling and the list's own touch
                            // handling untouched.
                            return false;
                        }
                    }
            );

            // The toggle shows only for more than 3 products; with exactly 3 it is GONE.
            holder.mExpandProList.setVisibility(products.size() > 3 ? View.VISIBLE : View.GONE);
            //产品列表收起、展开
            Drawable mProListRetractDrawable = mActivity.getResources().getDrawable(R.drawable.lib_order_list_retract_product);
            mProListRetractDrawable.setBounds(0, 0, mProListRetractDrawable.getIntrinsicWidth(), mProListRetractDrawable.getIntrinsicHeight());

            Drawable mProListExpandDrawable = mActivity.getResources().getDrawable(R.drawable.lib_order_list_expand_product);
            // Both arrows are bounded by the retract drawable's intrinsic size, so swapping them
            // doesn't shift the label.
            mProListExpandDrawable.setBounds(0, 0, mProListRetractDrawable.getIntrinsicWidth(), mProListRetractDrawable.getIntrinsicHeight());
            // The initial label and arrow come from the order's stored expand flag, so a recycled
            // row shows that order's state.
            if (order.productListHasExpand) {//展开
                holder.mExpandProList.setText(mActivity.getResources().getString(R.string.lib_order_list_retract_product_list));
                holder.mExpandProList.setCompoundDrawables(null, null, mProListRetractDrawable, null);
            } else {
                holder.mExpandProList.setText(mActivity.getResources().getString(R.string.lib_order_list_expand_product_list, products.size()));
                holder.mExpandProList.setCompoundDrawables(null, null, mProListExpandDrawable, null);
            }

            // Final copy so the click listener can reach whichever adapter was chosen above.
            final ProductImageAdapter finalAdapter = adapter;
            holder.mExpandProList.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    //展开商品列表
                    if (finalAdapter != null) {
                        // The label is chosen from the flag as it is before showLimitCount runs;
                        // this handler never writes productListHasExpand itself.
                        if (order.productListHasExpand) {//点击后收起
                            holder.mExpandProList.setText(mActivity.getResources().getString(R.string.lib_order_list_expand_product_list, products.size()));
                            holder.mExpandProList.setCompoundDrawables(null, null, mProListExpandDrawable, null);
                        } else {
                            holder.mExpandProList.setText(mActivity.getResources().getString(R.string.lib_order_list_retract_product_list));
                            holder.mExpandProList.setCompoundDrawables(null, null, mProListRetractDrawable, null);
                        }
                        finalAdapter.showLimitCount();
                    }
                }
            });
        } else {
            //没有商品信息时将商品view隐藏
            holder.mRlProduct.setVisibility(View.GONE);
        }

        // The config time is multiplied by 1000 to get milliseconds, e.g. 90 becomes 90000. The
        // 1000L operand keeps the product in long arithmetic. A value of zero or less falls
        // through to the last branch, which shows no countdown.
        long trueCancelTime = order.getOrderConfigSubtime() * 1000L;
        // Status 7 uses the pickup remaining-time text. Each of these branches hides the status
        // text while a countdown is running.
        if (order.getOrderStatusId() == 7 && trueCancelTime > 0) {
            //启动倒计时
            holder.mTvOrderStatus.setVisibility(View.GONE);
            // Ticks every 1000 ms, keyed by order id, so cancelCount with the same id stops it.
            OrderTimeUtil.startCountDown(trueCancelTime, 1000, order.getOrderId(), new OrderTimeUtil.CountDownListener() {
                @Override
                public void onTick(String[] strings) {
                    // Tags the timer view with the order it currently counts for.
                    holder.cancleTimeTv.setTag(order.getOrderId());
                    // The status is read again on every tick. Once it is no longer 7, the timer
                    // views are cleared and the countdown stops, so no stale countdown lingers.
                    if (order.getOrderStatusId() != 7) {//订单状态发生变化（比如及时付款成功），不需要显示倒计时
                        holder.cancleTimeTv.setText("");
                        holder.cancleTimeLayout.setVisibility(View.GONE);
                        OrderTimeUtil.cancelCount(order.getOrderId());
                        return;
                    }
                    // At least three parts are needed to fill the format string's three arguments;
                    // fewer parts hide the timer.
                    if (null != strings && strings.length > 2) {
                        holder.cancleTimeTv.setVisibility(View.VISIBLE);
                        holder.cancleTimeTv.setText(mActivity.getString(R.string.lib_order_pickup_remain_time_text, strings[0], strings[1], strings[2]));
                        holder.cancleTimeLayout.setVisibility(View.VISIBLE);
                        holder.payRemainTimeTv.setTextColor(ContextCompat.getColor(mActivity, R.color.order_FFFA230A));//设置关闭时间字体颜色为红色
                    } else {
                        holder.cancleTimeTv.setText("");
                        holder.cancleTimeLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFinish() {
                    // At the end the view shows the expired text, the row is rebuilt from fresh
                    // data, and the countdown for this id is removed.
                    holder.cancleTimeTv.setText(mActivity.getString(R.string.lib_order_pay_remain_time_end));
                    holder.cancleTimeLayout.setVisibility(View.VISIBLE);
                    mOderOpt.updateOneItem(order.getOrderId());
                    OrderTimeUtil.cancelCount(order.getOrderId());
                }
            });
        } else if (order.getOrderStatusId() == 0 && trueCancelTime > 0) {//意向订单
            holder.mTvOrderStatus.setVisibility(View.GONE);
            OrderTimeUtil.startCountDown(trueCancelTime, 1000, order.getOrderId(), new OrderTimeUtil.CountDownListener() {
                @Override
                public void onTick(String[] strings) {
                    holder.cancleTimeTv.setTag(order.getOrderId());
                    if (order.getOrderStatusId() != 0) {//订单状态发生变化（比如及时付款成功），不需要显示倒计时
                        holder.cancleTimeTv.setText("");
                        holder.cancleTimeLayout.setVisibility(View.GONE);
                        OrderTimeUtil.cancelCount(order.getOrderId());
                        return;
                    }
                    if (null != strings && strings.length > 2) {
                        holder.cancleTimeTv.setVisibility(View.VISIBLE);
                        holder.cancleTimeTv.setText(mActivity.getString(R.string.lib_order_intention_remain_time_text, strings[0], strings[1], strings[2]));
                        holder.cancleTimeLayout.setVisibility(View.VISIBLE);
                        holder.payRemainTimeTv.setTextColor(ContextCompat.getColor(mActivity, R.color.order_FFFA230A));//设置关闭时间字体颜色为红色
                    } else {
                        holder.cancleTimeTv.setText("");
                        holder.cancleTimeLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFinish() {
                    holder.cancleTimeTv.setText(mActivity.getString(R.string.lib_order_pay_remain_time_end));
                    holder.cancleTimeLayout.setVisibility(View.VISIBLE);
                    mOderOpt.updateOneItem(order.getOrderId());
                    OrderTimeUtil.cancelCount(order.getOrderId());
                }
            });
        } else if (order.getOrderStatusId() == 1 && trueCancelTime > 0) {//待付款
            holder.mTvOrderStatus.setVisibility(View.GONE);
            OrderTimeUtil.startCountDown(trueCancelTime, 1000, order.getOrderId(), new OrderTimeUtil.CountDownListener() {
                @Override
                public void onTick(String[] strings) {
                    holder.cancleTimeTv.setTag(order.getOrderId());
                    if (order.getOrderStatusId() != 1) {//订单状态发生变化（比如及时付款成功），不需要显示倒计时
                        holder.cancleTimeTv.setText("");
                        holder.cancleTimeLayout.setVisibility(View.GONE);
                        OrderTimeUtil.cancelCount(order.getOrderId());
                        return;
                    }
                    if (null != strings && strings.length > 2) {
                        holder.cancleTimeTv.setVisibility(View.VISIBLE);
                        holder.cancleTimeTv.setText(mActivity.getString(R.string.lib_order_pay_remain_time_text, strings[0], strings[1], strings[2]));
                        holder.cancleTimeLayout.setVisibility(View.VISIBLE);
                        holder.payRemainTimeTv.setTextColor(ContextCompat.getColor(mActivity, R.color.order_FFFA230A));//设置关闭时间字体颜色为红色
                    } else {
                        holder.cancleTimeTv.setText("");
                        holder.cancleTimeLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFinish() {
                    holder.cancleTimeTv.setText(mActivity.getString(R.string.lib_order_pay_remain_time_end));
                    holder.cancleTimeLayout.setVisibility(View.VISIBLE);
                    mOderOpt.updateOneItem(order.getOrderId());
                    OrderTimeUtil.cancelCount(order.getOrderId());
                }
            });
        } else if (trueCancelTime > 0) {
            holder.mTvOrderStatus.setVisibility(View.GONE);
            OrderTimeUtil.startCountDown(trueCancelTime, 1000, order.getOrderId(), new OrderTimeUtil.CountDownListener() {
                @Override
                public void onTick(String[] strings) {
                    holder.cancleTimeTv.setTag(order.getOrderId());
                    if (null != strings && strings.length > 2) {
                        holder.mTvOrderStatus.setVisibility(View.GONE);
                        holder.cancleTimeTv.setVisibility(View.VISIBLE);
                        holder.cancleTimeTv.setText(mActivity.getString(R.string.lib_order_detail_remain_time_text, strings[0], strings[1], strings[2]));
                        holder.cancleTimeLayout.setVisibility(View.VISIBLE);
                        holder.payRemainTimeTv.setTextColor(ContextCompat.getColor(mActivity, R.color.order_FFFA230A));//设置关闭时间字体颜色为红色
                    } else {
                        holder.mTvOrderStatus.setVisibility(View.VISIBLE);
                        holder.cancleTimeTv.setText("");
                        holder.cancleTimeLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFinish() {
                    holder.cancleTimeTv.setText(mActivity.getString(R.string.lib_order_pay_remain_time_end));
                    holder.cancleTimeLayout.setVisibility(View.VISIBLE);
                    mOderOpt.updateOneItem(order.getOrderId());
                    OrderTimeUtil.cancelCount(order.getOrderId());
                }
            });
        } else {
            // No time left: clear the countdown views and show the plain status text.
            holder.cancleTimeTv.setText("");
            holder.cancleTimeTv.setVisibility(View.GONE);
            holder.cancleTimeLayout.setVisibility(View.GONE);
            holder.mTvOrderStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Joins name and message with a colon only when both are non-empty. For example, "A" and "B"
     * give "A:B", "A" alone gives "A", and both empty give "". A null message leaves the view
     * untouched.
     */
    private void setVirtualOrderMessage(TextView tv, VirtualOrderInfo.VirtualOrderMessage message, String skuId) {
        if (message == null) {
            return;
        }
        String str = TextUtils.isEmpty(message.name) ? "" : message.name;
        str = str + ((TextUtils.isEmpty(message.name) || TextUtils.isEmpty(message.msg)) ? "" : ":");
        str = str + (TextUtils.isEmpty(message.msg) ? "" : message.msg);
        setGroupPruchaseConfigMark(tv, skuId, str);
    }

    /**
     * A non-empty sku id is wrapped in a one-element list so UnIconConfigHelper can build a
     * spanned text for the view. An empty or null id sets the plain value.
     */
    public void setGroupPruchaseConfigMark(TextView name, String skuId, String value) {
        if (!TextUtils.isEmpty(skuId)) {
            List<String> skuIds = Arrays.asList(new String[]{skuId});
            CharSequence content = UnIconConfigHelper.getSpanableString(skuIds, value, name);
            name.setText(content);
        } else {
            name.setText(value);
        }
    }

    /**
     * 取消统一定时任务的回调事件
     */
    public void cancelTime(String orderId) {
        // Stops the countdown registered under this order id, the same key that setOrderPictures
        // uses.
        OrderTimeUtil.cancelCount(orderId);
    }
}
