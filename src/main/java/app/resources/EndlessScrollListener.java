/*
 * Base class for paged RecyclerView lists. On every scroll it checks, through a
 * LinearLayoutManager, whether the shown rows reach the end of the data. If the subclass reports
 * no load in progress and more pages to fetch, it calls the subclass's loadMore.
 */
package app.resources;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private final int minItemCount;
    private final int threshold;
    private final LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        // The defaults are minItemCount 10 and threshold 0, so the end must actually be reached.
        this(layoutManager, 10);
    }

    public EndlessScrollListener(LinearLayoutManager layoutManager, int minItemCount) {
        this(layoutManager, minItemCount, 0);
    }

    public EndlessScrollListener(LinearLayoutManager layoutManager, int minItemCount, int threshold) {
        this.layoutManager = layoutManager;
        this.minItemCount = minItemCount;
        this.threshold = threshold;
    }

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    // Requests more items once the scroll position comes within the threshold of the list end.
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The sum tested below is the count of attached child views plus the adapter position of
        // the first visible row. With 5 children, first position 15, 20 items and threshold 0, the
        // test is 20 >= 20, so loadMore runs.
        int firstVisibleItem = layoutManager.getChildCount();
        int totalItemCount   = layoutManager.getItemCount();
        int visibleItemCount = layoutManager.findFirstVisibleItemPosition();

        // visibleItemCount is -1 (NO_POSITION) when nothing is laid out, and that blocks loading;
        // lists shorter than minItemCount never trigger it.
        if (!isLoading() && !isLastPage() && ((firstVisibleItem + visibleItemCount) >= (totalItemCount - threshold))
                && visibleItemCount >= 0 && totalItemCount >= minItemCount) {
            loadMore();
        }
    }

    protected abstract void loadMore();
}
