/*
 * An ImageView that, when adjust-view-bounds is on and exactly one side of the measure spec is
 * exact, sizes the other side from the drawable's aspect ratio. setAdjustViewBounds records the
 * flag that onMeasure reads, and hasDelayedPressedParent decides whether the derived size is
 * capped by the parent's spec.
 */
package ua.renlalix.cb.ui.core.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

public class AdjustableImageView extends AppCompatImageView {
	/**
	 * Written only by setAdjustViewBounds; with no initializer, a value stored during the
	 * superclass constructor is kept, and false sends onMeasure straight to the superclass.
	 */
	boolean adjustBounds;

	public AdjustableImageView(Context context) {
		super(context);
	}

	public AdjustableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdjustableImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * True if any ViewGroup ancestor reports shouldDelayChildPressedState; the walk stops at the
	 * first parent that is not a ViewGroup.
	 */
	private boolean hasDelayedPressedParent() {
		for (ViewParent parent = getParent(); parent != null && parent instanceof ViewGroup; parent = parent.getParent()) {
			if (((ViewGroup) parent).shouldDelayChildPressedState()) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final Drawable drawable = getDrawable();
		if (drawable == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else if (adjustBounds) {
			// Scale the free dimension to keep the drawable's aspect ratio
			final int intrinsicWidth = drawable.getIntrinsicWidth();
			final int intrinsicHeight = drawable.getIntrinsicHeight();

			final int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
			final int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
			final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
			final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);

			if (heightSpecMode == MeasureSpec.EXACTLY && widthSpecMode != MeasureSpec.EXACTLY) {
				// For a 200x100 drawable and an exact height of 300, width is 200*300/100 = 600;
				// integer division truncates any remainder.
				final int finalWidth = intrinsicWidth * heightSpecSize / intrinsicHeight;
				// Under such an ancestor the derived width is used as is; otherwise it is capped
				// at the width spec size, so 600 against a 400 limit measures 400.
				if (hasDelayedPressedParent()) {
					setMeasuredDimension(finalWidth, heightSpecSize);
				} else {
					setMeasuredDimension(Math.min(finalWidth, widthSpecSize), Math.min(heightSpecSize, heightSpecSize));
				}
			} else if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode != MeasureSpec.EXACTLY) {
				final int finalHeight = intrinsicHeight * widthSpecSize / intrinsicWidth;
				if (hasDelayedPressedParent()) {
					setMeasuredDimension(widthSpecSize, finalHeight);
				} else {
					setMeasuredDimension(Math.min(widthSpecSize, widthSpecSize), Math.min(finalHeight, heightSpecSize));
				}
			} else {
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public void setAdjustViewBounds(boolean adjustViewBounds) {
		this.adjustBounds = adjustViewBounds;
		super.setAdjustViewBounds(adjustViewBounds);
	}
}
