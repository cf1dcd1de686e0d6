/*
 * Passes a submitted search query to QueryTextSubmitCallback along with the position fixed at
 * construction; the callback's boolean is returned as is to the binding adapter.
 */
package app.binding.rates;

public final class QueryTextSubmitListener implements adapters.SearchViewBindingAdapter.OnQuerySubmitListener {
 final QueryTextSubmitCallback callback;
 final int position;

 public QueryTextSubmitListener(QueryTextSubmitCallback callback, int position) {
  this.callback = callback;
  this.position = position;
 }

 @Override
 public boolean onQueryTextSubmit(String query) {
  return callback.onQueryTextSubmit2(position, query);
 }

 public  static interface QueryTextSubmitCallback {
  boolean onQueryTextSubmit2(int position, String query);
 }
}
