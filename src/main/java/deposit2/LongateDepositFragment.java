/*
 * Lets the user confirm a deposit renewal. onCreateView gets the view model, shows the deposit's
 * expiration date and rate, and wires the radio group, the end-date field and the confirm button
 * to the view model. Picking an end date opens a PeriodPickerDialog in the child fragment manager;
 * its result comes back through the listener registered in onCreate, and the view model's end-date
 * LiveData then updates the shown period. viewModelFactory and tm must be set before onCreateView,
 * and viewModel exists only from then on.
 */
package deposit2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxRadioGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.databinding.FragmentLongateDepositBinding;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.deposit_longate.LongateDepositViewModel;

import app.util.PeriodUtils;

public class LongateDepositFragment extends BaseFragment {

    /**
     * Package-private so the members injector can assign it; it is read once, in onCreateView.
     */
    ViewModelProvider.Factory viewModelFactory;

    ThemeManager tm;

    /**
     * Uses the device locale and the pattern day.month.four-digit year; it formats only the
     * expiration date line.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    private FragmentLongateDepositBinding binding;
    private LongateDepositViewModel viewModel;

    /**
     * Receives results sent under PeriodPickerDialog.TAG. A bundle without a PeriodEntity under
     * RESULT_PERIOD is ignored, so the end date stays as it was.
     */
    private void onEndDateResult(String requestKey, Bundle bundle) {

        PeriodEntity periodEntity = (PeriodEntity) bundle.getSerializable(PeriodPickerDialog.RESULT_PERIOD);
        if (periodEntity != null) {
            viewModel.setNewEndDate(periodEntity);
        }
    }

    private void onCapitalizeChanged(Integer integer) throws Exception {
        // Any checked id other than optionNo's counts as capitalizing, including -1 when no button
        // is checked.
        boolean isCapitalize = integer != binding.optionNo.getId();
        viewModel.setCapitalizePercents(isCapitalize);
    }

    private void showEndDate(PeriodEntity periodEntity) {
        binding.hintView.setText(PeriodUtils.format(periodEntity));
    }

    private void onTitleMenuClick(TitleViewItem titleViewItem) {
        // Only a title item whose text is exactly menu triggers the view model's back handling;
        // all other items do nothing.
        if (titleViewItem.getText(requireContext()).equals("menu")) {
            viewModel.onAllowBackPressed();
        }
    }

    private void showEndDatePicker() {
        // getChildFragmentManager below needs the fragment to be attached, so a click that arrives
        // after detaching is dropped.
        if (!isAdded()) {
            return;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        String tag = PeriodPickerDialog.TAG;
        Fragment fragment = childFragmentManager.findFragmentByTag(tag);
        // Looking up the tag first keeps a second tap from stacking another picker while one is
        // showing. The new picker starts from the view model's allowed range and current end date,
        // in single mode.
        if (fragment == null) {
            final PeriodPickerDialog.PeriodPickerDialogBuilder periodPickerDialogBuilder = new PeriodPickerDialog.PeriodPickerDialogBuilder();
            DialogFragment dialogFragment = periodPickerDialogBuilder.setMinMaxRange(viewModel.getDateRange())
                    .setSelectedPeriod(viewModel.getEndDateLiveData().getValue())
                    .setSingleMode(true)
                    .build();
            dialogFragment.show(getChildFragmentManager(), tag);
        }
    }

    @Override
    public boolean onAllowBackPressed() {
        return viewModel.onAllowBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the child manager, where the picker is shown, and in onCreate, so it is in
        // place before any picker result can arrive.
        getChildFragmentManager().setFragmentResultListener(PeriodPickerDialog.TAG, this, this::onEndDateResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model must exist before the binding, which receives it, and before getDeposit
        // below.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LongateDepositViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_deposit_longate, container, false);
        binding.setTm(tm);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        setupTitle();
        DepositEntity deposit = viewModel.getDeposit();

        String endDate;
        // A missing expiration date shows a dash in the renewal text instead of a formatted date.
        if (deposit.getExpirationDate() != null) {
            endDate = dateFormat.format(deposit.getExpirationDate());
        } else {
            endDate = "-";
        }
        // rateText carries the renewal sentence with the end date, and dateText carries the rate
        // percent.
        binding.rateText.setText(getString(R.string.renew_dep_info, endDate));
        binding.dateText.setText(getString(R.string.percents, deposit.getRate()));
        unsubscribeOnDestoyView(RxRadioGroup.checkedChanges(binding.optionGroup)
                .subscribe(this::onCapitalizeChanged));
        unsubscribeOnDestoyView(RxView.clicks(binding.hintView)
                .subscribe(v -> showEndDatePicker()));
        // throttleFirst on the main thread lets the first tap through and drops taps for the next
        // 200 ms. Taps at 0 ms and 150 ms call longateDeposit once; a further tap at 250 ms calls
        // it again.
        unsubscribeOnDestoyView(RxView.clicks(binding.confirmButton)
                .throttleFirst(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(v -> viewModel.longateDeposit()));
        // Tied to the view lifecycle owner, so observing ends with the view and each new view
        // observes again. The latest end date is shown as soon as the view becomes active.
        viewModel.getEndDateLiveData().observe(getViewLifecycleOwner(), this::showEndDate);
        return binding.getRoot();
    }

    private void setupTitle() {
        binding.titleView.setOnTitleViewItemClickListener(this::onTitleMenuClick);
    }
}
