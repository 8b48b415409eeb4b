// Stand-in for the platform's tracking event bean: type ("1" click, "2" exposure), id and parameter.
package com.weltetia.sdk.platform.mta;

public class MtaParams {
    public String eventType;
    public String eventId;
    public String eventParam;
}
