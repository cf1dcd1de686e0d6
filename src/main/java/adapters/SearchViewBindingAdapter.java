/*
 * Static binding helpers for an AppCompat SearchView: focus, the text color of its inner text
 * field, a query setter that skips unchanged text, and one query listener built from two optional
 * callbacks.
 */
package adapters;

import android.text.Spanned;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import ua.renlalix.cb.R;

public class SearchViewBindingAdapter {
  public static void setFocused(SearchView view, boolean focused) {
    if (focused) {
      view.requestFocus();
    } else {
      view.clearFocus();
    }
  }

  public static void setQueryListener(
      SearchView searchView,
      final OnQuerySubmitListener submitListener,
      final OnQueryChangeListener changeListener) {
    // With neither callback, the old listener is removed rather than replaced by one that does
    // nothing.
    if (submitListener == null && changeListener == null) {
      searchView.setOnQueryTextListener(null);
    } else {
      SearchView.OnQueryTextListener queryTextListener =
          new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
              // A missing callback returns false, leaving the event to the SearchView's default
              // handling.
              return submitListener != null && submitListener.onQueryTextSubmit(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
              return changeListener != null && changeListener.onQueryTextChange(newText);
            }
          };

      searchView.setOnQueryTextListener(queryTextListener);
    }
  }

  public static void setTextColor(SearchView searchView, int color) {
    // The inner EditText is looked up by the search_src_text id; if the layout has no such view,
    // the color is not applied.
    EditText searchSrcTextView =
        searchView.findViewById(R.id.search_src_text);
    if (searchSrcTextView != null) {
      searchSrcTextView.setTextColor(color);
    }
  }

  public static void setQuery(SearchView searchView, CharSequence query) {
    CharSequence searchViewQueryText = searchView.getQuery();
    // Only set the text if it's different.
    if (query != searchViewQueryText && (query != null || searchViewQueryText.length() != 0)) {
      // Spanned values are compared with equals, anything else character by character.

      if (query instanceof Spanned) {
        if (query.equals(searchViewQueryText)) {
          return;
        }
      } else if (!differs(query, searchViewQueryText)) {
        return;
      }

      // Reached only when the text really differs, e.g. "car" replacing "cat"; passing false
      // replaces the text without firing a submit.
      searchView.setQuery(query, false /* submit */);
    }
  }

  public interface OnQuerySubmitListener {

    boolean onQueryTextSubmit(String query);
  }

  public interface OnQueryChangeListener {

    boolean onQueryTextChange(String newText);
  }

  private static boolean differs(CharSequence first, CharSequence second) {
    // Exactly one null counts as different and two nulls as equal; otherwise lengths, then
    // characters, are compared, so "ab" and "ac" differ at index 1.
    if (first == null != (second == null)) {
      return true;
    }

    if (first == null) {
      return false;
    }

    final int length = first.length();

    if (length != second.length()) {
      return true;
    }

    for (int i = 0; i < length; i++) {
      if (first.charAt(i) != second.charAt(i)) {
        return true;
      }
    }

    return false;
  }

}
