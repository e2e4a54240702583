// Stand-in for BaseRecyclerViewAdapterHelper 2.x: entity.MultiItemEntity, the item of a
// BaseMultiItemQuickAdapter, which picks the row layout by getItemType().
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
