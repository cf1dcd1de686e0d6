/*
 * Makes reselect and unselect no-ops, so subclasses need to override only onTabSelected.
 */
package ui.tabs;

import com.google.android.material.tabs.TabLayout;

public abstract class EmptyTabSelectedListener implements TabLayout.OnTabSelectedListener {
	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}
}
