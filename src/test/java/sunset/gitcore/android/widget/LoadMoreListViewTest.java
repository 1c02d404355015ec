/*
 * Lays out a LoadMoreListView of 40 rows in a 200 by 300 pixel box and counts load-more requests.
 * There should be none at the top or while loading more is off, one once the last row is reached,
 * and none again until onLoadMoreComplete. The test also checks that a scroll listener set by the
 * caller still receives scroll events.
 */
package sunset.gitcore.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadMoreListViewTest {

    private LoadMoreListView list;
    /**
     * Calls to the load-more listener; scrolls counts calls to the caller's scroll listener.
     */
    private int requests;
    private int scrolls;

    @Before
    public void setUp() {
        list = new LoadMoreListView(RuntimeEnvironment.getApplication());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            rows.add("row " + i);
        }
        list.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1, rows));
        list.setOnLoadMoreListener((LoadMoreListView.OnLoadMoreListener) () -> requests++);
        // a caller's own scroll listener must not replace the end-of-list detection
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                scrolls++;
            }
        });
    }

    /**
     * A fresh measure and layout pass makes the list report its visible rows to its scroll
     * listeners. The 300 pixel height is fixed, and the test's first check expects 40 rows to
     * overflow it, so the end is reached only through setSelection(39).
     */
    private void layout() {
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 300);
    }

    @Test
    public void asksOnceAtTheEndAndAgainOnlyAfterComplete() {
        list.setCanLoadMore(true);
        layout();
        assertEquals("top of the list", 0, requests);

        // Jumping to the last row and laying out again should give exactly one request; scrolls
        // above 0 shows the caller's own listener was reached too.
        list.setSelection(39);
        layout();
        assertEquals(1, requests);
        assertTrue(scrolls > 0);

        // A second pass at the end, with no onLoadMoreComplete in between, must not ask again.
        layout();
        assertEquals("not while loading", 1, requests);

        list.onLoadMoreComplete();
        layout();
        assertEquals(2, requests);
    }

    @Test
    public void asksNothingUntilMoreCanBeLoaded() {
        // setCanLoadMore was never called, so reaching the end asks nothing; turning it on at the
        // same position gives the request on the next layout.
        list.setSelection(39);
        layout();
        assertEquals(0, requests);

        list.setCanLoadMore(true);
        layout();
        assertEquals(1, requests);
    }
}
