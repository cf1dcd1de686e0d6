/*
 * Shows one company's payments as a paged list, with a tab per payment type, a selection mode that
 * offers group actions, and the dialogs that confirm or repair those actions. PaymentsViewModel
 * supplies the list, the load states, the selection and the current type. PaymentsActionViewModel
 * runs copy, delete, send, archive and similar actions and reports back through events.
 * PaymentsTabViewModel supplies the tabs. Input comes from list taps, the action bar, tab changes
 * and fragment results, and is turned into view model calls whose outputs re-render the screen.
 * onCreate registers dialog listeners, onCreateView builds the view models and observers, and
 * onResume calls viewModel.init().
 */
package app.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.dialog.AccountSourceDialog;

import ui.common.TextOrIcon;

import payment.list.PaymentsAdapter;

import app.analytics.SessionClient;

import app.navigation3.NavigationFragment;

import app.color.StatusColorMapper;

import com.google.android.material.tabs.TabLayout;

import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Command;

import kotlin.Unit;
import kotlin.Triple;

import app.config.SessionData;

import app.paging.PaymentsDataSource;

import recycler.decoration.FirstItemSpacingDecoration;

import app.di2.SubjectHolder;

import errors.ConnectionException;
import errors.PaymentEditException;
import errors.PaymentValidationException;
import exceptions.SendPaymentException;
import exceptions.SignatureException;

import feedback.screen.LeaveFeedbackScreen;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import menu.PaymentsMenuItem;

import app.navigation4.NavigatorDelegate;
import payments.PaymentsType;

import app.payment.inject.PaymentFragment;

import androidx.paging.PagedList;

import app.resources.ResourceProvider;

import app.navigation2.ProfileAccountRouter;

import ru.terrakok.cicerone.Screen;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.view.ViewLayoutChangeEvent;

import app.schedulers.AppSchedulers;

import app.screens3.PaymentInvoiceScreen;
import app.screens3.PaymentScreen;
import ua.renlalix.cb.ui.templates.TemplatesScreen;

import app.common.actions.SelectDialog;
import app.common.actions.SelectItem;

import app.settings3.PaymentActions;
import app.settings3.PaymentStatusText;

import sign.SignMethod;
import sign.SignMethodsProvider;

import zenverel.ZenveRelDialog;

import app.payment.model.IntentKeys;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.core.entity.PaymentsTab;
import ua.renlalix.cb.core.entity.PaymentsTabName;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.databinding.PaymentsFragmentBinding;
import ua.renlalix.cb.domain.models.AccessAttr;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;
import ua.renlalix.cb.presentation.core.tab.AppTabLayout;
import ua.renlalix.cb.presentation.databinding.IconActionsDialogBinding;
import ua.renlalix.cb.presentation.ui.payments.tabs.PaymentsTabIconMapper;
import ua.renlalix.cb.presentation.ui.payments.tabs.PaymentsTabScreen;
import ua.renlalix.cb.presentation.ui.payments.tabs.PaymentsTabTitleMapper;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.company.CompanyViewModel;
import ua.renlalix.cb.ui.guide_tour.GuideTour;
import ua.renlalix.cb.ui.payment.PaymentPayerViewModel;
import ua.renlalix.cb.ui.payments.GroupActionState;
import ua.renlalix.cb.ui.payments.PaymentButtonsViewModelImpl;
import ua.renlalix.cb.ui.payments.PaymentsActionViewModel;
import ua.renlalix.cb.ui.payments.PaymentsActionViewModelFactory;
import ua.renlalix.cb.ui.payments.PaymentsTabBadges;
import ua.renlalix.cb.ui.payments.PaymentsTabMapper;
import ua.renlalix.cb.ui.payments.PaymentsTabSettingsTooltip;
import ua.renlalix.cb.ui.payments.PaymentsTabViewModel;
import ua.renlalix.cb.ui.payments.PaymentsViewModel;
import ua.renlalix.cb.ui.payments.PaymentsViewModelFactory;
import ua.renlalix.cb.ui.search_payments.SearchPaymentsScreen;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.PaymentInvoice;
import ua.renlalix.cb.utils.services.impl.Privat24ServiceImpl;

import app.core.AmountFormatter;
import app.core.ReviewManager;
import androidx.databinding.DataBindingUtil;
import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;

public class PaymentsFragment extends NavigationFragment implements TabLayout.OnTabSelectedListener, GuideTour.TourListener {

    /**
     * Every request key below is built by adding a suffix to this tag, so the keys do not collide
     * with keys from other fragments that share the same fragment managers.
     */
    public static final String TAG = PaymentsFragment.class.getCanonicalName() + ":tag";
   /**
    * Each REQ_KEY pairs a dialog shown by this fragment with the result listener registered for it
    * in onCreate or onViewCreated. The dialog and the listener must use the same constant, or the
    * answer is never delivered.
    */
   private static final String REQ_KEY_SELECT_SIGN_METHOD = TAG + ":req_key_select_sign_method";
    private static final String REQ_KEY_PAYMENT_CHANGED = TAG + ":req_key_payment_changed";
    private static final String REQ_KEY_6510_COPY_CONFIRM = TAG + ":req_key_6510_copy_confirm";
    private static final String REQ_KEY_COPY_EXCHEQUER_WARNING = TAG + ":req_key_copy_exchequer_warning";
    private static final String REQ_KEY_6510_SIGN_CONFIRM = TAG + ":req_key_6510_sign_confirm";
    private static final String REQ_KEY_EDIT_DIALOG = TAG + ":req_key_edit_dialog";
    private static final String REQ_KEY_EDIT_ACCOUNT_DOES_NOT_BELONG_COMPANY = TAG + ":req_key_edit_account_does_not_belong_company_dialog";
    private static final String REQ_KEY_PAYMENT_DUPLICATE = TAG + ":req_key_payment_duplicate";
    /**
     * Bundle key under which onSaveInstanceState stores the selected tab's PaymentsTabName tag.
     * onViewStateRestored reads it back and turns it into a PaymentsType.
     */
    private static final String KEY_SELECTED_TAB = TAG + ":key_selected_tab";

    /**
     * Created in onCreateView and bound to the layout as its payments view model, so
     * binding.getPaymentsViewModel() returns this same instance. It is null before the view is
     * first created.
     */
    private PaymentsViewModel viewModel;
    /**
     * Fragment-scoped view model for per-payment and copy/archive actions. Its completion, error
     * and confirmation events are observed in onCreateView.
     */
    private PaymentsActionViewModel actionViewModel;
    /**
     * Supplies the tab list. setupTabs observes it before calling loadTabs.
     */
    private PaymentsTabViewModel tabViewModel;
    /**
     * Set in onCreateView. Nearly every method below reads it, so they only work while the view
     * exists. onSaveInstanceState checks it for null because it can run without a view.
     */
    private PaymentsFragmentBinding binding;

    //provided
    @Inject
    ReviewManager reviewManager;

    @Inject
    ThemeManager themeManager;

    /**
     * Stream of menu item ids. setupRecyclerView keeps only the payments menu id and uses it to
     * scroll the list back to the top.
     */
    @Inject
    SubjectHolder menuEvents;

    /**
     * Returned from getNavigatorHolder. getRouter supplies the Navigator that applies the
     * commands.
     */
    @Inject
    NavigatorDelegate navigator;

    @Inject
    PaymentsViewModelFactory paymentsViewModelFactory;

    @Inject
    PaymentsActionViewModelFactory actionViewModelFactory;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    PaymentStatusText dictionaryRepository;

    @Inject
    SessionClient analytics;

    @Inject
    PaymentStatusText paymentStatusText;

    @Inject
    PaymentActions paymentActions;

    @Inject
    ResourceProvider resourceProvider;

    @Inject
    StatusColorMapper statusColorMapper;

    /**
     * Paged list adapter. setupRecyclerView gives it the payments and payer view models before
     * attaching it to the list, and subscribes to its select, open and retry events.
     */
    @Inject
    PaymentsAdapter pagedAdapter;

    @Inject
    SessionData sessionData;

    @Inject
    ProfileAccountRouter router;

    /**
     * Writes per-tab count badges. It is called from the count observer and again after every tab
     * rebuild, because renderTabs replaces the tab objects.
     */
    @Inject
    PaymentsTabBadges tabBadgeBinder;

    @Inject
    PaymentsTabTitleMapper tabTitleMapper;

    @Inject
    PaymentsTabIconMapper tabIconMapper;

    /**
     * Maps between PaymentsTabName and PaymentsType in both directions: map is used when a tab is
     * selected or restored, and reverseMap when picking the tab for the current type.
     */
    @Inject
    PaymentsTabMapper tabTypeMapper;

    /**
     * Tooltip over the tab layout. attachSettingsTooltip also registers it as a lifecycle
     * observer, and onAllowBackPressed lets it veto a back press first.
     */
    @Inject
    PaymentsTabSettingsTooltip settingsTooltip;

    /**
     * Built in onCreate, so it already exists when setupTabs hands it to the tab layout in
     * onCreateView. A long press opens the tab settings screen.
     */
    private GestureDetector gestureDetector;

    /**
     * Reads the company stored by newInstance. requireArguments throws IllegalStateException if
     * the fragment was created without arguments.
     */
    public Company getCompany() {
        return (Company) requireArguments().getParcelable(Company.TAG);
    }

