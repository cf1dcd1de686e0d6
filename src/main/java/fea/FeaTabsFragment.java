/*
 * Builds the FEA root view from three parts: a title bar, a two-page pager and a chip group made
 * from TAB_TITLES. The title's search item routes to the currency exchange search for the bridge's
 * current company. Swipes cannot move the pager. Chips and pager keep each other in step: a
 * checked chip moves the pager, and a selected page checks its chip. The request id travels only
 * through the fragment arguments, written by newInstance and read back by getExchangeRequestId.
 * The three injected fields must be filled before onCreateView runs.
 */
package fea;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.Chip;

import javax.inject.Inject;

import app.navigation2.ProfileAccountRouter;
import teltetor.TelteTorFragment;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.FeaRootBinding;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.fea_requests.FeaRequestsFragment;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.search_currency_exchange_fragment.SearchCurrencyExchangeScreen;
import ui.chip.ChipStyler;

/**
 * The FEA root: a chip per tab above a pager with the tab's screen (the exchange requests, the
 * contracts). It is opened with the exchange request to show, if any; the title's search item
 * searches the requests.
 */
public class FeaTabsFragment extends BaseFragment {

    /**
     * Argument key shared by newInstance and getExchangeRequestId. The stored value may be null
     * when no request was given.
     */
    private static final String ARG_REQUEST_ID = "request_id";

    // Titles by pager position.
    private static final int[] TAB_TITLES = {R.string.fea_tab_requests, R.string.fea_tab_contracts};

    @Inject
    ThemeManager theme;
    @Inject
    ProfileAccountRouter router;
    @Inject
    ModuleChannelBridge flutterModule;

    /**
     * Set in onCreateView and read by the chip and page listeners, which only run while this view
     * exists.
     */
    private FeaRootBinding binding;

    public static FeaTabsFragment newInstance(ExchangeRequestId requestId) {
        Bundle args = new Bundle();
        // The id's string goes into the arguments so it survives the fragment being recreated.
        // requestId itself must not be null; only its string may be.
        args.putString(ARG_REQUEST_ID, requestId.getRequestId());
        FeaTabsFragment fragment = new FeaTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The screen's opening data (the FEA root data FeaRequestsViewModel takes); the request id is
     * null when none was given.
     */
    public ExchangeRequestId getExchangeRequestId() {
        // requireArguments throws if the fragment has no arguments, as happens when it was built
        // without newInstance. Each call wraps the stored string in a new ExchangeRequestId.
        return new ExchangeRequestId(requireArguments().getString(ARG_REQUEST_ID));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FeaRootBinding.inflate(inflater, container, false);
        binding.setTm(theme);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.titleView.setTitle(getString(R.string.menu_fea));
        binding.titleView.addItem(new TitleViewItem(R.string.menu_search, R.drawable.ic_document_search));
        binding.titleView.setOnTitleViewItemClickListener(item -> {
            // The click is matched by comparing the item's text with the search title. If only one
            // of the two strings is changed, the item does nothing.
            if (getString(R.string.menu_search).equals(item.getText(requireContext()))) {
                router.executeCommand(new SearchCurrencyExchangeScreen(flutterModule.getCurrentCompany()));
            }
        });

        // The adapter is hosted by this fragment, so the page fragments are its child fragments.
        binding.pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is the requests page and every other position gets TelteTorFragment.
                // A title added to TAB_TITLES therefore adds another page of that kind.
                return position == 0 ? FeaRequestsFragment.newInstance() : TelteTorFragment.newInstance();
            }

            @Override
            public int getItemCount() {
                return TAB_TITLES.length;
            }
        });
        // Pages change through the chips only.
        binding.pager.setUserInputEnabled(false);
        // Must come after the adapter is set, because setupChips reads the pager's current item.
        setupChips();
        return binding.getRoot();
    }

    private void setupChips() {
        for (int i = 0; i < TAB_TITLES.length; i++) {
            Chip chip = new Chip(requireContext());
            ChipStyler.applyChipStyle(chip);
            // The tag holds the pager position the chip opens.
            chip.setTag(i);
            // A generated id lets the group's checked id lead back to this chip.
            chip.setId(View.generateViewId());
            chip.setChipBackgroundColor(theme.getCurrentTheme().getChipBackgroundColor());
            chip.setTextColor(theme.getCurrentTheme().getChipTextColor());
            chip.setText(TAB_TITLES[i]);
            chip.setCheckedIconVisible(false);
            binding.chipGroup.addView(chip);
        }
        binding.chipGroup.setSingleSelection(true);
        // Together with single selection, exactly one chip stays checked: the user can neither
        // check two chips nor uncheck the last one.
        binding.chipGroup.setSelectionRequired(true);
        binding.chipGroup.setOnCheckedChangeListener((group, checkedId) -> {
            View chip = group.findViewById(checkedId);
            // Guards against a checked id that matches no child view.
            if (chip != null) {
                // The cast relies on the Integer tag set when the chip was made. Passing false
                // switches the page without a scroll animation.
                binding.pager.setCurrentItem((Integer) chip.getTag(), false);
            }
        });
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The child index equals the pager position because the chips were added in
                // TAB_TITLES order, the same count the adapter reports.
                binding.chipGroup.check(binding.chipGroup.getChildAt(position).getId());
            }
        });
        // Checks the chip of the page already shown. This also fires the checked listener, which
        // sets the pager to that same page.
        binding.chipGroup.check(binding.chipGroup.getChildAt(binding.pager.getCurrentItem()).getId());
    }
}
