/*
 * Fills the goods section of a group-purchase order row from the order's ware list. Two or more
 * items go into a horizontal RecyclerView, which reuses its ProductImageAdapter when one is
 * present, and the single-item views are hidden. Exactly one item shows an image and a title. For
 * virtual orders it also shows up to three message lines spread over the title, subtitle and extra
 * views. The redirect handler is passed on only to a newly created adapter.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.core.model.BaseWareInfo;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderActionBase;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderRedirectHandler;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.GroupPurchaseViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.ProductImageAdapter;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.display.JDFadeInBitmapDisplayer;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.VirtualOrderInfo;
import com.weltetia.common.listui.WrapContentLinearLayoutManager;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.corelib.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 为订单绑定商品以及交互事件
 * <p>
 * 交互事件主要包含：其它商品横向滑动展示
 */
public final class WareInfoRenderer extends OrderActionBase {

    public WareInfoRenderer(BaseActivity activity){
        super(activity);
    }

    @Override
    public final void bindAction(OrderListBaseViewHolder holder2, final Order order, OrderRedirectHandler redirectHandler) {
        // A null order binds nothing.
        if(order!=null) {

            List<BaseWareInfo> baseWareInfoList;
            // The wares are copied into a new list, and that list is what the adapter receives.
            // getWareInfoList must not return null, or addAll throws.
            baseWareInfoList = new ArrayList<>();
            baseWareInfoList.addAll(order.getWareInfoList());

            if(holder2 instanceof GroupPurchaseViewHolder){
                GroupPurchaseViewHolder holder = (GroupPurchaseViewHolder) holder2;
                // 设置内容或订单的商品信息
                if (baseWareInfoList.isEmpty()) {
                    // An empty ware list hides the whole goods section.
                    holder.wareContainer.setVisibility(View.GONE);
                }else{
                    holder.wareContainer.setVisibility(View.VISIBLE);

                    // With two or more wares, the single-item views are hidden so that a row
                    // recycled from a one-item order does not show them next to the list.
                    if(baseWareInfoList.size()>1){
                        //多个商品 ， 显示为滑动列表
                        holder.wareRecycler.setVisibility(View.VISIBLE);
                        //商品标题、副标题、 extra虚拟订单额外信息、商品图片、商品标签 隐藏
                        holder.titleView.setVisibility(View.GONE);
                        holder.subtitleView.setVisibility(View.GONE);
                        holder.extraView.setVisibility(View.GONE);
                        holder.imageView.setVisibility(View.GONE);
                        holder.markImageView.setVisibility(View.GONE);
                        ProductImageAdapter adapter = null;
                        // An adapter already on the recycler is reused; an adapter of any other
                        // type counts as none.
                        if (holder.wareRecycler.getAdapter() instanceof ProductImageAdapter) {
                            adapter = (ProductImageAdapter) holder.wareRecycler.getAdapter();
                        }
                        // A new layout manager is built on every bind, but it is installed only
                        // when a new adapter is created.
                        LinearLayoutManager lm = new WrapContentLinearLayoutManager(activity);
                        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                        // The first bind creates the adapter with the list, the order and the
                        // redirect handler. Later binds update the order and the list, then
                        // refresh all items.
                        if (adapter == null) {
                            adapter = new ProductImageAdapter(activity.getThisActivity(), baseWareInfoList, order,redirectHandler);
                            adapter.setRoundCorners(false);
                            holder.wareRecycler.setLayoutManager(lm);
                            holder.wareRecycler.setAdapter(adapter);

                        } else {
                            adapter.setRoundCorners(false);
                            adapter.updateOrder(order);
                            adapter.setWareInfos(baseWareInfoList);
                            adapter.notifyDataSetChanged();
                        }

                    }else{
                        // Exactly one ware. A ware that is not a WareInfo stops binding here,
                        // leaving the section visible and its views as they were.
                        BaseWareInfo baseWareInfo = baseWareInfoList.get(0);
                        if(!(baseWareInfo instanceof WareInfo)){
                            return;
                        }
                        WareInfo wareInfo = (WareInfo) baseWareInfo;

                        holder.wareRecycler.setVisibility(View.GONE);
                        holder.titleView.setVisibility(View.VISIBLE);
                        holder.imageView.setVisibility(View.VISIBLE);

                        //产品线图标
                        if (order.orderType == 38 && !TextUtils.isEmpty(order.mark)) {
                            holder.markImageView.setVisibility(View.VISIBLE);
                            JDImageUtils.displayImage(order.mark, holder.markImageView);
                        } else {
                            holder.markImageView.setVisibility(View.GONE);
                        }

                        // 商品图片
                        JDDisplayImageOptions options = JDDisplayImageOptions.createSimple().displayer(new JDFadeInBitmapDisplayer(300));
                        options.setPlaceholder(2);
                        JDImageUtils.displayImage(wareInfo.imageurl, holder.imageView, options);

                        if(order.isVirtualOrder){
                            List<VirtualOrderInfo.VirtualOrderMessage> messageList = null;

                            // Any failure while reading the first virtual ware's messages leaves
                            // messageList null. Examples are missing info, an empty list or a
                            // different item type. That sends the bind to the branch that hides
                            // the text views, and the stack trace is printed only when Log.D is
                            // set.
                            try {
                                messageList = ((VirtualOrderInfo.VirtualWare) order.getVirtualOrderInfo().wareInfos.get(0)).messages;
                            }catch (Exception e){
                                if(Log.D) {
                                    e.printStackTrace();
                                }
                            }
                            //虚拟订单消息提示
                            if(messageList!= null && messageList.size()>0){
                                // Line budget by message count. One message gives the title 3
                                // lines. Two give the title 2 lines plus the extra view. Three
                                // give the title 1 line plus the subtitle and extra views. More
                                // than three leaves max lines and visibility as an earlier bind
                                // set them.
                                if(messageList.size()==1){
                                    holder.titleView.setMaxLines(3);
                                    holder.subtitleView.setVisibility(View.GONE);
                                    holder.extraView.setVisibility(View.GONE);

                                }else if(messageList.size() ==2){
                                    holder.titleView.setMaxLines(2);
                                    holder.subtitleView.setVisibility(View.GONE);
                                    holder.extraView.setVisibility(View.VISIBLE);


                                }else if(messageList.size() ==3){
                                    holder.titleView.setMaxLines(1);
                                    holder.subtitleView.setVisibility(View.VISIBLE);
                                    holder.extraView.setVisibility(View.VISIBLE);
                                }

                                // Message 0 always goes to the title, with the order's configMark.
                                // With two messages the second goes to the extra view. With three,
                                // the second goes to the subtitle and the third to the extra view.
                                // With four or more, the second is skipped, the third goes to the
                                // extra view and the loop stops at the fourth.
                                for(int i =0; i<messageList.size();i++){
                                    VirtualOrderInfo.VirtualOrderMessage messgaeinfo = messageList.get(i);
                                    if(i==0){
                                        setMessageText(holder.titleView, messgaeinfo, order.configMark);
                                    }else if(i ==1){
                                        if(messageList.size() == 2){
                                            setMessageText(holder.extraView, messgaeinfo, "");
                                        }else if(messageList.size() == 3){
                                            setMessageText(holder.subtitleView,messgaeinfo,"");
                                        }
                                    }else if(i ==2){
                                        setMessageText(holder.extraView,messgaeinfo,"");
                                    }else{
                                        //最多显示3行消息
                                        break;
                                    }
                                }
                            }else{
                                // With no messages, all three text views are hidden and only the
                                // image remains.
                                holder.titleView.setVisibility(View.GONE);
                                holder.subtitleView.setVisibility(View.GONE);
                                holder.extraView.setVisibility(View.GONE);
                            }

                        }else{
                            //实物商品
                            holder.subtitleView.setVisibility(View.GONE);
                            // Physical goods show only the title, up to 3 lines, built from
                            // configMark and the ware name.
                            holder.extraView.setVisibility(View.GONE);
                            holder.titleView.setMaxLines(3);
                            setSpannableText(holder.titleView, order.configMark, wareInfo.getName());
                        }
                    }
                }
            }
        }


    }
}
