package com.weltetia.jdsdk.network.toolbox;

/**
 * Stand-in for the platform's request error (jdsdk HttpError): the error code and message of an
 * answer whose "code" is not "0", with that answer.
 */
public class HttpError {
    private final String errorCode;
    private final String message;
    private final HttpResponse httpResponse;

    public HttpError(String errorCode, String message, HttpResponse httpResponse) {
        this.errorCode = errorCode;
        this.message = message;
        this.httpResponse = httpResponse;
    }

    public HttpResponse getHttpResponse() {
        return httpResponse;
    }

    @Override
    public String toString() {
        return "HttpError [code=" + errorCode + ", message=" + message + "]";
    }
}
