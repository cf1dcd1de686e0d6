/*
 * Runs the deposit refill screen: the user picks a deposit and a source account, enters an amount,
 * can set up a regular payment (amount mode, frequency, day or time, start date), and submits.
 * User input goes to RefillDepositViewModel through Rx view bindings, and the fragment redraws
 * fields from the view model's LiveData. Selector dialogs are shown in the child fragment manager
 * and send their choice back through result listeners registered in onCreate under this class's
 * request keys. The injected fields must be set before onCreateView, which reads them, and
 * viewModel.init runs only after every observer and subscription is in place.
 */
package deposit.refill;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.accountselect.AccountSelectDialog;
import app.util2.CardNumberUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxCompoundButton;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;
import deposit.select.DepositSelectDialog;
import meldetro.TextInputErrorClearer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import app.labels.DepositLabels;
import app.navigation2.ProfileAccountRouter;
import ui.selectdialog.RegularType;
import app.payments.schedule.PaymentAmountMode;
import app.payments.schedule.RegularPaymentFrequency;
import app.common.actions.SelectDialog;
import app.common.actions.SelectItem;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.databinding.FragmentDepositRefillBinding;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.deposit_refill.RefillDepositViewModel;
import ua.renlalix.cb.utils.rest.models.Company;
import validation.ValidationException;
import app.text.format.AmountTextWatcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class RefillDepositFragment extends BaseFragment {

    /**
     * Argument keys that the two factory methods use to store either a deposit list or a single
     * deposit, next to the Company stored under Company.TAG.
     */
    public static final String KEY_LIST = RefillDepositFragment.class.getCanonicalName() + ":list";
    public static final String KEY_DEPOSIT = RefillDepositFragment.class.getCanonicalName() + ":deposit";

    /**
     * Request keys given to the child dialogs; onCreate registers one listener per key, so each
     * dialog's result reaches the handler for the same key.
     */
    private static final String KEY_SELECT_DEPOSIT = RefillDepositFragment.class.getCanonicalName() + ":key_select_deposit";
    private static final String KEY_SELECT_ACCOUNT = RefillDepositFragment.class.getCanonicalName() + ":key_select_account";

    private static final String KEY_SELECT_TYPE = RefillDepositFragment.class.getCanonicalName() + ":key_select_type";
    private static final String KEY_SELECT_PERIOD = RefillDepositFragment.class.getCanonicalName() + ":key_select_period";
    private static final String KEY_SELECT_PERIOD_VALUE = RefillDepositFragment.class.getCanonicalName() + ":key_select_period_value";
    private static final String KEY_SELECT_REGULAR_PAYMENT_START_DATE = RefillDepositFragment.class.getCanonicalName() + ":key_select_regular_payment_start_date";

    /**
     * Assigned in onCreateView; every view access in this class goes through it.
     */
    private FragmentDepositRefillBinding binding;

    /**
     * These four fields are package-private so RefillDepositFragmentMembersInjector can assign
     * them; onCreateView reads the factory and theme manager, and bindDeposit reads the labels.
     */
    ViewModelProvider.Factory viewModelFactory;

    RefillDepositViewModel viewModel;

    DepositLabels depositFormatter;

    ThemeManager themeManager;

    /**
     * Used by handleError for errors that are not tied to a form field.
     */
    ProfileAccountRouter errorHandler;

    /**
     * Two-digit day and month and four-digit year, separated by dots; used only by
     * updateStartDate.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    /**
     * Formats amountEdit; bindDeposit replaces it so that formatting follows the selected
     * deposit's currency, and it is kept in a field so it can be removed.
     */
    private AmountTextWatcher amountWatcher;

    /**
     * Observes the view model's regular-payment flag, syncs the switch and shows or hides all
     * regular-payment fields. setChecked notifies the switch listener only when the state actually
     * changes, so echoing the user's own toggle back does not emit again.
     */
    private void setRegularPaymentVisibility(Boolean visible) {
        binding.switchView.setChecked(visible);
        if (visible) {
            binding.hintRate.setVisibility(View.VISIBLE);
            // The payment amount field is not used when the mode is REST_ON_ACC, so it stays
            // hidden even while the other regular-payment fields are shown.
            if (viewModel.getRegularPaymentType().getValue() != PaymentAmountMode.REST_ON_ACC) {
                binding.noteLayout.setVisibility(View.VISIBLE);
            } else {
                binding.noteLayout.setVisibility(View.GONE);
            }
            binding.hintFee.setVisibility(View.VISIBLE);
            binding.hintLimit.setVisibility(View.VISIBLE);
            binding.hintTerm.setVisibility(View.VISIBLE);
        } else {
            binding.hintRate.setVisibility(View.GONE);
            binding.noteLayout.setVisibility(View.GONE);
            binding.hintFee.setVisibility(View.GONE);
            binding.hintLimit.setVisibility(View.GONE);
            binding.hintTerm.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the chosen amount mode. The amount field is shown for FIXED_AMOUNT and MIN_REST_ON_ACC
     * and hidden for REST_ON_ACC. Its hint reads as a minimum rest only for MIN_REST_ON_ACC.
     */
    private void updateRegularPaymentType(PaymentAmountMode type) {
        binding.hintRate.setText(getString(type.getTitleRes()));

        if (type != PaymentAmountMode.REST_ON_ACC) {
            binding.noteLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noteLayout.setVisibility(View.GONE);
        }

        if (type == PaymentAmountMode.MIN_REST_ON_ACC) {
            binding.noteLayout.setHint(getString(R.string.min_rest));
        } else {
            binding.noteLayout.setHint(getString(R.string.amount));
        }
    }

    /**
     * For EVERY_DAY the second field asks for a time and has no helper text. For weekly or monthly
     * it asks for a day and shows the start notice. The label is then set to the frequency's
     * currently selected option.
     */
    private void updateRegularPaymentPeriod(RegularPaymentFrequency period) {
        binding.hintFee.setText(getString(period.getTitleRes()));
        if (period == RegularPaymentFrequency.EVERY_DAY) {
            binding.hintLimit.setHint(getString(R.string.payment_time));
            binding.hintFee.setHelperText(null);
        } else {
            binding.hintLimit.setHint(getString(R.string.payment_day));
            binding.hintFee.setHelperText(getString(R.string.payments_should_start_from));
        }
        binding.hintLimit.setText(getString(period.selectedOption().getTitleRes()));
    }

    private void updateStartDate(Date date) {
        binding.hintTerm.setText(dateFormat.format(date));
    }

    private void onDepositFieldClick(Unit e) throws Exception {
        showDepositSelector(viewModel.getDepositEntities());
    }

    private void onAccountFieldClick(Unit e) throws Exception {
        showAccountSelector(viewModel.getAccountsEntities());
    }

    private void onSumChanged(TextViewTextChangeEvent event) throws Exception {
        viewModel.setSum(binding.amountEdit.getText().toString());
    }

    private void onRegularPaymentToggled(Boolean isRegular) throws Exception {
        viewModel.setRegularPayment(isRegular);
    }

    /**
     * Only the title item whose displayed text equals "menu" triggers the view model's back
     * handling; other items are ignored.
     */
    private void onTitleMenuItemClick(TitleViewItem item) {
        if (item.getText(requireContext()).equals("menu")) {
            viewModel.onAllowBackPressed();
        }
    }

    /**
     * Result listeners are registered once per fragment instance with the fragment as lifecycle
     * owner, so they survive view recreation and results are delivered only while the fragment is
     * started.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getChildFragmentManager().setFragmentResultListener(KEY_SELECT_DEPOSIT, this, this::onDepositResult);
        getChildFragmentManager().setFragmentResultListener(KEY_SELECT_ACCOUNT, this, this::onAccountResult);
        getChildFragmentManager().setFragmentResultListener(KEY_SELECT_TYPE, this, this::onTypeResult);
        getChildFragmentManager().setFragmentResultListener(KEY_SELECT_PERIOD, this, this::onPeriodResult);
        getChildFragmentManager().setFragmentResultListener(KEY_SELECT_PERIOD_VALUE, this, this::onPeriodValueResult);
        getChildFragmentManager().setFragmentResultListener(KEY_SELECT_REGULAR_PAYMENT_START_DATE, this, this::onStartDateResult);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The view model is scoped to this fragment and built by the injected factory, so
        // injection must already have happened.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RefillDepositViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_deposit_refill, container, false);
        binding.setTm(themeManager);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);

        setupTitle();
        // Starts without a currency; bindDeposit swaps it for a currency-aware watcher once a
        // deposit arrives.
        amountWatcher = new AmountTextWatcher(binding.amountEdit);
        binding.amountEdit.addTextChangedListener(amountWatcher);

        // The deposit field is clickable only when the view model holds a deposit list
        // (getDepositEntities is non-null).
        binding.accountHint.setEnabled(viewModel.getDepositEntities() != null);
        TextInputErrorClearer.attachHintErrorClearer(binding.accountHint);
        viewModel.getCurrentDepositLiveData().observe(getViewLifecycleOwner(), this::bindDeposit);
        TextInputErrorClearer.attachHintErrorClearer(binding.hintView);
        viewModel.getCurrentAccountLiveData().observe(getViewLifecycleOwner(), this::bindAccount);

        TextInputErrorClearer.attachLayoutErrorClearer(binding.amountLayout);

        // Observers use the view lifecycle owner, so they are dropped when the view is destroyed
        // and attached again on the next onCreateView.
        viewModel.getIsRegularPaymentLiveData().observe(getViewLifecycleOwner(), this::setRegularPaymentVisibility);
        TextInputErrorClearer.attachLayoutErrorClearer(binding.noteLayout);
        viewModel.getRegularPaymentType().observe(getViewLifecycleOwner(), this::updateRegularPaymentType);
        viewModel.getRegularPaymentPeriodLiveData().observe(getViewLifecycleOwner(), this::updateRegularPaymentPeriod);
        viewModel.getRegularPaymentStartDateLiveData().observe(getViewLifecycleOwner(), this::updateStartDate);

        // Validation failures arrive as Throwables and are routed by handleError to a field or a
        // warning.
        viewModel.getValidateErrorEvent().observe(getViewLifecycleOwner(), this::handleError);
        unsubscribeOnDestoyView(RxView.clicks(binding.accountHint)
                .subscribe(this::onDepositFieldClick));
        unsubscribeOnDestoyView(RxView.clicks(binding.hintView)
                .subscribe(this::onAccountFieldClick));
        unsubscribeOnDestoyView(RxTextView.textChangeEvents(binding.amountEdit)
                .subscribe(this::onSumChanged));
        // checkedChanges emits the switch's current state on subscribe; skipping it keeps the
        // layout's default from being pushed into the view model as if the user had toggled.
        unsubscribeOnDestoyView(RxCompoundButton.checkedChanges(binding.switchView)
                .skipInitialValue()
                .subscribe(this::onRegularPaymentToggled));
        unsubscribeOnDestoyView(RxView.clicks(binding.hintRate)
                .subscribe(this::onTypeFieldClick));
        unsubscribeOnDestoyView(RxTextView.textChangeEvents(binding.noteEdit)
                .subscribe(this::onPaymentSumChanged));
        unsubscribeOnDestoyView(RxView.clicks(binding.hintFee)
                .subscribe(this::onPeriodFieldClick));
        unsubscribeOnDestoyView(RxView.clicks(binding.hintLimit)
                .subscribe(this::onPeriodValueFieldClick));
        unsubscribeOnDestoyView(RxView.clicks(binding.hintTerm)
                .subscribe(this::onStartDateFieldClick));
        // Ignore repeated taps on the refill button within 200 ms
        unsubscribeOnDestoyView(RxView.clicks(binding.refillButton)
                .throttleFirst(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onRefillClick));

        // Called last, after every observer and subscription is attached.
        viewModel.init();

        return binding.getRoot();
    }

    /**
     * Builds the fragment with a list of deposits to choose from.
     */
    public static RefillDepositFragment newInstanceWithDeposits(
            Company company,
            ArrayList<DepositEntity> list
    ) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(Company.TAG, company);
        bundle.putSerializable(KEY_LIST, list);
        RefillDepositFragment f = new RefillDepositFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Builds the fragment with one preselected deposit.
     */
    public static RefillDepositFragment newInstanceWithDeposit(
            Company company,
            DepositEntity entity
    ) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(Company.TAG, company);
        bundle.putSerializable(KEY_DEPOSIT, entity);
        RefillDepositFragment f = new RefillDepositFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * The isAdded check and tag lookup stop a second dialog from opening on repeated taps. The
     * list is copied into an ArrayList for the dialog factory.
     */
    private void showAccountSelector(List<AccountEntity> list) {
        if (isAdded() && getChildFragmentManager().findFragmentByTag(AccountSelectDialog.TAG) == null) {
            final AccountSelectDialog dialog = AccountSelectDialog.newInstance(
                    KEY_SELECT_ACCOUNT, getString(R.string.modal_content_block_title2),
                    new ArrayList<>(list)
            );
            dialog.show(getChildFragmentManager(), AccountSelectDialog.TAG);
        }
    }

    /**
     * Same single-dialog guard as the account selector, using the deposit dialog's own tag.
     */
    private void showDepositSelector(ArrayList<DepositEntity> list) {
        if (isAdded() && getChildFragmentManager().findFragmentByTag(DepositSelectDialog.TAG) == null) {
            final DepositSelectDialog dialog = DepositSelectDialog.newInstance(
                    KEY_SELECT_DEPOSIT, getString(R.string.modal_content_block_title1),
                    list, false
            );
            dialog.show(getChildFragmentManager(), DepositSelectDialog.TAG);
        }
    }

    /**
     * Lists the three frequencies in a fixed order, marking the one equal to the current LiveData
     * value. Type, period and period-value dialogs all share SelectDialog.TAG, so only one of them
     * can be open at a time.
     */
    private void showPeriodSelector() {
        if (isAdded() && getChildFragmentManager().findFragmentByTag(SelectDialog.TAG) == null) {
            ArrayList<SelectItem> list = new ArrayList<>();
            List<RegularPaymentFrequency> periods = Arrays.asList(
                    RegularPaymentFrequency.EVERY_DAY,
                    RegularPaymentFrequency.EVERY_WEEK,
                    RegularPaymentFrequency.EVERY_MONTH
            );
            for (RegularPaymentFrequency p : periods) {
                boolean selected = viewModel.getRegularPaymentPeriodLiveData().getValue() == p;
                // The enum itself is stored as the item's value and cast back in onPeriodResult.
                list.add(new SelectItem(p.getTitleRes(), selected, p));
            }

            final SelectDialog dialog = SelectDialog.newInstanceWithoutEmptyText(
                    KEY_SELECT_PERIOD,
                    requireContext().getString(R.string.payment_period),
                    list
            );
            dialog.show(getChildFragmentManager(), SelectDialog.TAG);
        }
    }

    /**
     * Offers the options of the current frequency. The title is a time for EVERY_DAY and a day
     * otherwise. An option is marked selected when its value() equals that of the frequency's
     * selected option.
     */
    private void showPeriodValueSelector() {
        if (isAdded() && getChildFragmentManager().findFragmentByTag(SelectDialog.TAG) == null) {
            ArrayList<SelectItem> list = new ArrayList<>();
            RegularPaymentFrequency period = (RegularPaymentFrequency) viewModel.getRegularPaymentPeriodLiveData().getValue();
            String title = period == RegularPaymentFrequency.EVERY_DAY ? getString(R.string.payment_time) : getString(R.string.payment_day);
            for (RegularType p : period.options()) {
                boolean selected = period.selectedOption().value().equals(p.value());
                // The value is the option's name() as a String; onPeriodValueResult casts it back
                // to String for the view model.
                list.add(new SelectItem(p.getTitleRes(), selected, p.name()));
            }

            final SelectDialog dialog = SelectDialog.newInstanceWithoutEmptyText(
                    KEY_SELECT_PERIOD_VALUE,
                    title,
                    list
            );
            dialog.show(getChildFragmentManager(), SelectDialog.TAG);
        }
    }

    /**
     * Opens a single-date picker bounded by the view model's period and preset to the current
     * start date; the choice comes back under RESULT_START_DATE.
     */
    private void showStartDatePicker() {
        if (isAdded() && getChildFragmentManager().findFragmentByTag(PeriodPickerDialog.TAG) == null) {
            PeriodEntity periodEntity = viewModel.getRegularPaymentPeriod();
            Date sd = viewModel.getRegularPaymentStartDateLiveData().getValue();
            PeriodPickerDialog mDialog = new PeriodPickerDialog.PeriodPickerDialogBuilder(KEY_SELECT_REGULAR_PAYMENT_START_DATE)
                    .setMinMaxRange(periodEntity)
                    .setStartDate(sd)
                    .setSingleMode(true)
                    .build();
            mDialog.show(getChildFragmentManager(), PeriodPickerDialog.TAG);
        }
    }

    /**
     * Offers the three amount modes in a fixed order; the enum is stored as each item's value and
     * cast back in onTypeResult.
     */
    private void showTypeSelector() {
        if (isAdded() && getChildFragmentManager().findFragmentByTag(SelectDialog.TAG) == null) {
            ArrayList<SelectItem> list = new ArrayList<>();
            List<PaymentAmountMode> periods = Arrays.asList(
                    PaymentAmountMode.REST_ON_ACC,
                    PaymentAmountMode.FIXED_AMOUNT,
                    PaymentAmountMode.MIN_REST_ON_ACC
            );
            for (PaymentAmountMode p : periods) {
                boolean selected = viewModel.getRegularPaymentType().getValue() == p;
                list.add(new SelectItem(p.getTitleRes(), selected, p));
            }

            final SelectDialog dialog = SelectDialog.newInstanceWithoutEmptyText(
                    KEY_SELECT_TYPE,
                    requireContext().getString(R.string.type),
                    list
            );
            dialog.show(getChildFragmentManager(), SelectDialog.TAG);
        }
    }

    /**
     * A ValidationException's tag picks the field that shows the message, and that field is then
     * scrolled into view. For example, "tag_amount" sets the error on amountLayout. Other
     * exceptions, or unknown tags, become a warning with no scrolling.
     */
    private void handleError(Throwable t) {
        View view = null;
        if (t instanceof ValidationException) {
            String tag = ((ValidationException) t).getTag();
            if (TextUtils.equals(tag, "tag_deposit_account")) {
                binding.accountHint.setError(t.getMessage());
                view = binding.accountHint;
            } else if (TextUtils.equals(tag, "tag_account")) {
                binding.hintView.setError(t.getMessage());
                view = binding.hintView;
            } else if (TextUtils.equals(tag, "tag_amount")) {
                binding.amountLayout.setError(t.getMessage());
                view = binding.amountLayout;
            } else if (TextUtils.equals(tag, "tag_payment_amount")) {
                binding.noteLayout.setError(t.getMessage());
                view = binding.noteLayout;
            } else {
                errorHandler.showWarning(t.getMessage());
            }
        } else {
            errorHandler.showWarning(t.getMessage());
        }
        if (view != null) {
            // getDrawingRect gives the view's own bounds in its coordinates;
            // requestRectangleOnScreen asks the parents to scroll them into view, and false allows
            // an animated scroll.
            Rect rect = new Rect();
            view.getDrawingRect(rect);
            view.requestRectangleOnScreen(rect, false);
        }
    }

    /**
     * If the deposit's IBAN value is in card-number form it is shown formatted; otherwise the
     * deposit's separate account value is shown.
     */
    private String getDepositAccountText(DepositEntity depositEntity) {
        if (CardNumberUtils.isCardNumberFormat(depositEntity.getAccountIBAN())) {
            return CardNumberUtils.formatCardNumber(depositEntity.getAccountIBAN());
        } else {
            return depositEntity.getAccount();
        }
    }

    /**
     * Result handlers ignore a missing result, so a dialog closed without a choice leaves the
     * current selection unchanged.
     */
    private void onDepositResult(String requestKey, Bundle bundle) {
        final DepositEntity entity = (DepositEntity) bundle.getSerializable(DepositSelectDialog.RESULT_KEY);
        if (entity != null) {
            viewModel.setCurrentDeposit(entity);
        }
    }

    private void onAccountResult(String requestKey, Bundle bundle) {
        final AccountEntity entity = (AccountEntity) bundle.getSerializable(AccountSelectDialog.RESULT_KEY);
        if (entity != null) {
            viewModel.setCurrentAccount(entity);
        }
    }

    private void onTypeResult(String requestKey, Bundle bundle) {
        SelectItem item = (SelectItem) bundle.getSerializable(SelectDialog.RESULT_KEY);
        if (item != null) {
            viewModel.setRegularPaymentType((PaymentAmountMode) item.value());
        }
    }

    private void onPeriodResult(String requestKey, Bundle bundle) {
        SelectItem item = (SelectItem) bundle.getSerializable(SelectDialog.RESULT_KEY);
        if (item != null) {
            viewModel.setRegularPaymentPeriod((RegularPaymentFrequency) item.value());
        }
    }

    private void onPeriodValueResult(String requestKey, Bundle bundle) {
        SelectItem item = (SelectItem) bundle.getSerializable(SelectDialog.RESULT_KEY);
        if (item != null) {
            // The label is set straight from the chosen item's text resource, then the option name
            // is stored in the view model.
            binding.hintLimit.setText(getString(item.getTextRes()));
            viewModel.setRegularPaymentPeriodValue((String) item.value());
        }
    }

    private void onStartDateResult(String requestKey, Bundle bundle) {
        Date date = (Date) bundle.getSerializable(PeriodPickerDialog.RESULT_START_DATE);
        if (date != null) {
            viewModel.setRegularPaymentStartDate(date);
        }
    }

    /**
     * Fills the deposit field with its type label, account text and minimum-term helper, and shows
     * the regular-payment switch only when the view model allows regular payments.
     */
    private void bindDeposit(DepositEntity entity) {
        binding.accountHint.setHint(depositFormatter.getTypeLabel(entity.getType()));
        binding.accountHint.setText(getDepositAccountText(entity));
        binding.accountHint.setHelperText(getString(R.string.deposit_min_term_info, depositFormatter.getTypeLabel(entity.getType()),
                depositFormatter.getMinTermInfo(entity)
        ));
        if (viewModel.isAvailableRegular()) {
            binding.shadowSwitch.setVisibility(View.VISIBLE);
        } else {
            binding.shadowSwitch.setVisibility(View.GONE);
        }
        // Replace the amount watcher with one bound to the deposit's currency
        if (amountWatcher != null) {
            // Removing the old watcher first keeps a single formatter on the field; otherwise both
            // would react to each edit.
            binding.amountEdit.removeTextChangedListener(amountWatcher);
            amountWatcher = null;
        }
        amountWatcher = new AmountTextWatcher(binding.amountEdit, entity.getCurrencyEntity().name());
        binding.amountEdit.addTextChangedListener(amountWatcher);
    }

    private void setupTitle() {
        binding.titleView.setOnTitleViewItemClickListener(this::onTitleMenuItemClick);
    }

    /**
     * A null account clears the field and restores the generic hint. Otherwise the helper text is
     * the amount and currency joined by a space, e.g. amount 1500 and currency EUR give "1500
     * EUR".
     */
    private void bindAccount(AccountEntity entity) {
        if (entity != null) {
            binding.hintView.setHint(entity.getName());
            binding.hintView.setText(getAccountDisplayNumber(entity));
            binding.hintView.setHelperText(String.format("%s %s", entity.getAmount(), entity.getCurrency()));
        } else {
            binding.hintView.clear();
            binding.hintView.setHint(getString(R.string.account));
        }
    }

    private void onTypeFieldClick(Unit e) throws Exception {
        showTypeSelector();
    }

    private void onPaymentSumChanged(TextViewTextChangeEvent event) throws Exception {
        viewModel.setPaymentSum(binding.noteEdit.getText().toString());
    }

    private void onPeriodFieldClick(Unit e) throws Exception {
        showPeriodSelector();
    }

    private void onPeriodValueFieldClick(Unit e) throws Exception {
        showPeriodValueSelector();
    }

    private void onStartDateFieldClick(Unit e) throws Exception {
        showStartDatePicker();
    }

    private void onRefillClick(Unit e) throws Exception {
        viewModel.refillDeposit();
    }

    /**
     * Card-format numbers are shown through CardNumberUtils.formatCardNumber; any other number is
     * shown unchanged.
     */
    public String getAccountDisplayNumber(AccountEntity entity) {
        if (CardNumberUtils.isCardNumberFormat(entity.getNumber())) {
            return CardNumberUtils.formatCardNumber(entity.getNumber());
        } else {
            return entity.getNumber();
        }
    }
}
