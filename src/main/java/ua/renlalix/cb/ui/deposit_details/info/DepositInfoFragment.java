/*
 * Shows the details of one deposit, taken from DepositInfoViewModel: its period, days to expiry,
 * account numbers, interest frequency and accrued interest. It also wires the refill,
 * partial-withdraw, longate and close buttons. onCreateView copies the signer list from the parent
 * fragment's DepositDetailsViewModel into this fragment's view model, fills the views once and
 * subscribes to button clicks. Closing can pass through two child dialogs: a signer picker whose
 * result reaches onSignerResult, then a confirmation whose result reaches onCloseDepositResult.
 * That last step calls viewModel.closeDeposit with the signer id carried in the dialog payload,
 * and onResume calls viewModel.init each time the fragment resumes.
 */
package ua.renlalix.cb.ui.deposit_details.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.util2.CardNumberUtils;

import app.core.AmountFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import app.navigation2.ProfileAccountRouter;

import app.text.format.AmountFormat;

import app.screens3.LongateDepositScreen;
import app.screens3.RefillDepositFromDetailsScreen;
import app.screens3.WithdrawDepositFromDetailsScreen;

import app.common.actions.SelectDialog;
import app.common.actions.SelectItem;
import app.common.actions.StringItem;

import app.config.UserSession;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.DepositSignerEntity;
import ua.renlalix.cb.core.entity.DepositsType;
import ua.renlalix.cb.databinding.FragmentDepositInfoBinding;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.deposit_details.DepositDetailsViewModel;

import com.jakewharton.rxbinding3.view.RxView;

public class DepositInfoFragment extends BaseFragment {

    public static final String TAG = DepositInfoFragment.class.getSimpleName();
    /**
     * Request key of the signer picker; showSignerDialog passes it to SelectDialog and
     * onCreateView registers the result listener under the same key, so the two must stay equal.
     */
    private static final String REQUEST_KEY_SELECT_SIGNER = TAG + ":request_key_select_signer";
    /**
     * Bundle key for the signer id inside the confirmation payload, written in
     * showCloseDepositDialog and read back in onCloseDepositResult.
     */
    private static final String KEY_SELECTED_SIGNER_ID = TAG + ":selected_signer_id";
    /**
     * Used only by formatAccruedInterest to print today's date as day.month.year in the device
     * locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    private FragmentDepositInfoBinding binding;
    private DepositInfoViewModel viewModel;

    @Inject
    ThemeManager tmHolder;

    @Inject
    DepositInfoViewModelFactory viewModelFactory;
    @Inject
    ProfileAccountRouter rootRouter;
    @Inject
    UserSession session;

    /**
     * Maps a one-character frequency code to its string resource; null or any code not listed
     * gives an empty string, so the view shows nothing instead of failing.
     */
    private String frequencyTypeText(String frequencyType) {
        if (frequencyType == null) {
            return "";
        }
        switch (frequencyType) {
            case "0":
                return getString(R.string.calc_ifq_0);
            case "9":
                return getString(R.string.calc_ifq_9);
            case "I":
                return getString(R.string.calc_ifq_I);
            case "J":
                return getString(R.string.calc_ifq_J);
            case "K":
                return getString(R.string.calc_ifq_K);
            case "L":
                return getString(R.string.calc_ifq_L);
            case "M":
                return getString(R.string.calc_ifq_M);
            case "N":
                return getString(R.string.calc_ifq_N);
            case "O":
                return getString(R.string.calc_ifq_O);
            case "P":
                return getString(R.string.calc_ifq_P);
            case "Q":
                return getString(R.string.calc_ifq_Q);
            case "R":
                return getString(R.string.calc_ifq_R);
            case "S":
                return getString(R.string.calc_ifq_S);
            case "T":
                return getString(R.string.calc_ifq_T);
            case "U":
                return getString(R.string.calc_ifq_U);
            case "V":
                return getString(R.string.calc_ifq_V);
            case "W":
                return getString(R.string.calc_ifq_W);
            case "X":
                return getString(R.string.calc_ifq_X);
            case "Y":
                return getString(R.string.calc_ifq_Y);
            case "Z":
                return getString(R.string.calc_ifq_Z);
        }
        return "";
    }

