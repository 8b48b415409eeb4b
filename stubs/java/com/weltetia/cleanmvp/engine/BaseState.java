// Stand-in for the clean-MVP library's page state holder; subclasses keep the data and clear it on demand.
package com.weltetia.cleanmvp.engine;

public class BaseState {
    public void clearState(int params) {
    }
}
