/*
 * TextView that sets its compound drawables from custom attributes: the drawable itself on
 * Lollipop and later, or a resource id resolved through AppCompatResources on older platforms. It
 * keeps its own reference to the last non-null drawable on each side and tests touch-down points
 * against them to report side clicks to a DrawableClickListener. The back key dismisses an
 * attached PopupWindow before the IME sees it. The class also provides alpha and per-side tint
 * helpers.
 */
package ua.renlalix.cb.ui.core.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;
import app.res.Styleables;
import ua.renlalix.cb.R;
import app.ui.resources.AppCompatResources;

public class VectorCompatTextView extends AppCompatTextView {

  /**
   * Stored only so getAlphaCompat can return the value last passed to setAlphaCompat.
   */
  private float alpha = 1.0F;
  /**
   * Separate from the TextView's own drawables; the override below updates a side only when it
   * receives a non-null drawable.
   */
  private Drawable leftDrawable, rightDrawable, topDrawable, bottomDrawable;
  private DrawableClickListener drawableClickListener;
  private PopupWindow popupWindow;

  /** Coordinates of the last touch-down event */
  int touchX, touchY;

  public VectorCompatTextView(Context context) {
    super(context);
    // applyAttributes returns at once for null attrs, so a view built in code starts without
    // compound drawables.
    applyAttributes(context, null);
  }

