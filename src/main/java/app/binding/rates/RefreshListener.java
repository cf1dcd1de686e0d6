/*
 * Relays a SwipeRefreshLayout pull-to-refresh to RefreshCallback, passing only the position stored
 * at construction, since the refresh event itself carries no arguments.
 */
package app.binding.rates;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
 final RefreshCallback callback;
 final int position;

 public RefreshListener(RefreshCallback callback, int position) {
  this.callback = callback;
  this.position = position;
 }

 @Override
 public void onRefresh() {
  callback.onRefresh(position);
 }

 public  static interface RefreshCallback {
  void onRefresh(int position);
 }
}
