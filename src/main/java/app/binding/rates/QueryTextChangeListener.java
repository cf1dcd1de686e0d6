/*
 * Forwards each search-query text change to QueryTextChangeCallback with the position fixed at
 * construction, and returns the callback's boolean unchanged as the listener's result.
 */
package app.binding.rates;

public final class QueryTextChangeListener implements adapters.SearchViewBindingAdapter.OnQueryChangeListener {
 final QueryTextChangeCallback callback;
 final int position;

 public QueryTextChangeListener(QueryTextChangeCallback callback, int position) {
  this.callback = callback;
  this.position = position;
 }

 @Override
 public boolean onQueryTextChange(String query) {
  return callback.onQueryTextChange2(position, query);
 }

 public  static interface QueryTextChangeCallback {
  boolean onQueryTextChange2(int position, String query);
 }
}
