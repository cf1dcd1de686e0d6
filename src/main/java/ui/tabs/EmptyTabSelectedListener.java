package ui.tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * No-op tab listener; both callbacks ignore the tab so subclasses can override just one.
 */
public class EmptyTabSelectedListener implements TabLayout.d_2 {
	@Override
	public void K(TabLayout.Tab tab) {

	}

	@Override
	public void s(TabLayout.Tab tab) {

	}
}
