// Small replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project
// because the library is not served by Maven Central: called when the user pulls to refresh.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
