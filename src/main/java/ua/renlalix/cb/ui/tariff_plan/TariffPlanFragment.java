/*
 * Shows a company's tariff plans as horizontally paged cards and lets the user switch to another
 * plan. onCreateView builds the binding, observes the view model's load state, confirmation event
 * and change progress, and then starts loading. A successful load builds the pager, dots and
 * change button from the view model's list, whose first entry is the current plan. The button
 * either changes the plan at once or opens a confirmation dialog, whose answer returns through a
 * result listener registered in onCreate. Both paths hand the pager's current item to the view
 * model as the index.
 */
package ua.renlalix.cb.ui.tariff_plan;

import com.jakewharton.rxbinding3.view.RxView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics.SessionClient;

import ui.keyboard.KeyboardUtils;

import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.TariffPlanEntity;
import ua.renlalix.cb.databinding.TariffPlanBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.utils.rest.models.Company;

import kotlin.Unit;

public class TariffPlanFragment extends BaseFragment {
    public static final String TAG = TariffPlanFragment.class.getSimpleName();

    /**
     * Built from the class name. The dialog sets this key and the listener in onCreate listens for
     * it, so the dialog's answer reaches onConfirmChangeResult.
     */
    private static final String CONFIRM_CHANGE_TARIFF_REQUEST_KEY = TAG + ":request_key_dlg_confirm_change_tariff";

    /**
     * Used in onCreateView and by the adapter but never assigned in this class, so it must be set
     * before the view is created.
     */
    ThemeManager themeManager;

    /**
     * Passed to ViewModelProviders in onCreateView and must be set before then.
     */
    ViewModelProvider.Factory viewModelFactory;

    ProfileAccountRouter router;

    /**
     * Records one event for each click on the change button.
     */
    SessionClient analytics;

    private TariffPlanViewModel viewModel;
    private TariffPlanBinding binding;
    private TariffPlanAdapter adapter;

