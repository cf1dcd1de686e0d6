/*
 * Shows a form for transfers between corporate cards and accounts and connects it to
 * CorporateTransferBetweenAccountsViewModel. User input flows one way: radio changes, clicks and
 * dialog results call setters on the view model. The view model's LiveData streams push back
 * sender and receiver data, allowed payment types, progress, validation errors and the save result
 * into the bound views. Selection dialogs are shown on the child fragment manager and report back
 * through fragment results keyed by the request keys below, whose listeners are registered in
 * onCreate. The amount field carries a currency-aware text watcher that is rebuilt whenever the
 * sender's currency changes, and each new code is handed to the view model.
 */
package ua.renlalix.cb.ui.corp_cards.transfer_between_accounts;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.common.actions.SelectDialog;
import app.common.actions.SelectItem;
import app.common.actions.StringItem;

import app.labels.FuelLabels;

import app.navigation2.ProfileAccountRouter;

import app.text.format.AmountTextWatcher;

import app.util2.StringUtils;

import validation.ValidationException;

import cardpayment2.CardPaymentDialog;

import java.util.ArrayList;
import java.util.List;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.CardPaymentEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.databinding.CorporateTransferBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.utils.rest.models.Company;

import ui.keyboard.KeyboardUtils;

import com.jakewharton.rxbinding3.widget.RxRadioGroup;

import kotlin.Unit;

