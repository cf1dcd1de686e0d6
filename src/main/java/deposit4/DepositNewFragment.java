/*
 * Builds the screen for opening a new deposit on top of NewDepositViewModel. Static deposit
 * details are bound once, and user actions arrive as RxBinding streams that either push values
 * into the view model or open child picker dialogs. Each dialog returns through a fragment result
 * listener keyed by its request key, which hands the choice to the view model. The view model
 * republishes state through LiveData that the show* methods render. Validation failures come back
 * as an event that handleError routes to the matching field.
 */
package deposit4;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.accountselect.AccountSelectDialog;
import app.common.actions.SelectDialog;
import app.common.actions.SelectItem;
import app.common.actions.StringItem;
import app.config.UserSession;
import app.text.format.AmountTextWatcher;
import app.labels.DepositLabels;
import app.navigation2.ProfileAccountRouter;
import ui.selectdialog.RegularType;
import app.payments.schedule.PaymentAmountMode;
import app.payments.schedule.RegularPaymentFrequency;
import app.util2.CardNumberUtils;
import validation.ValidationException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import meldetro.TextInputErrorClearer;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.DepositRateEntity;
import ua.renlalix.cb.core.entity.DepositRatesEntity;
import ua.renlalix.cb.core.entity.DepositSignerEntity;
import ua.renlalix.cb.core.entity.DepositTypeEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.databinding.NewDepositBinding;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.deposit_new.NewDepositViewModel;
import ua.renlalix.cb.ui.deposit_new.NewDepositViewModelFactory;
import ua.renlalix.cb.utils.rest.models.Company;

public class DepositNewFragment extends BaseFragment {

    public static final String CLASS_TAG = DepositNewFragment.class.getSimpleName();
    /**
     * Public keys under which newInstance stores the two rate entities in the arguments.
     */
    public static final String KEY_DEPOSIT_RATES_ENTITY = CLASS_TAG + ":deposit_rates_entity";
    public static final String KEY_DEPOSIT_RATE_ENTITY = CLASS_TAG + ":deposit_rate_entity";

    /**
     * Request keys given to the picker dialogs; onCreateView registers one result listener per
     * key, so each result reaches only the handler for the dialog that asked for it.
     */
    private static final String KEY_SELECT_CLOSE_DATE = CLASS_TAG + ":key_select_close_date";
    private static final String KEY_SELECT_ACCOUNT = CLASS_TAG + ":key_select_account";

    /**
     * The type, period, period-value and signer pickers all show under SelectDialog.TAG, so only
     * one of them can be open at a time; these keys tell their results apart.
     */
    private static final String KEY_SELECT_TYPE = CLASS_TAG + ":key_select_type";
    private static final String KEY_SELECT_PERIOD = CLASS_TAG + ":key_select_period";
    private static final String KEY_SELECT_PERIOD_VALUE = CLASS_TAG + ":key_select_period_value";
    private static final String KEY_SELECT_REGULAR_PAYMENT_START_DATE = CLASS_TAG + ":key_select_regular_payment_start_date";

    private static final String REQUEST_KEY_SELECT_SIGNER = CLASS_TAG + ":request_key_select_signer";

    /**
     * Shared by the open date, close date and regular start date views, in day.month.year form.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    /**
     * Package-private so DepositNewFragmentMembersInjector in the same package can assign them;
     * they must be set before onCreateView, which uses the factory, theme manager and navigator at
     * once.
     */
    NewDepositBinding binding;
    DepositLabels navigator;
    ThemeManager themeManager;
    ProfileAccountRouter errorHandler;
    NewDepositViewModel viewModel;
    UserSession signerProvider;
    NewDepositViewModelFactory viewModelFactory;


