/*
 * Turns a View click into a ClickCallback call that also carries the position given at
 * construction, so one callback can handle clicks from many views.
 */
package app.binding.rates;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
 final ClickCallback callback;
 final int position;

 public ClickListener(ClickCallback callback, int position) {
  this.callback = callback;
  this.position = position;
 }

 @Override
 public void onClick(View view) {
  callback._internalCallbackOnClick(position, view);
 }

 public  static interface ClickCallback {
  void _internalCallbackOnClick(int position, View view);
 }
}
