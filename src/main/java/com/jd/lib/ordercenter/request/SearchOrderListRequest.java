/*
 * Base for the order search with function id 1016. Fresh responses become SearchOrderListEntity
 * objects, cached JSON is parsed into that type when the registry has a parser, and sendRequest
 * copies the search parameter into the presenter. Subclasses implement searchOrders to run a
 * search.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.base.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.base.RequestParam;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.mygoodsorderlist.param.SearchOrderListParam;
import com.jd.lib.ordercenter.myorderdetail.bean.SearchOrderListEntity;

/**
 * 搜索结果
 */
public abstract class SearchOrderListRequest extends BaseRequest {
    public SearchOrderListRequest() {
        // 1016 :搜索结果
        setFunctionId(1016);
    }

    @Override
    protected final NetworkResult newResult() {
        return new SearchOrderListEntity();
    }

    @Override
    public final NetworkResult loadCachedResult(String cache) {
        NetworkResult result = null;
        JsonParser parser = DelegatingModuleRegistry.getInstance().getParser();
        if (parser != null) {
            result = (SearchOrderListEntity) parser.fromJson(cache, SearchOrderListEntity.class);
        }
        return result;
    }

    @Override
    public final void sendRequest(ActivityPresenter presenter, RequestParam param) {
        SearchOrderListParam searchOrderListParam = (SearchOrderListParam) param;
        if (presenter != null && searchOrderListParam != null) {
            presenter.navigate("searchOrder");
            presenter.setParam("keyword", searchOrderListParam.keyword);
            // Numeric paging values are sent as decimal strings; for example, pageSize 10 and page
            // 2 become "10" and "2".
            presenter.setParam("pagesize", String.valueOf(searchOrderListParam.pageSize));
            presenter.setParam("page", String.valueOf(searchOrderListParam.page));
            presenter.setParam("isPublish", searchOrderListParam.isPublish);
            presenter.release();
            // Set after release, unlike the keyword and paging values above; the key comes from
            // setUpEncFiled for "phcre" and the value is always "v".
            presenter.setParam(searchOrderListParam.setUpEncFiled("phcre"), "v");
        }

    }

    public abstract void searchOrders(SearchOrderListParam param);
}
