// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.constant.RefreshState), not served.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading
}
