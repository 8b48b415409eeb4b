// Stand-in for the platform's URLParamMap: the query parameters of a web page, as a serializable map.
package com.weltetia.jdsdk.utils;

import java.util.HashMap;

public class URLParamMap extends HashMap<String, String> {
    private static final long serialVersionUID = 1L;
}
