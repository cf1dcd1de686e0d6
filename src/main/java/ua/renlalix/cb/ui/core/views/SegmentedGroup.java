/*
 * RadioGroup that draws its child Buttons as joined segments. updateButtons gives every child a
 * checked/unchecked background built from two GradientDrawable resources, tinted with tintColor,
 * plus a text ColorStateList. Corner radii depend on the child's position, which ButtonCorners
 * works out from the child count, the index and the orientation. Each child except the last gets a
 * negative end margin of one stroke width, so neighbouring borders overlap instead of doubling.
 * Restyling runs after inflation and again from every color setter.
 */
package ua.renlalix.cb.ui.core.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import app.res.Styleables;
import app.ui.resources.AppCompatResources;
import ua.renlalix.cb.R;

public class SegmentedGroup extends RadioGroup {
  /**
   * Pixel radius from a dimension resource or XML, passed once into ButtonCorners at construction.
   */
  private Float cornerRadius;
  private int strokeWidth;
  private int tintColor;
  private int tintTextColor;
  /**
   * -1 is 0xFFFFFFFF, opaque white, and stays the checked text color for views built without
   * attributes.
   */
  private int checkedTextColor = -1;
  private ButtonCorners corners;

  public SegmentedGroup(Context context) {
    super(context);
    tintColor = ContextCompat.getColor(context, R.color.radio_button_selected_color);
    // 0 means unchecked text falls back to tintColor (see styleButton).
    tintTextColor = 0;
    strokeWidth = (int) getResources().getDimension(R.dimen.radio_button_stroke_border);
    cornerRadius = getResources().getDimension(R.dimen.radio_button_conner_radius);
    corners = new ButtonCorners(cornerRadius);
  }

