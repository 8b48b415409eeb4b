// Stand-in for the puppet (server-described layout) engine's Action: what a tapped element asks for.
package com.weltetia.sdk.lib.puppetlayout.ylayout.model;

import java.util.HashMap;

public class Action {

    /** Kind of action, e.g. "CallBack". */
    public String type;
    /** Arguments: for "CallBack", method name to argument. */
    public HashMap<String, String> params;
}