    /**
     * Company is stored as a Parcelable under Company.TAG, and the two rate entities are stored as
     * Serializable values.
     */
    public static DepositNewFragment newInstance(Company company, DepositRatesEntity depositRatesEntity, DepositRateEntity depositRateEntity) {
        Bundle args = new Bundle();

        args.putParcelable(Company.TAG, company);
        args.putSerializable(KEY_DEPOSIT_RATES_ENTITY, depositRatesEntity);
        args.putSerializable(KEY_DEPOSIT_RATE_ENTITY, depositRateEntity);

        DepositNewFragment fragment = new DepositNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onAllowBackPressed() {
        // The view model decides whether the back press is consumed; this fragment adds no logic
        // of its own.
        return viewModel.onAllowBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view model is created first because the binding, setupTitle, bindDepositInfo and the
        // text watchers all read from it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(NewDepositViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_deposit_new, container, false);
        binding.setTm(themeManager);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);

        setupTitle();
        bindDepositInfo();

        // Both money inputs are formatted with the deposit currency's name.
        binding.nameInput.addTextChangedListener(new AmountTextWatcher(binding.nameInput, viewModel.getDepositRatesEntity().getCurrencyEntity().name()));
        binding.amountInput.addTextChangedListener(new AmountTextWatcher(binding.amountInput, viewModel.getDepositRatesEntity().getCurrencyEntity().name()));

        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.hintFirst)
                .subscribe(e -> showAccountPicker(viewModel.getAccountsEntities())));

        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.hintSecond)
                .subscribe(e -> showCloseDatePicker()));

        // RxRadioGroup.checkedChanges emits the current checked id on subscribe, so
        // setCapitalizePercents receives the initial choice without any tap.
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.widget.RxRadioGroup.checkedChanges(binding.radioGroup)
                .subscribe(buttonId -> onCapitalizePercentsChanged(buttonId)));

        // Passes the current LiveData value, which may still be null; showSignerPicker treats null
        // as an empty list.
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.hintSeventh)
                .subscribe(e -> showSignerPicker(viewModel.getSignerEntitiesLiveData().getValue())));

        // nameInput has a second afterTextChange subscription further down; this one feeds the
        // sum, and the other one resets the amount error and helper text.
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.widget.RxTextView.afterTextChangeEvents(binding.nameInput)
                .subscribe(e -> onSumChanged(e)));

        // Debounce on the main thread collapses taps less than 200 ms apart into one createDeposit
        // call, made 200 ms after the last tap; taps at 0 and 150 ms give one call at about 350
        // ms.
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.submitButton)
                .debounce(200, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(e -> onCreateDepositClicked(e)));

        // skipInitialValue stops the switch's starting state from reaching setRegularPayment. When
        // showRegularPayment changes the switch, the change comes back here with the same value.
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.widget.RxCompoundButton.checkedChanges(binding.switchView)
                .skipInitialValue()
                .subscribe(e -> onRegularPaymentToggled(e)));

        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.hintSixth)
                .subscribe(e -> onPaymentTypeClicked(e)));

        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.widget.RxTextView.afterTextChangeEvents(binding.amountInput)
                .subscribe(e -> onPaymentSumChanged(e)));

        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.hintThird)
                .subscribe(e -> onPaymentPeriodClicked(e)));

        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.hintFourth)
                .subscribe(e -> onPaymentPeriodFieldClicked(e)));

        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.hintFifth)
                .subscribe(e -> onStartDateFieldClicked(e)));

        TextInputErrorClearer.attachHintErrorClearer(binding.hintFirst);
        viewModel.getAccountLiveData().observe(getViewLifecycleOwner(), this::showAccount);

        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.widget.RxTextView.afterTextChangeEvents(binding.nameInput)
                .subscribe(e -> onAmountChanged(e)));

        viewModel.getCloseDateLiveData().observe(getViewLifecycleOwner(), this::showCloseDate);
        viewModel.getIsRegularPaymentLiveData().observe(getViewLifecycleOwner(), this::showRegularPayment);

        TextInputErrorClearer.attachLayoutErrorClearer(binding.inputLayoutOne);
        viewModel.getRegularPaymentType().observe(getViewLifecycleOwner(), this::showPaymentType);
        viewModel.getRegularPaymentPeriodLiveData().observe(getViewLifecycleOwner(), this::showPaymentPeriod);
        viewModel.getRegularPaymentStartDateLiveData().observe(getViewLifecycleOwner(), this::showRegularStartDate);

        viewModel.getValidateErrorEvent().observe(getViewLifecycleOwner(), this::handleError);

        TextInputErrorClearer.attachHintErrorClearer(binding.hintSeventh);
        viewModel.getSignerEntitiesLiveData().observe(getViewLifecycleOwner(), this::updateSignerEnabled);
        viewModel.getSignerEntityLiveData().observe(getViewLifecycleOwner(), this::showSigner);

        // Listeners are bound to the view lifecycle, so a dialog result is delivered only while
        // this view exists.
        getChildFragmentManager().setFragmentResultListener(KEY_SELECT_CLOSE_DATE, getViewLifecycleOwner(), (requestKey, bundle) -> onCloseDateResult(requestKey, bundle));
        getChildFragmentManager().setFragmentResultListener(KEY_SELECT_ACCOUNT, getViewLifecycleOwner(), (requestKey, bundle) -> onAccountResult(requestKey, bundle));
        getChildFragmentManager().setFragmentResultListener(KEY_SELECT_TYPE, getViewLifecycleOwner(), (requestKey, bundle) -> onPaymentTypeResult(requestKey, bundle));
        getChildFragmentManager().setFragmentResultListener(KEY_SELECT_PERIOD, getViewLifecycleOwner(), (requestKey, bundle) -> onPaymentPeriodResult(requestKey, bundle));
        getChildFragmentManager().setFragmentResultListener(KEY_SELECT_PERIOD_VALUE, getViewLifecycleOwner(), (requestKey, bundle) -> onPaymentPeriodValueResult(requestKey, bundle));
        getChildFragmentManager().setFragmentResultListener(KEY_SELECT_REGULAR_PAYMENT_START_DATE, getViewLifecycleOwner(), (requestKey, bundle) -> onRegularStartDateResult(requestKey, bundle));
        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_SELECT_SIGNER, getViewLifecycleOwner(), (requestKey, bundle) -> onSignerResult(requestKey, bundle));

        // Runs last, once the views, subscriptions, observers and result listeners are all in
        // place.
        viewModel.init();
        return binding.getRoot();
    }

    private void setupTitle() {
        // The title text comes from navigator for the deposit type; clicks on title items go to
        // onTitleMenuClicked.
        binding.titleView.setText(navigator.getTypeTitle(viewModel.getDepositRatesEntity().getDepositTypeEntity()));
        binding.titleView.setOnTitleViewItemClickListener(item -> onTitleMenuClicked(item));
    }

    // The "menu" title item is handled like a back press.
    private void onTitleMenuClicked(TitleViewItem item) {
        if (item.getText(requireContext()).equals("menu")) {
            viewModel.onAllowBackPressed();
        }
    }

    /**
     * Fills the parts of the form that do not change while the screen is open: currency, rate,
     * open date and per-type visibility.
     */
    private void bindDepositInfo() {
        DepositRatesEntity depositRatesEntity = viewModel.getDepositRatesEntity();
        DepositRateEntity depositRateEntity = viewModel.getDepositRateEntity();

        binding.label3.setText(depositRatesEntity.getCurrencyEntity().name());
        binding.rateLabel.setText(navigator.getRateText(depositRateEntity));
        binding.label9.setText(getString(R.string.percents, depositRateEntity.getRate()));
        binding.label5.setText(dateFormat.format(viewModel.getOpenDate()));

        // When the count is fixed, the close date field is hidden and cannot be picked.
        if (viewModel.isFixedCount()) {
            binding.hintSecond.setVisibility(View.GONE);
        } else {
            binding.hintSecond.setVisibility(View.VISIBLE);
        }

        // cardView, label2 and the capitalization radio group appear only for the DSM type.
        if (depositRatesEntity.getDepositTypeEntity() == DepositTypeEntity.DSM) {
            binding.cardView.setVisibility(View.VISIBLE);
            binding.label2.setVisibility(View.VISIBLE);
            binding.radioGroup.setVisibility(View.VISIBLE);
        } else {
            binding.cardView.setVisibility(View.GONE);
            binding.label2.setVisibility(View.GONE);
            binding.radioGroup.setVisibility(View.GONE);
        }

        // shadowBottom shows only when both conditions hold: type DTP and currency UAH.
        if (depositRatesEntity.getDepositTypeEntity() == DepositTypeEntity.DTP
            && depositRatesEntity.getCurrencyEntity() == CurrencyEntity.UAH) {
            binding.shadowBottom.setVisibility(View.VISIBLE);
        } else {
            binding.shadowBottom.setVisibility(View.GONE);
        }
    }

    /**
     * The isAdded check and the tag lookup stop repeated taps from stacking several account
     * dialogs.
     */
    private void showAccountPicker(List<AccountEntity> accounts) {
        if (isAdded()) {
            final String fragmentTag = AccountSelectDialog.TAG;
            if (getChildFragmentManager().findFragmentByTag(fragmentTag) == null) {
                AccountSelectDialog dialog = AccountSelectDialog.newInstance(KEY_SELECT_ACCOUNT, getString(R.string.credit_repay_payer_account_hint), new ArrayList<AccountEntity>(accounts));
                dialog.show(getChildFragmentManager(), fragmentTag);
            }
        }
    }

    /**
     * Signers become StringItems that carry the full name as text and the id as value;
     * onSignerResult reads that id back.
     */
    private void showSignerPicker(List<DepositSignerEntity> signers) {
        if (isAdded() && getChildFragmentManager().findFragmentByTag(SelectDialog.TAG) == null) {
            ArrayList signerItems = new ArrayList<>();

            // With null signers the list stays empty, and the dialog shows the
            // deposit_empty_signers text instead.
            if (signers != null) {
                for (DepositSignerEntity entity : signers) {
                    signerItems.add(new StringItem(entity.getFullName(), entity.getId()));
                }
            }

            SelectDialog dialog = SelectDialog.newInstance(REQUEST_KEY_SELECT_SIGNER, requireContext().getString(R.string.select_signer),
                    requireContext().getString(R.string.deposit_empty_signers), signerItems);
            dialog.show(getChildFragmentManager(), SelectDialog.TAG);
        }
    }

    /**
     * The allowed range comes from the view model's close period. The current close date is
     * preselected as a one-day period in single mode, and the chosen start date returns through
     * KEY_SELECT_CLOSE_DATE.
     */
    private void showCloseDatePicker() {
        if (isAdded()) {
            final String fragmentTag = PeriodPickerDialog.TAG;
            if (getChildFragmentManager().findFragmentByTag(fragmentTag) == null) {
                PeriodEntity period = viewModel.getClosePeriod();
                Date date = viewModel.getCloseDateLiveData().getValue();

                PeriodPickerDialog dialog = new PeriodPickerDialog.PeriodPickerDialogBuilder(KEY_SELECT_CLOSE_DATE)
                        .setMinMaxRange(period)
                        .setSelectedPeriod(new PeriodEntity(date, date))
                        .setSingleMode(true)
                        .build();
                dialog.show(getChildFragmentManager(), fragmentTag);
            }
        }
    }

    /**
     * Offers the three amount modes in a fixed order and marks the one equal to the current
     * LiveData value as selected; each item carries the enum itself, which onPaymentTypeResult
     * casts back.
     */
    private void showPaymentTypePicker() {
        if (isAdded() && getChildFragmentManager().findFragmentByTag(SelectDialog.TAG) == null) {
            ArrayList items = new ArrayList<>();
            for (PaymentAmountMode option : Arrays.asList(PaymentAmountMode.REST_ON_ACC, PaymentAmountMode.FIXED_AMOUNT, PaymentAmountMode.MIN_REST_ON_ACC)) {
                items.add(new SelectItem(option.getTitleRes(), viewModel.getRegularPaymentType().getValue() == option, option));
            }
            SelectDialog dialog = SelectDialog.newInstanceWithoutEmptyText(KEY_SELECT_TYPE, requireContext().getString(R.string.type), items);
            dialog.show(getChildFragmentManager(), SelectDialog.TAG);
        }
    }

    /**
     * Same pattern as the type picker, with daily, weekly and monthly frequencies sent back under
     * KEY_SELECT_PERIOD.
     */
    private void showPeriodPicker() {
        if (isAdded() && getChildFragmentManager().findFragmentByTag(SelectDialog.TAG) == null) {
            ArrayList items = new ArrayList<>();
            for (RegularPaymentFrequency option : Arrays.asList(RegularPaymentFrequency.EVERY_DAY, RegularPaymentFrequency.EVERY_WEEK, RegularPaymentFrequency.EVERY_MONTH)) {
                items.add(new SelectItem(option.getTitleRes(), viewModel.getRegularPaymentPeriodLiveData().getValue() == option, option));
            }
            SelectDialog dialog = SelectDialog.newInstanceWithoutEmptyText(KEY_SELECT_PERIOD, requireContext().getString(R.string.payment_period), items);
            dialog.show(getChildFragmentManager(), SelectDialog.TAG);
        }
    }

    /**
     * The options depend on the current frequency. Daily asks for a time and the others ask for a
     * day, and an option is marked selected when its value string equals that of the frequency's
     * selected option. Each item carries option.name(), which onPaymentPeriodValueResult casts to
     * String.
     */
    private void showPeriodValuePicker() {
        if (isAdded() && getChildFragmentManager().findFragmentByTag(SelectDialog.TAG) == null) {
            ArrayList items = new ArrayList<>();
            RegularPaymentFrequency period = viewModel.getRegularPaymentPeriodLiveData().getValue();
            String title = period == RegularPaymentFrequency.EVERY_DAY ? getString(R.string.payment_time) : getString(R.string.payment_day);

            for (RegularType option : period.options()) {
                boolean selected = ((String) period.selectedOption().value()).equals(option.value());
                items.add(new SelectItem(option.getTitleRes(), selected, option.name()));
            }
            SelectDialog dialog = SelectDialog.newInstanceWithoutEmptyText(KEY_SELECT_PERIOD_VALUE, title, items);
            dialog.show(getChildFragmentManager(), SelectDialog.TAG);
        }
    }

    /**
     * Mirrors the close date picker, taking its range from getRegularPaymentPeriod and its
     * preselection from the current start date.
     */
    private void showRegularStartDatePicker() {
        if (isAdded()) {
            final String fragmentTag = PeriodPickerDialog.TAG;
            if (getChildFragmentManager().findFragmentByTag(fragmentTag) == null) {
                PeriodEntity period = viewModel.getRegularPaymentPeriod();
                Date date = viewModel.getRegularPaymentStartDateLiveData().getValue();

                PeriodPickerDialog dialog = new PeriodPickerDialog.PeriodPickerDialogBuilder(KEY_SELECT_REGULAR_PAYMENT_START_DATE)
                        .setMinMaxRange(period)
                        .setSelectedPeriod(new PeriodEntity(date, date))
                        .setSingleMode(true)
                        .build();
                dialog.show(getChildFragmentManager(), fragmentTag);
            }
        }
    }

    /**
     * Each result handler reads its dialog's result key and ignores a null value, leaving the view
     * model unchanged.
     */
    private void onAccountResult(String requestKey, Bundle bundle) {
        AccountEntity accountEntity = (AccountEntity) bundle.getSerializable(AccountSelectDialog.RESULT_KEY);
        if (accountEntity != null) {
            viewModel.setAccount(accountEntity);
        }
    }

    private void onCloseDateResult(String requestKey, Bundle bundle) {
        Date start = (Date) bundle.getSerializable(PeriodPickerDialog.RESULT_START_DATE);
        if (start != null) {
            viewModel.setCloseDate(start);
        }
    }

    private void onPaymentTypeResult(String requestKey, Bundle bundle) {
        SelectItem item = (SelectItem) bundle.getSerializable(SelectDialog.RESULT_KEY);
        if (item != null) {
            viewModel.setRegularPaymentType((PaymentAmountMode) item.value());
        }
    }

    private void onPaymentPeriodResult(String requestKey, Bundle bundle) {
        SelectItem item = (SelectItem) bundle.getSerializable(SelectDialog.RESULT_KEY);
        if (item != null) {
            viewModel.setRegularPaymentPeriod((RegularPaymentFrequency) item.value());
        }
    }

    /**
     * The field text is set here from the chosen item, apart from the LiveData path, before the
     * value string goes to the view model.
     */
    private void onPaymentPeriodValueResult(String requestKey, Bundle bundle) {
        SelectItem item = (SelectItem) bundle.getSerializable(SelectDialog.RESULT_KEY);
        if (item != null) {
            binding.hintFourth.setText(getString(item.getTextRes()));
            viewModel.setRegularPaymentPeriodValue((String) item.value());
        }
    }

    private void onRegularStartDateResult(String requestKey, Bundle bundle) {
        Date start = (Date) bundle.getSerializable(PeriodPickerDialog.RESULT_START_DATE);
        if (start != null) {
            viewModel.setRegularPaymentStartDate(start);
        }
    }

    private void onSignerResult(String requestKey, Bundle bundle) {
        StringItem signer = (StringItem) bundle.getSerializable(SelectDialog.RESULT_KEY);
        if (signer != null) {
            viewModel.setDepositSignerEntityById((String) signer.value());
        }
    }

    private void onSumChanged(com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent e) throws Exception {
        viewModel.setSum(binding.nameInput.getText().toString());
    }

    private void onPaymentSumChanged(com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent e) throws Exception {
        viewModel.setPaymentSum(binding.amountInput.getText().toString());
    }

    private void onCreateDepositClicked(kotlin.Unit clickEvent) throws Exception {
        viewModel.createDeposit();
    }

    private void onPaymentTypeClicked(kotlin.Unit e) throws Exception {
        showPaymentTypePicker();
    }

    private void onPaymentPeriodClicked(kotlin.Unit e) throws Exception {
        showPeriodPicker();
    }

    private void onPaymentPeriodFieldClicked(kotlin.Unit e) throws Exception {
        showPeriodValuePicker();
    }

    private void onStartDateFieldClicked(kotlin.Unit e) throws Exception {
        showRegularStartDatePicker();
    }

    /**
     * Any id other than radioSecond counts as "after term", including -1 when nothing is checked,
     * so only radioSecond sends false.
     */
    private void onCapitalizePercentsChanged(Integer rdbId) throws Exception {
        boolean afterTerm = rdbId != binding.radioSecond.getId();
        viewModel.setCapitalizePercents(afterTerm);
    }

    private void onRegularPaymentToggled(Boolean enabled) throws Exception {
        viewModel.setRegularPayment(enabled);
    }

    /**
     * Puts the account name in the hint and the number in the text; the helper line joins amount
     * and currency with a space, as in "1500.00 UAH".
     */
    private void showAccount(AccountEntity accountEntity) {
        binding.hintFirst.setHint(accountEntity.getName());
        binding.hintFirst.setText(formatAccountNumber(accountEntity));
        binding.hintFirst.setHelperText(String.format("%s %s", accountEntity.getAmount(), accountEntity.getCurrency()));
    }

    /**
     * Only numbers that CardNumberUtils recognizes as card numbers are reformatted; every other
     * number is returned unchanged.
     */
    public String formatAccountNumber(AccountEntity accountEntity) {
        String accountNumber = accountEntity.getNumber();
        boolean isCardNumber = CardNumberUtils.isCardNumberFormat(accountNumber);
        if (isCardNumber) {
            accountNumber = CardNumberUtils.formatCardNumber(accountNumber);
        }
        return accountNumber;
    }

    /**
     * Clears an earlier amount error on every edit; the funds-credited helper note is set only for
     * non-UAH deposits.
     */
    private void onAmountChanged(com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent e) throws Exception {
        binding.inputLayoutTwo.setError(null);
        if (viewModel.getDepositRatesEntity().getCurrencyEntity() != CurrencyEntity.UAH) {
            binding.inputLayoutTwo.setHelperText(getString(R.string.funds_will_be_credited_to_the_deposit_account_within_description));
        }
    }

    private void showCloseDate(Date date) {
        binding.hintSecond.setText(dateFormat.format(date));
    }

    /**
     * The switch is set from LiveData so the view model's state wins. When enabled, the four
     * regular-payment fields are shown.
     */
    private void showRegularPayment(Boolean enabled) {
        binding.switchView.setChecked(enabled);

        if (enabled) {
            binding.hintSixth.setVisibility(View.VISIBLE);
            // Uses the same rule as showPaymentType: the amount field is hidden only for
            // REST_ON_ACC.
            if (viewModel.getRegularPaymentType().getValue() != PaymentAmountMode.REST_ON_ACC) {
                binding.inputLayoutOne.setVisibility(View.VISIBLE);
            } else {
                binding.inputLayoutOne.setVisibility(View.GONE);
            }
            binding.hintThird.setVisibility(View.VISIBLE);
            binding.hintFourth.setVisibility(View.VISIBLE);
            binding.hintFifth.setVisibility(View.VISIBLE);
        } else {
            binding.hintSixth.setVisibility(View.GONE);
            binding.inputLayoutOne.setVisibility(View.GONE);
            binding.hintThird.setVisibility(View.GONE);
            binding.hintFourth.setVisibility(View.GONE);
            binding.hintFifth.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the mode title and decides whether the amount field is visible.
     */
    private void showPaymentType(PaymentAmountMode paymentAmountMode) {
        binding.hintSixth.setText(getString(paymentAmountMode.getTitleRes()));
        if (paymentAmountMode != PaymentAmountMode.REST_ON_ACC) {
            binding.inputLayoutOne.setVisibility(View.VISIBLE);
        } else {
            binding.inputLayoutOne.setVisibility(View.GONE);
        }
        // The same field is labelled as a minimum rest for MIN_REST_ON_ACC and as a plain amount
        // otherwise.
        if (paymentAmountMode == PaymentAmountMode.MIN_REST_ON_ACC) {
            binding.inputLayoutOne.setHint(getString(R.string.min_rest));
        } else {
            binding.inputLayoutOne.setHint(getString(R.string.amount));
        }
    }

    /**
     * For a daily frequency the second field asks for a time and has no helper; weekly and monthly
     * ask for a day and show the payments-start helper.
     */
    private void showPaymentPeriod(RegularPaymentFrequency period) {
        binding.hintThird.setText(getString(period.getTitleRes()));
        if (period == RegularPaymentFrequency.EVERY_DAY) {
            binding.hintFourth.setHint(getString(R.string.payment_time));
            binding.hintThird.setHelperText(null);
        } else {
            binding.hintFourth.setHint(getString(R.string.payment_day));
            binding.hintThird.setHelperText(getString(R.string.payments_should_start_from));
        }
        // Resets the value field to the frequency's selected option, so changing the frequency
        // also replaces the value text shown.
        binding.hintFourth.setText(getString(period.selectedOption().getTitleRes()));
    }

    private void showRegularStartDate(Date date) {
        binding.hintFifth.setText(dateFormat.format(date));
    }

    /**
     * Maps a ValidationException's field tag to the view that shows its message and then scrolls
     * that view into sight. Unknown tags and all other throwables become a warning through
     * errorHandler, with no field focused.
     */
    private void handleError(Throwable throwable) {
        View focusView = null;

        if (throwable instanceof ValidationException) {
            final String tag = ((ValidationException) throwable).getFieldTag();

            if (TextUtils.equals(tag, "tag_account")) {
                binding.hintFirst.setError(throwable.getMessage());
                focusView = binding.hintFirst;
            } else if (TextUtils.equals(tag, "tag_signer")) {
                binding.hintSeventh.setError(throwable.getMessage());
                focusView = binding.hintSeventh;
            } else if (TextUtils.equals(tag, "tag_amount")) {
                binding.inputLayoutTwo.setError(throwable.getMessage());
                // Clears the currency helper text so only the error shows under the amount field.
                binding.inputLayoutTwo.setHelperText(null);
                focusView = binding.inputLayoutTwo;
            } else if (TextUtils.equals(tag, "tag_payment_amount")) {
                binding.inputLayoutOne.setError(throwable.getMessage());
                focusView = binding.inputLayoutOne;
            } else {
                errorHandler.showWarning(throwable.getMessage());
            }
        } else {
            errorHandler.showWarning(throwable.getMessage());
        }

        // getDrawingRect gives the view's own bounds, and requestRectangleOnScreen with immediate
        // false asks the scrolling parents to bring them into view.
        if (focusView != null) {
            Rect scrollBounds = new Rect();
            focusView.getDrawingRect(scrollBounds);

            focusView.requestRectangleOnScreen(scrollBounds, false);
        }
    }

    /**
     * Disables the signer field when the only signer is the logged-in user; this code never
     * enables it again.
     */
    private void updateSignerEnabled(List<DepositSignerEntity> signers) {
        if (signers.size() == 1 && TextUtils.equals(signers.get(0).getId(), signerProvider.getUser().getId())) {
            binding.hintSeventh.setEnabled(false);
        }
    }

    private void showSigner(DepositSignerEntity depositSignerEntity) {
        binding.hintSeventh.setText(depositSignerEntity.getFullName());
    }
}
