/*
 * Shows one payment's details, history and comments, and turns the actions that the payer view
 * model allows into buttons, a menu and follow-up dialogs. onCreateView binds the layout, gets a
 * PaymentViewModel from the factory and observes its LiveData; each loaded payer/receiver pair
 * goes to onPaymentLoaded, which binds the views, picks up to two action buttons and wires the
 * more menu. Choices come back by three paths: child-dialog fragment results registered in
 * onCreate, the DetailsActionsViewModel.actionSubject stream, and onActivityResult for dialogs
 * that target this fragment with request codes 902, 903, 905 or 906. Most outcomes post a KEY_*
 * fragment result carrying the payment to the parent fragment manager and navigate back. Sign and
 * cancel instead store the action under KEY_ACTION in the arguments and go through the view model.
 */
package app.payment.inject;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.button.MaterialButton;

import app.payment.adapters.CommentsAdapter;
import app.payment.adapters.PaymentHistoryAdapter;
import app.config.SessionData;
import errors.PaymentEditException;
import app.navigation2.ProfileAccountRouter;
import zenverel.ZenveRelDialog;
import app.core.ReviewManager;
import app.common.actions.SelectDialog;
import app.common.actions.SelectItem;
import app.common.actions.StringItem;
import sign.SignMethod;
import sign.SignMethodsProvider;
import theme.ThemeManager;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.databinding.DetailsBottomBinding;
import ua.renlalix.cb.databinding.PaymentBinding;
import ua.renlalix.cb.presentation.core.ViewAnimator;
import ua.renlalix.cb.presentation.core.dialogs.ConfirmationDialog;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.core.models.DetailsActionsViewModel;
import ua.renlalix.cb.ui.payment.PaymentPayerViewModel;
import ua.renlalix.cb.ui.payment.PaymentReceiverViewModel;
import ua.renlalix.cb.ui.payment.PaymentViewModel;
import ua.renlalix.cb.ui.payment.PaymentViewModelFactory;
import ua.renlalix.cb.ui.payment_revoke.PaymentRevokeScreen;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PaymentFragment extends BaseFragment {

    /**
     * Every other key is built from this prefix, so the keys stay distinct from those of other
     * classes; for example KEY_SEND_PAYMENT is the canonical class name followed by
     * ":tag:key_send_payment".
     */
    public static final String TAG = PaymentFragment.class.getCanonicalName() + ":tag";

    /**
     * Boolean argument flags that newInstance writes into the arguments bundle; ENABLE_COPY is set
     * to true there whatever the caller passes.
     */
    public static final String ENABLE_CANCEL = TAG + ":enable_cancel";
    public static final String ENABLE_COPY = TAG + ":enable_copy";

    /**
     * Public result keys that a parent listens for on its own FragmentManager. Each result bundle
     * carries the Payment under Payment.TAG, and only the edit-with-error path also adds
     * KEY_THROWABLE.
     */
    public static final String KEY_REMOVE_PAYMENT = TAG + ":key_remove_payment";
    public static final String KEY_COPY_PAYMENT = TAG + ":key_copy_payment";
    public static final String KEY_EDIT_PAYMENT = TAG + ":key_edit_payment";
    public static final String KEY_RETRY_PAYMENT = TAG + ":key_retry_payment";
    public static final String KEY_INVOICE_PAYMENT = TAG + ":key_invoice_payment";
    public static final String KEY_SEND_TO_SIGN_PAYMENT = TAG + ":key_send_to_sign_payment";
    public static final String KEY_SEND_PAYMENT = TAG + ":key_send_payment";
    public static final String KEY_SIGN_COMPLETE_PAYMENT = TAG + ":key_sign_complete_payment";
    public static final String KEY_CANCEL_COMPLETE_PAYMENT = TAG + ":key_cancel_complete_payment";
    public static final String KEY_ARCHIVE_PAYMENT = TAG + ":key_archive_payment";
    public static final String KEY_THROWABLE = TAG + ":key_throwable";

    /**
     * Request keys for dialogs shown on the child fragment manager; onCreate registers a listener
     * for each of them on that manager.
     */
    private static final String KEY_DLG_CONFIRM_REMOVE = TAG + ":key_dlg_confirm_remove";
    private static final String KEY_SELECT_ACTION = TAG + ":key_select_action";
    private static final String KEY_SELECT_SIGN_METHOD = TAG + "key_select_sign_method";

    /**
     * Values stored in the StringItems of the actions menu; onActionSelected compares the value of
     * the chosen item against these constants to decide what to do.
     */
    private static final String RESULT_ACTION_SIGN = TAG + ":result_action_sign";
    private static final String RESULT_ACTION_SEND = TAG + ":result_action_send";
    private static final String RESULT_ACTION_SEND_TO_SIGN = TAG + ":result_action_send_to_sign";
    private static final String RESULT_ACTION_CANCEL = TAG + ":result_action_cancel";
    private static final String RESULT_ACTION_REMOVE = TAG + ":result_action_remove";
    private static final String RESULT_ACTION_COPY = TAG + ":result_action_copy";
    private static final String RESULT_ACTION_EDIT = TAG + ":result_action_edit";
    private static final String RESULT_ACTION_RETRY = TAG + ":result_action_retry";
    private static final String RESULT_ACTION_INVOICE = TAG + ":result_action_invoice";
    private static final String RESULT_ACTION_ARCHIVE = TAG + ":result_action_archive";

    /**
     * Written into this fragment's own arguments by signPayment and cancelPayment, and read back
     * in showSmartIdDialog to choose request code 905 for CANCEL or 903 otherwise. Because the
     * value lives in the arguments bundle, it survives fragment recreation.
     */
    private static final String KEY_ACTION = TAG + "key_action";
    /**
     * No code in this class assigns these collaborators. They are read from onCreateView onward
     * and by the action handlers.
     */
    PaymentViewModelFactory viewModelFactory;
    ThemeManager themeColors;
    PaymentHistoryAdapter historyAdapter;
    CommentsAdapter commentsAdapter;

    ProfileAccountRouter router;
    ReviewManager paymentRefresher;
    SessionData sessionData;

    /**
     * Obtained in onCreateView and scoped to the fragment, so it outlives view recreation.
     */
    private PaymentViewModel viewModel;
    private PaymentBinding binding;
    /**
     * Stays null until the struct ViewStub has been inflated and bound in onStubInflated.
     */
    private DetailsBottomBinding stubBinding;
    /**
     * Reset to false in onCreateView, so each new view subscribes to the action stream once, on
     * its first payment load.
     */
    private boolean actionsSubscribed;

    /**
     * Each send*Result method follows the same pattern: it packs a payment under Payment.TAG,
     * posts the bundle to the parent manager under one KEY_*, and then navigates back. The result
     * is posted before leaving so that the parent's listener receives it when it becomes active.
     */
    private void sendRetryResult(final Payment payment) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable(Payment.TAG, payment);
        getParentFragmentManager().setFragmentResult(KEY_RETRY_PAYMENT, arguments);
        router.navigateBack();
    }

    private void sendPaymentResult(final Payment payment) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable(Payment.TAG, payment);
        getParentFragmentManager().setFragmentResult(KEY_SEND_PAYMENT, arguments);
        router.navigateBack();
    }

    /**
     * Unlike the other senders, this one takes the payment from the arguments rather than from the
     * view model, so it sends the payment the screen was opened with. It expects arguments set as
     * newInstance sets them.
     */
    private void sendToSignResult() {
        final Payment payment = getArguments().getParcelable(Payment.TAG);

        final Bundle arguments = new Bundle();
        arguments.putParcelable(Payment.TAG, payment);
        getParentFragmentManager().setFragmentResult(KEY_SEND_TO_SIGN_PAYMENT, arguments);
        router.navigateBack();
    }

    /**
     * The isAdded guard is needed because getString and the fragment managers require an attached
     * fragment. The question includes the document number, and the answer returns under
     * KEY_DLG_CONFIRM_REMOVE to onConfirmRemoveResult.
     */
    private void showRemoveConfirm() {
        if (isAdded()) {
            final FragmentManager fragmentManager = getParentFragmentManager();
            if (fragmentManager.findFragmentByTag(ConfirmationDialog.TAG) == null) {
                final Payment payment = viewModel.getPayment();
                final String question = getString(R.string.payment_delete_confirm, payment.getDocNumber());
                new ConfirmationDialog.ConfirmationDialogBuilder(KEY_DLG_CONFIRM_REMOVE).setMessage(question)
                        .build().show(getChildFragmentManager(), ConfirmationDialog.TAG);
            }
        }
    }

    /**
     * The chosen method comes back under KEY_SELECT_SIGN_METHOD to onSignMethodSelected.
     */
    private void showSignMethodDialog(ArrayList<SelectItem<SignMethod>> items) {
        SelectDialog
                .newInstanceWithoutEmptyText(KEY_SELECT_SIGN_METHOD, getString(R.string.select_sign_method), items)
                .show(getChildFragmentManager(), SelectDialog.TAG);
    }

    /**
     * Does nothing if arguments, the fragment manager or the argument payment are missing, or if a
     * dialog with this tag is already showing. Request code 902 makes a RESULT_OK answer reload
     * the details and then continue into sign-method selection.
     */
    private void showSignDiscardDialog() {
        if (getArguments() != null && getFragmentManager() != null && getFragmentManager().findFragmentByTag(ZenveRelDialog.TAG) == null) {
            Payment payment = getArguments().getParcelable(Payment.TAG);
            if (payment != null) {
                ZenveRelDialog dialog = ZenveRelDialog.newInstanceForPayment(payment);
                dialog.setTargetFragment(this, 902);
                dialog.show(getFragmentManager(), ZenveRelDialog.TAG);
            }
        }
    }

    /**
     * The request code decides how onActivityResult handles the outcome: 905 leads to the
     * cancel-complete result and 903 to the sign outcomes. CANCEL is taken only from the
     * KEY_ACTION that was last stored; no arguments, or any other stored action, gives 903.
     */
    private void showSmartIdDialog(Company company, Payment payment, boolean isSignStamp) {
        if (getFragmentManager() != null && getFragmentManager().findFragmentByTag(SmartIdSignDialog.TAG) == null) {
            SmartIdSignDialog dialog = new SmartIdSignDialog.ArgsBuilder<>()
                    .setSignedData(payment).setStamp(isSignStamp)
                    .setPaymentSourceEntity(new PaymentSourceEntity("v3"))
                    .build();

            if (getArguments() != null) {
                final PaymentViewModel.Action actionType = (PaymentViewModel.Action) getArguments().getSerializable(KEY_ACTION);
                if (actionType == PaymentViewModel.Action.CANCEL) {
                    dialog.setTargetFragment(this, 905);
                } else {
                    dialog.setTargetFragment(this, 903);
                }
            } else {
                dialog.setTargetFragment(this, 903);
            }
            dialog.show(getFragmentManager(), SmartIdSignDialog.TAG);
        }
    }

    private void sendSignCompleteResult(final Payment payment) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable(Payment.TAG, payment);
        getParentFragmentManager().setFragmentResult(KEY_SIGN_COMPLETE_PAYMENT, arguments);
        router.navigateBack();
    }

    /**
     * Shows at most two buttons for the allowed actions. The first slot goes to sign, send-to-sign
     * or send, in that priority, with only one of the three chosen; remove, retry, copy, edit,
     * cancel, invoice and archive follow in that fixed order. For example, with sign, remove and
     * copy allowed, the list is menuButtonThree, confirmButton, payButton, and it is cut to the
     * first two. This method only makes buttons visible; buttons it does not pick keep the
     * visibility they already had.
     */
    private void updateActionButtons(PaymentPayerViewModel payer) {
        List<MaterialButton> actionButtons = new ArrayList<>();

        boolean isCanSign = payer.isCanSign().get();
        boolean isCanSendToSign = payer.isCanSendToSign().get();
        boolean isCanSend = payer.isCanSend().get();
        boolean isCanRemove = payer.isCanRemove().get();
        boolean isCanRetry = payer.isCanRetry().get();
        boolean isCanCopy = payer.isCanCopy().get();
        boolean isCanEdit = payer.isCanEdit().get();
        boolean isCanCancel = payer.isCanCancel().get();

        boolean isAllowInvoice = payer.isAllowInvoice();
        boolean isCanArchive = payer.isCanArchive().get();

        if (isCanSign) {
            actionButtons.add(binding.menuButtonThree);
        } else if (isCanSendToSign) {
            actionButtons.add(binding.menuButtonTwo);
        } else if (isCanSend) {
            actionButtons.add(binding.menuButtonOne);
        }
        if (isCanRemove) {
            actionButtons.add(binding.confirmButton);
        }
        if (isCanRetry) {
            actionButtons.add(binding.cancelButton);
        }
        if (isCanCopy) {
            actionButtons.add(binding.payButton);
        }
        if (isCanEdit) {
            actionButtons.add(binding.repeatButton);
        }
        if (isCanCancel) {
            actionButtons.add(binding.summaryButton);
        }
        if (isAllowInvoice) {
            actionButtons.add(binding.invoiceButton);
        }
        if (isCanArchive) {
            actionButtons.add(binding.archiveButton);
        }

        //show at most two action buttons
        if (actionButtons.size() > 2) {
            // Clearing the subList view removes the extra entries from the backing list in place.
            actionButtons.subList(2, actionButtons.size()).clear();
        }

        //make all visible
        for (MaterialButton button : actionButtons) {
            button.setVisibility(View.VISIBLE);
        }

        // A lone button keeps its default filled style; only the second of a pair is restyled.
        if (actionButtons.size() == 2) {
            //second one is styled as a flat text button
            MaterialButton button = actionButtons.get(1);
            button.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
            button.setRippleColorResource(R.color.mtrl_btn_text_btn_ripple_color);
            // setStateListAnimator and setElevation exist only from API 21, so this step runs only
            // there. Removing the animator keeps pressed-state elevation from coming back.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                button.setStateListAnimator(null);
                button.setElevation(0f);
            }
            // Accent text on a transparent background makes the second button look like a text
            // button next to the filled first one.
            button.setTextColor(themeColors.getPalette().getAccentColor());
        }
    }

    private void sendArchiveResult(final Payment payment) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable(Payment.TAG, payment);
        getParentFragmentManager().setFragmentResult(KEY_ARCHIVE_PAYMENT, arguments);
        router.navigateBack();
    }

    private void sendCancelCompleteResult(final Payment payment) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable(Payment.TAG, payment);
        getParentFragmentManager().setFragmentResult(KEY_CANCEL_COMPLETE_PAYMENT, arguments);
        router.navigateBack();
    }

    private void sendEditResult(final Payment payment) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable(Payment.TAG, payment);
        getParentFragmentManager().setFragmentResult(KEY_EDIT_PAYMENT, arguments);
        router.navigateBack();
    }

    private void sendEditResultWithError(final Payment payment, Throwable throwable) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable(Payment.TAG, payment);
        arguments.putSerializable(KEY_THROWABLE, throwable);
        getParentFragmentManager().setFragmentResult(KEY_EDIT_PAYMENT, arguments);
        router.navigateBack();
    }

    private void sendCopyResult(final Payment payment) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable(Payment.TAG, payment);
        getParentFragmentManager().setFragmentResult(KEY_COPY_PAYMENT, arguments);
        router.navigateBack();
    }

    private void sendRemoveResult(final Payment payment) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable(Payment.TAG, payment);
        getParentFragmentManager().setFragmentResult(KEY_REMOVE_PAYMENT, arguments);
        router.navigateBack();
    }

    /**
     * The action is stored before asking the view model, so that any later Smart-ID dialog can
     * read KEY_ACTION and target request code 905.
     */
    private void cancelPayment() {
        if (getArguments() != null) {
            getArguments().putSerializable(KEY_ACTION, PaymentViewModel.Action.CANCEL);
        }
        viewModel.handlePayment(PaymentViewModel.Action.CANCEL);
    }

    /**
     * Overwrites any earlier CANCEL in KEY_ACTION, so a Smart-ID dialog shown after this uses
     * request code 903.
     */
    private void signPayment() {
        if (getArguments() != null) {
            getArguments().putSerializable(KEY_ACTION, PaymentViewModel.Action.SIGN);
        }
        viewModel.handlePayment(PaymentViewModel.Action.SIGN);
    }

    private void sendInvoiceResult(final Payment payment) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable(Payment.TAG, payment);
        getParentFragmentManager().setFragmentResult(KEY_INVOICE_PAYMENT, arguments);
        router.navigateBack();
    }

    /**
     * Only a RESULT of 0 triggers removal of the current view-model payment. Bundle.getInt returns
     * 0 when the key is absent, so a bundle without RESULT is also treated as 0.
     */
    private void onConfirmRemoveResult(String key, Bundle arguments) {
        if (arguments.getInt(ConfirmationDialog.RESULT) == 0) {
            sendRemoveResult(viewModel.getPayment());
        }
    }

    /**
     * A missing item returns without doing anything. The action string equals at most one
     * constant, so at most one branch runs across the three separate if-chains. Send checks first
     * whether the view model needs a sign discard; if it does, the discard dialog is shown instead
     * of sending.
     */
    private void onActionSelected(String key, Bundle arguments) {
        final SelectItem item = (StringItem) arguments.getSerializable(SelectDialog.RESULT_KEY);
        if (item == null) {
            return;
        }

        final String action = (String) item.value();
        if (RESULT_ACTION_SIGN.equals(action)) {
            signPayment();
        } else if (RESULT_ACTION_SEND.equals(action)) {
            if (viewModel.isPaymentNeedSignDiscard()) {
                showSignDiscardDialog();
            } else {
                sendPaymentResult(viewModel.getPayment());
            }
        }
        if (RESULT_ACTION_SEND_TO_SIGN.equals(action)) {
            sendToSignResult();
        }
        if (RESULT_ACTION_CANCEL.equals(action)) {
            cancelPayment();
        } else if (RESULT_ACTION_REMOVE.equals(action)) {
            showRemoveConfirm();
        } else if (RESULT_ACTION_COPY.equals(action)) {
            sendCopyResult(viewModel.getPayment());
        } else if (RESULT_ACTION_EDIT.equals(action)) {
            sendEditResult(viewModel.getPayment());
        } else if (RESULT_ACTION_RETRY.equals(action)) {
            sendRetryResult(viewModel.getPayment());
        } else if (RESULT_ACTION_INVOICE.equals(action)) {
            sendInvoiceResult(viewModel.getPayment());
        } else if (RESULT_ACTION_ARCHIVE.equals(action)) {
            sendArchiveResult(viewModel.getPayment());
        }
    }

    /**
     * Only the SMART_ID and SMART_ID_STAMP kinds open a dialog, without and with the stamp flag
     * respectively. Any other kind is ignored here.
     */
    private void onSignMethodSelected(String key, Bundle arguments) {
        final SelectItem item = (SelectItem) arguments.getSerializable(SelectDialog.RESULT_KEY);
        if (item == null) {
            return;
        }
        Company company = viewModel.getCompany();
        Payment payment = viewModel.getPayment();
        SignMethod signAction = (SignMethod) item.value();
        if (signAction.getType() == SignMethod.Kind.SMART_ID) {
            showSmartIdDialog(company, payment, false);
        } else if (signAction.getType() == SignMethod.Kind.SMART_ID_STAMP) {
            showSmartIdDialog(company, payment, true);
        }
    }

    /**
     * Hands the back action to the host activity, which takes care of popping this screen.
     */
    private void onBackClick(View v) {
        requireActivity().onBackPressed();
    }

    /**
     * The title is made INVISIBLE rather than GONE, so it keeps its space while the loader shows.
     * The info container collapses fully.
     */
    private void showProgress(Boolean inProgress) {
        if (inProgress) {
            binding.infoContainer.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.INVISIBLE);
            binding.loader.setVisibility(View.VISIBLE);
        } else {
            binding.loader.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.infoContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The text label and the icon both toggle the same comments section.
     */
    private void onCommentsClick(View v) {
        toggleComments();
    }

    private void onCommentsIconClick(View v) {
        toggleComments();
    }

    /**
     * Unlike the buttons, this menu lists every allowed action with no cap. Sign, send-to-sign and
     * send can all appear at once, in the same order as in updateActionButtons. The dialog has no
     * title, and the choice returns under KEY_SELECT_ACTION to onActionSelected.
     */
    private void showActionsMenu(PaymentPayerViewModel topViewModel, View button) {

        boolean isCanSign = topViewModel.isCanSign().get();
        boolean isCanSendToSign = topViewModel.isCanSendToSign().get();
        boolean isCanSend = topViewModel.isCanSend().get();
        boolean isCanRemove = topViewModel.isCanRemove().get();
        boolean isCanRetry = topViewModel.isCanRetry().get();
        boolean isCanCopy = topViewModel.isCanCopy().get();
        boolean isCanEdit = topViewModel.isCanEdit().get();
        boolean isCanCancel = topViewModel.isCanCancel().get();

        boolean isAllowInvoice = topViewModel.isAllowInvoice();
        boolean isCanArchive = topViewModel.isCanArchive().get();

        final ArrayList<SelectItem<String>> items = new ArrayList<>();
        if (isCanSign) {
            items.add(new StringItem.Builder(RESULT_ACTION_SIGN)
                    .setTextRes(R.string.btn_sing_text)
                    .setImageRes(R.drawable.ic_sign)
                    .setColor(themeColors.getPalette().getIconColor())
                    .build());
        }

        if (isCanSendToSign) {
            items.add(new StringItem.Builder(RESULT_ACTION_SEND_TO_SIGN)
                    .setTextRes(R.string.send_for_sign)
                    .setImageRes(R.drawable.ic_send_24dp)
                    .setColor(themeColors.getPalette().getIconColor())
                    .build());
        }

        if (isCanSend) {
            items.add(new StringItem.Builder(RESULT_ACTION_SEND)
                    .setTextRes(R.string.send)
                    .setImageRes(R.drawable.ic_send_24dp)
                    .setColor(themeColors.getPalette().getIconColor())
                    .build());
        }

        if (isCanRemove) {
            items.add(new StringItem.Builder(RESULT_ACTION_REMOVE)
                    .setTextRes(R.string.remove)
                    .setImageRes(R.drawable.ic_delete_24dp)
                    .setColor(themeColors.getPalette().getIconColor())
                    .build());
        }

        if (isCanRetry) {
            items.add(new StringItem.Builder(RESULT_ACTION_RETRY)
                    .setTextRes(R.string.retry_payment)
                    .setImageRes(R.drawable.ic_repeat)
                    .setColor(themeColors.getPalette().getIconColor())
                    .build());
        }

        if (isCanCopy) {
            items.add(new StringItem.Builder(RESULT_ACTION_COPY)
                    .setTextRes(R.string.copy)
                    .setImageRes(R.drawable.ic_copy_24dp)
                    .setColor(themeColors.getPalette().getIconColor())
                    .build());
        }

        if (isCanEdit) {
            items.add(new StringItem.Builder(RESULT_ACTION_EDIT)
                    .setTextRes(R.string.edit)
                    .setImageRes(R.drawable.ic_edit_24dp)
                    .setColor(themeColors.getPalette().getIconColor())
                    .build());
        }

        if (isCanCancel) {
            items.add(new StringItem.Builder(RESULT_ACTION_CANCEL)
                    .setTextRes(R.string.revoke)
                    .setImageRes(R.drawable.ic_decline_payment)
                    .setColor(themeColors.getPalette().getIconColor())
                    .build());
        }

        if (isAllowInvoice) {
            items.add(new StringItem.Builder(RESULT_ACTION_INVOICE)
                    .setTextRes(R.string.invoice)
                    .setImageRes(R.drawable.ic_document_print)
                    .setColor(themeColors.getPalette().getIconColor())
                    .build());
        }

        if (isCanArchive) {
            items.add(new StringItem.Builder(RESULT_ACTION_ARCHIVE)
                    .setTextRes(R.string.archive)
                    .setImageRes(R.drawable.ic_archive)
                    .setColor(themeColors.getPalette().getIconColor())
                    .build());
        }

        SelectDialog.newInstanceWithoutEmptyText(KEY_SELECT_ACTION, null, items)
                .show(getChildFragmentManager(), SelectDialog.TAG);
    }

    /**
     * Runs as the Rx consumer of DetailsActionsViewModel.actionSubject, so the throws clause
     * matches the consumer signature. It maps each type to the same behaviour as onActionSelected,
     * and types not listed do nothing.
     */
    private void handleAction(DetailsActionsViewModel.ActionType type) throws Exception {
        switch (type) {
            case REMOVE:
                showRemoveConfirm();
                break;
            case SIGN:
                signPayment();
                break;
            case SEND:
                if (viewModel.isPaymentNeedSignDiscard()) {
                    showSignDiscardDialog();
                } else {
                    sendPaymentResult(viewModel.getPayment());
                }
                break;
            case EDIT:
                sendEditResult(viewModel.getPayment());
                break;
            case CANCEL:
                cancelPayment();
                break;
            case SEND_TO_SIGN:
                sendToSignResult();
                break;
            case COPY:
                sendCopyResult(viewModel.getPayment());
                break;
            case RETRY:
                sendRetryResult(viewModel.getPayment());
                break;
            case INVOICE:
                sendInvoiceResult(viewModel.getPayment());
                break;
            case ARCHIVE:
                sendArchiveResult(viewModel.getPayment());
                break;
        }
    }

    /**
     * The current visibility of the section is the toggle state. The arrow shows down when the
     * section is collapsed and up when it is expanded.
     */
    private void toggleComments() {
        if (binding.detailsScroll.getVisibility() == View.VISIBLE) {
            ViewAnimator.collapse(binding.detailsScroll);
            binding.logoImage.setImageResource(R.drawable.ic_arrow_down);
        } else {
            ViewAnimator.expand(binding.detailsScroll);
            binding.logoImage.setImageResource(R.drawable.ic_arrow_up);
        }
    }

    /**
     * Works the same way as toggleComments, but for the history section and its icon.
     */
    private void toggleHistory() {
        if (binding.infoScroll.getVisibility() == View.VISIBLE) {
            ViewAnimator.collapse(binding.infoScroll);
            binding.infoIcon.setImageResource(R.drawable.ic_arrow_down);
        } else {
            ViewAnimator.expand(binding.infoScroll);
            binding.infoIcon.setImageResource(R.drawable.ic_arrow_up);
        }
    }

    /**
     * Takes the bottom view model from the main binding. onPaymentLoaded sets that view model
     * before it inflates the stub, so the stub binds the latest receiver data. If binding fails,
     * the result is null and stubBinding stays unset.
     */
    private void onStubInflated(ViewStub stub, View inflated) {
        stubBinding = (DetailsBottomBinding) DataBindingUtil.bind(inflated);
        if (stubBinding != null) {
            stubBinding.setTm(themeColors);
            stubBinding.setBottomViewModel(binding.getBottomViewModel());
            stubBinding.executePendingBindings();
        }
    }

    /**
     * Sets both view models and runs pending bindings before using them, so the bound views are
     * current before the buttons and the stub are handled. Comments are appended through
     * addComments on each load.
     */
    private void onPaymentLoaded(Pair<PaymentPayerViewModel, PaymentReceiverViewModel> pair) {

        PaymentPayerViewModel topViewModel = pair.first;
        PaymentReceiverViewModel bottomViewModel = pair.second;
        binding.setTopViewModel(topViewModel);
        binding.setBottomViewModel(bottomViewModel);
        binding.executePendingBindings();
        if (bottomViewModel.hasComments()) {
            commentsAdapter.addComments(bottomViewModel.getComments());
            binding.summaryShadow.setVisibility(View.VISIBLE);
        } else {
            binding.summaryShadow.setVisibility(View.GONE);
        }
        updateActionButtons(topViewModel);

        // Replaced on every load, so the menu always reflects the permissions of the latest payer
        // view model.
        binding.moreButton.setOnClickListener((v) -> showActionsMenu(topViewModel, v));

        // This subscription is tied to the view lifecycle. Only the first call to onPaymentLoaded
        // for a view subscribes to the action stream.
        if (!actionsSubscribed) {
            actionsSubscribed = true;
            unsubscribeOnDestoyView(DetailsActionsViewModel.actionSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleAction));
        }

        // The struct section appears only if at least one of the three struct fields is non-empty.
        if (!TextUtils.isEmpty(bottomViewModel.getStructCode())
                || !TextUtils.isEmpty(bottomViewModel.getStructCategory())
                || !TextUtils.isEmpty(bottomViewModel.getStructType())) {
            // If the stub is already inflated and bound, the section is rebound with the new view
            // model. The return only skips reinflation, because this is the last step of the
            // method.
            if (binding.rootContainer.isInflated()) {
                if (stubBinding != null) {
                    stubBinding.setTm(themeColors);
                    stubBinding.setBottomViewModel(bottomViewModel);
                    stubBinding.executePendingBindings();
                    return;
                }
            }
            // getViewStub returns null once the stub has been inflated, so inflation happens at
            // most once per view.
            ViewStub stub = binding.rootContainer.getViewStub();
            if (stub != null) {
                stub.setOnInflateListener(this::onStubInflated);
                stub.inflate();
            }
        }
    }

    /**
     * CANCEL opens the revoke screen for the current payment. SIGN builds the available sign
     * methods; when there is exactly one, it opens the non-stamp Smart-ID dialog directly,
     * whatever that method's kind, and otherwise it lets the user choose. Other actions are
     * ignored.
     */
    private void onPaymentAction(PaymentViewModel.Action action) {
        switch (action) {
            case CANCEL:
                router.executeCommand(new PaymentRevokeScreen(viewModel.getPayment()));
                break;
            case SIGN:
                ArrayList<SelectItem<SignMethod>> signMethods = new SignMethodsProvider().buildSignMethods(themeColors, sessionData);
                if (signMethods.size() == 1) {
                    showSmartIdDialog(viewModel.getCompany(), viewModel.getPayment(), false);
                } else {
                    showSignMethodDialog(signMethods);
                }
                break;
            case SIGN_DISCARD:
                showSignDiscardDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Skipped when a MessageDialogFragment is already showing. The payment is attached as the
     * dialog's data so that onActivityResult with request code 906 can read it back from ARG_DATA
     * and send it as the edit result.
     */
    private void showEditMessageDialog(Pair<String, Payment> pair) {
        if (getFragmentManager() != null && getFragmentManager().findFragmentByTag(MessageDialogFragment.TAG) == null) {
            Payment payment = pair.second;
            MessageDialogFragment dialog = new MessageDialogFragment.MessageDialogBuilder(pair.first)
                    .setData(payment)
                    .setConfirmButton(getString(R.string.edit))
                    .setCancelButton(getString(R.string.cancel))
                    .build();

            dialog.setTargetFragment(this, 906);
            dialog.show(getFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    /**
     * An empty list hides the whole history section. Otherwise the items are appended to the
     * adapter and the section is shown.
     */
    private void updateHistory(List list) {
        if (list.isEmpty()) {
            binding.historyLayout.setVisibility(View.GONE);
        } else {
            binding.historyLayout.setVisibility(View.VISIBLE);
            historyAdapter.addItems(list);
        }
    }

    /**
     * Stores the payment under Payment.TAG, which sendToSignResult and showSignDiscardDialog later
     * read, together with both flags.
     */
    public static PaymentFragment newInstance(Payment selectedPayment, boolean isCancelEnabled) {
        final Bundle arguments = new Bundle();
        final PaymentFragment fragment = new PaymentFragment();
        arguments.putParcelable(Payment.TAG, selectedPayment);
        arguments.putBoolean(ENABLE_CANCEL, isCancelEnabled);
        arguments.putBoolean(ENABLE_COPY, true);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Routes results from dialogs that use this fragment as target. For 903, RESULT_OK reports the
     * signing and sends sign-complete, 3202 reloads, 3201 sends an edit, and 3205 sends an edit
     * carrying a PaymentEditException. 905 with RESULT_OK sends cancel-complete. 906 with
     * RESULT_OK edits the returned payment. 902 with RESULT_OK reloads and then picks a sign
     * method in the same way as onPaymentAction. Any other combination is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 903 && resultCode == Activity.RESULT_OK) {
            paymentRefresher.onPaymentSigned();
            sendSignCompleteResult(viewModel.getPayment());
        } else if (requestCode == 903 && resultCode == 3202) {
            viewModel.loadDetailsAndHistory();
        } else if (requestCode == 903 && resultCode == 3201) {
            sendEditResult(viewModel.getPayment());
        } else if (requestCode == 903 && resultCode == 3205) {
            sendEditResultWithError(viewModel.getPayment(), new PaymentEditException());
        } else if (requestCode == 905 && resultCode == Activity.RESULT_OK) {
            sendCancelCompleteResult(viewModel.getPayment());
        } else if (requestCode == 906 && resultCode == Activity.RESULT_OK) {
            Payment payment = data.getParcelableExtra(MessageDialogFragment.ARG_DATA);
            sendEditResult(payment);
        } else if (requestCode == 902 && resultCode == Activity.RESULT_OK) {
            viewModel.loadDetailsAndHistory();
            ArrayList<SelectItem<SignMethod>> signMethods = new SignMethodsProvider().buildSignMethods(themeColors, sessionData);
            if (signMethods.size() == 1) {
                showSmartIdDialog(viewModel.getCompany(), viewModel.getPayment(), false);
            } else {
                showSignMethodDialog(signMethods);
            }
        }
    }

    /**
     * Consumed insets go straight to the base class. Otherwise the bottom scroll takes the
     * system-bar bottom inset as padding; for example, insets (0, 24, 0, 48) give 48 of bottom
     * padding, and (0, 24, 0, 0) are passed on, so the base class does not apply the bottom inset
     * a second time.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The flag checked by isConsumed() is returned unchanged to the base class.
        if (insets.isConsumed()) {
            return super.onApplyWindowInsets(view, insets);
        }

        // apply the bottom inset as padding and pass the rest on without it
        Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        binding.bottomScroll.setPadding(binding.bottomScroll.getPaddingLeft(), binding.bottomScroll.getPaddingTop(), binding.bottomScroll.getPaddingRight(), systemInsets.bottom);
        insets = new WindowInsetsCompat.Builder(insets)
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(systemInsets.left, systemInsets.top, systemInsets.right, 0))
                .build();

        return super.onApplyWindowInsets(view, insets);
    }

    /**
     * Registering here, with this fragment as lifecycle owner, puts the listeners in place before
     * any child dialog can deliver a result, including after recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getChildFragmentManager().setFragmentResultListener(KEY_DLG_CONFIRM_REMOVE, this, this::onConfirmRemoveResult);
        getChildFragmentManager().setFragmentResultListener(KEY_SELECT_ACTION, this, this::onActionSelected);
        getChildFragmentManager().setFragmentResultListener(KEY_SELECT_SIGN_METHOD, this, this::onSignMethodSelected);
    }

    /**
     * actionsSubscribed is reset together with the new binding, so the fresh view resubscribes to
     * the action stream on its first payment load. Because the view model outlives the view,
     * observing its payment LiveData again delivers the latest payment to onPaymentLoaded.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = PaymentBinding.inflate(inflater, container, false);
        actionsSubscribed = false;
        binding.setTm(themeColors);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.executePendingBindings();

        binding.backButton.setOnClickListener(this::onBackClick);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentViewModel.class);
        viewModel.getProgress().observe(getViewLifecycleOwner(), this::showProgress);
        viewModel.getPaymentMutableLiveData().observe(getViewLifecycleOwner(), this::onPaymentLoaded);
        // Action and edit-message events are observed with the view lifecycle owner, so observers
        // do not accumulate across view recreation. Their handlers look up fragment
        // managers rather than the binding.
        viewModel.getPaymentActionEvent().observe(getViewLifecycleOwner(), this::onPaymentAction);
        viewModel.getPaymentNeedEditMessageEvent().observe(getViewLifecycleOwner(), this::showEditMessageDialog);

        // The adapters are fields that are reused across views. Nested scrolling is turned off so
        // that the lists scroll with their enclosing scroll containers instead of on their own.
        binding.infoList.setAdapter(historyAdapter);
        binding.infoList.setNestedScrollingEnabled(false);
        viewModel.getHistoryMutableLiveData().observe(getViewLifecycleOwner(), this::updateHistory);
        binding.infoIcon.setOnClickListener((v) -> toggleHistory());
        binding.infoActionButton.setOnClickListener((v) -> toggleHistory());

        binding.detailsList.setAdapter(commentsAdapter);
        binding.detailsList.setNestedScrollingEnabled(false);
        binding.logoImage.setOnClickListener(this::onCommentsClick);
        binding.summaryLayout.setOnClickListener(this::onCommentsIconClick);

        return binding.getRoot();
    }
}
