/*
 * Supplies a fixed pair of child fragments to a ViewPager: card info at position 0 and statements
 * at position 1.
 */
package ui.corp_cards.card_dialog;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

import ua.renlalix.cb.ui.corp_cards.card_dialog.info.CorporateCardInfoFragment;
import ua.renlalix.cb.ui.corp_cards.card_dialog.statement.CardStatementsFragment;

public class CardPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Both fragments are built once per adapter, so getItem returns the same instances on every
	 * call.
	 */
	private final List<Fragment> fragments = Arrays.asList(
			CorporateCardInfoFragment.newInstance(),
			CardStatementsFragment.newInstance()
	);

	@SuppressLint("WrongConstant")
	public CardPagerAdapter(FragmentManager fm) {
		// Behavior value 1 lets only the visible page reach the resumed state. Passing it as a
		// literal int is what the suppressed lint check objects to.
		super(fm, 1);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
}
