/*
 * Shows one deposit's details screen: a header built from the deposit the view model holds, and a
 * two-tab switcher kept in step with a ViewPager whose pages come from DepositPagerAdapter. The
 * five package-private fields must be set through DepositDetailsFragment_MembersInjector before
 * onCreateView runs. onCreateView obtains DepositDetailsViewModel, binds the views and then calls
 * init() on it. The view model's network state drives renderState, which hides the tabs and pages
 * while loading, shows them on success and shows the actions layout with the error text on
 * failure. The bottom navigation-bar inset becomes bottom padding of the root layout.
 */
package ua.renlalix.cb.ui.deposit_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import app.labels.DepositLabels;
import app.navigation2.ProfileAccountRouter;
import app.text.format.AmountFormat;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.databinding.DepositDetailsBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.utils.rest.models.Company;

public class DepositDetailsFragment extends BaseFragment {

    /**
     * onCreateView reads this at once to obtain the view model, so it must be non-null by then;
     * themeManager, helper and pagerAdapter are also used there, and router is used on click.
     */
    ViewModelProvider.Factory viewModelFactory;
    ProfileAccountRouter router;
    ThemeManager themeManager;
    DepositLabels helper;
    DepositPagerAdapter pagerAdapter;

    private DepositDetailsViewModel viewModel;
    private DepositDetailsBinding binding;

    public DepositDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * The company goes in as a Parcelable and the deposit as a Serializable, each under its own
     * class's TAG key; DepositDetailsModule.provideDepositEntity reads the deposit back from that
     * same key.
     */
    public static DepositDetailsFragment newInstance(Company company, DepositEntity depositEntity) {

        Bundle args = new Bundle();
        DepositDetailsFragment fragment = new DepositDetailsFragment();
        args.putParcelable(Company.TAG, company);
        args.putSerializable(DepositEntity.TAG, depositEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Insets flagged by isConsumed() are passed on untouched; otherwise the bottom inset is applied
        // here as padding.
        if (insets.isConsumed()) {
            return super.onApplyWindowInsets(view, insets);
        } else {
            // Only the navigation-bar insets are read here; insets of other types are not applied
            // as padding.
            Insets content = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

            ViewGroup rootLayout = binding.rootLayout;
            // Left, top and right padding are kept and only the bottom is replaced, so a 48 px
            // navigation bar gives 48 px of bottom padding whatever the layout had before.
            rootLayout.setPadding(
                    rootLayout.getPaddingLeft(),
                    binding.rootLayout.getPaddingTop(),
                    binding.rootLayout.getPaddingRight(),
                    content.bottom
            );

            // The insets passed on keep the bar's left, top and right values but carry a bottom of
            // 0, so the space already added as padding is not applied a second time further down.
            WindowInsetsCompat consumed = new WindowInsetsCompat.Builder(insets)
                    .setInsets(
                            WindowInsetsCompat.Type.navigationBars(),
                            Insets.of(
                                    content.left,
                                    content.top,
                                    content.right,
                                    0
                            )
                    )
                    .build();
            return super.onApplyWindowInsets(view, consumed);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so a recreated view reuses the same view model and the state it
        // has already loaded.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DepositDetailsViewModel.class);

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_deposit_details,
                container,
                false
        );
        binding.setTm(themeManager);
        binding.setDepositDetailsViewModel(viewModel);
        // Applies the theme manager and view model bindings now rather than at the next frame,
        // before the texts below are set by hand.
        binding.executePendingBindings();

        binding.nextButton.setOnClickListener(this::onCloseClicked);

        // The deposit is the instance the view model got in its constructor; it is not re-read
        // from the fragment arguments here.
        DepositEntity depositEntity = viewModel.getDepositEntity();

        String amountStr = AmountFormat.formatDecimal(depositEntity.getRest(), 2);

        // The header shows the formatted rest, a space, then the string form of the currency
        // entity.
        binding.statusText.setText(String.format(
                "%1s %2s",
                amountStr, depositEntity.getCurrencyEntity()
        ));

        // The title resource is filled with the type label from DepositLabels and the deposit's
        // rate.
        binding.titleText.setText(
                requireContext().getString(
                        R.string.deposit_details_name,
                        helper.getTypeLabel(depositEntity.getType()),
                        depositEntity.getRate()
                )
        );

        // The tab order must match DepositPagerAdapter: index 0 is the info page and index 1 is
        // the history (statements) page.
        binding.switchButtons.setTabTitles(
                requireContext().getString(R.string.info),
                requireContext().getString(R.string.history)
        );
        // Tab taps move the pager, and the page listener below moves the tab, so both directions
        // stay in step.
        binding.switchButtons.setOnTabSelectedListener(this::onTabSelected);
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Skipping the call when the tab already matches stops a page change that came
                // from onTabSelected from selecting the same tab again.
                if (binding.switchButtons.getSelectedTab() != position) {
                    binding.switchButtons.selectTab(position, false);
                }
            }
        });
        // With the limit equal to the page count (2), both pages stay attached and neither is
        // rebuilt when the user switches tabs.
        binding.pager.setOffscreenPageLimit(pagerAdapter.getCount());

        // Bound to the view lifecycle, so the observer goes away with the view rather than with
        // the fragment; init() then starts the load whose states arrive in renderState.
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), this::renderState);
        viewModel.init();

        return binding.getRoot();
    }

    private void onCloseClicked(View view) {
        router.navigateBack();
    }

    /**
     * The title is unused; false switches pages without the smooth-scroll animation.
     */
    private void onTabSelected(int tab, String title) {
        binding.pager.setCurrentItem(tab, false);
    }

    private void renderState(ViewState state) {
        // The progress bar is visible only in the RUNNING state.
        binding.progressBar.setVisibility(state.getStatus() == ViewState.Status.RUNNING ? View.VISIBLE : View.GONE);
        switch (state.getStatus()) {
            case RUNNING:
                binding.actionsLayout.setVisibility(View.GONE);
                binding.switchButtons.setVisibility(View.GONE);
                binding.pager.setVisibility(View.GONE);
                break;
            case SUCCESS:
                binding.actionsLayout.setVisibility(View.GONE);
                binding.switchButtons.setVisibility(View.VISIBLE);
                binding.pager.setVisibility(View.VISIBLE);
                break;
            // The tabs and pager keep their visibility, which after RUNNING means hidden; only the
            // actions layout and the error message appear.
            case FAILED:
                binding.actionsLayout.setVisibility(View.VISIBLE);
                binding.errorText.setText(state.getMessage());
                break;
        }
    }
}
