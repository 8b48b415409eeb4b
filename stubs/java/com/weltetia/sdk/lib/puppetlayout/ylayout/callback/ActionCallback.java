// Stand-in for the puppet (server-described layout) engine's action callback: runs the actions of a template view.
package com.weltetia.sdk.lib.puppetlayout.ylayout.callback;

import com.weltetia.sdk.lib.puppetlayout.ylayout.model.Action;

public interface ActionCallback {
    void execute(Action action);
}
