/*
 * Turns a touch drag over the calendar RecyclerView into a range selection and scrolls the list
 * when the finger nears its edges. After startDrag enables it with an anchor position, the
 * RecyclerView hands every move event to onTouchEvent; the item under the finger is found, the
 * span between anchor and that item is trimmed to selectable cells, and it is passed to the
 * SelectionListener. When the finger goes above the top or into the bottom band, an OverScroller
 * is run only as a frame timer so that flingRunnable scrolls a fixed step per frame and re-selects
 * under the remembered finger. Lifting or cancelling the touch resets and disables the helper.
 */
package ua.renlalix.cb.presentation.views.daterangepicker;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.OverScroller;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class FooterView implements RecyclerView.OnItemTouchListener {
    
    /**
     * Implemented by CalendarAdapter: isSelectable filters positions, selectRange receives the
     * computed inclusive span.
     */
    public interface SelectionListener {
        boolean isSelectable(int pos);

        void selectRange(int start, int end);
    }

    private RecyclerView recyclerView;
    private SelectionListener selectionListener;

    private int topEdge;
    private int bottomEdge;
    private boolean enabled;
    /**
     * Height of the bottom zone that triggers downward auto-scroll: 56 dp converted with the
     * system density, e.g. 112 px at density 2.
     */
    private int edgeSize = (int) (56.0F * Resources.getSystem().getDisplayMetrics().density);

    private int scrollDelta;
    private int anchorPos;
    private int lastPos;
    private boolean scrollingUp;
    private boolean scrollingDown;
    private float lastX;
    private float lastY;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Scrolls every 25 ms while an edge flag is set; reset removes any pending run of it.
     */
    private Runnable edgeScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (scrollingUp || scrollingDown) {
                scrollContent(scrollDelta);
                handler.postDelayed(this, 25);
            }
        }
    };
    private OverScroller scroller;
    /**
     * The scroller's offsets are ignored; computeScrollOffset only decides whether to keep going,
     * and each frame scrolls by scrollDelta.
     */
    private Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            // Keep going while the scroller has more scrolling to do.
            if (scroller != null) {
                if (scroller.computeScrollOffset()) {
                    scrollContent(scrollDelta);

                    ViewCompat.postOnAnimation(recyclerView, flingRunnable);

                }
            }
        }
    };

    public FooterView() {
        reset();
    }

    private void ensureScroller(Context context) {
        if (scroller == null) {
            scroller = new OverScroller(context, new LinearInterpolator());
        }
    }

    private void handleEdgeTouch(MotionEvent e) {
        final int clipY = (int) e.getY();
        if (clipY < topEdge) {
            //up-scrolling
            lastX = e.getX();
            lastY = e.getY();
            // Speed grows with distance past the edge: with topEdge -20 and the finger at y -80,
            // scrollDelta is -(60)/6 = -10 px.
            scrollDelta = -(topEdge - clipY) / 6;
            if (!scrollingUp) {
                scrollingUp = true;
                startAutoScroll();
            }
        } else if (clipY > bottomEdge) {
            //down-scrolling
            lastX = e.getX();
            lastY = e.getY();
            // E.g. bottomEdge 888 and the finger at 948 give (948-888)/6 = 10 px per frame.
            scrollDelta = (clipY - bottomEdge) / 6;
            if (!scrollingDown) {
                scrollingDown = true;
                startAutoScroll();
            }
        } else {
            //moving within bounds
            scrollingDown = false;
            scrollingUp = false;
            // Float.MIN_VALUE marks "no remembered finger", which stops scrollContent from
            // re-selecting.
            lastX = Float.MIN_VALUE;
            lastY = Float.MIN_VALUE;

            stopAutoScroll();
        }
    }

    /**
     * Also disables the helper, so touches are ignored again until startDrag is called.
     */
    private void reset() {
        setEnabled(false);
        anchorPos = -1;
        lastPos = -1;
        handler.removeCallbacks(edgeScrollRunnable);
        scrollingUp = false;
        scrollingDown = false;
        lastX = Float.MIN_VALUE;
        lastY = Float.MIN_VALUE;

        stopAutoScroll();
    }

    private void scrollContent(int dy) {
        // Each frame moves at most 16 px in either direction, whatever scrollDelta is.
        final int maxDelta = 16;

        if (dy > 0) {
            dy = Math.min(dy, maxDelta);
        } else {
            dy = Math.max(dy, -maxDelta);
        }

        recyclerView.scrollBy(0, dy);
        // After scrolling, different items sit under the stationary finger, so the selection is
        // recomputed from the remembered coordinates.
        if (lastX != Float.MIN_VALUE && lastY != Float.MIN_VALUE) {
            updateTargetPosition(recyclerView, lastX, lastY);
        }
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Runs only when the finger reaches a new adapter position; lastPos is updated before the
     * anchor check, so moves without an anchor are still tracked.
     */
    private void updateTargetPosition(RecyclerView rv, float x, float y) {
        View childItem = rv.findChildViewUnder(x, y);
        if (childItem != null) {
            int currPos = rv.getChildAdapterPosition(childItem);
            if (currPos != RecyclerView.NO_POSITION && lastPos != currPos) {
                lastPos = currPos;
                if (anchorPos == -1) {
                    return;
                }

                int start, end;
                // Dragging past the anchor onto a non-selectable cell walks back toward the anchor
                // for the nearest selectable one; e.g. anchor 10, finger on a header at 15, and 14
                // selectable gives end 14. If none is found, end stays 0.
                if (currPos > anchorPos) {
                    if (!selectionListener.isSelectable(currPos)) {
                        end = 0;
                        for (int i = lastPos; i >= anchorPos; i--) {
                            if (selectionListener.isSelectable(i)) {
                                end = i;
                                break;
                            }
                        }
                    } else {
                        end = Math.max(anchorPos, lastPos);
                    }
                } else {
                    end = Math.max(anchorPos, lastPos);
                }

                // Mirror case for dragging before the anchor: e.g. anchor 10, finger on
                // non-selectable 5, and 6 selectable gives start 6, with end = max(10, 5) = 10.
                if (anchorPos > lastPos) {
                    if (!selectionListener.isSelectable(lastPos)) {
                        start = 0;
                        for (int i = lastPos; i <= anchorPos; i++) {
                            if (selectionListener.isSelectable(i)) {
                                start = i;
                                break;
                            }
                        }
                    } else {
                        start = Math.min(anchorPos, lastPos);
                    }
                } else {
                    start = Math.min(anchorPos, lastPos);
                }

                selectionListener.selectRange(start, end);
            }
        }
    }

    private void onDragMove(RecyclerView rv, MotionEvent e) {
        updateTargetPosition(rv, e.getX(), e.getY());
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent event) {
        if (!enabled) {
            return;
        }

        final int act = MotionEventCompat.getActionMasked(event);
        switch (act) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                reset();
                break;
            case MotionEvent.ACTION_MOVE: {
                // While auto-scrolling, moves only update the edge state; the selection follows
                // through scrollContent instead.
                if (scrollingUp || scrollingDown) {
                    handleEdgeTouch(event);
                    return;
                }

                onDragMove(rv, event);
                handleEdgeTouch(event);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (!enabled) {
            return false;
        }

        // Returning true below would claim the gesture for an empty list, so nothing is
        // intercepted then.
        if (rv.getAdapter().getItemCount() == 0) {
            return false;
        }

        final int act = MotionEventCompat.getActionMasked(e);
        switch (act) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN:
                // A new press resets and disables the helper, so startDrag has to be called after
                // the press begins for the following moves to be handled.
                reset();
                break;
        }

        recyclerView = rv;

        final int height = rv.getHeight();

        // Upward scrolling starts only once the finger is more than 20 px above the list; downward
        // scrolling uses the bottom band of edgeSize.
        topEdge = -20;
        bottomEdge = height - edgeSize;
        // Claiming every event while enabled routes the rest of the gesture to onTouchEvent, so
        // the list does not scroll by itself during a drag.
        return true;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * The anchor is also the starting lastPos, so staying on the anchor cell sends no selectRange
     * call.
     */
    public void startDrag(int anchorPos) {
        setEnabled(true);
        this.anchorPos = anchorPos;
        this.lastPos = anchorPos;
    }

    public void startAutoScroll() {
        if (recyclerView == null) return;
        ensureScroller(recyclerView.getContext());
        // A 5000 px scroll over 100000 ms keeps the scroller unfinished for 100 seconds; it is
        // stopped explicitly by stopAutoScroll.
        final int fullDistance = 100000;
        if (scroller.isFinished()) {
            recyclerView.removeCallbacks(flingRunnable);
            scroller.startScroll(0, scroller.getCurrY(), 0, 5000, fullDistance);
            ViewCompat.postOnAnimation(recyclerView, flingRunnable);
        }
    }

    public void stopAutoScroll() {
        // Aborting makes computeScrollOffset return false, which ends flingRunnable even if a
        // frame was already posted.
        if (scroller != null && !scroller.isFinished()) {
            recyclerView.removeCallbacks(flingRunnable);
            scroller.abortAnimation();
        }
    }
}
