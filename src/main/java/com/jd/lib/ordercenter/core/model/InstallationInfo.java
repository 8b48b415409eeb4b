/*
 * Installation record: ware details, state and status with numeric codes, and a lazily created
 * message list.
 */
package com.jd.lib.ordercenter.core.model;

import java.util.ArrayList;

public class InstallationInfo {

    public String installationId;
    public String wareName;
    public String imgUrl;
    public String installationState;
    public int installationStateCode;
    public String installationNo;
    public String installationStatus;
    public int installationStatusCode;
    public String imageurl;

    public ArrayList<MessageEntity> installationMessages;

    /**
     * Creates an empty list on first call, so this getter never returns null even though the field
     * can be.
     */
    public ArrayList<MessageEntity> getInstallationMessages() {
        if (installationMessages == null) {
            installationMessages = new ArrayList<>();
        }
        return installationMessages;
    }

}
