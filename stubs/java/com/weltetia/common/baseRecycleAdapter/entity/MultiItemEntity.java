// Stand-in for the platform's copy of BaseRecyclerViewAdapterHelper 2.x: an item that tells its view type.
package com.weltetia.common.baseRecycleAdapter.entity;

public interface MultiItemEntity {
    int getItemType();
}