    /**
     * Counts whole days from today's midnight to the expiration date and returns them as a plural
     * string; onCreateView calls it only when the expiration date is non-null, and a
     * ParseException yields an empty string.
     */
    private String daysUntilExpiration(DepositEntity deposit) {

        try {
            // The Date holds only the instant; the formatter below has no time zone set, so it
            // uses the device's default zone and the cut to midnight is local.
            Date dateNow = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC")).getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyy", Locale.US);
            // format and parse again to drop the time of day
            dateNow = sdf.parse(sdf.format(dateNow));
            long diff = deposit.getExpirationDate().getTime() - dateNow.getTime();
            // toDays truncates toward zero: an expiration 36 hours after today's midnight gives 1,
            // 12 hours gives 0, and 36 hours before gives -1.
            int daysLeft = (int) TimeUnit.MILLISECONDS.toDays(diff);
            // daysLeft both selects the plural form and fills the number placeholder.
            return getResources().getQuantityString(R.plurals.plurals_days, daysLeft, daysLeft);
        } catch (ParseException e) {
            return "";
        }

    }

    /**
     * Shows the percent account as a formatted card number when its IBAN field is in card-number
     * format, otherwise the plain percent account value.
     */
    private String percentAccountNumber(DepositEntity deposit) {
        if (CardNumberUtils.isCardNumberFormat(deposit.getPercentAccountIBAN())) {
            return CardNumberUtils.formatCardNumber(deposit.getPercentAccountIBAN());
        } else {
            return deposit.getPercentAccount();
        }
    }

    /**
     * Same choice as percentAccountNumber, applied to the main account.
     */
    private String accountNumber(DepositEntity deposit) {
        if (CardNumberUtils.isCardNumberFormat(deposit.getAccountIBAN())) {
            return CardNumberUtils.formatCardNumber(deposit.getAccountIBAN());
        } else {
            return deposit.getAccount();
        }
    }

    /**
     * Handles the confirmation answer; the signer id comes back inside the ARG_DATA bundle, under
     * KEY_SELECTED_SIGNER_ID, where showCloseDepositDialog stored it with setData.
     */
    private void onCloseDepositResult(String requestKey, Bundle bundle) {
        Bundle args = bundle.getBundle(MessageDialogFragment.ARG_DATA);
        String item = args.getString(KEY_SELECTED_SIGNER_ID);
        int buttonType = bundle.getInt(MessageDialogFragment.RESULT_KEY);
        // result 0 confirms the close
        if (buttonType == 0) {
            viewModel.closeDeposit(item);
        }
    }

    /**
     * GONE rather than INVISIBLE, so the spinner takes no layout space while hidden.
     */
    private void setProgressVisible(Boolean aBoolean) {
        if (aBoolean) {
            binding.progress.setVisibility(View.VISIBLE);
        } else {
            binding.progress.setVisibility(View.GONE);
        }
    }

    /**
     * A null result does nothing; otherwise the chosen item's value goes on as the signer id, and
     * showSignerDialog builds each item from a signer's full name and id.
     */
    private void onSignerResult(String key, Bundle bundle) {
        SelectItem selectItem = (StringItem) bundle.getSerializable(SelectDialog.RESULT_KEY);
        if (selectItem != null) {
            showCloseDepositDialog((String) selectItem.value());
        }
    }

    /**
     * The arguments bundle stays empty; the deposit is read from the view model, not from
     * arguments.
     */
    public static DepositInfoFragment newInstance() {
        Bundle args = new Bundle();
        DepositInfoFragment fragment = new DepositInfoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The isAdded and tag checks keep a second confirmation from stacking up on repeated taps or
     * opening on a detached fragment. The request key is MessageDialogFragment.TAG, the same key
     * registered in onCreate, so the answer reaches onCloseDepositResult.
     */
    private void showCloseDepositDialog(String selectedSignerId) {
        if (isAdded() && getChildFragmentManager().findFragmentByTag(MessageDialogFragment.TAG) == null) {
            DepositEntity depositEntity = viewModel.getDepositEntity();
            // The rest is shown with two decimals, followed by the currency and the current
            // account.
            String msg = getString(R.string.close_deposit_msg, AmountFormat.formatDecimal(depositEntity.getRest(), 2), depositEntity.getCurrencyEntity(), depositEntity.getCurrentAccount());
            Bundle payload = new Bundle();
            payload.putString(KEY_SELECTED_SIGNER_ID, selectedSignerId);
            MessageDialogFragment.MessageDialogBuilder messageDialogBuilder = new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(MessageDialogFragment.TAG)
                    .setTitle(getString(R.string.close_deposit_header))
                    .setMessage(msg)
                    .setPositiveText(getString(R.string.yes))
                    .setNegativeText(getString(R.string.cancel))
                    .setData(payload);
            MessageDialogFragment dialog = messageDialogBuilder.build();
            dialog.show(getChildFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    /**
     * A null signer list gives an empty item list; the dialog is then handed the
     * deposit_empty_signers text alongside it.
     */
    private void showSignerDialog(List<DepositSignerEntity> signerEntities) {
        if (isAdded() && getChildFragmentManager().findFragmentByTag(SelectDialog.TAG) == null) {
            ArrayList<SelectItem> items = new ArrayList<>();

            if (signerEntities != null) {
                for (DepositSignerEntity signerEntity : signerEntities) {
                    items.add(new StringItem(signerEntity.getFullName(), signerEntity.getId()));
                }
            }

            SelectDialog
                    .newInstance(REQUEST_KEY_SELECT_SIGNER,
                            requireContext()
                                    .getString(R.string.select_signer),
                            requireContext()
                                    .getString(R.string.deposit_empty_signers), items)
                    .show(getChildFragmentManager(), SelectDialog.TAG);
        }
    }

    /**
     * Returns "-" when nothing is accrued; otherwise the amount with its currency and today's date
     * from dateFormat, both filled into the deposit_interest string.
     */
    public String formatAccruedInterest(DepositEntity deposit) {
        String accrued;
        if (deposit.getAccrued() == null) {
            accrued = "-";
        } else {
            String date = dateFormat.format(GregorianCalendar.getInstance().getTime());
            accrued = getString(R.string.deposit_interest,
                    String.format("%s %s", AmountFormatter.format(deposit.getAccrued()), deposit.getCurrencyEntity()), date);
        }
        return accrued;
    }

    /**
     * With capitalized interest a fixed text is returned, and a null frequency returns null.
     * Otherwise the last run of letters is the type code and the last run of digits is the day:
     * "M15" gives the M text plus every_date with 15, and "K31" gives the K text plus month_end.
     */
    public String paymentFrequencyText(DepositEntity depositEntity) {
        String paymentFrequency = null;
        if (depositEntity.getCapitalizePercents()) {
            paymentFrequency = getString(R.string.pay_interest_text);
        } else {
            if (depositEntity.getPercentPaymentFrequency() == null) {
                return null;
            }
            Pattern letterPattern = Pattern.compile("[a-zA-Z]+");
            Matcher letterMatcher = letterPattern.matcher(depositEntity.getPercentPaymentFrequency());
            String frequencyDate = "";
            String frequencyType = "";

            // Only the final match survives the loop; in "AB12" the type is "AB", which
            // frequencyTypeText maps to an empty string, and the digit codes "0" and "9" can never
            // come out of this pattern.
            while (letterMatcher.find()) {
                frequencyType = letterMatcher.group();
            }
            Pattern pattern = Pattern.compile("\\d+");
            Matcher matcher = pattern.matcher(depositEntity.getPercentPaymentFrequency());
            while (matcher.find()) {
                // Days 30 and 31 both read as the month's end; with no digits at all frequencyDate
                // stays empty and the result ends in ", ".
                if ("30".equals(matcher.group()) || "31".equals(matcher.group())) {
                    frequencyDate = getString(R.string.month_end);
                } else {
                    frequencyDate = getString(R.string.every_date, matcher.group());
                }

            }
            paymentFrequency = String.format("%s, %s", frequencyTypeText(frequencyType), frequencyDate);
        }

        return paymentFrequency;
    }

    //region clicks
    public void onRefillClicked() {
        // Opens the refill screen with the company and deposit held by the view model; partial
        // withdraw below does the same, while longate needs only the deposit.
        rootRouter.executeCommand(new RefillDepositFromDetailsScreen(viewModel.getCompany(), viewModel.getDepositEntity()));
    }

    public void onPartWithdrawClicked() {
        rootRouter.executeCommand(new WithdrawDepositFromDetailsScreen(viewModel.getCompany(), viewModel.getDepositEntity()));
    }

    public void onLongateClicked() {
        rootRouter.executeCommand(new LongateDepositScreen(viewModel.getDepositEntity()));
    }
    //endregion

    //region lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered against the fragment itself, not its view, so the confirmation result still
        // arrives after the view is recreated.
        getChildFragmentManager().setFragmentResultListener(MessageDialogFragment.TAG, this, this::onCloseDepositResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The signer list lives in the parent fragment's DepositDetailsViewModel; it is copied
        // into this view model before any click can read it.
        DepositDetailsViewModel parentViewModel =
                ViewModelProviders.of(requireParentFragment())
                        .get(DepositDetailsViewModel.class);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DepositInfoViewModel.class);
        viewModel.setSignerEntities(parentViewModel.getSignerEntities());
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_deposit_info, container, false);
        binding.setTm(tmHolder);
        // Applies the theme binding at once instead of on the next frame, before the texts below
        // are set.
        binding.executePendingBindings();

        DepositEntity depositEntity = viewModel.getDepositEntity();

        binding.period.setText(getString(R.string.format_range, depositEntity.getStartDate(), depositEntity.getExpirationDate()));

        // Days left is hidden when there is no expiration date or the deposit is a current one,
        // which also keeps daysUntilExpiration away from a null date.
        if (depositEntity.getExpirationDate() == null || DepositsType.CURRENT.isPresent(depositEntity)) {

            binding.daysLeftTitle.setVisibility(View.GONE);
            binding.daysLeft.setVisibility(View.GONE);
        } else {
            binding.daysLeftTitle.setVisibility(View.VISIBLE);
            binding.daysLeft.setVisibility(View.VISIBLE);
            binding.daysLeft.setText(daysUntilExpiration(depositEntity));
        }

        binding.account.setText(accountNumber(depositEntity));
        binding.percentAccount.setText(percentAccountNumber(depositEntity));
        binding.frequencyType.setText(frequencyTypeText(depositEntity.getFrequencyType()));
        binding.paymentFrequency.setText(paymentFrequencyText(depositEntity));
        binding.accruedInterest.setText(formatAccruedInterest(depositEntity));


        // Unavailable actions stay visible but are disabled and drawn at half opacity.
        if (depositEntity.isRefillAvailable()) {
            binding.refillButton.setEnabled(true);
            binding.refillButton.setAlpha(1f);
        } else {
            binding.refillButton.setEnabled(false);
            binding.refillButton.setAlpha(0.5f);
        }

        if (depositEntity.isPartWithdrawAvailable()) {
            binding.partWithdrawButton.setEnabled(true);
            binding.partWithdrawButton.setAlpha(1f);
        } else {
            binding.partWithdrawButton.setEnabled(false);
            binding.partWithdrawButton.setAlpha(0.5f);
        }

        // Each click subscription is handed to unsubscribeOnDestoyView from BaseFragment.
        unsubscribeOnDestoyView(
                RxView
                        .clicks(binding.refillButton)
                        .subscribe(event -> {
                            onRefillClicked();
                        }));

        unsubscribeOnDestoyView(
                RxView
                        .clicks(binding.partWithdrawButton)
                        .subscribe(event -> {
                            onPartWithdrawClicked();
                        }));

        // The longate button is looked up by id on the root view rather than through a binding
        // field.
        unsubscribeOnDestoyView(
                RxView
                        .clicks(binding.getRoot().findViewById(R.id.longate_button))
                        .subscribe(event -> {
                            onLongateClicked();
                        }));

        unsubscribeOnDestoyView(
                RxView
                        .clicks(binding.closeButton)
                        .subscribe(event -> {
                            // Closing goes ahead only when the deposit reports isCanCloseToday;
                            // otherwise a message is shown instead.
                            if (viewModel.depositEntity.isCanCloseToday()) {
                                List<DepositSignerEntity> signers = viewModel.getSignerEntities();
                                // With exactly one signer who is the logged-in user, the
                                // confirmation opens directly with that user's id; several
                                // signers, an empty list or a single other signer all go through
                                // the picker first.
                                if (signers.size() == 1) {
                                    if (TextUtils.equals(signers.get(0).getId(), session.getUser().getId())) {
                                        showCloseDepositDialog(session.getUser().getId());
                                    } else {
                                        showSignerDialog(signers);
                                    }
                                } else {
                                    showSignerDialog(signers);
                                }
                            } else {
                                rootRouter.showSuccessMessage(getString(R.string.deposit_can_close_text));
                            }

                        }));

        // Observed with the view's lifecycle owner, so LiveData drops the observer when the view
        // is destroyed.
        viewModel.getProgress().observe(getViewLifecycleOwner(), this::setProgressVisible);

        // Tied to the view lifecycle, unlike the confirmation listener registered in onCreate.
        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_SELECT_SIGNER, getViewLifecycleOwner(), this::onSignerResult);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first one.
        viewModel.init();
    }

    //endregion
}
