// Stand-in for the BaseRecyclerViewAdapterHelper library's multi-type item, which no registry here serves: only the members this app calls.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
