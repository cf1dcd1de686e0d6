/*
 * Shrinks and slides ViewPager2 pages so neighbouring cards stay partly visible. The pager calls
 * transformPage for each attached page with its offset from the current page (0 centred, ±1
 * adjacent). The method finds the owning pager, then sets the page's scale and horizontal
 * translation from that offset.
 */
package ua.renlalix.cb.ui.companies;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class CardPageTransformer implements ViewPager2.PageTransformer {
    private final float pageMargin;
    private final float peekWidth;

    public CardPageTransformer(float pageMargin, float peekWidth) {
        this.pageMargin = pageMargin;
        this.peekWidth = peekWidth;
    }

    /**
     * Pages sit in the pager's inner RecyclerView, two levels below the ViewPager2 itself, so any
     * other layout throws.
     */
    private ViewPager2 findViewPager(View view) {
        ViewParent parent = view.getParent();
        ViewParent parentParent = parent.getParent();
        if (parent instanceof RecyclerView && parentParent instanceof ViewPager2) {
            return (ViewPager2) parentParent;
        }
        throw new IllegalStateException("Expected the page view to be managed by a ViewPager2 instance.");
    }

    @Override
    public void transformPage(View view, float v) {
        ViewPager2 vp = findViewPager(view);
        // Scale falls 5% per page of distance from centre: offset 0 gives 1, offsets -1 and 1 give
        // 0.95, and 2 gives 0.9.
        view.setScaleY(v < 0 ? 1 + 0.050000012f * v : 1 + -0.050000012f * v);

        // Pulls each page inward by twice the margin plus the peek width per page; with margin 10
        // and peek 20, offset 1 shifts by -40 and offset -1 by +40.
        float translationValue = -(pageMargin * 2 + peekWidth) * v;

        float nextItemVisibleOffset = 0.0f;
        int currentItem = vp.getCurrentItem();
        // On the last page that is not also the first one, flip the sign of the offset
        if (currentItem != 0 && (vp.getAdapter() != null && currentItem == vp.getAdapter().getItemCount() - 1)) {
            nextItemVisibleOffset = -nextItemVisibleOffset;
        }

        if (v < -1) { // [-Infinity,-1)
            view.setTranslationX(translationValue + nextItemVisibleOffset);
        } else if (v <= 1) { // [-1,1]
            view.setTranslationX(translationValue - nextItemVisibleOffset);
        } else { // (1,+Infinity]
            view.setTranslationX(translationValue);
        }
    }
}
