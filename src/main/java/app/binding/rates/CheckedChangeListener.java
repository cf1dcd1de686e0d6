/*
 * Adapts CompoundButton's checked-change event to a CheckedChangeCallback, adding the position
 * fixed at construction so one callback can serve many bound views and still tell them apart by
 * that number.
 */
package app.binding.rates;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
 final CheckedChangeCallback callback;
 final int position;

 public CheckedChangeListener(CheckedChangeCallback callback, int position) {
  this.callback = callback;
  this.position = position;
 }

 @Override
 public void onCheckedChanged(CompoundButton view, boolean value) {
  callback._internalCallbackOnCheckedChanged(position, view, value);
 }

 public  static interface CheckedChangeCallback {
  void _internalCallbackOnCheckedChanged(int position, CompoundButton view, boolean value);
 }
}