    /**
     * Only entry point here that sets the arguments getCompany relies on. The company is stored as
     * a Parcelable under Company.TAG.
     */
    public static PaymentsFragment newInstance(Company company) {
        Bundle b = new Bundle();
        b.putParcelable(Company.TAG, company);

        PaymentsFragment fragment = new PaymentsFragment();
        fragment.setArguments(b);

        return fragment;
    }

    /**
     * Wires the list. The adapter receives its view models before setAdapter, and every observer
     * uses the view lifecycle, so all of them end when the view is destroyed.
     */
    private void setupRecyclerView() {
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        pagedAdapter.setPaymentsViewModel(binding.getPaymentsViewModel());
        // A new payer view model is built for the fragment's company on each view creation and
        // handed to the adapter. The flags and the null argument are passed as they stand.
        pagedAdapter.setPayerViewModel(new PaymentPayerViewModel(
                themeManager, getCompany(), null,
                paymentStatusText, paymentActions, false, false, false,
                resourceProvider, statusColorMapper));
        // The decoration is given the adapter itself.
        FirstItemSpacingDecoration decoration = new FirstItemSpacingDecoration(pagedAdapter);
        binding.list.addItemDecoration(decoration);

        // These subscriptions and the retry observer end with the view.
        unsubscribeOnDestoyView(pagedAdapter.getSelectEvents()
                .subscribe(this::selectPaymentInList));
        // Opening a row navigates to PaymentScreen through openPaymentScreen.
        unsubscribeOnDestoyView(pagedAdapter.getOpenEvents()
                .subscribe(this::openPaymentScreen));
        pagedAdapter.getRetryEvent().observe(getViewLifecycleOwner(), this::onRetryClicked);
        binding.list.setAdapter(pagedAdapter);
        // Emits each new PaymentsDataSource the factory creates, for example after a reload.
        // observePagedStates then attaches state observers to that new source.
        binding.getPaymentsViewModel().getDataSourceFactory().getCurrentSourceLiveData().observe(getViewLifecycleOwner(), this::observePagedStates);
        binding.getPaymentsViewModel().getPagedListLiveData().observe(getViewLifecycleOwner(), this::submitPagedList);
        // Only the payments menu id passes the filter, and it scrolls the list smoothly back to
        // position 0.
        unsubscribeOnDestoyView(menuEvents.observe()
                .filter(PaymentsFragment::isPaymentsMenuItem)
                .subscribe(this::scrollToTop));
    }

    /**
     * Passes true as the second argument every time a row is selected from the list.
     */
    private void selectPaymentInList(Payment payment) throws Exception {
        binding.getPaymentsViewModel().selectPayment(payment, true);
    }

    /**
     * While selection mode is on, the first container is dimmed to 40% opacity. It goes back to
     * full opacity when the mode ends.
     */
    private void applySelectedModeAlpha(Boolean isSelected) {
        if (isSelected) {
            binding.firstContainer.setAlpha(0.4f);
        } else {
            binding.firstContainer.setAlpha(1f);
        }
    }

    /**
     * The two states are routed differently. The initial-load state goes to the view model, whose
     * network state drives renderNetworkState for the whole screen. Later page-load states go only
     * to the adapter, through onPagedListNetworkState.
     */
    private void observePagedStates(PaymentsDataSource ds) {
        ds.getInitialState().observe(getViewLifecycleOwner(), this::applyNetworkState);
        ds.getLoadState().observe(getViewLifecycleOwner(), this::onPagedListNetworkState);
    }

    /**
     * The adapter always receives the state first. Only FAILED does anything more.
     */
    private void onPagedListNetworkState(ViewState state) {
        pagedAdapter.setNetworkState(state);
        switch (state.getStatus()) {
            case RUNNING:
                return;
            case FAILED:
                // Waits 200 ms on the computation scheduler, then scrolls on the main thread to
                // the last adapter position. This gives the adapter time to apply the failed state
                // it was just given before the scroll. The subscription is disposed with the view.
                unsubscribeOnDestoyView(Observable.timer(200, TimeUnit.MILLISECONDS, AppSchedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::scrollToLastPayment));
                return;
            case EMPTY:
                return;
            case SUCCESS:
                return;
        }
    }

    /**
     * Retry taps from the adapter restart loading through the view model.
     */
    private void onRetryClicked(Void aVoid) {
        binding.getPaymentsViewModel().retry();
    }

    /**
     * The view model's network state drives the refresh spinner, empty text, error container and
     * connection toolbar in renderNetworkState.
     */
    private void observeNetworkState() {
        binding.getPaymentsViewModel().getNetworkState().observe(getViewLifecycleOwner(), this::renderNetworkState);
    }

