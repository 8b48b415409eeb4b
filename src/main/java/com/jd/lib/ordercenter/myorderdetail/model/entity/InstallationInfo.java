package com.jd.lib.ordercenter.myOrderDetail.model.entity;

import java.util.ArrayList;

public class InstallationInfo {

    public String installationId;
    public String wareName;
    public String imgUrl;
    public String installationState;
    public int installationStateCode;

    public ArrayList<MessageEntity> installationMessages;

    /**
     * The list is created lazily, so this getter never returns null. Reading the field directly
     * can still give null.
     */
    public ArrayList<MessageEntity> getInstallationMessages() {
        if (installationMessages == null) {
            installationMessages = new ArrayList<>();
        }
        return installationMessages;
    }

}