import meldetro.TextInputErrorClearer;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CorporateTransferBetweenAccountsFragment extends BaseFragment {
    /**
     * Prefix for every request key below, built from the simple class name, so the group key for
     * example reads
     * "CorporateTransferBetweenAccountsFragment:key_corporate:request_key_select_card_group".
     */
    protected static final String baseKey = CorporateTransferBetweenAccountsFragment.class.getSimpleName() + ":key_corporate";

    /**
     * Each key pairs one dialog shown through the child fragment manager with the listener
     * registered for the same key in onCreate.
     */
    private static final String REQUEST_KEY_SELECT_CARD_GROUP = baseKey + ":request_key_select_card_group";
    private static final String REQUEST_KEY_SELECT_SENDER_CARD = baseKey + ":request_key_select_sender_card";
    private static final String REQUEST_KEY_SELECT_RECEIVER_CARD = baseKey + ":request_key_select_receiver_card";
    private static final String REQUEST_KEY_GOTO_PAYMENTS = baseKey + ":request_key_goto_payments";

    /**
     * Package-private so the members injector in this package can assign them; they stay null
     * until injection runs, and onCreateView and the later callbacks dereference them.
     */
    ViewModelProvider.Factory viewModelFactory;
    ThemeManager themeManager;
    ProfileAccountRouter router;
    FuelLabels fuelLabels;
    ModuleChannelBridge moduleChannelBridge;
    /**
     * Created in onCreateView; every handler below reads views through it, so they rely on the
     * view being alive.
     */
    private CorporateTransferBinding binding;
    private CorporateTransferBetweenAccountsViewModel viewModel;
    /**
     * The watcher currently attached to amountInput; updateCurrency compares its currency with the
     * new one to decide whether to rebuild it, and onDestroyView clears it because it belongs to
     * that view.
     */
    private AmountTextWatcher amountTextWatcher;

    /**
     * Passes the company through the arguments bundle under Company.TAG, since the framework keeps
     * arguments when the fragment is recreated, unlike constructor parameters.
     */
    public static CorporateTransferBetweenAccountsFragment newInstance(Company company) {
        Bundle args = new Bundle();
        args.putParcelable(Company.TAG, company);
        CorporateTransferBetweenAccountsFragment fragment = new CorporateTransferBetweenAccountsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are registered once per fragment instance on the child fragment manager, where
        // every dialog here is shown; tying them to this fragment's lifecycle means results are
        // delivered only while it is at least started.
        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_SELECT_CARD_GROUP, this,
                (requestKey, result) -> onCorporateSelected(requestKey, result));
        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_SELECT_SENDER_CARD, this,
                (requestKey, result) -> onSenderCardSelected(requestKey, result));
        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_SELECT_RECEIVER_CARD, this,
                (requestKey, result) -> onReceiverCardSelected(requestKey, result));
        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_GOTO_PAYMENTS, this,
                (requestKey, result) -> onGotoPaymentsResult(requestKey, result));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to the fragment, not to its view, so selections survive view
        // recreation; viewModelFactory must already be injected at this point.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(CorporateTransferBetweenAccountsViewModel.class);

        // Theme manager and view model are set before pending bindings run, so the first layout
        // pass uses them; the lifecycle owner lets layout expressions observe LiveData.
        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_corp_transfer_between_accounts, container, false);
        binding.setTm(themeManager);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);

        // The keyboard is hidden in doOnNext, before the view model is told the back press is
        // allowed.
        unsubscribeOnDestoyView(binding.toolbar.getClickedObservable()
                .doOnNext(view -> onCloseClicked(view))
                .subscribe(view -> viewModel.onAllowBackPressed()));

        // skipInitialValue() on the radio-group stream is applied before subscribing, so the handler sees
        // changes, not only the initial state.
        unsubscribeOnDestoyView(RxRadioGroup.checkedChanges(binding.senderPaymentTypeGroup)
                .skipInitialValue()
                .subscribe(checkedId -> onSenderPaymentTypeChanged(checkedId)));

        // Clicks are moved to the main thread before a dialog is shown; the corporate list is read
        // at click time, so it reflects whatever the view model holds then.
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.senderGroupInput)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> showCorporateSelection(viewModel.getCorporateEntities(), REQUEST_KEY_SELECT_CARD_GROUP))
        );

        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.senderCardInput)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> onSenderCardClicked(v))
        );

        unsubscribeOnDestoyView(RxRadioGroup.checkedChanges(binding.receiverPaymentTypeGroup)
                .skipInitialValue()
                .subscribe(checkedId -> onReceiverPaymentTypeChanged(checkedId)));

        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.recipientCardInput)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> onRecipientCardClicked(v)));

        // Send goes straight to the view model; validation failures come back through
        // getValidateErrorEvent and are shown by handleError.
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.sendButton)
                .subscribe(v -> onSendPaymentClicked(v))
        );

        // Observers use the view lifecycle owner, so they are removed with the view and added
        // again in the next onCreateView.
        viewModel.getSenderLiveData().observe(getViewLifecycleOwner(),
                data -> updateSenderData(data)
        );

        viewModel.getReceiverLiveData().observe(getViewLifecycleOwner(),
                data -> updateReceiverData(data)
        );

        TextInputErrorClearer.attachHintErrorClearer(binding.senderGroupInput);
        TextInputErrorClearer.attachHintErrorClearer(binding.senderCardInput);
        TextInputErrorClearer.attachHintErrorClearer(binding.senderAccountInput);
        TextInputErrorClearer.attachHintErrorClearer(binding.recipientCardInput);
        TextInputErrorClearer.attachHintErrorClearer(binding.recipientAccountInput);
        TextInputErrorClearer.attachLayoutErrorClearer(binding.amountLayout);
        TextInputErrorClearer.attachLayoutErrorClearer(binding.destinationLayout);

        // The initial loading state decides which of the content, progress and error layouts is
        // visible; retry just sends the retry event to the view model.
        viewModel.getInitNetworkState()
                .observe(getViewLifecycleOwner(),
                        networkState -> onInitNetworkStateChanged(networkState));
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.retryButton)
                .subscribe(event -> onRetryClicked(event))
        );

        // The progress view is also toggled by onInitNetworkStateChanged, so whichever observer
        // fires last sets its visibility.
        viewModel.getProgress().observe(getViewLifecycleOwner(),
                progress -> {
                    if (progress) {
                        binding.progressView.setVisibility(View.VISIBLE);
                    } else {
                        binding.progressView.setVisibility(View.GONE);
                    }
                }
        );

        viewModel.getValidateErrorEvent().observe(getViewLifecycleOwner(),
                throwable -> handleError(throwable)
        );

        viewModel.getSavePaymentCompleteEvent().observe(getViewLifecycleOwner(),
                paymentType -> onSavePaymentComplete(paymentType)
        );

        // Starts the amount field in UAH with a fresh watcher before any sender data arrives;
        // after onDestroyView has cleared the watcher, this also attaches one to the new view's
        // amount input.
        updateCurrency(null);
        viewModel.getSenderPaymentTypes().observe(getViewLifecycleOwner(),
                paymentTypes -> updateSenderPaymentTypes(paymentTypes)
        );

        viewModel.getRecipientPaymentTypes().observe(getViewLifecycleOwner(),
                paymentTypes -> updateRecipientPaymentTypes(paymentTypes)
        );

        // init runs after every observer is registered, so the first states it posts are rendered.
        viewModel.init();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The old watcher was bound to the destroyed view's amount input; clearing it makes the
        // next updateCurrency build and attach a new one instead of comparing against a stale
        // watcher.
        amountTextWatcher = null;
    }

    /**
     * The pair's first value is the type to check and the second the types the user may pick; a
     * type missing from that list gets its radio disabled and greyed with the palette's disabled
     * color. If first is neither type, both radios end unchecked, and an empty list disables both.
     */
    private void updateSenderPaymentTypes(Pair<CorporateTransferBetweenAccountsViewModel.PaymentType, List<CorporateTransferBetweenAccountsViewModel.PaymentType>> paymentTypes) {
        binding.senderAccountRadio.setChecked(paymentTypes.first == CorporateTransferBetweenAccountsViewModel.PaymentType.ACCOUNT);
        binding.senderCardRadio.setChecked(paymentTypes.first == CorporateTransferBetweenAccountsViewModel.PaymentType.CARD);

        if (paymentTypes.second.contains(CorporateTransferBetweenAccountsViewModel.PaymentType.ACCOUNT)) {
            binding.senderAccountRadio.setEnabled(true);
            binding.senderAccountRadio.setTextColor(themeManager.getPalette().getTextColor());
        } else {
            binding.senderAccountRadio.setEnabled(false);
            binding.senderAccountRadio.setTextColor(themeManager.getPalette().getDisabledTextColor());
        }

        if (paymentTypes.second.contains(CorporateTransferBetweenAccountsViewModel.PaymentType.CARD)) {
            binding.senderCardRadio.setEnabled(true);
            binding.senderCardRadio.setTextColor(themeManager.getPalette().getTextColor());
        } else {
            binding.senderCardRadio.setEnabled(false);
            binding.senderCardRadio.setTextColor(themeManager.getPalette().getDisabledTextColor());
        }
    }

    /**
     * Same rules as updateSenderPaymentTypes, applied to the receiver radios.
     */
    private void updateRecipientPaymentTypes(Pair<CorporateTransferBetweenAccountsViewModel.PaymentType, List<CorporateTransferBetweenAccountsViewModel.PaymentType>> paymentTypes) {
        binding.receiverAccountRadio.setChecked(paymentTypes.first == CorporateTransferBetweenAccountsViewModel.PaymentType.ACCOUNT);
        binding.receiverCardRadio.setChecked(paymentTypes.first == CorporateTransferBetweenAccountsViewModel.PaymentType.CARD);

        if (paymentTypes.second.contains(CorporateTransferBetweenAccountsViewModel.PaymentType.ACCOUNT)) {
            binding.receiverAccountRadio.setEnabled(true);
            binding.receiverAccountRadio.setTextColor(themeManager.getPalette().getTextColor());
        } else {
            binding.receiverAccountRadio.setEnabled(false);
            binding.receiverAccountRadio.setTextColor(themeManager.getPalette().getDisabledTextColor());
        }

        if (paymentTypes.second.contains(CorporateTransferBetweenAccountsViewModel.PaymentType.CARD)) {
            binding.receiverCardRadio.setEnabled(true);
            binding.receiverCardRadio.setTextColor(themeManager.getPalette().getTextColor());
        } else {
            binding.receiverCardRadio.setEnabled(false);
            binding.receiverCardRadio.setTextColor(themeManager.getPalette().getDisabledTextColor());
        }
    }

    /**
     * Card payments finish here with a success message and a step back; any other type opens a
     * dialog whose answer arrives in onGotoPaymentsResult under REQUEST_KEY_GOTO_PAYMENTS.
     */
    private void onSavePaymentComplete(CorporateTransferBetweenAccountsViewModel.PaymentType paymentType) {
        if (paymentType == CorporateTransferBetweenAccountsViewModel.PaymentType.CARD) {
            router.showSuccessMessage(getString(R.string.payment_successfully_created));
            router.navigateBack();
        } else {
            // Skipped when the fragment is detached or a message dialog is already showing, so
            // repeated events don't stack dialogs.
            if (isAdded() && getChildFragmentManager().findFragmentByTag(MessageDialogFragment.TAG) == null) {
                new MessageDialogFragment.Builder()
                        .setRequestKey(REQUEST_KEY_GOTO_PAYMENTS)
                        .setHeader(getString(R.string.payment_successfully_created_and_goto_sign))
                        .setConfirmButton(getString(R.string.go_to))
                        .setCancelButton(getString(R.string.close))
                        .build()
                        .show(getChildFragmentManager(), MessageDialogFragment.TAG);
            }
        }
    }

    /**
     * Validation errors are mapped by tag to the field they belong to and shown on it; an unknown
     * tag or any other throwable becomes a router warning carrying the throwable's message.
     * Because the validator also reports a missing receiver group under TAG_SENDER_GROUP, that
     * case lands on the sender group field.
     */
    private void handleError(Throwable throwable) {
        View errorView = null;
        if (throwable instanceof ValidationException) {
            ValidationException validationException = (ValidationException) throwable;
            String tag = validationException.getTag();

            if (TextUtils.equals(tag, CorporateTransferBetweenAccountsValidator.TAG_SENDER_GROUP)) {
                binding.senderGroupInput.setError(throwable.getMessage());
                errorView = binding.senderGroupInput;
            } else if (TextUtils.equals(tag, CorporateTransferBetweenAccountsValidator.TAG_SENDER_CARD)) {
                binding.senderCardInput.setError(throwable.getMessage());
                errorView = binding.senderCardInput;
            } else if (TextUtils.equals(tag, CorporateTransferBetweenAccountsValidator.TAG_SENDER_ACCOUNT)) {
                binding.senderAccountInput.setError(throwable.getMessage());
                errorView = binding.senderAccountInput;
            } else if (TextUtils.equals(tag, CorporateTransferBetweenAccountsValidator.TAG_RECIPIENT_CARD)) {
                binding.recipientCardInput.setError(throwable.getMessage());
                errorView = binding.recipientCardInput;
            } else if (TextUtils.equals(tag, CorporateTransferBetweenAccountsValidator.TAG_RECIPIENT_ACCOUNT)) {
                binding.recipientAccountInput.setError(throwable.getMessage());
                errorView = binding.recipientAccountInput;
            } else if (TextUtils.equals(tag, CorporateTransferBetweenAccountsValidator.TAG_AMOUNT)) {
                binding.amountLayout.setError(throwable.getMessage());
                errorView = binding.amountLayout;
            } else if (TextUtils.equals(tag, CorporateTransferBetweenAccountsValidator.TAG_DESTINATION)) {
                binding.destinationLayout.setError(throwable.getMessage());
                errorView = binding.destinationLayout;
            } else {
                router.showWarning(throwable.getMessage());
            }
        } else {
            router.showWarning(throwable.getMessage());
        }

        // getDrawingRect gives the field's bounds in its own coordinates, and
        // requestRectangleOnScreen asks its parents to scroll until that field is visible;
        // warnings leave errorView null, so nothing scrolls.
        if (errorView != null) {
            Rect rect = new Rect();
            errorView.getDrawingRect(rect);
            errorView.requestRectangleOnScreen(rect, false);
        }
    }

    /**
     * RUNNING shows only progress, SUCCESS only the content, and FAILED only the error layout with
     * the state's message; any other status changes nothing.
     */
    private void onInitNetworkStateChanged(ViewState networkState) {
        switch (networkState.getStatus()) {
            case RUNNING:
                binding.contentLayout.setVisibility(View.GONE);
                binding.progressView.setVisibility(View.VISIBLE);
                binding.errorLayout.setVisibility(View.GONE);
                break;
            case SUCCESS:
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.progressView.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.GONE);
                break;
            case FAILED:
                binding.contentLayout.setVisibility(View.GONE);
                binding.progressView.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.errorText.setText(networkState.getMessage());
                break;
        }
    }

    /**
     * checkedId is unboxed for the comparison, so it is matched by value; an id that fits neither
     * radio, such as -1 when the group is cleared, is ignored.
     */
    private void onSenderPaymentTypeChanged(Integer checkedId) throws Exception {
        if (checkedId == binding.senderCardRadio.getId()) {
            viewModel.setSenderPaymentType(CorporateTransferBetweenAccountsViewModel.PaymentType.CARD);
        } else if (checkedId == binding.senderAccountRadio.getId()) {
            viewModel.setSenderPaymentType(CorporateTransferBetweenAccountsViewModel.PaymentType.ACCOUNT);
        }
    }

    /**
     * Opens the card picker with the sender cards the view model holds at click time; the choice
     * returns through onSenderCardSelected.
     */
    private void onSenderCardClicked(Unit event) throws Exception {
        showCardSelection(viewModel.getSenderCards(), REQUEST_KEY_SELECT_SENDER_CARD);
    }

    private void onReceiverPaymentTypeChanged(Integer checkedId) throws Exception {
        if (checkedId == binding.receiverCardRadio.getId()) {
            viewModel.setReceiverPaymentType(CorporateTransferBetweenAccountsViewModel.PaymentType.CARD);
        } else if (checkedId == binding.receiverAccountRadio.getId()) {
            viewModel.setReceiverPaymentType(CorporateTransferBetweenAccountsViewModel.PaymentType.ACCOUNT);
        }
    }

    /**
     * The choice made here returns through onReceiverCardSelected under the receiver request key.
     */
    private void onRecipientCardClicked(Unit event) throws Exception {
        showCardSelection(viewModel.getRecipientCards(), REQUEST_KEY_SELECT_RECEIVER_CARD);
    }

    private void onSendPaymentClicked(Unit event) throws Exception {
        viewModel.sendPayment();
    }

    private void onCloseClicked(View view) throws Exception {
        KeyboardUtils.hideKeyboardFromView(binding.toolbar);
    }

    private void onRetryClicked(Unit event) throws Exception {
        viewModel.sendRetryEvent();
    }

    /**
     * In card mode the sender's corporate group fills the group text, enables the card and
     * recipient account inputs and picks the currency: fuel groups get it through fuelLabels,
     * others use the currency enum name. With no group those inputs are disabled and the currency
     * falls back to UAH. In account mode the account field is read-only, shows the number, a space
     * and the name, and supplies the currency.
     */
    private void updateSenderData(CorporateTransferBetweenAccountsViewModel.Data data) {
        if (data.getType() == CorporateTransferBetweenAccountsViewModel.PaymentType.CARD) {
            binding.senderAccountInput.setVisibility(View.GONE);
            binding.senderCardInput.setVisibility(View.VISIBLE);

            CorporateEntity corporateEntity = data.getCorporateEntity();
            if (corporateEntity != null) {
                binding.senderGroupInput.setText(corporateEntity.getCardName());
                binding.senderCardInput.setEnabled(true);
                binding.recipientAccountInput.setEnabled(true);
                if (corporateEntity.getType() == CorporateEntity.Type.FUEL) {
                    updateCurrency(fuelLabels.getFuelCurrency(corporateEntity.getFuelType()));
                } else {
                    updateCurrency(corporateEntity.getCurrencyEntity().name());
                }
            } else {
                binding.senderGroupInput.setText(null);
                binding.senderCardInput.setEnabled(false);
                binding.recipientAccountInput.setEnabled(false);
                updateCurrency(null);
            }

            CardPaymentEntity cardPaymentEntity = data.getCardPaymentEntity();
            if (cardPaymentEntity != null) {
                binding.senderCardInput.setText(cardPaymentEntity.getNumber());
            } else {
                binding.senderCardInput.setText(null);
            }
        } else {
            binding.senderAccountInput.setVisibility(View.VISIBLE);
            binding.senderAccountInput.setEnabled(false);
            binding.senderCardInput.setVisibility(View.GONE);

            AccountEntity accountEntity = data.getAccountEntity();
            if (accountEntity != null) {
                binding.senderAccountInput.setText(accountEntity.getNumber() + " " + accountEntity.getName());
                binding.recipientAccountInput.setEnabled(true);
                updateCurrency(accountEntity.getCurrency());
            } else {
                binding.senderAccountInput.setText(null);
                binding.recipientAccountInput.setEnabled(false);
                updateCurrency(null);
            }
        }
    }

    /**
     * The receiver card input is enabled only once a corporate group is set, which
     * onCorporateSelected does for both sides at once; in account mode the account field is
     * read-only and shows the number and name.
     */
    private void updateReceiverData(CorporateTransferBetweenAccountsViewModel.Data data) {
        if (data.getType() == CorporateTransferBetweenAccountsViewModel.PaymentType.CARD) {
            binding.recipientAccountInput.setVisibility(View.GONE);
            binding.recipientCardInput.setVisibility(View.VISIBLE);

            CorporateEntity corporateEntity = data.getCorporateEntity();
            binding.recipientCardInput.setEnabled(corporateEntity != null);

            CardPaymentEntity cardPaymentEntity = data.getCardPaymentEntity();
            if (cardPaymentEntity != null) {
                binding.recipientCardInput.setText(cardPaymentEntity.getNumber());
            } else {
                binding.recipientCardInput.setText(null);
            }
        } else {
            binding.recipientAccountInput.setVisibility(View.VISIBLE);
            binding.recipientAccountInput.setEnabled(false);
            binding.recipientCardInput.setVisibility(View.GONE);

            AccountEntity accountEntity = data.getAccountEntity();
            if (accountEntity != null) {
                binding.recipientAccountInput.setText(accountEntity.getNumber() + " " + accountEntity.getName());
            } else {
                binding.recipientAccountInput.setText(null);
            }
        }
    }

    /**
     * The guards stop the picker when the fragment is detached or a select dialog is already open,
     * so a double tap opens only one. Each item shows the card name and carries the group code,
     * which onCorporateSelected uses to find the group; a null list gives an empty dialog.
     */
    private void showCorporateSelection(List<CorporateEntity> corporateEntities, String appRequestKey) {
        if (!isAdded())
            return;

        if (getChildFragmentManager().findFragmentByTag(SelectDialog.TAG) != null)
            return;

        List<SelectItem> items = new ArrayList<>();
        if (corporateEntities != null) {
            for (CorporateEntity entity : corporateEntities) {
                items.add(new StringItem(entity.getCardName(), entity.getCode()));
            }
        }

        SelectDialog
                .newInstanceWithoutEmptyText(
                        appRequestKey,
                        requireContext().getString(R.string.select_the_group_of_cards),
                        items
                )
                .show(getChildFragmentManager(), SelectDialog.TAG);
    }

    /**
     * A result with no item is ignored, as is a code the view model can't resolve; a found group
     * is set as the corporate for both sender and receiver.
     */
    private void onCorporateSelected(String requestKey, Bundle result) {
        StringItem item = (StringItem) result.getSerializable(SelectDialog.RESULT_KEY);
        if (item == null)
            return;

        String code = item.value();
        CorporateEntity corporateEntity = viewModel.getCorporateEntityByCode(code);
        if (corporateEntity != null) {
            viewModel.setSenderCardsCorporate(corporateEntity);
            viewModel.setReceiverCardsCorporate(corporateEntity);
        }
    }

    /**
     * Same guards as showCorporateSelection, keyed on the card dialog's tag; the result returns
     * under appRequestKey.
     */
    private void showCardSelection(List<CardPaymentEntity> cardPaymentEntities, String appRequestKey) {
        if (!isAdded())
            return;

        if (getChildFragmentManager().findFragmentByTag(CardPaymentDialog.TAG) != null)
            return;

        CardPaymentDialog.newInstance(appRequestKey, getString(R.string.select_card), cardPaymentEntities)
                .show(getChildFragmentManager(), CardPaymentDialog.TAG);
    }

    /**
     * A result without an entity leaves the current sender card unchanged.
     */
    private void onSenderCardSelected(String requestKey, Bundle result) {
        CardPaymentEntity cardPaymentEntity = (CardPaymentEntity) result.getSerializable(CardPaymentDialog.RESULT_KEY);
        if (cardPaymentEntity != null) {
            viewModel.setSenderCard(cardPaymentEntity);
        }
    }

    /**
     * A result without an entity leaves the current receiver card unchanged.
     */
    private void onReceiverCardSelected(String requestKey, Bundle result) {
        CardPaymentEntity cardPaymentEntity = (CardPaymentEntity) result.getSerializable(CardPaymentDialog.RESULT_KEY);
        if (cardPaymentEntity != null) {
            viewModel.setReceiverCard(cardPaymentEntity);
        }
    }

    /**
     * A result without the key defaults to 1 and so takes the close path, navigating back; on 0
     * the router opens its new-account screen before the bridge is asked to open payments.
     */
    private void onGotoPaymentsResult(String requestKey, Bundle result) {
        int confirmResult = result.getInt(MessageDialogFragment.RESULT_KEY, 1);
        // result 0: the user chose to go to the payments
        if (confirmResult == 0) {
            router.openNewAccount();
            moduleChannelBridge.openPayments();
        } else {
            router.navigateBack();
        }
    }

    /**
     * Hyphens are stripped from the code and null falls back to UAH, e.g. "A-B" becomes "AB". With
     * a watcher attached, nothing happens unless the currency changed; if it did, the old watcher
     * is removed first, so it no longer reacts while its currency text is stripped. Without a
     * watcher, one is created with no old currency to strip.
     */
    private void updateCurrency(String currencyCode) {
        String newCurrency = currencyCode != null ? currencyCode.replaceAll("-", "") : CurrencyEntity.UAH.name();
        if (amountTextWatcher != null) {
            if (!StringUtils.equalsNullSafe(amountTextWatcher.getCurrency(), newCurrency)) {
                binding.amountInput.removeTextChangedListener(amountTextWatcher);
                applyCurrencyToAmount(newCurrency, amountTextWatcher.getCurrency());
            }
        } else {
            applyCurrencyToAmount(newCurrency, null);
        }
    }

    /**
     * oldCurrency is used as a regular expression in replaceAll, which matches plain letter codes
     * literally. The length limit is 15 plus the code's length, e.g. 18 for UAH. The new watcher
     * is attached before setText so it sees the reinserted text, setFilters replaces any earlier
     * filters, and the view model gets the code last.
     */
    private void applyCurrencyToAmount(String newCurrency, String oldCurrency) {
        String text;
        if (oldCurrency != null) {
            text = binding.amountInput.getText().toString().replaceAll(oldCurrency, "");
        } else {
            text = binding.amountInput.getText().toString();
        }
        int amountLimit = 15 + newCurrency.length();

        amountTextWatcher = new AmountTextWatcher(binding.amountInput, newCurrency);
        binding.amountInput.addTextChangedListener(amountTextWatcher);
        binding.amountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(amountLimit)});
        binding.amountInput.setText(text);

        viewModel.setCurrencyCode(newCurrency);
    }
}
