/*
 * Holds the menu list in LiveData. Subclasses supply buildItems, and refresh posts its result.
 */
package app.menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public abstract class MenuViewModel {

  private final MutableLiveData<List<MenuEntry>> items = new MutableLiveData<>();

  public LiveData<List<MenuEntry>> getItems() {
    return items;
  }

  protected void refresh() {
    // postValue can be called off the main thread; the value is delivered later on the main
    // thread.
    items.postValue(buildItems());
  }

  protected abstract List<MenuEntry> buildItems();

}
