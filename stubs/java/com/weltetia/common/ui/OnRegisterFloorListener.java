// Stand-in for the platform's floor registry hook: the extra floors a host registers (floor id -> floor).
package com.weltetia.common.ui;

import java.util.HashMap;

public interface OnRegisterFloorListener {
    HashMap getRegisterFloorInfo();
}
