/*
 * An EditText that remembers its compound drawables, reports a press on any of them to a
 * DrawableClickListener, and on Back closes an attached PopupWindow before the input method sees
 * the key. The setCompoundDrawables overrides fill the four drawable fields that onTouchEvent
 * hit-tests on ACTION_DOWN, while setDrawableClickListener and setPopupWindow supply the listener
 * and popup used by onTouchEvent and onKeyPreIme.
 */
package ua.renlalix.cb.ui.core.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomCompatEditText extends AppCompatEditText {

	private Drawable bottomDrawable;
	private Drawable topDrawable;
	private Drawable leftDrawable;
	private Drawable rightDrawable;

	private PopupWindow popupWindow;

	/**
	 * Coordinates of the latest ACTION_DOWN in view pixels, truncated to int.
	 */
	int touchX;
	int touchY;
	
	public CustomCompatEditText(Context context) {
		super(context);
	}

	public CustomCompatEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomCompatEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void finalize() throws Throwable {
		//view exits - clear all resources
		rightDrawable = null;
		bottomDrawable = null;
		leftDrawable = null;
		topDrawable = null;
		super.finalize();
	}

	@Override
	protected void onDraw(Canvas canvas) {
	    super.onDraw(canvas);
	}
	
	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
	    // Only Back while the attached popup is showing is intercepted; every other key, and Back
	    // with no popup, goes to the superclass.
	    if (keyCode == KeyEvent.KEYCODE_BACK
	            && popupWindow != null
	            && popupWindow.isShowing()) 
	    {
	        // The first down of Back is consumed and tracked so the matching up can be recognized;
	        // repeated downs fall through to the superclass.
	        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0)
	        {
	            KeyEvent.DispatcherState state = getKeyDispatcherState();
	            if (state != null)
	            {
	            	state.startTracking(event, this);
	            }
	            return true;
	        }
	        if (event.getAction() == KeyEvent.ACTION_UP) 
	        {
	            KeyEvent.DispatcherState state = getKeyDispatcherState();
	            if (state != null)
	            {
	            	state.handleUpEvent(event);
	            }
	            // The popup is closed only when a tracked, uncancelled Back is released; true is
	            // returned so the Back does not also close the screen.
	            if (event.isTracking()&& !event.isCanceled()) 
	            {
	                popupWindow.dismiss();
	                return true;
	            }
	        }
	    }
	    return super.onKeyPreIme(keyCode, event);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
	    super.onSizeChanged(w, h, oldw, oldh);
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchX = (int) event.getX();
			touchY = (int) event.getY();

			// Top and bottom hits notify the listener but still pass the event on, so the field
			// also reacts to the touch.
			if (bottomDrawable != null && bottomDrawable.getBounds().contains(touchX, touchY)) {
				if (drawableClickListener != null) {
					drawableClickListener.onDrawableClick(DrawableClickListener.DrawablePosition.BOTTOM);
				}
				return super.onTouchEvent(event);
			}
			if (topDrawable != null && topDrawable.getBounds().contains(touchX, touchY)) {
				if (drawableClickListener != null) {
					drawableClickListener.onDrawableClick(DrawableClickListener.DrawablePosition.TOP);
				}
				return super.onTouchEvent(event);
			}
			if (leftDrawable != null){
				Rect bounds = leftDrawable.getBounds();
				final float scale = getResources().getDisplayMetrics().density;
				// Slop of 13 dp rounded to pixels, e.g. 26 at density 2.0.
				int ax = (int) (13 * scale + 0.5);
				int ay = ax;
				// Outside the bounds, the point is shifted up and left by the slop unless that
				// leaves it at or below zero, then y becomes the smaller of the two; touch (40,
				// 30), slop 26 and bounds 0,0,32,32 give ax 14, ay 4, min 4, and (14, 4) lies
				// inside.
				if(!bounds.contains(touchX, touchY)){
					ax = touchX - ax;
					ay = touchY - ay;
					ax = ax > 0 ? ax : touchX;
					ay = ay > 0 ? ay : touchY;

					ay = ax < ay ? ax : ay;
				} else {
					ax =  touchX;
					ay =  touchY;
				}
				if (bounds.contains(ax, ay)) {
					if (drawableClickListener != null) {
						drawableClickListener.onDrawableClick(DrawableClickListener.DrawablePosition.LEFT);
						// A handled left hit becomes a cancel and is not passed on, so the text
						// field ignores it; with no listener, checking continues with the right
						// drawable.
						event.setAction(MotionEvent.ACTION_CANCEL);
						return false;
					}

				}
			}
			if (rightDrawable != null){
				Rect bounds = rightDrawable.getBounds();
				
				// Offsets here are a fixed 13 pixels, not scaled by density.
				final int x = touchX + 13;
				final int y = touchY - 13;
				
				
					// The distance from the right edge is tested because bounds set from intrinsic
					// size start at the drawable's own origin; width 500 and touch (480, 20) give
					// x 493, start 7, y 7, so (7, 7) is tested.
					final int start = getWidth() - x;
					final int top = y;

					final int finalX = start > 0 ? start : start + 13;
					final int finalY = top > 0 ? top : touchY;

					if (bounds.contains(finalX, finalY)) {
						if (drawableClickListener != null) {
							drawableClickListener.onDrawableClick(DrawableClickListener.DrawablePosition.RIGHT);
							event.setAction(MotionEvent.ACTION_CANCEL);
							return false;
						}

					}

				return super.onTouchEvent(event);
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void setCompoundDrawables(Drawable left, Drawable top,
			Drawable right, Drawable bottom) {
		// A null argument keeps the previously stored drawable instead of clearing it, so it stays
		// hit-testable in onTouchEvent.
		if (left != null) {
			leftDrawable = left;
		}
		if (right != null) {
			rightDrawable = right;
		}
		if (top != null) {
			topDrawable = top;
		}
		if (bottom != null) {
			bottomDrawable = bottom;
		}
		super.setCompoundDrawables(left, top, right, bottom);
	}

	@Override
	public void setCompoundDrawablesRelativeWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
		if (left != null) {
			leftDrawable = left;
		}
		if (right != null) {
			rightDrawable = right;
		}
		if (top != null) {
			topDrawable = top;
		}
		if (bottom != null) {
			bottomDrawable = bottom;
		}
		super.setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, right, bottom);
	}

	@Override
	public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {

		if (left != null) {
			leftDrawable = left;
		}
		if (right != null) {
			rightDrawable = right;
		}
		if (top != null) {
			topDrawable = top;
		}
		if (bottom != null) {
			bottomDrawable = bottom;
		}
		super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
	}

	private DrawableClickListener drawableClickListener;

	public void setDrawableClickListener(DrawableClickListener listener) {
		this.drawableClickListener = listener;
	}

	
	public void setPopupWindow(PopupWindow popupWindow)
	{
		this.popupWindow = popupWindow;
	}
}
