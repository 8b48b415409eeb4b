// Stand-in for the clean-MVP library's interactor (the data side of a presenter).
package com.weltetia.cleanmvp.presenter;

public class BaseInteractor {
    public void clearState(int clearMode) {
    }

    /** Stops the interactor's pending requests. */
    public void cancleIO() {
    }
}
