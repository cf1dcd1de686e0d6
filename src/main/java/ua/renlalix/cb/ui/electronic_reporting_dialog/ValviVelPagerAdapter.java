package ua.renlalix.cb.ui.electronic_reporting_dialog;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Arrays;
import java.util.List;

import ua.renlalix.cb.ui.electronic_reporting_dialog.doc.ValviVelDocFragment;
import ua.renlalix.cb.ui.electronic_reporting_dialog.receipts.ValviVelReceiptsFragment;

/**
 * Two fixed pages: position 0 is the document and position 1 is the receipts. updateTitleMenu
 * relies on position 0 being the document page.
 */
public class ValviVelPagerAdapter extends FragmentStateAdapter {

	private final List<Fragment> fragments;

	public ValviVelPagerAdapter(Fragment fragment) {
		super(fragment);

		// These instances only set the page count; createFragment builds a new instance on each
		// call, as a page scrolled away and back or a recreated screen must not re-add a removed one.
		fragments = Arrays.asList(ValviVelDocFragment.newInstance(),
				ValviVelReceiptsFragment.newInstance());
	}

	@Override
	public Fragment createFragment(int position) {
		return position == 0 ? ValviVelDocFragment.newInstance() : ValviVelReceiptsFragment.newInstance();
	}

	@Override
	public int getItemCount() {
		return fragments.size();
	}
}
