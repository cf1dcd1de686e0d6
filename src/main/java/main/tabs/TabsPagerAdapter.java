/*
 * Backs a ViewPager2 with one page per entry in the presenter's menu. It uses each entry's menu ID
 * as the page's stable item ID and builds page fragments through the presenter.
 */
package main.tabs;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.menu.MenuEntry;

public class TabsPagerAdapter extends FragmentStateAdapter {

    private final MainTabsPresenter presenter;

    public TabsPagerAdapter(Fragment fragment, MainTabsPresenter presenter) {
        super(fragment);

        this.presenter = presenter;
    }

    @Override
    public boolean containsItem(long itemId) {
        // An ID counts as present unless the presenter maps it to -1.
        int id = presenter.selectMenuId((int) itemId);
        return id != -1;
    }

    @Override
    public Fragment createFragment(int position) {
        MenuEntry entry = presenter.getItemAt(position);
        return presenter.fragmentFor(entry.getId());
    }

    @Override
    public int getItemCount() {
        return presenter.getCount();
    }

    @Override
    public long getItemId(int position) {
        return presenter.getItemAt(position).getId();
    }

}
