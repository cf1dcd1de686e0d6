/*
 * Shows one exchange request with its history, comments and action buttons. When the user picks an
 * action, it stores the request as a result on the parent fragment manager and navigates back.
 * onCreateView gets the view model, binds it to the layout and wires it up through the setup
 * methods, and only after that does onViewCreated start it with init. Button actions arrive
 * through the view model's actionSubject. The Smart-ID signing dialog and the remove and edit
 * confirmations report back through onActivityResult, keyed by the DLG_ request codes. The action
 * menu and the error prompt report through child fragment manager listeners that onCreate
 * registers.
 */
package ua.renlalix.cb.ui.fea_request.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.common.actions.SelectDialog;
import app.common.actions.SelectItem;
import app.common.actions.StringItem;
import app.analytics.Operation;
import app.analytics.SessionClient;
import app.comments.CommentsAdapter;
import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;

import app.screens3.UrlScreen;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.payment.model.IntentKeys;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.FragmentExchangeRequestBinding;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.fea_request.ExchangeRequestViewModel;
import ua.renlalix.cb.ui.fea_request.adapters.ExchangeHistoryAdapter;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;

public class ExchangeRequestFragment extends BaseFragment {

    private FragmentExchangeRequestBinding binding;

    private ExchangeRequestViewModel viewModel;

    public static final String TAG = ExchangeRequestFragment.class.getCanonicalName();

    /**
     * Keys for results set on the parent fragment manager. Most carry the request under
     * ExchangeRequest.TAG; the sign and reject keys carry the signing result under
     * IntentKeys.EXTRA_SIGN_RESULT instead.
     */
    public static final String REQUEST_KEY_COPY_PAYMENT = TAG + ":key_copy_payment";
    public static final String REQUEST_KEY_EDIT_PAYMENT = TAG + ":key_edit_payment";
    public static final String REQUEST_KEY_SEND_PAYMENT = TAG + ":key_send_payment";
    public static final String REQUEST_KEY_REMOVE_PAYMENT = TAG + ":key_remove_payment";
    public static final String REQUEST_KEY_SIGN_COMPLETE = TAG + ":key_sign_complete";
    public static final String REQUEST_KEY_REJECT_COMPLETE = TAG + ":key_reject_complete";
    public static final String REQUEST_KEY_SEND_FROM_SIGN = TAG + ":key_send_from_sign";

    /**
     * Request codes given to setTargetFragment. onActivityResult tells the dialogs apart only by
     * these values, so they must stay distinct.
     */
    private static final int DLG_SIGN_REQ_CODE = 0;
    private static final int DLG_REJECT_REQ_CODE = 1;
    private static final int DLG_CONFIRM_REMOVE_REQ_CODE = 2;
    private static final int DLG_EDIT_PROMPT_REQ_CODE = 3;

    /**
     * Values of the menu items built in setupTitle; the select-action listener in onCreate
     * compares the chosen item's value against them.
     */
    private static final String RESULT_SELECT_ACTION_EDIT = TAG + "select_action_edit";
    private static final String RESULT_SELECT_ACTION_COPY = TAG + "select_action_copy";

    /**
     * Keys for results from dialogs shown on the child fragment manager; onCreate registers a
     * listener for each.
     */
    private static final String REQUEST_KEY_SELECT_ACTION = TAG + "req_key_select_action";
    private static final String REQUEST_KEY_PROMPT_EDIT = TAG + "req_key_prompt_edit";

    /**
     * Nothing in this class assigns these fields, but onCreateView and the setup methods use them,
     * so they must be set before the view is created.
     */
    ViewModelProvider.Factory viewModelProvider;
    ExchangeHistoryAdapter historyAdapter;
    CommentsAdapter commentsAdapter;
    ThemeManager themeManager;
    ProfileAccountRouter rootRouter;
    SessionClient analytics;
    SessionData config;

    /**
     * Opens the Smart-ID signing dialog for the request without a stamp. DLG_REJECT_REQ_CODE makes
     * onActivityResult treat a successful result as a rejection. With no arguments nothing is
     * shown.
     */
    private void cancelOrder(ExchangeRequest request) {
        if (getArguments() == null) {
            return;
        }

        SmartIdSignDialog dlg = new SmartIdSignDialog.ArgsBuilder<>()
                .setSignedData(request)
                .setStamp(false)
                .build();
        dlg.setTargetFragment(ExchangeRequestFragment.this, DLG_REJECT_REQ_CODE);
        dlg.show(getParentFragmentManager(), SmartIdSignDialog.TAG);
    }