  public VectorCompatTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(context, attrs);
  }

  public VectorCompatTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    applyAttributes(context, attrs);
  }

  /**
   * Scales only the alpha channel; for example, alpha 255 with factor 0.5 becomes round(127.5) =
   * 128.
   */
  private static int withAlpha(int color, float alpha) {
    return Color.argb(Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
  }

  private static int stripAlpha(int color) {
    return Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
  }


  @Override protected void finalize() throws Throwable {
    this.leftDrawable = null;
    this.rightDrawable = null;
    this.bottomDrawable = null;
    this.topDrawable = null;
    super.finalize();
  }

  public void applyAttributes(Context context, AttributeSet attrs) {
    if (attrs == null) return;

    TypedArray a = context.obtainStyledAttributes(attrs, Styleables.VectorCompatTextView);
    int left, right, bottom, top;
    Drawable lD, rD, bD, tD;

    // Lollipop and later can inflate vector drawables straight from the TypedArray.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      lD = a.getDrawable(R.styleable.VectorCompatTextView_vc_drawableLeft);
      rD = a.getDrawable(R.styleable.VectorCompatTextView_vc_drawableRight);
      bD = a.getDrawable(R.styleable.VectorCompatTextView_vc_drawableBottom);
      tD = a.getDrawable(R.styleable.VectorCompatTextView_vc_drawableTop);
    } else {
      /* Older platforms load the drawables by resource id */
      left = a.getResourceId(R.styleable.VectorCompatTextView_vc_drawableLeft, -1);
      right = a.getResourceId(R.styleable.VectorCompatTextView_vc_drawableRight, -1);
      bottom = a.getResourceId(R.styleable.VectorCompatTextView_vc_drawableBottom, -1);
      top = a.getResourceId(R.styleable.VectorCompatTextView_vc_drawableTop, -1);

      // -1 marks a missing attribute and leaves that side null.
      lD = left != -1 ? AppCompatResources.getDrawable(context, left) : null;
      rD = right != -1 ? AppCompatResources.getDrawable(context, right) : null;
      bD = bottom != -1 ? AppCompatResources.getDrawable(context, bottom) : null;
      tD = top != -1 ? AppCompatResources.getDrawable(context, top) : null;
    }

    // Arguments go left, top, right, bottom, and the call runs through this class's override so
    // the side fields are recorded.
    this.setCompoundDrawablesWithIntrinsicBounds(lD, tD, rD, bD);
    a.recycle();
  }

  public float getAlphaCompat() {
    return alpha;
  }

  /**
   * Runs before the IME, so back closes a showing popup first. A first key-down starts tracking
   * and is consumed; the matching key-up dismisses the popup unless tracking failed or the press
   * was canceled.
   */
  @Override public boolean onKeyPreIme(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow != null && popupWindow.isShowing()) {
      if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
        KeyEvent.DispatcherState state = getKeyDispatcherState();
        if (state != null) {
          state.startTracking(event, this);
        }
        return true;
      } else if (event.getAction() == KeyEvent.ACTION_UP) {
        KeyEvent.DispatcherState state = getKeyDispatcherState();
        if (state != null) {
          state.handleUpEvent(event);
        }
        //noinspection ConstantConditions
        if (!event.isTracking() || event.isCanceled()) {
          return super.onKeyPreIme(keyCode, event);
        }
        // Reached only for a tracked, uncanceled back release, so one press closes the popup once.
        popupWindow.dismiss();
        return true;
      }
    }
    return super.onKeyPreIme(keyCode, event);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override public boolean onTouchEvent(MotionEvent event) {
    // Drawable hit tests run only on ACTION_DOWN; every other action goes straight to the
    // TextView.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      touchX = (int) event.getX();
      touchY = (int) event.getY();
      // Bounds set through setCompoundDrawablesWithIntrinsicBounds start at 0,0 with the
      // drawable's intrinsic size. Bottom and top hits notify the listener and still pass the
      // event to super.
      if(bottomDrawable != null && bottomDrawable.getBounds().contains(touchX, touchY)) {
        if(drawableClickListener != null) {
          drawableClickListener.onDrawableClick(DrawableClickListener.DrawablePosition.BOTTOM);
        }
        return super.onTouchEvent(event);
      } else if(topDrawable != null && topDrawable.getBounds().contains(touchX, touchY)) {
        if(drawableClickListener != null) {
          drawableClickListener.onDrawableClick(DrawableClickListener.DrawablePosition.TOP);
        }
        return super.onTouchEvent(event);
      } else if(leftDrawable != null) {
        // Shift the touch point by a density-scaled margin when it misses the drawable
        float density = getResources().getDisplayMetrics().density;
        // 13dp in pixels, rounded; at density 2 this is (int)(26.5) = 26.
        int radius = (int)(13.0f * density + 0.5);

        int offsetX;
        int offsetY;
        boolean isTouchInsideDrawable;

        if(leftDrawable.getBounds().contains(touchX, touchY)) {
          offsetX = touchX;
          offsetY = touchY;
        } else {
          // At touch (40,30) with radius 26, the tested point becomes (14,4). At touch (20,60), x
          // goes to -6 and reverts to 20, then y 34 is capped to 20, giving (20,20).
          offsetY = touchY - radius;
          offsetX = touchX - radius;

          if(offsetX <= 0) offsetX = touchX;
          if(offsetY <= 0) offsetY = touchY;

          if(offsetY > offsetX) {
            offsetY = offsetX;
          }
        }

        isTouchInsideDrawable = leftDrawable.getBounds().contains(offsetX, offsetY);

        // A left hit is consumed only when a listener is set: the action becomes CANCEL and false
        // is returned. Without a listener, control falls through to the right check.
        if(isTouchInsideDrawable) {
          if(drawableClickListener != null) {
            drawableClickListener.onDrawableClick(DrawableClickListener.DrawablePosition.LEFT);
            event.setAction(MotionEvent.ACTION_CANCEL);
            return false;
          }
        }
      }
      // Uses a fixed 13 px, not scaled by density. The tested x is the gap to the right edge minus
      // 13, which places it in bounds that start at 0. With width 300, touch x 100 tests 187, and
      // touch x 290 goes from -3 to 10.
      if(rightDrawable != null) {
        boolean isTouchInsideDrawable;
        Rect rect = rightDrawable.getBounds();

        int offsetY = touchY - 13;
        int offsetX = touchX + 13;
        int w = getWidth();
        w = w - offsetX;
        if(w <= 0) {
          w += 13;
          offsetX = w;
        }
        if(offsetY <= 0) offsetY = touchY;

        isTouchInsideDrawable = rect.contains(w, offsetY);

        if(isTouchInsideDrawable) {
          if(drawableClickListener != null) {
            drawableClickListener.onDrawableClick(DrawableClickListener.DrawablePosition.RIGHT);
            event.setAction(MotionEvent.ACTION_CANCEL);
            return false;
          }
        }
        // When a right drawable exists and no listener consumed the touch, the event still reaches
        // super.
        return super.onTouchEvent(event);
      }
    }
    return super.onTouchEvent(event);
  }

  /**
   * (int) alpha is 0 for any factor from 0 up to below 1, so those scale the alpha, while 1.0
   * gives an opaque color. For example, 0.5 on opaque text gives alpha 128.
   */
  public void setAlphaCompat(float alpha) {
    this.alpha = alpha;

    // The base is the current text color, which an earlier call may already have scaled, so 0.5
    // applied twice gives 128 and then 64.
    int textColor = getTextColors()
        .getDefaultColor();

    int color = (int) alpha == 0 ? withAlpha(textColor, alpha) : stripAlpha(textColor);

    boolean isEnabled = this.isEnabled();

    if (!isEnabled) this.setEnabled(true);
    for (Drawable drawable : getCompoundDrawables()) {
      if (drawable != null) {
        // Mutating keeps the tint off other views that share the same drawable state.
        Drawable mutate = drawable.mutate();
        DrawableCompat.setTint(mutate, color);
      }
    }

    this.setTextColor(color);
    if (!isEnabled) this.setEnabled(false);
  }

  /**
   * A null side leaves the stored drawable for that side unchanged, even though super clears it
   * from display.
   */
  @Override public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
    if (left != null) {
      leftDrawable = left;
    }
    if (right != null) {
      rightDrawable = right;
    }
    if (top  != null) {
      topDrawable = top;
    }
    if (bottom  != null) {
      bottomDrawable = bottom;
    }
    super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
  }

  /**
   * getCompoundDrawables orders sides left, top, right, bottom, so index 3 is bottom. An SRC_IN
   * filter recolors it, and a missing side is ignored.
   */
  public void setDrawableBottomCompatTint(int color) {
    Drawable drawable = getCompoundDrawables()[3];
    if (drawable != null) drawable.mutate()
        .setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
  }

  public void setDrawableClickListener(DrawableClickListener listener) {
    this.drawableClickListener = listener;
  }

  public void setDrawableLeftCompatTint(int color) {
    Drawable drawable = getCompoundDrawables()[0];
    if (drawable != null) drawable.mutate()
        .setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
  }

  public void setDrawableRightCompatTint(int color) {
    Drawable drawable = getCompoundDrawables()[2];
    if (drawable != null) drawable.mutate()
        .setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
  }

  public void setDrawableTopCompatTint(int color) {
    Drawable drawable = getCompoundDrawables()[1];
    if (drawable != null) drawable.mutate()
        .setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
  }

  /**
   * Only onKeyPreIme uses this popup, to close it on back.
   */
  public void setPopupWindow(PopupWindow popupWindow) {
    this.popupWindow = popupWindow;
  }
}