    /**
     * Each call with true logs an analytics event. The ViewStub is inflated only on the first
     * show, which fires onRatingStubInflated to bind the buttons. Later shows and hides only
     * toggle the root's visibility, and a hide before any inflation does nothing.
     */
    private void showRatingBanner(boolean isShow) {
        if (isShow) {
            analytics.trackEvent("Rating", "PaymentRatingDisplay");
            if (binding.ratingStub.isInflated()) {
                binding.ratingStub.getRoot().setVisibility(View.VISIBLE);
            } else {
                ViewStub stub = binding.ratingStub.getViewStub();
                // getViewStub is only used on the not-yet-inflated branch. requireNonNull fails
                // fast if the stub is missing there.
                Objects.requireNonNull(stub);
                stub.inflate();
            }
        } else {
            if (binding.ratingStub.isInflated()) {
                binding.ratingStub.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called once, when the rating stub inflates, and binds its three buttons. If DataBindingUtil
     * cannot bind the view, none of the buttons get handlers.
     */
    private void onRatingStubInflated(ViewStub viewStub, View view) {
        IconActionsDialogBinding dialogBinding = (IconActionsDialogBinding) DataBindingUtil.bind(view);
        if (dialogBinding == null) {
            return;
        }

        dialogBinding.setTm(themeManager);
        // Every button is debounced by 100 ms. A burst of taps produces a single action 100 ms
        // after the last tap. The third button opens templates, the second records feedback and
        // opens the feedback screen, and the first postpones the review.
        unsubscribeOnDestoyView(RxView.clicks(dialogBinding.thirdButton)
                .debounce(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::openTemplatesScreen));
        unsubscribeOnDestoyView(RxView.clicks(dialogBinding.secondButton)
                .debounce(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::openScanScreen));
        unsubscribeOnDestoyView(RxView.clicks(dialogBinding.firstButton)
                .debounce(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::hideBannerAction));
    }

    private void openTemplatesScreen(Unit event) throws Exception {
        router.executeCommand(new TemplatesScreen());
    }

    /**
     * Tells the review manager that feedback was chosen before navigating, so its state changes
     * even if navigation does not complete.
     */
    private void openScanScreen(Unit event) throws Exception {
        reviewManager.onLeaveFeedback();
        router.executeCommand(new LeaveFeedbackScreen());
    }

    private void hideBannerAction(Unit event) throws Exception {
        reviewManager.reviewLater();
    }

    /**
     * Runs from onCreateView and again from onCompanyChanged. The menu is cleared before items are
     * added, so a repeat call does not stack a second search item. Search is offered only when the
     * session is online and the view model does not report access as denied.
     */
    private void setupTitle() {
        binding.titleView.setSubtitleTextColor(themeManager.getColors().getSubtitleColor());
        binding.titleView.setSubtitle(viewModel.getCompany().getName());
        viewModel.isSelectedMode().observe(getViewLifecycleOwner(), this::updateSelectionTitle);
        binding.titleView.setOnTitleViewItemClickListener(this::onTitleMenuItemClick);
        binding.titleView.clearMenuItems();

        if (!sessionData.isOffline()
                && !viewModel.isAccessDenied()) {
            binding.titleView.addMenuItem(new TitleViewItem(R.string.menu_search, R.drawable.ic_document_search));
        }

        binding.titleView.setupOnChangeCompanyClickListener(sessionData, this::onChangeCompanyClicked);
    }

    /**
     * Replaces the navigation chain with an empty list of screens, leaving this screen so another
     * company can be picked.
     */
    private void onChangeCompanyClicked() {
        router.replaceChain(Collections.emptyList());
    }

    /**
     * Items are matched by their displayed text. The first branch compares against the literal
     * "menu". In selection mode it clears the selected items, refreshes the buttons and ends the
     * mode instead of going back. Search opens with the current company and date range.
     */
    private void onTitleMenuItemClick(TitleViewItem titleViewItem) {
        if ("menu".equals(titleViewItem.getText(requireContext()))) {
            if (binding.titleView.isExtendMode()) {
                viewModel.getButtonsVM().getSelectedItems().clear();
                viewModel.getButtonsVM().invalidate(viewModel.getSelectedPayments());
                viewModel.setSelectedMode(false);
            } else {
                requireActivity().onBackPressed();
            }
        } else if (titleViewItem.getText(requireContext()).equals(getString(R.string.menu_search))) {
            router.executeCommand(new SearchPaymentsScreen(
                    viewModel.getCompany(),
                    viewModel.getDateRange()
            ));
        }
    }

    /**
     * Builds the selection-mode title from the count and the sum of the selected payments. For
     * amounts 100.50 and 20, it formats count 2 and a total of 120.50 through AmountFormatter.
     * Outside selection mode the extended title is cleared.
     */
    private void updateSelectionTitle(Boolean isSelected) {
        if (isSelected) {
            // BigDecimal keeps the sum exact across many additions. The starting value of 0 means
            // an empty selection sums to zero.
            BigDecimal aggSnd = new BigDecimal(0);
            for (Payment payment : viewModel.getSelectedPayments()) {
                aggSnd = aggSnd.add(new BigDecimal(payment.getPayment_amount()));
            }

            String title = getString(
                    R.string.choice_payments_text,
                    viewModel.getSelectedPayments().size(),
                    AmountFormatter.format(aggSnd)
            );

            binding.titleView.setExtendTitle(title);
        } else {
            binding.titleView.setExtendTitle(null);
        }
        binding.titleView.setExtendMode(isSelected, !isSelected);
    }

    private void bindActionViewModel() {
        viewModel.getButtonsVM().getGroupAction().observe(getViewLifecycleOwner(), this::renderActionItems);
        binding.selectAction.setOnSelectActionItemClickListener(this::onActionItemSelected);
    }

    /**
     * Rebuilds the whole action bar from the group action state, in a fixed order. Send and sign
     * never appear together: send shows when canSend is true, otherwise sign shows with canSign as
     * its flag. Remove always appears, with canRemove as its flag. The other items appear only
     * when allowed. For example, canSelectAll and canSign true with everything else false gives
     * select all, sign, remove.
     */
    private void renderActionItems(GroupActionState state) {
        List<TextOrIcon> actionItems = new ArrayList<>();

        if (state.canSelectAll()) {
            actionItems.add(new TextOrIcon(R.string.select_all, R.drawable.ic_select_all_items));
        }

        if (state.canUnselectAll()) {
            actionItems.add(new TextOrIcon(R.string.unSelect_all, R.drawable.ic_unselect_all_items));
        }

        if (state.canSend()) {
            actionItems.add(new TextOrIcon(R.string.send, R.drawable.ic_action_send, state.canSend()));
        } else {
            actionItems.add(new TextOrIcon(R.string.btn_sing_text, R.drawable.ic_document_action_sign, state.canSign()));
        }

        if (state.canRetry()) {
            actionItems.add(new TextOrIcon(R.string.retry, R.drawable.ic_action_retry, state.canRetry()));
        }

        if (state.canCopy()) {
            actionItems.add(new TextOrIcon(R.string.copy, R.drawable.ic_document_action_copy, state.canCopy()));
        }

        actionItems.add(new TextOrIcon(R.string.remove, R.drawable.ic_document_action_remove, state.canRemove()));

        if (state.canArchive()) {
            actionItems.add(new TextOrIcon(R.string.archive, R.drawable.ic_archive, state.canArchive()));
        }

        // Clearing first makes each render replace the previous items instead of appending to
        // them.
        binding.selectAction.clearItems();
        binding.selectAction.addItems(actionItems);
    }

    /**
     * Dispatches by comparing the item's displayed text with string resources, so every action
     * label must stay distinct. Sign, send and copy hand a check function to the view model, and
     * those functions differ only in the flag they pass to checkPayments.
     */
    private void onActionItemSelected(TextOrIcon item) {
        PaymentButtonsViewModelImpl buttonsVM = viewModel.getButtonsVM();

        if (item.getText(requireContext()).equals(getString(R.string.select_all))) {
            // Select all clears the selected set before refilling it, so items are not duplicated,
            // and then refreshes the buttons from the new set.
            buttonsVM.getSelectedItems().clear();
            buttonsVM.selectAllItems();
            buttonsVM.invalidate(buttonsVM.getSelectedItems());
            // Passes the current selection mode back unchanged, treating an unset value as false.
            viewModel.setSelectedMode(viewModel.isSelectedMode().getValue() != null && viewModel.isSelectedMode().getValue());
        } else if (item.getText(requireContext()).equals(getString(R.string.unSelect_all))) {
            buttonsVM.getSelectedItems().clear();
            buttonsVM.invalidate(buttonsVM.getSelectedItems());
            viewModel.setSelectedMode(viewModel.isSelectedMode().getValue() != null && viewModel.isSelectedMode().getValue());
        } else if (item.getText(requireContext()).equals(getString(R.string.btn_sing_text))) {
            SignMethodsProvider provider = new SignMethodsProvider();
            ArrayList<SelectItem<SignMethod>> signMethods = provider.buildSignMethods(themeManager, sessionData);

            // With exactly one sign method available, the sign method dialog is skipped and the
            // SMART_ID kind is used directly. Otherwise the chosen method returns through
            // onSignSelectedResult.
            if (signMethods.size() == 1) {
                viewModel.signSelectedPayments(new SignMethod(SignMethod.Kind.SMART_ID), this::checkPaymentsForSmartId);
            } else {
                showSignMethodDialog(signMethods);
            }
        } else if (item.getText(requireContext()).equals(getString(R.string.send))) {
            viewModel.sendSelectedPayments(this::checkPaymentsForSend);
        } else if (item.getText(requireContext()).equals(getString(R.string.copy))) {
            // Starts with a fresh request object. If the action view model asks for confirmation
            // or reports a duplicate, the confirm handlers copy again with the matching skip flag
            // set on that same request.
            actionViewModel.copyPayments(viewModel.getSelectedPayments(), new Privat24ServiceImpl.PaymentRequest());
        } else if (item.getText(requireContext()).equals(getString(R.string.retry))) {
            viewModel.retrySelectedPayments();
        } else if (item.getText(requireContext()).equals(getString(R.string.remove))) {
            viewModel.removeSelectedPayments();
        } else if (item.getText(requireContext()).equals(getString(R.string.archive))) {
            actionViewModel.archivePayments(viewModel.getSelectedPayments());
        }
    }

    private void submitPagedList(PagedList pagedList) {
        pagedAdapter.submitList(pagedList);
    }

    private void scrollToTop(Integer item) {
        binding.list.smoothScrollToPosition(0);
    }

    /**
     * Does nothing on an empty adapter, where the last position would be -1.
     */
    private void scrollToLastPayment(Long aLong) throws Exception {
        if (pagedAdapter.getItemCount() > 0) {
            binding.list.scrollToPosition(pagedAdapter.getItemCount() - 1);
        }
    }

    /**
     * The Integer is unboxed for the comparison, so a null id would throw a NullPointerException.
     */
    private static boolean isPaymentsMenuItem(Integer id) {
        return id == R.id.menu_id_payments;
    }

    /**
     * Hands the data source's initial-load state to the view model, which owns the state shown for
     * the screen as a whole.
     */
    private void applyNetworkState(ViewState state) {
        binding.getPaymentsViewModel().setNetworkState(state);
    }

    /**
     * In the flat theme the button loses its shadow. A tap opens the payment source dialog, and
     * setupWithRecyclerView links the button to the list.
     */
    private void setupFilterBar() {
        if (themeManager.isFlat()) {
            binding.fab.setElevation(0f);
        }
        binding.fab.setOnClickListener(this::onHelpClicked);
        binding.fab.setupWithRecyclerView(binding.list);

    }

    private void onHelpClicked(View view) {
        showHelpDialog();
    }

    /**
     * Does nothing if a MessageDialogFragment is already showing in the child manager. The
     * payments and the request travel inside the dialog's data bundle, so they survive recreation
     * until onCopy6510Confirmed reads them back.
     */
    private void showCopyConfirmDialog(Pair<List<Payment>, Privat24ServiceImpl.PaymentRequest> payments) {
        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag(MessageDialogFragment.TAG) != null) {
            return;
        }

        Bundle arg = new Bundle();
        arg.putSerializable(Privat24ServiceImpl.PaymentRequest.TAG, payments.second);
        arg.putParcelableArrayList(Payment.TAG, new ArrayList<>(payments.first));

        new MessageDialogFragment.MessageDialogBuilder(getString(R.string.notice_save_payment_on_account_6510))
                .setRequestKey(REQ_KEY_6510_COPY_CONFIRM)
                .setConfirmButton(getString(R.string.btn_continue))
                .setCancelButton(getString(R.string.cancel))
                .setData(arg)
                .build()
                .show(getChildFragmentManager(), MessageDialogFragment.TAG);
    }

    /**
     * A result of 0 is treated as the go-ahead. The same request is sent again with
     * setSkipCheckAccount6510(true), so the repeat copy does not stop at the same confirmation.
     * The data bundle is expected to be present.
     */
    private void onCopy6510Confirmed(String requestKey, Bundle result) {
        if (result.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
            Bundle data = result.getBundle(MessageDialogFragment.ARG_DATA);
            ArrayList<Payment> payments = data.getParcelableArrayList(Payment.TAG);
            Privat24ServiceImpl.PaymentRequest request = (Privat24ServiceImpl.PaymentRequest) data.getSerializable(Privat24ServiceImpl.PaymentRequest.TAG);
            request.setSkipCheckAccount6510(true);
            actionViewModel.copyPayments(payments, request);
        }
    }

    /**
     * Same pattern as the copy confirmation. Only the chosen sign method kind is stored, because
     * the payments to sign stay as the view model's selection.
     */
    private void showSignConfirmDialog(SignMethod.Kind kind) {
        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag(MessageDialogFragment.TAG) != null) {
            return;
        }

        Bundle arg = new Bundle();
        arg.putSerializable(SignMethod.Kind.TAG, kind);

        new MessageDialogFragment.MessageDialogBuilder(getString(R.string.notice_sign_payment_on_account_6510))
                .setRequestKey(REQ_KEY_6510_SIGN_CONFIRM)
                .setConfirmButton(getString(R.string.btn_continue))
                .setCancelButton(getString(R.string.cancel))
                .setData(arg)
                .build()
                .show(getChildFragmentManager(), MessageDialogFragment.TAG);
    }

    /**
     * On the go-ahead, signs the current selection with the stored kind, using
     * checkPaymentsForSign.
     */
    private void onSignConfirmed(String requestKey, Bundle result) {
        if (result.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
            Bundle data = result.getBundle(MessageDialogFragment.ARG_DATA);
            SignMethod.Kind kind = (SignMethod.Kind) data.getSerializable(SignMethod.Kind.TAG);
            viewModel.signSelectedPayments(new SignMethod(kind), this::checkPaymentsForSign);
        }
    }

    /**
     * Of the four check functions, send and confirmed sign pass true, while single-method Smart ID
     * and dialog-chosen sign pass false.
     */
    private Observable checkPaymentsForSend(List payments) {
        return actionViewModel.checkPayments(payments, true);
    }

    private Observable checkPaymentsForSign(List payments) {
        return actionViewModel.checkPayments(payments, true);
    }

    private Observable checkPaymentsForSmartId(List payments) {
        return actionViewModel.checkPayments(payments, false);
    }

    private Observable checkPaymentsForSignDialog(List payments) {
        return actionViewModel.checkPayments(payments, false);
    }

    /**
     * A result without a period is ignored. Otherwise the view model gets the new range.
     */
    private void onDateRangeResult(String requestKey, Bundle result) {
        PeriodEntity period = (PeriodEntity) result.getSerializable(PeriodPickerDialog.RESULT_PERIOD);
        if (period != null) {
            viewModel.onDateRangeChanged(period);
        }
    }

    /**
     * The range's first value becomes the picker's minimum date and the current time its maximum.
     * Nothing is shown if the fragment is detached or a picker is already open. The answer comes
     * back through the PeriodPickerDialog.TAG listener registered in onCreate.
     */
    private void showDateRangePicker(Pair<Date, PeriodEntity> range) {
        if (isAdded()) {
            FragmentManager fm = getChildFragmentManager();
            if (fm.findFragmentByTag(PeriodPickerDialog.TAG) == null) {
                Date minDate = range.first;
                PeriodEntity period = range.second;
                Calendar calendar = GregorianCalendar.getInstance();
                new PeriodPickerDialog.PeriodPickerDialogBuilder()
                        .setMinDate(minDate)
                        .setMaxDate(calendar.getTime())
                        .setPeriod(period)
                        .build()
                        .show(getChildFragmentManager(), PeriodPickerDialog.TAG);
            }
        }
    }

    /**
     * Turns any root layout change event into the tab layout, so later operators only deal with
     * the tab layout.
     */
    private AppTabLayout provideTabLayout(ViewLayoutChangeEvent event) throws Exception {
        return binding.tabLayout;
    }

    /**
     * Fallback source used by the timeout in observeRootClicks. It pushes the tab layout once to
     * the observer it is given.
     */
    private void bindTabLayout(Observer emitter) {
        emitter.onNext(binding.tabLayout);
    }

    /**
     * Rebuilds every tab from the list. The selection listener is removed during the rebuild so
     * that TabLayout's automatic selection of the first tab added does not reach onTabSelected and
     * overwrite the view model's type.
     */
    private void renderTabs(List<PaymentsTab> tabs) {
        binding.tabLayout.removeOnTabSelectedListener(this);
        binding.tabLayout.removeAllTabs();

        PaymentsType currentType = viewModel.getType().getValue();

        // Stays true only when the current type is non-null and matches none of the new tabs. In
        // that case the view model is sent a default menu selection. For example, tabs A and B
        // with a current type that maps to C trigger the default.
        boolean setDefault = true;

        for (PaymentsTab tabName : tabs) {
            binding.tabLayout.addTab(binding.tabLayout.newTab()
                    .setTag(tabName.getTabName())
                    .setText(tabTitleMapper.map(tabName.getTabName()))
                    .setIcon(tabIconMapper.map(tabName.getTabName()))
            );

            if (currentType == null || tabTypeMapper.reverseMap(currentType) == tabName.getTabName()) {
                setDefault = false;
            }
        }

        if (setDefault) {
            binding.getPaymentsViewModel().onMenuSelected(new PaymentsMenuItem());
        }
        // The listener is back in place before selectTabForType runs, which removes and re-adds it
        // around its own selection.
        binding.tabLayout.addOnTabSelectedListener(this);

        selectTabForType(currentType);

        // Badges are written onto the freshly built tabs straight away, from the count LiveData's
        // current value. Without this, the new tabs would have no badges until the next count
        // change. A missing value is skipped.
        Map<String, Long> badges = binding.getPaymentsViewModel().getCountObservable().getValue();
        if (badges != null) {
            tabBadgeBinder.updateTabBadges(badges, binding.tabLayout);
        }
    }

    /**
     * Finds the tab whose text equals the mapped title for the type and selects it. Tabs are
     * matched by title, not by tag, so titles must be unique. The listener is removed while
     * selecting, so the programmatic selection does not call setType again. A null type does
     * nothing.
     */
    private void selectTabForType(PaymentsType type) {
        if (type == null) {
            return;
        }

        binding.tabLayout.removeOnTabSelectedListener(this);

        PaymentsTabName typeAsEnum = tabTypeMapper.reverseMap(type);
        String needToSelect = tabTitleMapper.map(typeAsEnum);
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null
                    && tab.getText() != null
                    && tab.getText().equals(needToSelect)) {
                tab.select();
            }
        }