    /**
     * Stores the request under REQUEST_KEY_COPY_PAYMENT and leaves the screen. Any listener for
     * that key on the parent fragment manager receives it.
     */
    private void copyOrder(ExchangeRequest request) {
        Bundle result = new Bundle();
        result.putParcelable(ExchangeRequest.TAG, request);
        getParentFragmentManager().setFragmentResult(REQUEST_KEY_COPY_PAYMENT, result);
        rootRouter.navigateBack();
    }

    private void editOrder(ExchangeRequest request) {
        // The flag is set before the request is parcelled, so the receiver of
        // REQUEST_KEY_EDIT_PAYMENT gets the request with needEdit set to true.
        request.setNeedEdit(true);
        Bundle result = new Bundle();
        result.putParcelable(ExchangeRequest.TAG, request);
        getParentFragmentManager().setFragmentResult(REQUEST_KEY_EDIT_PAYMENT, result);
        rootRouter.navigateBack();
    }

    private void removeOrder(ExchangeRequest request) {
        // Quantity 1 selects the singular plural form; the format arguments are the count 1
        // followed by the document number.
        String msg = getResources().getQuantityString(R.plurals.delete_order_request, 1, 1, request.getDocNumber());

        // A tap while any dialog tagged MessageDialogFragment.TAG exists does nothing, which keeps
        // a second confirmation from stacking on top.
        if (getFragmentManager().findFragmentByTag(MessageDialogFragment.TAG) == null) {
            // The request travels in the dialog's data bundle and is read back from
            // MessageDialogFragment.ARG_DATA in onActivityResult.
            Bundle data = new Bundle();
            data.putParcelable(ExchangeRequest.TAG, request);
            MessageDialogFragment dialog = new MessageDialogFragment.MessageDialogBuilder(msg)
                    .setConfirmButton(getString(R.string.yes))
                    .setCancelButton(getString(R.string.no))
                    .setData(data)
                    .build();
            dialog.setTargetFragment(this, DLG_CONFIRM_REMOVE_REQ_CODE);
            dialog.show(getFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    /**
     * Works like sendOrder but uses REQUEST_KEY_SEND_FROM_SIGN; it handles the SEND_TO_SIGN
     * action.
     */
    private void sendFromSignOrder(ExchangeRequest request) {
        Bundle result = new Bundle();
        result.putParcelable(ExchangeRequest.TAG, request);
        getParentFragmentManager().setFragmentResult(REQUEST_KEY_SEND_FROM_SIGN, result);
        rootRouter.navigateBack();
    }

    private void sendOrder(ExchangeRequest request) {
        Bundle result = new Bundle();
        result.putParcelable(ExchangeRequest.TAG, request);
        getParentFragmentManager().setFragmentResult(REQUEST_KEY_SEND_PAYMENT, result);
        rootRouter.navigateBack();
    }

    private void setupButtons() {
        // The 200 ms throttle drops repeated taps before they fire duplicate actions, and results
        // are handled on the main thread. SIGN and CANCEL first go through the view model's
        // IBAN check; they come back through getButtonActionEvent below.
        unsubscribeOnDestoyView(binding.getVm().actionSubject
                .debounce(200L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    switch (type) {
                        case SIGN:
                        case CANCEL:
                            viewModel.handleActionWithCheckIban(type);
                            break;
                        case REMOVE:
                            removeOrder(viewModel.getRequest());
                            break;
                        case SEND:
                            sendOrder(viewModel.getRequest());
                            break;
                        case EDIT:
                            editOrder(viewModel.getRequest());
                            break;
                        case COPY:
                            copyOrder(viewModel.getRequest());
                            break;
                        case SEND_TO_SIGN:
                            sendFromSignOrder(viewModel.getRequest());
                            break;
                    }
                }));

        // Only SIGN and CANCEL are acted on. Both open the signing dialog for the current request,
        // each with its own request code, so their outcomes differ only in onActivityResult.
        viewModel.getButtonActionEvent().observe(getViewLifecycleOwner(), it -> {
            switch (it) {
                case SIGN:
                    signOrder(viewModel.getRequest());
                    break;
                case CANCEL:
                    cancelOrder(viewModel.getRequest());
                    break;
            }
        });
    }

    private void setupComments() {
        binding.commentsRv.setAdapter(commentsAdapter);

        // An empty list hides the whole comments section without touching the adapter. A non-empty
        // list replaces the adapter's comments and shows the section.
        viewModel.getComments().observe(getViewLifecycleOwner(), comments -> {
            if (comments.isEmpty()) {
                binding.commentsLayout.setVisibility(View.GONE);
            } else {
                commentsAdapter.setComments(comments);
                binding.commentsLayout.setVisibility(View.VISIBLE);
            }
        });

        binding.commentsArrowButton.setOnClickListener(v -> toggleComments());
        binding.commentsButton.setOnClickListener(v -> toggleComments());
    }

    private void setupHistory() {
        // The adapter receives the list object returned by getHistory once. The visibility check
        // below reads from getHistory again.
        historyAdapter.setList(viewModel.getHistory());
        binding.historyRv.setAdapter(historyAdapter);

        // The history has no observable of its own, so its section's visibility is checked again
        // on every progress change. If the list is empty when loading ends, the section is hidden.
        viewModel.getProgress().observe(getViewLifecycleOwner(), it -> {
            if (viewModel.getHistory().isEmpty()) {
                binding.historyLayout.setVisibility(View.GONE);
            } else {
                binding.historyLayout.setVisibility(View.VISIBLE);
            }
        });

        binding.historyArrowButton.setOnClickListener(v -> toggleHistory());
        binding.historyButton.setOnClickListener(v -> toggleHistory());
    }

    private void setupProgress() {
        // While progress is true only the progress layout shows; when it is false that layout is
        // hidden and the content and buttons come back.
        viewModel.getProgress().observe(getViewLifecycleOwner(), it -> {
            binding.progressLayout.setVisibility(it ? View.VISIBLE : View.GONE);
            binding.contentLayout.setVisibility(it ? View.GONE : View.VISIBLE);
            binding.buttonsLayout.setVisibility(it ? View.GONE : View.VISIBLE);
        });
    }

    private void setupSessionExtended() {
        // Without arguments, both the extended-session block and the notice keep their visibility
        // from the layout.
        if (getArguments() == null) {
            return;
        }

        // The argument keys are the literal strings "sessionExtended" and "noticeMessage", so
        // whoever builds the bundle for newInstance must use these exact names.
        if (getArguments().getBoolean("sessionExtended", false)) {
            binding.extSessionLayout.setVisibility(View.VISIBLE);
            // The tap is logged as an analytics operation first, then the router opens the
            // trading-session regulations URL taken from the session config.
            binding.extSessionButton.setOnClickListener(v -> {
                Operation operation = new Operation("Fea", "Click", "SessionDetails");
                analytics.submitResult(operation);
                rootRouter.executeCommand(new UrlScreen(config.getTradingSessionRegulationsUrl()));
            });
        } else {
            binding.extSessionLayout.setVisibility(View.GONE);
        }

        // A missing key gives the null default, which hides the notice block.
        String noticeMsg = getArguments().getString("noticeMessage", null);
        if (noticeMsg != null) {
            binding.noticeLayout.setVisibility(View.VISIBLE);
            binding.noticeText.setText(noticeMsg);
        } else {
            binding.noticeLayout.setVisibility(View.GONE);
        }
    }

    private void setupShowError() {
        // With the session closed the error only appears as a router warning. With it open, a
        // prompt on the child fragment manager offers to edit, and its answer returns through
        // REQUEST_KEY_PROMPT_EDIT in onCreate.
        viewModel.getShowErrorEvent().observe(getViewLifecycleOwner(), data -> {
            if (!data.isSessionOpen()) {
                rootRouter.showWarning(data.getErrorMessage().get());
            } else {
                new MessageDialogFragment.MessageDialogBuilder()
                        .setRequestKey(REQUEST_KEY_PROMPT_EDIT)
                        .setMessage(data.getErrorMessage().get())
                        .setConfirmButton(getString(R.string.edit))
                        .setCancelButton(getString(R.string.cancel_btn_text))
                        .build()
                        .show(getChildFragmentManager(), MessageDialogFragment.TAG);
            }
        });
    }

    private void setupTitle() {
        binding.homeButton.setOnClickListener(v -> {
            // The back arrow hands off to the activity's own back handling.
            requireActivity().onBackPressed();
        });

        binding.extButton.setOnClickListener(v -> {
            // Either flag may be null, and a null flag counts the same as false, so that item is
            // left out of the menu.
            ObservableBoolean canEdit = viewModel.isCanEdit();
            ObservableBoolean canCopy = viewModel.isCanCopy();

            // формируем список с действиями (редактировать, копировать)
            ArrayList<SelectItem> items = new ArrayList<>();
            if (canEdit != null && canEdit.get()) {
                StringItem edit = new StringItem.Builder(RESULT_SELECT_ACTION_EDIT)
                        .setTextRes(R.string.edit)
                        .setImageRes(R.drawable.ic_edit_24dp)
                        .setColor(themeManager.getTheme().getPrimaryColor())
                        .build();
                items.add(edit);
            }

            if (canCopy != null && canCopy.get()) {
                StringItem copy = new StringItem.Builder(RESULT_SELECT_ACTION_COPY)
                        .setTextRes(R.string.copy)
                        .setImageRes(R.drawable.ic_copy_24dp)
                        .setColor(themeManager.getTheme().getPrimaryColor())
                        .build();
                items.add(copy);
            }

            // The chosen item comes back through REQUEST_KEY_SELECT_ACTION to the listener
            // registered in onCreate.
            SelectDialog actionDialog = SelectDialog.newInstanceWithoutEmptyText(REQUEST_KEY_SELECT_ACTION, null, items);
            actionDialog.show(getChildFragmentManager(), SelectDialog.TAG);
        });
    }

    /**
     * The bundle may carry "sessionExtended" and "noticeMessage". signOrder and cancelOrder do
     * nothing when the arguments are null, so callers should always pass a bundle.
     */
    public static ExchangeRequestFragment newInstance(Bundle args) {
        ExchangeRequestFragment fragment = new ExchangeRequestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as cancelOrder but with DLG_SIGN_REQ_CODE, so a successful result is stored under
     * REQUEST_KEY_SIGN_COMPLETE.
     */
    private void signOrder(ExchangeRequest request) {
        if (getArguments() == null) {
            return;
        }

        SmartIdSignDialog dlg = new SmartIdSignDialog.ArgsBuilder<>()
                .setSignedData(request)
                .setStamp(false)
                .build();
        dlg.setTargetFragment(ExchangeRequestFragment.this, DLG_SIGN_REQ_CODE);
        dlg.show(getParentFragmentManager(), SmartIdSignDialog.TAG);
    }

    /**
     * The list's current visibility decides the direction. The delayed transition animates the
     * change inside the comments layout, and the arrow icon flips to match.
     */
    private void toggleComments() {
        if (binding.commentsRv.getVisibility() == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(binding.commentsLayout, new AutoTransition());

            binding.commentsRv.setVisibility(View.GONE);
            binding.commentsArrowButton.setImageResource(R.drawable.ic_arrow_down);
        } else {
            TransitionManager.beginDelayedTransition(binding.commentsLayout, new AutoTransition());

            binding.commentsRv.setVisibility(View.VISIBLE);
            binding.commentsArrowButton.setImageResource(R.drawable.ic_arrow_up);
        }
    }

    /**
     * The same toggle as toggleComments, applied to the history list and its arrow.
     */
    private void toggleHistory() {
        if (binding.historyRv.getVisibility() == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(binding.historyLayout, new AutoTransition());

            binding.historyRv.setVisibility(View.GONE);
            binding.historyArrowButton.setImageResource(R.drawable.ic_arrow_down);
        } else {
            TransitionManager.beginDelayedTransition(binding.historyLayout, new AutoTransition());

            binding.historyRv.setVisibility(View.VISIBLE);
            binding.historyArrowButton.setImageResource(R.drawable.ic_arrow_up);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch needs RESULT_OK; any other result code leaves the screen open. A successful
        // signing passes the signing dialog's extra on as REQUEST_KEY_SIGN_COMPLETE and closes the
        // screen.
        if (DLG_SIGN_REQ_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            Bundle result = new Bundle();
            result.putParcelable(IntentKeys.EXTRA_SIGN_RESULT, data.getParcelableExtra(IntentKeys.EXTRA_SIGN_RESULT));
            getParentFragmentManager().setFragmentResult(REQUEST_KEY_SIGN_COMPLETE, result);
            rootRouter.navigateBack();
        } else if (DLG_REJECT_REQ_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            Bundle result = new Bundle();
            result.putParcelable(IntentKeys.EXTRA_SIGN_RESULT, data.getParcelableExtra(IntentKeys.EXTRA_SIGN_RESULT));
            getParentFragmentManager().setFragmentResult(REQUEST_KEY_REJECT_COMPLETE, result);
            rootRouter.navigateBack();
        } else if (DLG_CONFIRM_REMOVE_REQ_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            // If the data bundle is missing, nothing is stored and the screen stays open.
            final Bundle dialogData = data.getBundleExtra(MessageDialogFragment.ARG_DATA);
            if (dialogData == null) {
                return;
            }

            Bundle result = new Bundle();
            result.putParcelable(ExchangeRequest.TAG, dialogData.getParcelable(ExchangeRequest.TAG));
            getParentFragmentManager().setFragmentResult(REQUEST_KEY_REMOVE_PAYMENT, result);
            rootRouter.navigateBack();
        } else if (DLG_EDIT_PROMPT_REQ_CODE == requestCode && Activity.RESULT_OK == resultCode && getArguments() != null) {
            editOrder(viewModel.getRequest());
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The isConsumed() check returns the insets unchanged before anything is consumed.
        if (insets.isConsumed()) {
            return super.onApplyWindowInsets(view, insets);
        }

        // The bottom inset becomes padding of the buttons and is removed from the passed-on insets
        Insets stableInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
        // Left, top and right padding stay as they are and only the bottom is replaced, so each
        // new inset overwrites the previous one instead of adding to it. For example, an inset
        // bottom of 600 px gives a bottom padding of 600, and when it drops to 0 the padding goes
        // back to 0.
        binding.buttonsLayout.setPadding(binding.buttonsLayout.getPaddingLeft(), binding.buttonsLayout.getPaddingTop(), binding.buttonsLayout.getPaddingRight(), stableInsets.bottom);

        return super.onApplyWindowInsets(view,
                new WindowInsetsCompat.Builder(insets).setInsets(WindowInsetsCompat.Type.ime(),
                        Insets.of(stableInsets.left,
                                stableInsets.top,
                                stableInsets.right,
                                0))
                        .build());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate with this fragment as owner, so the listener is in place before
        // any child dialog can send a result. A null item is ignored. The item's value is matched
        // against the two RESULT_SELECT_ACTION_ constants, and a match goes to the view model's
        // copy or edit click handler.
        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_SELECT_ACTION, this, (requestKey, data) -> {
            StringItem selectedItem = (StringItem) data.getSerializable(SelectDialog.RESULT_KEY);
            if (selectedItem != null) {
                String selectResult = selectedItem.value();

                if (RESULT_SELECT_ACTION_COPY.equals(selectResult)) {
                    viewModel.onClickCopy();
                } else if (RESULT_SELECT_ACTION_EDIT.equals(selectResult)) {
                    viewModel.onClickEdit();
                }
            }
        });

        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_PROMPT_EDIT, this, (requestKey, data) -> {
            int result = data.getInt(MessageDialogFragment.RESULT_KEY);
            // Only a result of 0 leads to editing; any other value leaves the request unchanged.
            if (result == 0) {
                editOrder(viewModel.getRequest());
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoped to this fragment and built with the assigned factory, so the same view model
        // instance is returned each time this fragment asks for it.
        viewModel = ViewModelProviders.of(this, viewModelProvider).get(ExchangeRequestViewModel.class);

        binding = FragmentExchangeRequestBinding.inflate(inflater, container, false);

        binding.setVm(viewModel);
        // The same view model is bound to both layout variables, vm and top.
        binding.setTop(viewModel);
        binding.setTm(themeManager);

        binding.executePendingBindings();
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Shows the edit prompt with DLG_EDIT_PROMPT_REQ_CODE unless a message dialog is already
        // showing; a confirmation arrives in onActivityResult.
        viewModel.getPaymentNeedEditMessageEvent().observe(getViewLifecycleOwner(), message -> {
            if (getFragmentManager() != null && getFragmentManager().findFragmentByTag(MessageDialogFragment.TAG) == null) {
                MessageDialogFragment dialog = new MessageDialogFragment.MessageDialogBuilder(message)
                        .setConfirmButton(getString(R.string.edit))
                        .setCancelButton(getString(R.string.cancel))
                        .build();
                dialog.setTargetFragment(this, DLG_EDIT_PROMPT_REQ_CODE);
                dialog.show(getFragmentManager(), MessageDialogFragment.TAG);
            }
        });

        // Every observer and listener is attached here, before onViewCreated calls viewModel.init.
        setupTitle();
        setupProgress();
        setupButtons();
        setupHistory();
        setupComments();
        setupSessionExtended();
        setupShowError();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has bound the view model and attached every observer.
        viewModel.init();
    }
}