    /**
     * The company goes into the arguments bundle under Company.TAG, so it survives fragment
     * recreation.
     */
    public static TariffPlanFragment newInstance(Company company) {
        Bundle args = new Bundle();
        args.putParcelable(Company.TAG, company);
        TariffPlanFragment fragment = new TariffPlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onConfirmChangeResult(String requestKey, Bundle result) {
        // Only a result of 0 starts the change; any other value leaves the plan as it is. The plan
        // is taken from the page shown now.
        if (result.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
            int currentItem = binding.planPager.getCurrentItem();
            viewModel.changeTariffByIndex(currentItem);
        }
    }

    private void onActionClick(View v) throws Exception {
        // Only hides the keyboard. The subscriber that runs after this side effect handles going
        // back.
        KeyboardUtils.hideKeyboardFromView(binding.titleView);
    }

    private void showNetworkState(ViewState networkState) {
        // RUNNING shows only the progress footer, SUCCESS shows the header and builds the content,
        // EMPTY hides all three areas, and FAILED shows only the error text.
        switch (networkState.getStatus()) {
            case RUNNING:
                binding.headerLayout.setVisibility(View.GONE);
                binding.footerLayout.setVisibility(View.VISIBLE);
                binding.errorView.setVisibility(View.GONE);
                break;
            case SUCCESS:
                binding.headerLayout.setVisibility(View.VISIBLE);
                binding.footerLayout.setVisibility(View.GONE);
                binding.errorView.setVisibility(View.GONE);
                // The three updates read canChange, the plan list and the current plan, all of
                // which the view model fills before it sets SUCCESS.
                updateCannotChangeHint();
                setupViewPager();
                updateChangeButton();
                break;
            case EMPTY:
                binding.headerLayout.setVisibility(View.GONE);
                binding.footerLayout.setVisibility(View.GONE);
                binding.errorView.setVisibility(View.GONE);
                break;
            case FAILED:
                binding.headerLayout.setVisibility(View.GONE);
                binding.footerLayout.setVisibility(View.GONE);
                binding.errorView.setVisibility(View.VISIBLE);
                binding.errorView.setText(getString(R.string.can_not_display_your_tariff));
                break;
        }
    }

    private void showChangeConfirmDialog(TariffPlanEntity tariffPlanEntity) {
        // Skipped when the fragment is not added, and when a dialog with this tag is already in
        // the child manager, so repeated events show at most one dialog.
        if (isAdded()) {
            FragmentManager fm = getChildFragmentManager();
            Fragment fragment = fm.findFragmentByTag(MessageDialogFragment.TAG);
            if (fragment == null) {
                // The dialog returns its choice under the request key, and onConfirmChangeResult
                // handles it.
                new MessageDialogFragment.MessageDialogBuilder()
                        .setRequestKey(CONFIRM_CHANGE_TARIFF_REQUEST_KEY)
                        .setHeader(getString(R.string.you_are_changing_your_tariff_package))
                        .setConfirmButton(getString(R.string.yes_change))
                        .setCancelButton(getString(R.string.cancel))
                        .build()
                        .show(getChildFragmentManager(), MessageDialogFragment.TAG)
                ;
            }
        }
    }

    private void setProgressVisible(Boolean running) {
        // A tariff change shows the same footer that appears while loading.
        if (running) {
            binding.footerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.footerLayout.setVisibility(View.GONE);
        }
    }

    private void onChangeTariffClick(Unit clickEvent) throws Exception {
        // The event is logged before the view model decides whether confirmation is needed.
        analytics.trackEvent("Tariff", "ChangeTariff");
        // The page index equals the index in the view model's list because the adapter shows that
        // same list in order.
        final int currentItem = binding.planPager.getCurrentItem();
        viewModel.tryChangeTariffByIndex(currentItem);
    }

    private static void applyPageTransform(float pageOffsetPx, View page, float pagePosition) {
        // Shifts each page toward the center by pageOffsetPx times its position. Example: with an
        // offset of 40 px, the next page (position 1) moves 40 px left and the previous page
        // (position -1) moves 40 px right, so part of each neighbour shows beside the centered
        // card (position 0).
        page.setTranslationX(-pageOffsetPx * pagePosition);
    }

    private void setChangeButtonEnabled(boolean enabled) {
        binding.actionButton.setEnabled(enabled);
    }

    private void setChangeButtonVisible(boolean visible) {
        if (visible) {
            binding.actionButton.setVisibility(View.VISIBLE);
        } else {
            binding.actionButton.setVisibility(View.GONE);
        }
    }

    private void updateChangeButton() {
        // The button appears only when changing is allowed and there is at least one plan besides
        // the current one.
        if (viewModel.isCanChange()
                && viewModel.getTariffPlanEntities().size() > 1
        ) {
            setChangeButtonVisible(true);
            unsubscribeOnDestoyView(RxView
                    .clicks(binding.actionButton)
                    .subscribe(this::onChangeTariffClick)
            );
            // After a successful load, index 0 holds the current plan, so the codes match and the
            // button starts disabled until another page is selected.
            TariffPlanEntity tariffPlanEntity = viewModel.getTariffPlanEntities().get(0);
            if (tariffPlanEntity != null) {
                setChangeButtonEnabled(!(TextUtils.equals(tariffPlanEntity.getCode(), viewModel.getCurrentTariffPlanEntity().getCode())));
            }
        } else {
            setChangeButtonVisible(false);
        }
    }

    private void updateCannotChangeHint() {
        if (viewModel.isCanChange()) {
            binding.pagerContainer.setVisibility(View.GONE);
        } else {
            binding.pagerContainer.setVisibility(View.VISIBLE);
        }
    }

    private void setupViewPager() {
        // The adapter gets the view model's own list, so pages and view model indices line up.
        adapter = new TariffPlanAdapter(themeManager, viewModel.getTariffPlanEntities(), viewModel.getCurrentTariffPlanEntity());
        // Visible neighbour width plus the current page's margin, in pixels. It is the
        // per-position shift used by applyPageTransform.
        float pageOffset = getResources().getDimension(R.dimen.viewpager_next_item_visible) +
                getResources().getDimension(R.dimen.viewpager_current_item_horizontal_margin);
        // Two pages on each side stay created, so the neighbours the transform pulls into view are
        // already laid out.
        binding.planPager.setOffscreenPageLimit(2);

        binding.planPager.setPageTransformer((page, position) -> applyPageTransform(pageOffset, page, position));

        // The same margin as in pageOffset, truncated to whole pixels, applied to both sides of
        // every page.
        int dpSpace = getResources().getDimensionPixelOffset(R.dimen.viewpager_current_item_horizontal_margin);
        binding.planPager.addItemDecoration(new SpacingItemDecoration(dpSpace));

        binding.planPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The selected position indexes the view model's list directly, and the adapter
                // shows that list unchanged.
                TariffPlanEntity selectedTariffPlan = viewModel.getTariffPlanEntities().get(position);
                binding.dotView.showDots(adapter.getItemCount(), position);
                // Example: on page 0, the current plan, the button is disabled. Swiping to page 1
                // enables it.
                setChangeButtonEnabled(!TextUtils.equals(selectedTariffPlan.getCode(), viewModel.getCurrentTariffPlanEntity().getCode()));
            }
        });

        binding.planPager.setAdapter(adapter);
        // Dots are shown only when there is more than one page.
        if (viewModel.getTariffPlanEntities().size() > 1) {
            binding.dotView.setVisibility(View.VISIBLE);
        } else {
            binding.dotView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the child manager, where the dialog is shown. The fragment, not its view,
        // is the lifecycle owner, so the listener stays across view recreation.
        getChildFragmentManager().setFragmentResultListener(CONFIRM_CHANGE_TARIFF_REQUEST_KEY, this, this::onConfirmChangeResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the view model and its loaded list outlast view recreation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TariffPlanViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tariff_plan, container, false);
        binding.setTm(themeManager);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        // Lets the layout's LiveData expressions update while this fragment is active.
        binding.setLifecycleOwner(this);


        // A title click first hides the keyboard and then navigates back through the view model.
        unsubscribeOnDestoyView(
                binding.titleView
                        .getClickedObservable()
                        .doOnNext(this::onActionClick)
                        .subscribe(__ -> viewModel.onAllowBackPressed())
        );
        // The observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and never touch an old binding.
        viewModel.getNetworkStateLiveData()
                .observe(getViewLifecycleOwner(), this::showNetworkState);
        viewModel.getShowCommissionWhenChangingTariffEvent()
                .observe(getViewLifecycleOwner(), this::showChangeConfirmDialog);

        viewModel.getChangeTariffProgressLiveData()
                .observe(getViewLifecycleOwner(), this::setProgressVisible);

        // Loading starts only after all the observers above are attached.
        viewModel.init();

        return binding.getRoot();
    }
}
