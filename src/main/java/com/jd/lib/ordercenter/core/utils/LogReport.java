/*
 * Builds diagnostic reports for failed network requests in the order module and hands them to
 * BLogReport or LogReportManager. A caller constructs it with the request's HttpSetting plus
 * either an HttpError or an HttpResponse, may set a function id and an extra map, then calls one
 * of the report methods. reportError and reportResp assemble the function id, a request
 * description, error or body text and response headers from the stored objects, while
 * reportRespConfigurable passes the setting and response on whole. Exceptions raised while
 * reporting are caught and logged rather than propagated to the caller.
 */
package com.jd.lib.ordercenter.core.utils;

import android.text.TextUtils;
import android.util.Log;

import com.weltetia.common.crash.BLogReport;
import com.weltetia.common.crash.LogReportManager;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import java.util.Map;

import org.json.JSONObject;

public class LogReport {
    private static final String TAG = LogReport.class.getSimpleName();
    /**
     * Placeholder sent in place of headers when there is no response or the response has no header
     * map.
     */
    private final String ERROR_DEFAULT_HEADER = "NO_HEADER";

    private HttpSetting httpSetting;
    private HttpError httpError;
    private HttpResponse httpResp;
    private String mFunctionId;
    private Map mExtraParam;

    /**
     * Only the error is stored here, so httpResp stays null and the response-based helpers fall
     * back to their placeholder text.
     */
    public LogReport(HttpSetting httpSetting, HttpError httpError) {
        this.httpSetting = httpSetting;
        this.httpError = httpError;
    }

    public LogReport(HttpSetting httpSetting, HttpResponse httpResp) {
        this.httpSetting = httpSetting;
        this.httpResp = httpResp;
    }

    public void reportError() {
        try {
         
           BLogReport.report(
                   "order",
                   "",
                   getFinalFuncId(),
                   getErrorReqParam(),
                   getErrorInfo(),
                   getErrorHeader(),
                   "", "",
                   getExtraParam());

        } catch (Exception e) {
            Log.e(TAG, "reportError: search module report log exception");
        }
    }

    public void reportResp() {
        try {
            // A report is sent when the response is missing, has no parsed JSON object, or its
            // "code" field is not 0, so a successful response with code 0 is skipped.
            if (httpResp == null || httpResp.getFastJsonObject() == null
                || httpResp.getFastJsonObject().optInt("code") != 0) { //only report when error
                
               BLogReport.report(
                       "order",
                       "",
                       getFinalFuncId(),
                       getErrorReqParam(),
                       geRespInfo(),
                       getRespHeader(httpResp),
                       "", "",
                       getExtraParam());
                
            }
        } catch (Exception e) {
            Log.e(TAG, "reportResp: search module report log exception");
        }
    }

    public void reportRespConfigurable(String pageName) {
        try {
            // With the error constructor httpResp is null here, and how that is handled is left to
            // LogReportManager.
            LogReportManager.exceptionReport("order",
                    pageName,
                    httpSetting,
                    httpResp
            );

        } catch (Exception e) {
            Log.e(TAG, "reportResp: search module report log exception");
        }
    }

    /**
     * The setting's own function id wins, and the value from setFunctionId is used only when the
     * setting is null or its id is empty.
     */
    private String getFinalFuncId() {
        if (httpSetting != null && !TextUtils.isEmpty(httpSetting.getFunctionId())) {
            return httpSetting.getFunctionId();
        } else {
            return getFunctionId();
        }
    }

    /**
     * The headers come from the response carried inside the error, if one is present.
     */
    private String getErrorHeader() {
        if (httpError != null && httpError.getHttpResponse() != null) {
            HttpResponse httpResp = httpError.getHttpResponse();
            return getRespHeader(httpResp);
        } else {
            return ERROR_DEFAULT_HEADER;
        }
    }

    private String getRespHeader(HttpResponse httpResp) {
        String respHeader = ERROR_DEFAULT_HEADER;
        if (httpResp != null) {
            Map headerMap = httpResp.getHeader();
            if (headerMap != null) {
                respHeader = map2Json(headerMap);
            }
        }
        return respHeader;
    }

    /**
     * Produces five labelled lines (request URL, final URL, JSON body, query map and header map as
     * JSON), or a fixed message when no setting was given; any failure while building it ends up
     * in the caller's catch block.
     */
    protected String getErrorReqParam() {
        String errorParams;
        if (httpSetting != null) {
            String reqUrl = httpSetting.getUrl();
            String finalUrl = httpSetting.getFinalUrl();
            String body = httpSetting.getJsonParamsString();
            JSONObject jo = new JSONObject(httpSetting.getQueryParam());
            String queryParam = jo.toString();
            JSONObject headerJSONObject = new JSONObject(httpSetting.getHeaderMap());
            String header = headerJSONObject.toString();
            StringBuilder stringBuilder = new StringBuilder();
            errorParams = stringBuilder.append("reqUrl:").append(reqUrl).append("\n")
                    .append("finalUrl:").append(finalUrl).append("\n")
                    .append("bodyParam:").append(body).append("\n")
                    .append("queryParam::").append(queryParam).append("\n")
                    .append("headerParam").append(header).toString();
        } else {
            errorParams = "req param is null";
        }
        return errorParams;
    }

    protected String getErrorInfo() {
        return httpError != null ? httpError.toString() : " http error is null";
    }

    /**
     * An empty body string is treated the same as a missing response, so the placeholder text is
     * reported instead.
     */
    protected String geRespInfo() {
        return (httpResp != null && !TextUtils.isEmpty(httpResp.getString()))
                ? httpResp.getString()
                : "http respone is null";
    }

    public String getFunctionId() {
        return mFunctionId;
    }

    public void setFunctionId(String functionId) {
        this.mFunctionId = functionId;
    }

    public Map getExtraParam() {
        return mExtraParam;
    }

    public void setExtraParam(Map extraParam) {
        this.mExtraParam = extraParam;
    }

    /**
     * Returns an empty string for a null map, but getRespHeader already checks for null before
     * calling it.
     */
    private String map2Json(Map map) {
        return map != null ? new JSONObject(map).toString() : "";
    }
}
