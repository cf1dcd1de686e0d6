/*
 * Holds the journal's filter tabs as observable state. The constructor builds a fixed two-item
 * list, current and accepted, from string and drawable resources. selectTab marks one item
 * selected and emits it through a single-shot event. Observers read getTabs for the list and
 * getTab for the chosen item. The selected flag lives on the item objects themselves, so a
 * selection change mutates items the published list already holds.
 */
package ua.renlalix.cb.ui.electronic_reporting.journal.tab;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import valvivel.ui.ValviVelFilterItem;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.ValviVelFilterEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;

import app.livedata.SingleLiveEvent;

import app.resources.ResourceProvider;

public class ValviVelTabViewModel extends AppViewModel {

  private final MutableLiveData<List<ValviVelFilterItem>> tabs = new MutableLiveData<>();
  private final SingleLiveEvent<ValviVelFilterItem> tab = new SingleLiveEvent<>();

  public ValviVelTabViewModel(ResourceProvider resourceProvider) {
    List<ValviVelFilterItem> tabTypeList = new ArrayList<>();
    tabTypeList.add(new ValviVelFilterItem(ValviVelFilterEntity.CURRENT,
        resourceProvider.getString(R.string.electronic_reporting_tab_name_current),
        resourceProvider.getDrawable(R.drawable.ic_tab_type_all)));
    tabTypeList.add(new ValviVelFilterItem(ValviVelFilterEntity.ACCEPTED,
        resourceProvider.getString(R.string.electronic_reporting_tab_name_accepted),
        resourceProvider.getDrawable(R.drawable.ic_tab_type_accepted)));
    tabs.setValue(tabTypeList);
  }

  /**
   * A null list is skipped, but the constructor always sets one.
   */
  private void resetAllSelectedTabs() {
    final List<ValviVelFilterItem> tabValues = tabs.getValue();
    if (tabValues == null) {
      return;
    }
    for (ValviVelFilterItem item : tabValues) {
      item.setSelected(false);
    }
  }

  public LiveData<ValviVelFilterItem> getTab() {
    return tab;
  }

  public LiveData<List<ValviVelFilterItem>> getTabs() {
    return tabs;
  }

  public void selectTab(ValviVelFilterItem tabType) {
    resetAllSelectedTabs();
    // A tab equal to the last emitted value is not posted again. postValue delivers later on the
    // main thread, so getValue can still show the previous tab right after a post.
    if (tab.getValue() == null || !tab.getValue().equals(tabType)) {
      tab.postValue(tabType);
      tabType.setSelected(true);
    }
  }
}
