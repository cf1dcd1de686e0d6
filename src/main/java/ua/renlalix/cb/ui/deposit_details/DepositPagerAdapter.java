/*
 * Supplies the two pages of the deposit screen: DepositInfoFragment at index 0 and
 * DepositStatementsFragment at index 1, matching the tab titles set in DepositDetailsFragment.
 */
package ua.renlalix.cb.ui.deposit_details;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

import ua.renlalix.cb.ui.deposit_details.info.DepositInfoFragment;
import ua.renlalix.cb.ui.deposit_details.statements.DepositStatementsFragment;

public class DepositPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    /**
     * The behaviour argument is passed as the literal 1, which is why the WrongConstant lint is
     * suppressed.
     */
    @SuppressLint("WrongConstant")
    public DepositPagerAdapter(FragmentManager fm) {
        super(fm, 1);
        // Both page fragments are created once, when the adapter is built. getItem returns these
        // same instances, and the list has a fixed size.
        fragments = Arrays.asList(
                DepositInfoFragment.newInstance(),
                DepositStatementsFragment.newInstance()
        );
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 1 throw IndexOutOfBoundsException.
        return fragments.get(position);
    }
}