        binding.tabLayout.addOnTabSelectedListener(this);
    }

    /**
     * The tag is the PaymentsTabName set in renderTabs. It is mapped to a type and written to the
     * view model. Tabs without a tag are ignored.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getTag() != null) {
            PaymentsTabName name = (PaymentsTabName) tab.getTag();
            PaymentsType type = tabTypeMapper.map(name);
            viewModel.setType(type);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The flag is cleared before the tooltip is shown, so the gate in observeRootClicks stops
     * later resumes from showing it again.
     */
    private void onTabLayoutShown(AppTabLayout field) throws Exception {
        sessionData.setPaymentsTabsSettingsTooltipAvailable(false);
        attachSettingsTooltip();
    }

    /**
     * The tabs are observed before loadTabs is called, so the loaded list is delivered to
     * renderTabs. The indicator color is applied through the same call twice.
     */
    private void setupTabs() {
        tabViewModel.getTabs().observe(getViewLifecycleOwner(), this::renderTabs);
        binding.tabLayout.setTabTextColors(themeManager.getColors().getTabColors());
        binding.tabLayout.setTabIconTint(themeManager.getColors().getTabColors());
        binding.tabLayout.setSelectedTabIndicatorColor(themeManager.getColors().getTabIndicatorColor());
        binding.tabLayout.setSelectedTabIndicatorColor(themeManager.getColors().getTabIndicatorColor());

        tabViewModel.loadTabs();

        binding.getPaymentsViewModel().getCountObservable().observe(getViewLifecycleOwner(), this::updateTabBadges);
        binding.tabLayout.setGestureDetector(gestureDetector);
    }

    private void updateTabBadges(Map<String, Long> badges) {
        tabBadgeBinder.updateTabBadges(badges, binding.tabLayout);
    }

    /**
     * Navigation commands for this screen are applied by applyNavigationCommands instead of a
     * stock navigator.
     */
    @Override
    protected Navigator getRouter() {
        return this::applyNavigationCommands;
    }

    @Override
    protected NavigatorHolder getNavigatorHolder() {
        return navigator;
    }

    /**
     * Only Forward commands are handled, and all other command types are skipped. A Forward to a
     * PaymentsType switches the view model's type and selects the matching tab. A Forward to any
     * other screen throws RuntimeException.
     */
    private void applyNavigationCommands(Command[] commands) {
        for (Command command : commands) {
            if (command instanceof Forward) {
                Screen screen = ((Forward) command).getScreen();

                if (screen instanceof PaymentsType) {
                    PaymentsType type = (PaymentsType) screen;
                    binding.getPaymentsViewModel().setType(type);
                    selectTabForType(type);
                } else {
                    throw new RuntimeException("screen: " + screen + " must be implements PaymentsScreen interface");
                }
            }
        }
    }

    /**
     * Also called on every onResume, so the tooltip check runs again each time the screen returns.
     * observeRootClicks returns at once after the tooltip has been shown.
     */
    @Override
    public void onTourEnd() {
        observeRootClicks();
    }

    @Override
    public void onTourStart() {
    }

    /**
     * Request codes match the setTargetFragment calls below: 1 comes from the delete dialogs, 3
     * from the Smart ID dialog, and 10 from the sign-discard dialog. Codes 3201, 3202 and 3208 are
     * read as they stand, and each is routed to one view model call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            binding.getPaymentsViewModel().deleteSelectedPaymentsWithoutConfirm();
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            reviewManager.showReviewIfNeeded();
            IntentKeys keys = data.getParcelableExtra(IntentKeys.EXTRA_SIGN_RESULT);
            binding.getPaymentsViewModel().signSmartIdPaymentComplete(keys);
        } else if (requestCode == 3 && resultCode == 3201) {
            Payment payment = data.getParcelableExtra(Payment.TAG);
            actionViewModel.changePayment(payment);
        } else if (requestCode == 3 && resultCode == 3202) {
            binding.getPaymentsViewModel().reloadData();
        } else if (requestCode == 3 && resultCode == 3208) {
            viewModel.showAllPayments();
        } else if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            ArrayList<Payment> payments = data.getParcelableArrayListExtra(Payment.TAG);
            if (payments != null) {
                binding.getPaymentsViewModel().reloadData();
            }

            binding.getPaymentsViewModel().invalidateSelectedPayments();
        }
    }

    /**
     * The tooltip gets the first veto. In selection mode, back only clears the selection and ends
     * the mode, and returns false so the screen stays. Otherwise the decision goes to the base
     * class.
     */
    @Override
    public boolean onAllowBackPressed() {
        if (!settingsTooltip.allowBackPressed()) {
            return false;
        }

        if (binding.titleView.isExtendMode()) {
            viewModel.getButtonsVM().getSelectedItems().clear();
            viewModel.getButtonsVM().invalidate(viewModel.getSelectedPayments());
            viewModel.setSelectedMode(false);
            return false;
        } else {
            return super.onAllowBackPressed();
        }
    }

    /**
     * Dialog result listeners are registered here, tied to the fragment's own lifecycle. They
     * therefore outlive view recreation and still receive answers given while the view was being
     * rebuilt.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the payment-changed dialog is confirmed, the view model is asked to send its retry
        // event.
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_PAYMENT_CHANGED, this, (requestKey, result) -> {
            if (result.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
                viewModel.sendRetryEvent();
            }
        });
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_EDIT_DIALOG, this, (requestKey, result) -> {
            if (result.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
                // For these two edit dialogs, ARG_DATA holds the Payment itself, set by
                // setData(payment). The confirm dialogs hold a Bundle under the same key instead.
                Payment payment = result.getParcelable(MessageDialogFragment.ARG_DATA);
                actionViewModel.changePayment(payment);
            }
        });
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_EDIT_ACCOUNT_DOES_NOT_BELONG_COMPANY, this, (requestKey, result) -> {
            if (result.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
                Payment payment = result.getParcelable(MessageDialogFragment.ARG_DATA);
                // The account-mismatch variant passes a new PaymentEditException along with the
                // payment. The plain edit dialog does not.
                actionViewModel.changePayment(payment, new PaymentEditException());
            }
        });
        getChildFragmentManager().setFragmentResultListener(PeriodPickerDialog.TAG, this, (requestKey, result) -> onDateRangeResult(requestKey, result));
        getChildFragmentManager().setFragmentResultListener(AccountSourceDialog.TAG, this, (requestKey, result) -> onCreatePaymentResult(requestKey, result));
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_6510_COPY_CONFIRM, this, (requestKey, result) -> onCopy6510Confirmed(requestKey, result));
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_6510_SIGN_CONFIRM, this, (requestKey, result) -> onSignConfirmed(requestKey, result));
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_COPY_EXCHEQUER_WARNING, this, (requestKey, result) -> onExchequerWarningConfirmed(requestKey, result));
        getChildFragmentManager().setFragmentResultListener(REQ_KEY_PAYMENT_DUPLICATE, this, (requestKey, result) -> onDuplicateConfirmed(requestKey, result));

        // A long press on the tab layout opens the tab settings screen. The detector reaches the
        // layout through setupTabs.
        GestureDetector.SimpleOnGestureListener longPressListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                router.executeCommand(new PaymentsTabScreen());
            }
        };
        gestureDetector = new GestureDetector(requireContext(), longPressListener);
        // Company changes are announced on the activity's fragment manager, so this listener is
        // registered there and not on the child manager.
        requireActivity().getSupportFragmentManager().setFragmentResultListener("request_key_change_company", this, (requestKey, result) -> onCompanyChanged(requestKey, result));
    }

    /**
     * Handles the payment source choice. A missing option is ignored. Each of the three options
     * creates a payment for the view model's company, after that company's access check.
     */
    private void onCreatePaymentResult(String requestKey, Bundle result) {
        AccountSourceDialog.AccountSourceOption option = (AccountSourceDialog.AccountSourceOption) result.getSerializable(AccountSourceDialog.RESULT_KEY);
        if (option == null) {
            return;
        }
        switch (option) {
            case ON_MY_ACCOUNT:
                createOnMyAccountPayment(viewModel.getCompany());
                break;
            case BY_REQUISITES:
                createByRequisitesPayment(viewModel.getCompany());
                break;
            case BUDGET:
                createBudgetPayment(viewModel.getCompany());
                break;
        }
    }

    /**
     * Order matters. The view models must exist and be bound before setupRecyclerView, because it
     * reads binding.getPaymentsViewModel(). setupTabs relies on the gesture detector already built
     * in onCreate.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = PaymentsFragmentBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);

        // CompanyViewModel is scoped to the activity and keyed by company id. Fragments showing
        // the same company share one instance, and different companies get separate ones.
        CompanyViewModel companyViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(getCompany().getId(), CompanyViewModel.class);
        companyViewModel.setCompany(getCompany());
        tabViewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentsTabViewModel.class);

        binding.setCompanyViewModel(companyViewModel);
        viewModel = ViewModelProviders.of(this, paymentsViewModelFactory).get(PaymentsViewModel.class);
        actionViewModel = ViewModelProviders.of(this, actionViewModelFactory).get(PaymentsActionViewModel.class);
        binding.setPaymentsViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // Applies the bindings at once, before the setup calls below read views that depend on
        // them.
        binding.executePendingBindings();
        binding.content.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        binding.getPaymentsViewModel().getConfirmRemoveUnavailablePaymentsObservable().observe(getViewLifecycleOwner(), this::showDeleteUnavailableDialog);
        binding.getPaymentsViewModel().getConfirmRemovePaymentsObservable().observe(getViewLifecycleOwner(), this::showDeleteConfirmDialog);
        binding.getPaymentsViewModel().getSignPaymentsObservable().observe(getViewLifecycleOwner(), this::onSignPaymentsRequested);
        setupRecyclerView();
        viewModel.getOnClickDateRangeLiveEvent().observe(getViewLifecycleOwner(), this::showDateRangePicker);
        viewModel.getPaymentNeedEditEvent().observe(getViewLifecycleOwner(), this::onPaymentNeedEditFromViewModel);
        binding.getPaymentsViewModel().getNeedSignDiscardEvent().observe(getViewLifecycleOwner(), this::showNeedSignDiscardDialog);
        viewModel.getInappropriateStatusEvent().observe(getViewLifecycleOwner(), this::onInappropriateStatus);

        // When the fragment is restored from saved state, the view model is re-initialised before
        // observers start rendering.
        if (savedInstanceState != null) {
            binding.getPaymentsViewModel().reInit();
        }

        setupTitle();
        bindActionViewModel();
        setupTabs();
        observeSelectionState();
        observeNetworkState();
        setupFilterBar();

        // action model
        actionViewModel.getProgressLiveData().observe(getViewLifecycleOwner(),  this::setProgressVisible);
        actionViewModel.getOnDeletePaymentCompleteEvent().observe(getViewLifecycleOwner(), this::onDeleteCompleted);
        actionViewModel.getOnCopyPaymentCompleteEvent().observe(getViewLifecycleOwner(), this::onCopyCompleted);
        actionViewModel.getOnSendToSignPaymentCompleteEvent().observe(getViewLifecycleOwner(), this::onSendToSignCompleted);
        actionViewModel.getOnSendPaymentCompleteEvent().observe(getViewLifecycleOwner(), this::onSendCompleted);
        actionViewModel.getInvoiceEvent().observe(getViewLifecycleOwner(), this::openInvoice);
        actionViewModel.getArchiveEvent().observe(getViewLifecycleOwner(), this::onArchiveCompleted);

        actionViewModel.getPaymentNeedEditEvent().observe(getViewLifecycleOwner(), this::onPaymentNeedEditFromActions);
        actionViewModel.getNeedSignDiscardEvent().observe(getViewLifecycleOwner(), this::showNeedSignDiscardDialog);
        actionViewModel.getInappropriateStatusEvent().observe(getViewLifecycleOwner(), this::onInappropriateStatusFromActions);

        actionViewModel.getPayments6510CopyConfirmEvent().observe(getViewLifecycleOwner(), this::showCopyConfirmDialog);
        actionViewModel.getUnselectEvent().observe(getViewLifecycleOwner(), this::onUnselectRequested);
        viewModel.getPayments6510SignConfirmEvent().observe(getViewLifecycleOwner(), this::showSignConfirmDialog);
        actionViewModel.getCopyPaymentsExchequerWarningEvent().observe(getViewLifecycleOwner(), this::showExchequerWarningDialog);
        actionViewModel.getCopyPaymentError().observe(getViewLifecycleOwner(), this::onCopyPaymentError);

        // distinctUntilChanged stops repeated equal values from re-logging the analytics event or
        // toggling the banner. observeOn posts delivery to a later main-thread message, so the
        // inflate listener set just below is in place before the first show can inflate the stub.
        unsubscribeOnDestoyView(reviewManager.observeReviewEnabled()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRatingBanner));

        binding.ratingStub.setOnInflateListener(this::onRatingStubInflated);
        return binding.getRoot();
    }

    /**
     * Receives the failed payment, its error and the request it was sent with.
     * SendPaymentException and SignatureException open a confirm dialog carrying both the payment
     * and the request, so onDuplicateConfirmed can retry. Any other error only shows its message.
     */
    private void onCopyPaymentError(Triple<Payment, Throwable, Privat24ServiceImpl.PaymentRequest> throwables) {
        Payment payment = throwables.getFirst();
        Throwable throwable = throwables.getSecond();
        Privat24ServiceImpl.PaymentRequest request = throwables.getThird();

        Bundle bundle = new Bundle();
        bundle.putSerializable(Privat24ServiceImpl.PaymentRequest.TAG, request);
        bundle.putParcelable(Payment.TAG, payment);

        if (throwable instanceof SendPaymentException || throwable instanceof SignatureException) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(REQ_KEY_PAYMENT_DUPLICATE)
                    .setHeader(throwable.getMessage())
                    .setConfirmButton(getString(R.string.btn_continue))
                    .setCancelButton(getString(R.string.cancel))
                    .setData(bundle)
                    .build()
                    .show(getChildFragmentManager(), MessageDialogFragment.TAG);
        } else {
            router.showMessage(throwable.getMessage());
        }
    }

    /**
     * On the go-ahead, the single payment is copied again with setSkipCheckDuplicate(true) on the
     * stored request, so the same duplicate check does not block it a second time.
     */
    private void onDuplicateConfirmed(String requestKey, Bundle result) {
        if (result.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
            Bundle data = result.getBundle(MessageDialogFragment.ARG_DATA);
            Payment payment = data.getParcelable(Payment.TAG);
            Privat24ServiceImpl.PaymentRequest request = (Privat24ServiceImpl.PaymentRequest) data.getSerializable(Privat24ServiceImpl.PaymentRequest.TAG);

            request.setSkipCheckDuplicate(true);
            actionViewModel.copyPayment(payment, request);
        }
    }

    /**
     * Mirrors showCopyConfirmDialog for the exchequer warning. It is skipped when any
     * MessageDialogFragment is already in the child manager.
     */
    private void showExchequerWarningDialog(Pair<List<Payment>, Privat24ServiceImpl.PaymentRequest> payments) {
        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag(MessageDialogFragment.TAG) != null) {
            return;
        }

        Bundle arg = new Bundle();
        arg.putSerializable(Privat24ServiceImpl.PaymentRequest.TAG, payments.second);
        arg.putParcelableArrayList(Payment.TAG, new ArrayList<>(payments.first));

        new MessageDialogFragment.MessageDialogBuilder(getString(R.string.err_msg_pred_exchequer_warning))
                .setRequestKey(REQ_KEY_COPY_EXCHEQUER_WARNING)
                .setConfirmButton(getString(R.string.btn_continue))
                .setCancelButton(getString(R.string.cancel))
                .setData(arg)
                .build()
                .show(getChildFragmentManager(), MessageDialogFragment.TAG);
    }

    /**
     * On the go-ahead, copies the stored payments again with setSkipExchequerWarning(true). Skip
     * flags set earlier on the same request are kept, because the request object is passed on as
     * it was.
     */
    private void onExchequerWarningConfirmed(String requestKey, Bundle result) {
        if (result.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
            Bundle data = result.getBundle(MessageDialogFragment.ARG_DATA);
            ArrayList<Payment> payments = data.getParcelableArrayList(Payment.TAG);
            Privat24ServiceImpl.PaymentRequest request = (Privat24ServiceImpl.PaymentRequest) data.getSerializable(Privat24ServiceImpl.PaymentRequest.TAG);
            request.setSkipExchequerWarning(true);
            actionViewModel.copyPayments(payments, request);
        }
    }

    /**
     * After a company change, the title is rebuilt, the buttons view model gets the view model's
     * company, and a retry event is sent.
     */
    private void onCompanyChanged(String requestKey, Bundle result) {
        setupTitle();
        viewModel.getButtonsVM().setCompany(viewModel.getCompany());
        viewModel.sendRetryEvent();
    }

    private void onUnselectRequested(List<Payment> payments) {
        viewModel.unSelect(payments);
    }

    private void setProgressVisible(Boolean isProgress) {
        viewModel.setProgress(isProgress);
    }

    /**
     * Listeners for actions from PaymentFragment are registered on the parent manager at every
     * resume. setFragmentResultListener replaces any earlier listener for the same key, so they do
     * not pile up. The view model is initialised on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        onTourEnd();
        getParentFragmentManager().setFragmentResultListener(PaymentFragment.KEY_REMOVE_PAYMENT, this, (requestKey, result) -> onDeleteRequested(requestKey, result));
        getParentFragmentManager().setFragmentResultListener(PaymentFragment.KEY_COPY_PAYMENT, this, (requestKey, result) -> onCopyRequested(requestKey, result));
        getParentFragmentManager().setFragmentResultListener(PaymentFragment.KEY_EDIT_PAYMENT, this, (requestKey, result) -> onChangeRequested(requestKey, result));
        getParentFragmentManager().setFragmentResultListener(PaymentFragment.KEY_RETRY_PAYMENT, this, (requestKey, result) -> onRetryRequested(requestKey, result));
        getParentFragmentManager().setFragmentResultListener(PaymentFragment.KEY_SEND_TO_SIGN_PAYMENT, this, (requestKey, result) -> onSendToSignRequested(requestKey, result));
        getParentFragmentManager().setFragmentResultListener(PaymentFragment.KEY_SEND_PAYMENT, this, (requestKey, result) -> onSendRequested(requestKey, result));
        getParentFragmentManager().setFragmentResultListener(PaymentFragment.KEY_SIGN_COMPLETE_PAYMENT, this, (requestKey, result) -> onSignCompleteRequested(requestKey, result));
        getParentFragmentManager().setFragmentResultListener(PaymentFragment.KEY_CANCEL_COMPLETE_PAYMENT, this, (requestKey, result) -> onCancelSignRequested(requestKey, result));
        getParentFragmentManager().setFragmentResultListener(PaymentFragment.KEY_INVOICE_PAYMENT, this, (requestKey, result) -> onInvoiceRequested(requestKey, result));
        getParentFragmentManager().setFragmentResultListener(PaymentFragment.KEY_ARCHIVE_PAYMENT, this, (requestKey, result) -> onArchiveRequested(requestKey, result));

        viewModel.init();
    }

    /**
     * Each per-payment handler below wraps the result in Single.just and observes it on the main
     * thread. The work then runs in a later main-thread message, not inside the result callback,
     * and is disposed if the view goes away first.
     */
    private void onDeleteRequested(String requestKey, Bundle result) {
        unsubscribeOnDestoyView(Single.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::deletePayment)
        );
    }

    /**
     * After a delete, the payment leaves the selection and selection mode ends.
     */
    private void onDeleteCompleted(Payment payment) {
        viewModel.unSelect(payment);
        viewModel.setSelectedMode(false);
    }

    /**
     * The payment is read from the result bundle under Payment.TAG.
     */
    private void deletePayment(Bundle result) throws Exception {
        Payment payment = result.getParcelable(Payment.TAG);
        actionViewModel.deletePayment(payment);
    }

    private void onCopyRequested(String requestKey, Bundle result) {
        unsubscribeOnDestoyView(Single.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::copyPayment)
        );
    }

    private void onCopyCompleted(List<Payment> payments) {
        viewModel.unSelect(payments);
        viewModel.setSelectedMode(false);
    }

    /**
     * Single copies start with a fresh request. A duplicate error then goes through
     * onCopyPaymentError.
     */
    private void copyPayment(Bundle result) throws Exception {
        Payment payment = result.getParcelable(Payment.TAG);
        actionViewModel.copyPayment(payment, new Privat24ServiceImpl.PaymentRequest());
    }

    private void onChangeRequested(String requestKey, Bundle result) {
        unsubscribeOnDestoyView(Single.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::changePayment)
        );
    }

    /**
     * An optional throwable in the result picks which changePayment call is used. A missing
     * throwable gives the plain edit.
     */
    private void changePayment(Bundle result) throws Exception {
        Payment payment = result.getParcelable(Payment.TAG);
        Throwable t = (Throwable) result.getSerializable(PaymentFragment.KEY_THROWABLE);
        if (t != null) {
            actionViewModel.changePayment(payment, t);
        } else {
            actionViewModel.changePayment(payment);
        }
    }

    private void onRetryRequested(String requestKey, Bundle result) {
        unsubscribeOnDestoyView(Single.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::retryPayment)
        );
    }

    private void retryPayment(Bundle result) throws Exception {
        Payment payment = result.getParcelable(Payment.TAG);
        actionViewModel.retryPayment(payment);
    }

    private void onSendToSignRequested(String requestKey, Bundle result) {
        unsubscribeOnDestoyView(Single.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::sendPaymentToSign)
        );
    }

    private void sendPaymentToSign(Bundle result) throws Exception {
        Payment payment = result.getParcelable(Payment.TAG);
        actionViewModel.sendToSign(payment);
    }

    /**
     * Sending to sign and sending both reload the list and leave selection mode.
     */
    private void onSendToSignCompleted(Payment payment) {
        viewModel.reloadData();
        viewModel.setSelectedMode(false);
    }

    private void onSendRequested(String requestKey, Bundle result) {
        unsubscribeOnDestoyView(Single.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::sendPayment)
        );
    }

    private void sendPayment(Bundle result) throws Exception {
        Payment payment = result.getParcelable(Payment.TAG);
        actionViewModel.sendPayment(payment);
    }

    private void onSendCompleted(Payment payment) {
        viewModel.reloadData();
        viewModel.setSelectedMode(false);
    }

    private void onSignCompleteRequested(String requestKey, Bundle result) {
        unsubscribeOnDestoyView(Single.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::completeSign)
        );
    }

    private void completeSign(Bundle result) throws Exception {
        Payment payment = result.getParcelable(Payment.TAG);
        viewModel.signPaymentComplete(payment);
    }

    private void onCancelSignRequested(String requestKey, Bundle result) {
        unsubscribeOnDestoyView(Single.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::cancelSign)
        );
    }

    private void cancelSign(Bundle result) throws Exception {
        Payment payment = result.getParcelable(Payment.TAG);
        viewModel.cancelPaymentComplete(payment);
    }

    private void onInvoiceRequested(String requestKey, Bundle result) {
        unsubscribeOnDestoyView(Single.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::invoicePayment)
        );
    }

    private void invoicePayment(Bundle result) throws Exception {
        Payment payment = result.getParcelable(Payment.TAG);
        actionViewModel.invoicePayment(payment);
    }

    private void openInvoice(PaymentInvoice paymentInvoice) {
        router.executeCommand(new PaymentInvoiceScreen(paymentInvoice));
    }

    private void onArchiveRequested(String requestKey, Bundle result) {
        unsubscribeOnDestoyView(Single.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::archivePayment)
        );
    }

    private void archivePayment(Bundle result) throws Exception {
        Payment payment = result.getParcelable(Payment.TAG);
        actionViewModel.archivePayment(payment);
    }

    /**
     * Archiving reloads through reloadDataWithStatuses and then ends selection mode.
     */
    private void onArchiveCompleted(Void toneIt) {
        viewModel.reloadDataWithStatuses();
        viewModel.setSelectedMode(false);
    }

    /**
     * Stores the selected tab's tag. No tab is selected when the position is -1, and getTabAt then
     * returns null, so nothing is stored.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (binding != null) {
            int currentTabPosition = binding.tabLayout.getSelectedTabPosition();
            TabLayout.Tab tab = binding.tabLayout.getTabAt(currentTabPosition);
            if (tab != null) {
                PaymentsTabName name = (PaymentsTabName) tab.getTag();
                outState.putSerializable(KEY_SELECTED_TAB, name);
            }
        }
    }

    /**
     * Unlike the listeners in onCreate, the sign method listener is tied to the view lifecycle and
     * is registered again each time the view is created.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getChildFragmentManager().setFragmentResultListener(REQ_KEY_SELECT_SIGN_METHOD, getViewLifecycleOwner(), (requestKey, result) -> onSignSelectedResult(requestKey, result));
    }

    /**
     * Runs after onCreateView, so the view model exists. A saved tab tag is mapped back to a type.
     * A missing or foreign value fails the instanceof check and is ignored.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            Serializable selectedTab = savedInstanceState.getSerializable(KEY_SELECTED_TAB);
            if (selectedTab instanceof PaymentsTabName) {
                PaymentsTabName name = (PaymentsTabName) selectedTab;
                PaymentsType type = tabTypeMapper.map(name);
                viewModel.setType(type);
            }
        }
    }

    /**
     * The plural header reads the first payment's document number, so the list must not be empty.
     * Nothing is shown while a message dialog or a Smart ID dialog is open in the parent manager.
     * Target request code 1 is what onActivityResult matches to delete without a further
     * confirmation.
     */
    private void showDeleteConfirmDialog(List<Payment> payments) {
        if (isAdded()) {
            String header = getResources().getQuantityString(R.plurals.delete_payments_req, payments.size(), payments.get(0).getDocument_number(), payments.size());
            Fragment alreadyAddedDialog = getParentFragmentManager().findFragmentByTag(MessageDialogFragment.TAG);
            Fragment alreadyAddedSignDialog = getParentFragmentManager().findFragmentByTag(SmartIdSignDialog.TAG);
            if (alreadyAddedDialog == null && alreadyAddedSignDialog == null) {
                MessageDialogFragment copyDialog = new MessageDialogFragment.MessageDialogBuilder(header)
                        .setConfirmButton(getString(R.string.yes))
                        .setCancelButton(getString(R.string.no))
                        .build();
                copyDialog.setTargetFragment(this, 1);
                copyDialog.show(getParentFragmentManager(),
                        MessageDialogFragment.TAG);
            }
        }
    }

    /**
     * Skips when a discard dialog is already open or the list is empty. Target code 10 sends the
     * answer to the onActivityResult branch that reloads and invalidates the selection.
     */
    private void showNeedSignDiscardDialog(List<Payment> payments) {
        if (isAdded()) {
            FragmentManager fm = getParentFragmentManager();
            if (fm.findFragmentByTag(ZenveRelDialog.TAG) != null) {
                return;
            }

            if (payments.size() > 0) {
                ZenveRelDialog signDiscardDialog = ZenveRelDialog.newInstance(payments);
                signDiscardDialog.setTargetFragment(this, 10);
                signDiscardDialog.show(getParentFragmentManager(), ZenveRelDialog.TAG);
            }
        }
    }

    /**
     * Uses the same request code 1 as the delete confirmation, so confirming here also leads to
     * deleteSelectedPaymentsWithoutConfirm.
     */
    private void showDeleteUnavailableDialog(List<Payment> payments) {
        if (isAdded()) {
            FragmentManager fm = getParentFragmentManager();
            Fragment alreadyAddedDialog = fm.findFragmentByTag(MessageDialogFragment.TAG);
            Fragment alreadyAddedSignDialog = getParentFragmentManager().findFragmentByTag(SmartIdSignDialog.TAG);
            if (alreadyAddedDialog == null && alreadyAddedSignDialog == null) {
                MessageDialogFragment copyDialog = new MessageDialogFragment.MessageDialogBuilder(getString(R.string.delete_uavailable_payments_req))
                        .setConfirmButton(getString(R.string.button_ok))
                        .setCancelButton(getString(R.string.cancel))
                        .build();
                copyDialog.setTargetFragment(this, 1);
                copyDialog.show(getParentFragmentManager(),
                        MessageDialogFragment.TAG);
            }
        }
    }

    /**
     * A missing selection is ignored. Otherwise the chosen method signs the current selection,
     * using checkPaymentsForSignDialog.
     */
    private void onSignSelectedResult(String key, Bundle data) {
        @SuppressWarnings("unchecked")
        SelectItem<SignMethod> item = (SelectItem<SignMethod>) data.getSerializable(SelectDialog.RESULT_KEY);
        if (item == null) {
            return;
        }

        binding.getPaymentsViewModel().signSelectedPayments(item.value(), this::checkPaymentsForSignDialog);
    }

    /**
     * Only the two Smart ID kinds open a dialog here. Other kinds have no handling in this method.
     * The payments are copied into an ArrayList for the dialog's arguments.
     */
    private void onSignPaymentsRequested(Pair<SignMethod, List<Payment>> result) {
        SignMethod signMethod = result.first;
        Company company = binding.getPaymentsViewModel().getCompany();
        ArrayList<Payment> signedData = new ArrayList<>(result.second);
        if (signMethod.getKind() == SignMethod.Kind.SMART_ID || signMethod.getKind() == SignMethod.Kind.SMART_ID_STAMP) {
            showSmartIdDialog(company, signedData, signMethod.getKind());
        }
    }

    private void showSignMethodDialog(ArrayList<SelectItem<SignMethod>> signMethods) {
        if (isAdded()) {
            FragmentManager fm = getChildFragmentManager();
            if (fm.findFragmentByTag(SelectDialog.TAG) != null) {
                return;
            }

            SelectDialog.newInstanceWithoutEmptyText(REQ_KEY_SELECT_SIGN_METHOD, getString(R.string.select_sign_method), signMethods)
                    .show(getChildFragmentManager(), SelectDialog.TAG);
        }
    }

    /**
     * Skips while a Smart ID dialog or a message dialog is open in the parent manager. The stamp
     * option is set only for SMART_ID_STAMP. Target code 3 routes the outcome to the Smart ID
     * branches of onActivityResult.
     */
    private void showSmartIdDialog(Company company, ArrayList<Payment> signData, SignMethod.Kind kind) {
        if (isAdded()) {
            FragmentManager fm = getParentFragmentManager();

            if (fm.findFragmentByTag(SmartIdSignDialog.TAG) != null) {
                return;
            }

            if ((getParentFragmentManager().findFragmentByTag(MessageDialogFragment.TAG) == null && getParentFragmentManager().findFragmentByTag(SmartIdSignDialog.TAG) == null)) {
                final SmartIdSignDialog smartIdSignDialog = new SmartIdSignDialog.ArgsBuilder<>()
                        .setSignedData(new ArrayList<>(signData))
                        .setStamp(kind == SignMethod.Kind.SMART_ID_STAMP)
                        .setPaymentSourceEntity(new PaymentSourceEntity("v3"))
                        .build();
                smartIdSignDialog.setTargetFragment(this, 3);
                smartIdSignDialog.show(getParentFragmentManager(), SmartIdSignDialog.TAG);
            }
        }
    }

    /**
     * Shows the payment source dialog unless it is already open. The choice returns through the
     * AccountSourceDialog.TAG listener, to onCreatePaymentResult.
     */
    private void showHelpDialog() {
        if (isAdded()) {
            FragmentManager fm = getChildFragmentManager();
            if (fm.findFragmentByTag(AccountSourceDialog.TAG) != null) {
                return;
            }

            AccountSourceDialog.newInstance().show(getChildFragmentManager(), AccountSourceDialog.TAG);
        }
    }

    /**
     * Has only an update button. Confirming sends the view model's retry event through the
     * REQ_KEY_PAYMENT_CHANGED listener.
     */
    private void showPaymentChangedDialog() {
        new MessageDialogFragment.MessageDialogBuilder()
                .setRequestKey(REQ_KEY_PAYMENT_CHANGED)
                .setMessage(getString(R.string.err_msg_payment_has_been_changed))
                .setConfirmButton(getString(R.string.update))
                .build()
                .show(getChildFragmentManager(), MessageDialogFragment.TAG);
    }

    /**
     * The three create methods share one access check and the same warning text. They differ only
     * in the router call and the PaymentSourceEntity arguments, which are passed as they stand.
     */
    private void createOnMyAccountPayment(Company targetCompany) {
        if (targetCompany.isAccessAllow_179(AccessAttr.CREATION_PAYMENT)) {
            router.showPaymentSource(targetCompany, new PaymentSourceEntity("v3", 5));
        } else {
            router.showWarning(getString(R.string.access_denied_creation_payment));
        }
    }

    private void createByRequisitesPayment(Company targetCompany) {
        if (targetCompany.isAccessAllow_179(AccessAttr.CREATION_PAYMENT)) {
            router.showPaymentSuccess(targetCompany, null, new PaymentSourceEntity("v3", 5));
        } else {
            router.showWarning(getString(R.string.access_denied_creation_payment));
        }
    }

    private void createBudgetPayment(Company targetCompany) {
        if (targetCompany.isAccessAllow_179(AccessAttr.CREATION_PAYMENT)) {
            router.showPaymentResult(targetCompany, null, new PaymentSourceEntity("v3", 6));
        } else {
            router.showWarning(getString(R.string.access_denied_creation_payment));
        }
    }

    /**
     * Writable types make the title clickable and focusable, in accent color and bold font.
     * Read-only types make it inert, in disabled color and regular font.
     */
    private void updateHeaderStyle(PaymentsType paymentsType) {
        if (!paymentsType.isReadOnly()) {
            binding.titleText.setClickable(true);
            binding.titleText.setFocusable(true);
            binding.titleText.setTextColor(themeManager.getColors().getAccentTextColor());
            binding.titleText.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.roboto_bold));
        } else {
            binding.titleText.setClickable(false);
            binding.titleText.setFocusable(false);
            binding.titleText.setTextColor(themeManager.getColors().getDisabledTextColor());
            binding.titleText.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.roboto));
        }
    }

    private void openPaymentScreen(Payment payment) throws Exception {
        router.executeCommand(new PaymentScreen(payment, true));
    }

    /**
     * Picks the dialog by error type. A PaymentValidationException gets only a close button and no
     * request key, so no result is delivered. A PaymentEditException and all other errors both
     * offer edit, but under different keys, which lead to changePayment with or without a
     * PaymentEditException.
     */
    private void showPaymentErrorDialog(Payment payment, Throwable e) {
        if (!isAdded()) {
            return;
        }

        FragmentManager fm = getParentFragmentManager();
        if (fm.findFragmentByTag(MessageDialogFragment.TAG) != null) {
            return;
        }

        MessageDialogFragment errorDialog;
        if (e instanceof PaymentValidationException) {
            errorDialog = new MessageDialogFragment.MessageDialogBuilder()
                    .setHeader(e.getMessage())
                    .setData(payment)
                    .setCancelButton(getString(R.string.close))
                    .build();
        } else if (e instanceof PaymentEditException) {
            errorDialog = new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(REQ_KEY_EDIT_ACCOUNT_DOES_NOT_BELONG_COMPANY)
                    .setHeader(e.getMessage())
                    .setData(payment)
                    .setConfirmButton(getString(R.string.edit))
                    .setCancelButton(getString(R.string.cancel))
                    .build();
        } else {
            errorDialog = new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(REQ_KEY_EDIT_DIALOG)
                    .setHeader(e.getMessage())
                    .setData(payment)
                    .setConfirmButton(getString(R.string.edit))
                    .setCancelButton(getString(R.string.cancel))
                    .build();
        }

        errorDialog.show(getChildFragmentManager(), MessageDialogFragment.TAG);
    }

    /**
     * Edit errors from the list view model and from the action view model share one dialog path.
     */
    private void onPaymentNeedEditFromViewModel(Pair<Payment, Throwable> err) {
        showPaymentErrorDialog(err.first, err.second);
    }

    private void onPaymentNeedEditFromActions(Pair<Payment, Throwable> err) {
        showPaymentErrorDialog(err.first, err.second);
    }

    private void onInappropriateStatus(String action) {
        showPaymentChangedDialog();
    }


    private void onInappropriateStatusFromActions(String action) {
        showPaymentChangedDialog();
    }

    /**
     * Adds the tooltip as a lifecycle observer before showing it over the tab layout.
     */
    private void attachSettingsTooltip() {
        getLifecycle().addObserver(settingsTooltip);
        settingsTooltip.show(binding.tabLayout);
    }

    private static boolean isLayoutVisible(AppTabLayout field) {
        return field.getVisibility() == View.VISIBLE;
    }

    // Shows the tabs settings tooltip once the tab layout becomes visible
    private void observeRootClicks() {
        // Returns at once after the tooltip has been shown, because onTabLayoutShown clears this
        // flag.
        if (!sessionData.isPaymentsTabsSettingsTooltipAvailable()) {
            return;
        }

        // Each root layout change is mapped to the tab layout. If no change arrives for 1 second,
        // the timeout switches to bindTabLayout, which emits the layout once. Only a visible
        // layout passes the filter, and firstElement takes one, so the tooltip appears at most
        // once per subscription. A fallback layout that is not visible is dropped.
        unsubscribeOnDestoyView(RxView.layoutChangeEvents(binding.getRoot())
                .map(this::provideTabLayout)
                .timeout(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread(), this::bindTabLayout)
                .filter(PaymentsFragment::isLayoutVisible)
                .firstElement()
                .subscribe(this::onTabLayoutShown));
    }

    /**
     * The selection mode controls the dimming, and the current type controls the title style.
     */
    private void observeSelectionState() {
        viewModel.isSelectedMode().observe(getViewLifecycleOwner(), this::applySelectedModeAlpha);
        viewModel.getType().observe(getViewLifecycleOwner(), this::updateHeaderStyle);
    }

    /**
     * Writable types show the no-operations text. Read-only or unknown types show the empty-list
     * text.
     */
    private void updateEmptyText(PaymentsType paymentsType) {
        if (paymentsType != null && !paymentsType.isReadOnly()) {
            binding.emptyText.setText(R.string.no_operations);
        } else {
            binding.emptyText.setText(R.string.empty_list);
        }
    }

    /**
     * The spinner runs only while RUNNING. RUNNING and SUCCESS share one layout. A FAILED state
     * from a ConnectionException hides the list content and shows the connection toolbar. Any
     * other failure shows the error container with the state's message and leaves the list views
     * as they were. EMPTY shows the empty text chosen for the current type.
     */
    private void renderNetworkState(ViewState viewState) {
        binding.refreshLayout.setRefreshing(viewState.getStatus() == ViewState.Status.RUNNING);
        switch (viewState.getStatus()) {
            case RUNNING:
            case SUCCESS:
                binding.thirdContainer.setVisibility(View.GONE);
                binding.emptyText.setVisibility(View.GONE);
                binding.toolbar.getRoot().setVisibility(View.GONE);
                binding.fab.setVisibility(View.VISIBLE);
                binding.bottomDivider.setVisibility(View.VISIBLE);
                binding.firstContainer.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.VISIBLE);
                break;
            case FAILED:
                // A failed load also hides the rating banner, whichever kind of failure it was.
                showRatingBanner(false);

                if (viewState.getError() instanceof ConnectionException) {
                    binding.thirdContainer.setVisibility(View.GONE);
                    binding.emptyText.setVisibility(View.GONE);
                    binding.toolbar.getRoot().setVisibility(View.VISIBLE);
                    binding.fab.setVisibility(View.GONE);
                    binding.bottomDivider.setVisibility(View.GONE);
                    binding.firstContainer.setVisibility(View.GONE);
                    binding.divider.setVisibility(View.GONE);
                } else {
                    binding.thirdContainer.setVisibility(View.VISIBLE);
                    binding.errorText.setText(viewState.getMessage());
                    binding.emptyText.setVisibility(View.GONE);
                    binding.toolbar.getRoot().setVisibility(View.GONE);
                }
                break;
            case EMPTY:
                binding.thirdContainer.setVisibility(View.GONE);
                updateEmptyText(binding.getPaymentsViewModel().getType().getValue());
                binding.emptyText.setVisibility(View.VISIBLE);
                binding.toolbar.getRoot().setVisibility(View.GONE);
                break;
        }
    }

}
