/*
 * Tab listener that passes the ValviVelFilterItem stored in a selected tab's tag to the view
 * model; other events do nothing.
 */
package valvivel.ui;

import com.google.android.material.tabs.TabLayout;

import ua.renlalix.cb.ui.electronic_reporting.journal.tab.ValviVelTabViewModel;

public class ValviVelTabSelectedListener implements TabLayout.OnTabSelectedListener {

    private final ValviVelTabViewModel viewModel;

    public ValviVelTabSelectedListener(ValviVelTabViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // nothing
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // nothing
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        Object tag = tab.getTag();
        // Tabs whose tag is null or of another type are ignored, so only tabs tagged with a filter
        // item change the selection.
        if(tag instanceof ValviVelFilterItem) {
            ValviVelFilterItem item = (ValviVelFilterItem)tag;
            viewModel.selectTab(item);
        }
    }
}
