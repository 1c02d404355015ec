package sunset.gitcore.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that asks its listener for the next page when the last row comes into view. It asks
 * once, then waits for onLoadMoreComplete(); nothing is asked until setCanLoadMore(true).
 */
public class LoadMoreListView extends ListView {

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * The same listener under its short name.
     */
    public interface a {
        void a();
    }

    private OnLoadMoreListener loadMoreListener;
    private OnScrollListener scrollListener;
    private boolean canLoadMore = false;
    private boolean loading = false;

    public LoadMoreListView(Context context) {
        super(context);
        init();
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Installed through super because the override below only stores the caller's listener;
        // this detector must be the one the list calls.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // visibleItemCount > 0 keeps an empty or unlaid list from asking. Example: first
                // 10 + visible 5 >= total 15 asks.
                if (loadMoreListener != null && canLoadMore && !loading && visibleItemCount > 0
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // Set before calling out, so an onScroll that arrives during the request does
                    // not ask twice.
                    loading = true;
                    loadMoreListener.onLoadMoreRequested();
                }
            }
        });
    }

    /**
     * The scroll listener is kept beside the end-of-list detection instead of replacing it.
     */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnLoadMoreListener(a listener) {
        // Adapted to OnLoadMoreListener; it replaces any listener set before.
        loadMoreListener = listener::a;
    }

    public void onLoadMoreComplete() {
        // Until this is called, no further page is requested.
        loading = false;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        // Turning it off does not clear loading; a pending request still needs
        // onLoadMoreComplete().
        this.canLoadMore = canLoadMore;
    }
}
