/*
 * Callback for taps on one side's compound drawable of a text view.
 */
package ua.renlalix.cb.ui.core.views;

public interface DrawableClickListener {
  enum DrawablePosition { TOP, BOTTOM, LEFT, RIGHT }
  void onDrawableClick(DrawablePosition target);
}
