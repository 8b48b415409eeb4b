// Stand-in for the platform's generic floor template: floors registered by other modules keep their raw JSON.
package com.weltetia.common.entity;

import com.jd.framework.json.JDJSONObject;

public class CommonBaseTemplateEntity {
    public String tId;
    public String bId;
    public JDJSONObject mData;
    public JDJSONObject otherData;
}
