// Stand-in for the load-more callback of the app's fork of Android-PullToRefresh: asked for the next page
// when the list reaches its end.
package com.handmark.pulltorefresh.library;

public interface LoadMoreListener {
    void loadMore();
}
