/*
 * Static binding setters for text views, images, charts, a multi-button switch, a progress bar and
 * SwipeRefreshLayout, most forwarding one value to a single view method. The refresh adapters work
 * as a pair: bindOnRefresh installs a listener that first tells two-way binding the refreshing
 * attribute changed and then runs the bound callback, while setRefreshing pushes the bound value
 * back to the view. setTextIfChanged leaves an EditText alone when its text already matches.
 */
package adapters;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseArray;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.InverseBindingListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chart.SparseLabelFormatter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;

import androidx.databinding.adapters.ListenerUtil;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.SwitchMultiButton;
import ua.renlalix.cb.ui.core.views.HorizontalProgressBar;
import ua.renlalix.cb.ui.core.views.VectorCompatTextView;

public class ViewBindingAdapters {
  public static void setCompoundDrawablesTint(AppCompatTextView textView, int tint) {
    // getCompoundDrawables returns the left, top, right and bottom slots; empty slots are null and
    // skipped.
    for (Drawable drawable : textView.getCompoundDrawables()) {
      if (drawable != null) {
        // mutate gives this drawable its own state, so the SRC_IN filter, which paints every
        // opaque pixel in the tint color, does not reach other users of the same resource.
        drawable.mutate().setColorFilter(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN));
      }
    }
  }

  public static void setRightDrawableTint(
      VectorCompatTextView view, Drawable drawable, int tint) {
    // A tint of 0 leaves the drawable untinted; it is still placed, and the other three compound
    // slots are cleared.
    if (tint != 0) {
      drawable
          .mutate()
          .setColorFilter(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN));
    }
    view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
  }

  public static void setLeftDrawableTint(
      VectorCompatTextView view, Drawable drawable, int tint) {
    // Same as the right-side version, with the drawable placed in the left slot.
    if (tint != 0) {
      drawable
          .mutate()
          .setColorFilter(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN));
    }
    view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
  }

  public static void setBarColor(HorizontalProgressBar progressBar, int progressColor) {
    progressBar.setProgressColor(progressColor);
  }

  public static void setHighlights(
      LineChart lineChart, Highlight[] highlights) {
    lineChart.highlightValues(highlights);
  }

  public static void setXAxisLabels(LineChart lineChart, SparseArray<String> labels) {
    XAxis xAxis = lineChart.getXAxis();
    // Each call installs a new formatter over the given labels, replacing the previous one.
    xAxis.setValueFormatter(new SparseLabelFormatter(labels));
  }

  public static void setChartData(LineChart lineChart, LineData data) {
    lineChart.setData(data);
    // invalidate makes the chart redraw with the new data.
    lineChart.invalidate();
  }

  public static void setImageDrawable(AppCompatImageView imageView, Drawable drawable) {
    imageView.setImageDrawable(drawable);
  }

  public static void setImageResourceId(AppCompatImageView imageView, int resId) {
    imageView.setImageResource(resId);
  }

  public static void setButtonDrawable(AppCompatImageButton imageView, Drawable buttonDrawable) {
    imageView.setImageDrawable(buttonDrawable);
  }

  public static void setSwitchSelectedColor(SwitchMultiButton switchMultiButton, int color) {
    switchMultiButton.setSelectedColor(color);
  }

  public static void setSwitchUnselectedTextColor(
      SwitchMultiButton switchMultiButton, int color) {
    switchMultiButton.setUnSelectedTextColor(color);
  }

  public static void setSwitchStrokeColor(SwitchMultiButton switchMultiButton, int color) {
    switchMultiButton.setStrokeColor(color);
  }

  public static void setImageTint(ImageView imageView, int color) {
    // A color of 0 is applied too, which with SRC_IN draws the image fully transparent.
    imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
  }

  public static void setRefreshing(SwipeRefreshLayout refreshLayout, boolean refreshing) {
    refreshLayout.setRefreshing(refreshing);
  }

  public static void bindOnRefresh(
      final SwipeRefreshLayout refreshLayout,
      final SwipeRefreshLayout.OnRefreshListener refreshListener,
      final InverseBindingListener refreshAttrChanged) {
    SwipeRefreshLayout.OnRefreshListener newValue =
        () -> notifyRefreshListener(refreshListener, refreshAttrChanged);
    // trackListener stores the new listener in the view's tag under R.id.onRefresh and returns
    // whichever listener was stored there before.
    SwipeRefreshLayout.OnRefreshListener oldValue =
        ListenerUtil.trackListener(refreshLayout, newValue, R.id.onRefresh);
    if (oldValue != null) {
      refreshLayout.setOnRefreshListener(null);
    }
    refreshLayout.setOnRefreshListener(newValue);
  }

  private static void notifyRefreshListener(
      final SwipeRefreshLayout.OnRefreshListener listener, final InverseBindingListener notification) {
    // Without a bound callback nothing happens, not even the attribute-change notification.
    if (listener != null) {
      if (notification != null) {
        // The attribute notification runs first, so the bound refreshing value is read back before
        // the callback starts.
        notification.onChange();
      }
      listener.onRefresh();
    }
  }

  public static Spannable createSpannable(TextView textView) {
    // The copy keeps the current spans; later edits to the view do not change it.
    return new SpannableString(textView.getText());
  }

  public static void setTextIfChanged(EditText editText, CharSequence text) {
    CharSequence oldText = editText.getText();
    // Only set the text if it's different.
    if (text != oldText && (text != null || oldText.length() != 0)) {
      // Spanned values are compared with equals, anything else character by character.
      if (text instanceof Spanned) {
        if (text.equals(oldText)) {
          return;
        }
      } else if (!differs(text, oldText)) {
        return; // No need for span comparison.
      }
      // Reached only when the text differs, e.g. "cat" replacing "car"; the same object, or null
      // against an empty field, returns earlier.
      editText.setText(text);
    }
  }

  private static boolean differs(CharSequence first, CharSequence second) {
    // Same comparison as in SearchViewBindingAdapter: one null differs, two nulls match, then
    // length, then each char.
    if (first == null != (second == null)) {
      return true;
    }
    if (first == null) {
      return false;
    }

    final int len = first.length();

    if (len != second.length()) {
      return true;
    }

    for (int i = 0; i < len; i++) {
      if (first.charAt(i) != second.charAt(i)) {
        return true;
      }
    }

    return false;
  }

}
