/*
 * Supplies a ViewPager2 with three pages, MelsaTraFragment, StatementFragment and
 * OperationsFragment, and gives the title and icon for each tab. createFragment builds the page
 * for a position, the fragments list fixes the page count, and the two int arrays give labels and
 * icons by that same position, so all four must keep one order.
 */
package corp.cards.tabs;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Arrays;
import java.util.List;

import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.corp_cards.cards.MelsaTraFragment;
import ua.renlalix.cb.ui.corp_cards.operations.OperationsFragment;
import ua.renlalix.cb.ui.corp_cards.statements.StatementFragment;

public class RaltaTiaPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;
    private final int[] titleResIds;
    private final int[] iconResIds;

    public RaltaTiaPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);

        // These instances only set the tab count; createFragment builds a new instance on each
        // call.
        fragments = Arrays.asList(
                MelsaTraFragment.newInstance(),
                StatementFragment.newInstance(),
                OperationsFragment.newInstance()
        );

        // Indexed by tab position, in the same order as the cases in createFragment.
        titleResIds = new int[]{
                R.string.corp_cards_tab,
                R.string.corp_statements_tab,
                R.string.corp_journal_tab

        };

        iconResIds = new int[]{
                R.drawable.ic_corp_cards,
                R.drawable.ic_document_tab_statement,
                R.drawable.ic_journal
        };
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A new instance is returned on every call because FragmentStateAdapter asks for a fresh
        // fragment for a position. The default branch is reached only for positions above 2, where
        // the three-element list throws IndexOutOfBoundsException.
        switch (position) {
            case 0:
                return MelsaTraFragment.newInstance();
            case 1:
                return StatementFragment.newInstance();
            case 2:
                return OperationsFragment.newInstance();
            default:
                return fragments.get(position);
        }
    }

    @Override
    public int getItemCount() {
        // Three pages; the title and icon arrays must be at least this long.
        return fragments.size();
    }

    @DrawableRes
    public int getIconRes(int position) {
        // A position outside 0 to 2 throws ArrayIndexOutOfBoundsException here and in getTitleRes.
        return iconResIds[position];
    }

    @StringRes
    public int getTitleRes(int position) {
        return titleResIds[position];
    }

}
