/*
 * Draws a colored bar under items of a RecyclerView. getItemOffsets reserves dividerHeight pixels
 * below every item, and onDrawOver then paints a rectangle into that gap for each visible child
 * the optional filter accepts, shortened by the left and right insets. Instances come only from
 * the nested Builder, which starts from a black 1-pixel line with no insets, turns dimension
 * resources into pixels and passes the final values to the private constructor.
 */
package recycler.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint;

    private final int dividerHeight;

    /**
     * Insets are pixels taken off each end of the bar; they do not change the space reserved.
     */
    private final int rightInset;

    private final int leftInset;

    /**
     * When false, the child at the last index gets no bar, although space was still reserved for
     * it.
     */
    private final boolean includeLastDivider;

    /**
     * Null means every child gets a bar; otherwise the filter decides by adapter position.
     */
    private ItemFilter filter;

    private DividerDecoration(int dividerHeight, int leftInset, int rightInset, int mDividerColor,
                              final boolean includeLastDivider, ItemFilter filter) {
        this.dividerHeight = dividerHeight;
        this.leftInset = leftInset;
        this.rightInset = rightInset;
        this.filter = filter;
        paint = new Paint();
        paint.setColor(mDividerColor);
        this.includeLastDivider = includeLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Space is reserved under every item, including the last and those the filter rejects, so
        // spacing stays even whether or not a bar is drawn.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        // Counts attached children, not adapter items. Example: 6 children on screen with
        // includeLastDivider false gives total 5, so the child at index 5 gets no bar even if more
        // items follow. The count == 0 check keeps total at 0 rather than -1.
        int total = includeLastDivider || count == 0 ? count : count - 1;
        for (int i = 0; i < total; ++i) {
            final View child = parent.getChildAt(i);
            // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) for a child being
            // removed, and the filter receives that value as it is.
            if (filter == null || filter.accepts(parent.getChildAdapterPosition(child))) {
                // The bar starts at the child's bottom edge and fills the dividerHeight gap
                // reserved by getItemOffsets.
                final int top = child.getBottom();
                final int bottom = top + dividerHeight;
                final int left = child.getLeft() + leftInset;
                final int right = child.getRight() - rightInset;
                c.save();
                c.drawRect(left, top, right, bottom, paint);
                c.restore();
            }
        }
    }

    /**
     * Decides by adapter position whether a bar is drawn under that item.
     */
    public interface ItemFilter {
        boolean accepts(int position);
    }

    /**
     * Builder class for more intuitive usage of a divider.
     */
    public static class Builder {

        private int height;

        private int color;

        private int leftInset;

        private int rightInset;

        private final Resources resources;

        private boolean includeLast;

        private ItemFilter filter;

        public Builder(Context context) {
            this.resources = context.getResources();
            // With COMPLEX_UNIT_PX the value comes back unchanged, so the default height is 1
            // pixel.
            float h = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 1,
                    context.getResources().getDisplayMetrics());
            height = (int) h;
            leftInset = 0;
            rightInset = 0;
            color = Color.BLACK;
            includeLast = false;
        }

        /**
         * Builds the configured divider item decoration.
         *
         * @return A divider item decoration.
         */
        public DividerDecoration build() {
            return new DividerDecoration(height, leftInset, rightInset, color, includeLast, filter);
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setColorRes(int colorRes) {
            // Resolves the color resource to an ARGB int once, when the builder is configured.
            setColor(resources.getColor(colorRes));
            return this;
        }

        /**
         * Include a divider after the last list item.
         *
         * @param isInclude True to include a divider after the last list item.
         * @return This {@link Builder} object to allow for chaining of calls to set methods.
         */
        public Builder setIncludeLast(boolean isInclude) {
            this.includeLast = isInclude;
            return this;
        }

        /**
         * Sets the height of the divider.
         *
         * @param heightRes The height of the divider.
         * @return This {@link Builder} object to allow for chaining of calls to set methods.
         */
        public Builder setHeightRes(int heightRes) {
            // Replaces the 1-pixel default with the dimension in pixels as given by
            // getDimensionPixelSize.
            this.height = resources.getDimensionPixelSize(heightRes);
            return this;
        }

        public Builder setLeftInset(float leftInset) {
            // The float is read as pixels, not dp, and the int cast truncates it. Example: 2.7
            // gives 2.
            this.leftInset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, leftInset,
                    resources.getDisplayMetrics());
            return this;
        }

        public Builder setLeftInsetRes(int leftInsetRes) {
            this.leftInset = resources.getDimensionPixelSize(leftInsetRes);
            return this;
        }

        public Builder setFilter(ItemFilter filter) {
            this.filter = filter;
            return this;
        }

        public Builder setInsets(float insets) {
            // Applies the same pixel value to both sides.
            setLeftInset(insets);
            setRightInset(insets);
            return this;
        }

        public Builder setInsetsRes(int insetsRes) {
            // Uses the same dimension resource for both sides.
            setLeftInsetRes(insetsRes);
            setRightInsetRes(insetsRes);
            return this;
        }

        public Builder setRightInset(float rightInset) {
            this.rightInset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, rightInset,
                    resources.getDisplayMetrics());
            return this;
        }

        public Builder setRightInsetRes(int rightInsetRes) {
            this.rightInset = resources.getDimensionPixelSize(rightInsetRes);
            return this;
        }
    }
}
