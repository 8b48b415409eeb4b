/*
 * Receives the order search response for the order list. Result code 3 replaces the state's search
 * list with the returned orders and stamps each order with the task's start time through
 * OrderHelper. It then posts an end event carrying the state's start time and the param's isMore
 * flag. Other codes post an error event, and a null state stops everything.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.SearchOrderListState;
import com.jd.lib.ordercenter.mygoodsorderlist.events.ItemEvent;
import com.jd.lib.ordercenter.mygoodsorderlist.param.SearchOrderListParam;
import com.jd.lib.ordercenter.myorderdetail.bean.SearchOrderListEntity;

import java.util.List;

/**
 * 订单列表界面搜索订单
 */
  final class SearchOrderListCallback implements ResultCallback {
      final SearchOrderListTask owner;
      final SearchOrderListParam param;
      /**
       * Elapsed-realtime milliseconds captured by SearchOrderListTask just before execute. This is
       * separate from state.startTime, which is the value the posted events carry.
       */
      final long startTime;

      SearchOrderListCallback(SearchOrderListTask theOwner, SearchOrderListParam p, long theStartTime) {
          owner = theOwner;
          param = p;
          startTime = theStartTime;
      }

      @Override
      public final void onResult(Object netWorkResult) {
          SearchOrderListEntity searchOrderListEntity = (SearchOrderListEntity) netWorkResult;
          // param is dereferenced without a check, which relies on SearchOrderListTask only
          // creating this callback for a non-null param.
          SearchOrderListState state = param.mState;
          if (state == null) {
              return;
          }
          switch (searchOrderListEntity.getResultCode()) {
              case 3:
                  // A null or empty returned list still replaces the previous results and still
                  // posts the end event. Only the stamping loop is skipped.
                  state.getListData().searchKeyWordList = searchOrderListEntity.orderList;
                  List<Order> searchKeyWordList = state.getListData().searchKeyWordList;
                  if (searchKeyWordList != null && !searchKeyWordList.isEmpty()) {
                      int size = searchKeyWordList.size();
                      for (int i = 0; i < size; i++) {
                          OrderHelper.setGroupPurchaseStartTime(startTime, searchKeyWordList.get(i));
                      }
                  }
                  OrderEventBus.getInstance().post(new ItemEvent("search_key_word_on_end", state.startTime, param.isMore));

                  break;
              default:
                  OrderEventBus.getInstance().post(new ItemEvent("search_key_word_on_error", state.startTime));
                  break;
          }

      }


  }