  public SegmentedGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
    tintColor = ContextCompat.getColor(context, R.color.radio_button_selected_color);
    tintTextColor = 0;
    strokeWidth = (int) getResources().getDimension(R.dimen.radio_button_stroke_border);
    cornerRadius = getResources().getDimension(R.dimen.radio_button_conner_radius);
    // Must run before ButtonCorners is created, so the corners use the radius read from XML.
    loadAttributes(attrs);
    corners = new ButtonCorners(cornerRadius);
  }

  private void loadAttributes(AttributeSet attrs) {
    // Values are read by position in Styleables.SegmentedGroup; each default is the same resource
    // the constructor already applied.
    TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, Styleables.SegmentedGroup, 0, 0);
    try {
      strokeWidth = (int) typedArray.getDimension(2, getResources().getDimension(R.dimen.radio_button_stroke_border));
      cornerRadius = typedArray.getDimension(1, getResources().getDimension(R.dimen.radio_button_conner_radius));
      tintColor = typedArray.getColor(3, ContextCompat.getColor(getContext(), R.color.radio_button_selected_color));
      tintTextColor = typedArray.getColor(4, 0);
      checkedTextColor = typedArray.getColor(0, ContextCompat.getColor(getContext(), R.color.white));
    } finally {
      typedArray.recycle();
    }
  }

  /**
   * Requires the child to be a Button and both drawable resources to be GradientDrawables;
   * otherwise a cast throws ClassCastException.
   */
  private void styleButton(View view) {
    int checked = corners.getCheckedDrawable();
    int unchecked = corners.getUncheckedDrawable();

    // The first matching state wins: pressed text is gray whether checked or not, unpressed
    // unchecked text uses tintTextColor (or tintColor when it is 0), and unpressed checked text
    // uses checkedTextColor.
    ColorStateList textColor = new ColorStateList(
    new int[][]{
        new int[]{android.R.attr.state_pressed},
        new int[]{-android.R.attr.state_pressed, -android.R.attr.state_checked},
        new int[]{-android.R.attr.state_pressed, android.R.attr.state_checked}
    },
    /* color */      new int[]{
        Color.GRAY,
        tintTextColor != 0 ? tintTextColor : tintColor,
        checkedTextColor
    }
    );

    ((Button) view).setTextColor(textColor);

    // mutate() gives this button its own drawable state, so the color, stroke and radii set below
    // do not leak into other users of the same resource.
    Drawable drawableChecked = AppCompatResources.getDrawable(getContext(), checked).mutate();
    Drawable drawableUnChecked = AppCompatResources.getDrawable(getContext(), unchecked).mutate();
    ((GradientDrawable) drawableChecked).setColor(tintColor);
    ((GradientDrawable) drawableChecked).setStroke((int) strokeWidth, tintColor);
    ((GradientDrawable) drawableUnChecked).setStroke((int) strokeWidth, tintColor);
    ((GradientDrawable) drawableChecked).setCornerRadii(corners.cornersFor(view));
    ((GradientDrawable) drawableUnChecked).setCornerRadii(corners.cornersFor(view));

    // The two state sets are disjoint, so every button shows exactly one of the drawables.
    StateListDrawable stateListDrawable = new StateListDrawable();
    stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, drawableUnChecked);
    stateListDrawable.addState(new int[]{android.R.attr.state_checked}, drawableChecked);
    // setBackground exists from API 16; older platforms use the deprecated setBackgroundDrawable.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      view.setBackground(stateListDrawable);
    } else {
      view.setBackgroundDrawable(stateListDrawable);
    }
  }

  /**
   * Every child is restyled, but only the non-last ones get new layout params. For example, with
   * strokeWidth 2 px in a horizontal group, each of those gets a right margin of -2 so the next
   * segment covers its border. The new params copy only width, height and weight.
   */
  public void updateButtons() {
    int count = super.getChildCount();
    for (int i = 0; i < count; i++) {
      View button                 = getChildAt(i);
      styleButton(button);
      if (i == count - 1) {
        break;
      }

      // Children must carry RadioGroup.LayoutParams or this cast throws.
      RadioGroup.LayoutParams params   = (LayoutParams) button.getLayoutParams();
      LayoutParams            newParam = new RadioGroup.LayoutParams(params.width, params.height, params.weight);
      if (getOrientation() == HORIZONTAL) {
        newParam.setMargins(0, 0, -strokeWidth, 0);
      } else {
        newParam.setMargins(0, 0, 0, -strokeWidth);
      }
      button.setLayoutParams(newParam);
    }
  }

  /**
   * Children declared in XML exist only after inflation finishes, so styling waits until here.
   */
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    updateButtons();
  }

  public void setCheckedTextColor(int color) {
    checkedTextColor = color;
    updateButtons();
  }


  public void setTintColor(int color) {
    tintColor = color;
    updateButtons();
  }

  public void setTintTextColor(int color){
      tintTextColor = color;
      updateButtons();
  }

  /**
   * The second argument sets checkedTextColor, not tintTextColor.
   */
  public void setTintColor(int color, int textColor) {
    tintColor = color;
    checkedTextColor = textColor;
    updateButtons();
  }

  /**
   * Preallocated corner-radius arrays for each segment position, plus a one-entry cache keyed by
   * child count and index.
   */
  private class ButtonCorners {
    private final int checkedDrawableRes = R.drawable.radio_checked;
    private final int uncheckedDrawableRes = R.drawable.radio_unchecked;
    private float[] currentCorners;

    private final float[] firstButtonVertical;
    private final float[] firstButtonHorizontal;
    private final float[] lastButtonVertical;
    private final float[] lastButtonHorizontal;
    private final float[] middleCorners;
    private final float[] allCorners;
    private float radius;
    /**
     * 0.1dp converted to pixels, used for the corners meant to look square.
     */
    private final float squareRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.1f, getResources().getDisplayMetrics());

    ButtonCorners(float radius) {
      this.radius = radius;
      float square = squareRadius;
      // GradientDrawable.setCornerRadii reads four x/y pairs: top-left, top-right, bottom-right,
      // bottom-left. So the first horizontal segment rounds its left side and the last rounds its
      // right side.
      firstButtonHorizontal = new float[]{radius, radius, square, square, square, square, radius, radius};
      lastButtonHorizontal = new float[]{square, square, radius, radius, radius, radius, square, square};
      middleCorners = new float[]{square, square, square, square, square, square, square, square};
      allCorners = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
      // Vertical segments round the top pair for the first child and the bottom pair for the last.
      firstButtonVertical = new float[]{radius, radius, radius, radius, square, square, square, square};
      lastButtonVertical = new float[]{square, square, square, square, radius, radius, radius, radius};
    }

    private int indexOfView(View view) {
      return SegmentedGroup.this.indexOfChild(view);
    }

    private int childCount() {
      return SegmentedGroup.this.getChildCount();
    }

    /**
     * -1 forces a calculation on the first call.
     */
    private int lastChildCount = -1;
    private int lastChildIndex = -1;

    /**
     * Returns early when count and index match the previous call, keeping currentCorners.
     * Orientation is not part of this key.
     */
    private void updateCorners(int childCount, int childIndex) {
      if (lastChildCount == childCount && lastChildIndex == childIndex) {
        return;
      }

      lastChildCount = childCount;
      lastChildIndex = childIndex;

      // A lone child is rounded all round. With three children, index 0 takes the first array,
      // index 2 the last, and index 1 the middle one.
      if (childCount == 1) {
        currentCorners = allCorners;
      } else if (childIndex == 0) {
        currentCorners = SegmentedGroup.this.getOrientation() == HORIZONTAL
            ? firstButtonHorizontal
            : firstButtonVertical;
      } else if (childIndex == childCount - 1) {
        currentCorners = SegmentedGroup.this.getOrientation() == HORIZONTAL
            ? lastButtonHorizontal
            : lastButtonVertical;
      } else {
        currentCorners = middleCorners;
      }
    }

    /**
     * A view that is not a child has index -1, which gives middleCorners once there are two or
     * more children.
     */
    public float[] cornersFor(View view) {
      int childCount = childCount();
      int childIndex = indexOfView(view);

      updateCorners(childCount, childIndex);

      return currentCorners;
    }

    public final int getCheckedDrawable() {
      return this.checkedDrawableRes;
    }

    public final int getUncheckedDrawable() {
      return this.uncheckedDrawableRes;
    }
  }
}
