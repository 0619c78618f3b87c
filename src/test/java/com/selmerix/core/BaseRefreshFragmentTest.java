/*
 * Hosts a minimal list fragment in a Robolectric activity and checks how the BaseRefreshFragment
 * base drives paging. ListPage counts refresh fetches and exposes the base's protected
 * finishLoadMore and updateEmptyAndRefresh through package helpers, so the test can stand in for a
 * presenter answering. The single test depends on order: adding the fragment with commitNow must
 * trigger the first fetch, then page results toggle load-more, and a failure after an open page
 * must close it again.
 */
package com.selmerix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selmerix.core.arch.BasePresenter;
import com.selmerix.core.arch.interfaces.BaseContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A list page asks for its first page once it is seen, keeps load-more open while the server has
 * more, and closes it on the last page or a failure (an empty failed list shows the error).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRefreshFragmentTest {

    public static class ListPresenter extends BasePresenter<BaseContract.View> {
        @Override
        public boolean initData(Intent intent) {
            return true;
        }
    }

    /**
     * Minimal concrete page: the adapter binds nothing because only the base's refresh state is
     * inspected, and loadMoreData stays empty since the test feeds page results in directly.
     */
    public static class ListPage extends BaseRefreshFragment<String, ListPresenter> {
        /**
         * Counts fetchDataRefreshing calls; exactly one after attach shows the first page was
         * asked for once and only once.
         */
        int fetches;

        @Override
        protected void fetchDataRefreshing() {
            fetches++;
        }

        @Override
        protected void loadMoreData() {
        }

        @Override
        protected BaseQuickAdapter<String, ? extends BaseViewHolder> getRecyclerAdapter() {
            return new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                }
            };
        }

        SmartRefreshLayout refreshLayout() {
            return mBinding.refreshLayout;
        }

        void pageLoaded(boolean hasMore) {
            finishLoadMore(hasMore);
        }

        void requestFailed() {
            updateEmptyAndRefresh(true);
        }
    }

    @Test
    public void pagingFollowsWhetherTheServerHasMore() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        ListPage page = new ListPage();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(1, page.fetches);
        // Before any answer arrives the empty layout reports type 2; the end of the test expects 1
        // once a failure lands on a list with no rows.
        assertEquals(2, page.getEmptyLayout().getErrorType());

        page.pageLoaded(true);
        assertTrue(page.refreshLayout().isEnableLoadMore());
        page.pageLoaded(false);
        assertFalse(page.refreshLayout().isEnableLoadMore());

        // Reopens load-more first, so closing it is shown to come from the failure and not from
        // the previous false.
        page.pageLoaded(true);
        page.requestFailed();
        assertFalse(page.refreshLayout().isEnableLoadMore());
        assertEquals(1, page.getEmptyLayout().getErrorType());
    }
}
