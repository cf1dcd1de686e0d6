/*
 * Shows the companies the user can pick from and decides what picking one does. onCreateView
 * creates the view model first, then setupList, which stacks an optional offline banner, a Smart
 * ID hint, the company rows and a paging footer into one ConcatAdapter. The view model's network
 * state drives the refresh spinner, the footer, the empty text and the companies-changed dialog,
 * and pull-to-refresh or scrolling near the end asks the view model for fresh or further pages.
 * Row selections end in handleCompanySelected, which reads the arguments that newInstance wrote
 * and then either runs a menu action, switches the session company or returns the company to the
 * caller under a request key. Dialogs shown on the child fragment manager report back through the
 * result listeners registered in onCreate.
 */
package ua.renlalix.cb.ui.company_select;

import com.jakewharton.rxbinding3.swiperefreshlayout.RxSwipeRefreshLayout;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.decoration.DividerDecoration;

import dialogs.MessageDialog;

import errors.ConnectionError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.mapper.CompanyMapper;

import app.navigation2.MenuClickHandler;
import app.navigation2.ProfileAccountRouter;

import app.screens3.CompanyInfoScreen;

import app.resources.EndlessScrollListener;

import app.common.actions.IntItem;
import app.common.actions.SelectDialog;

import app.config.CompanySession;
import app.config.CookieStore;
import app.config.SessionData;
import app.config.UserSession;

import smartid2.SmartIdAdapter;
import smartid2.SmartIdItem;

import data.repository.OfflineStorage;

import theme.ThemeManager;

import app.analytics.Operation;
import app.analytics.SessionClient;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.KeyType;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.databinding.CompanySelectFragmentBinding;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.core.recycler.adapters.LoadStateAdapter;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.companies.CompaniesHelper;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.offline_branches_info.OfflineBranchesDialog;
import ua.renlalix.cb.ui.search_company_fragment.SearchCompanyFragment;
import ua.renlalix.cb.ui.search_company_fragment.SearchCompanyScreen;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.Company;

import app.util.Maybe;

/**
 * Build instances through newInstance: handleCompanySelected reads getArguments() without a null
 * check, so a fragment created without arguments fails there.
 */
public class CompanySelectFragment extends BaseFragment {

    /**
     * Every argument and request key below is prefixed with the canonical class name, so the keys
     * cannot collide with keys of other screens that share the same bundle or fragment manager.
     */
    private static final String CLASS_NAME = CompanySelectFragment.class.getCanonicalName();
    /**
     * When true, the company adapter is put into offline mode and the Smart ID hint adapter is
     * left out of the concatenated list.
     */
    protected static final String SIMPLE_LIST_KEY = CLASS_NAME + ":is_simple_list_key";
    protected static final String KEY_TYPE = CLASS_NAME + ":key_type";
    protected static final String APP_ACTION_ID_KEY = CLASS_NAME + ":app_action_id";
    /**
     * When this key holds a value, a selection is handed back to the parent fragment under that
     * value, and the session company is left unchanged.
     */
    private static final String REQUEST_KEY = CLASS_NAME + ":request_key";
    private static final String QR_CODE_KEY = CLASS_NAME + ":qr_code";
    /**
     * Read only when an app action id is set; the screen is then popped before the action runs.
     */
    private static final String CLOSE_SCREEN_AFTER_CHOICE_KEY = CLASS_NAME + ":close_screen_after_choice";
    /**
     * This payload and the serializable one are passed unchanged to companyActionHandler for menu
     * actions.
     */
    private static final String PAYLOAD_KEY = CLASS_NAME + ":payload";
    private static final String SERIALIZABLE_PAYLOAD_KEY = CLASS_NAME + ":serializable_payload";
    /**
     * Upper-case restriction types that may still be chosen. If the key is absent, no restriction
     * check blocks a session change; an empty list blocks every restricted company of type A, B or
     * C.
     */
    private static final String RESTRICTION_TYPES_KEY = CLASS_NAME + ":restriction_types";

    /**
     * Serves as both the dialog tag and the result key, so one string stops a second copy of the
     * dialog and routes its result to onCompaniesChanged.
     */
    private static final String COMPANIES_CHANGED_KEY = CLASS_NAME + ":dlg_number_of_companies_changed";

    /**
     * The three request keys below route dialog results to the child-manager listeners registered
     * in onCreate.
     */
    private static final String OFFLINE_MODE_HELP_REQUEST_KEY = CLASS_NAME + ":request_key_select_offline_mode_help";
    private static final String OFFLINE_BRANCHES_REQUEST_KEY = CLASS_NAME + ":request_key_offline_branches";
    private static final String OFFLINE_DETAILS_REQUEST_KEY = CLASS_NAME + ":request_key_offline_details";

    /**
     * The package-visible fields are filled from outside through the static methods of
     * CompanySelectFragmentMembersInjector, and must be set before onCreateView, which uses the
     * theme, the factories and the adapters at once.
     */
    UserSession userSessionManager;
    /**
     * Created only while null, so a later onCreateView on the same fragment instance reuses the
     * adapter and its event streams with the new view.
     */
    private CompaniesAdapter companiesAdapter;
    private CompanySelectFragmentBinding binding;
    private SelectCompanyViewModel viewModel;
    ThemeManager themeManager;
    ProfileAccountRouter navigator;
    ViewModelProvider.Factory viewModelProviderFactory;
    SelectCompanyViewModelFactory selectCompanyViewModelFactory;
    CompanySession companyStore;
    CookieStore sessionCleaner;
    MenuClickHandler companyActionHandler;
    SmartIdAdapter smartIdInfoDisplayer;
    /**
     * Inserted at the top of the list only during offline login; its clicks open the offline-mode
     * help chooser.
     */
    InfoAdapter offlineBanner;
    CompaniesHelper companiesCounter;
    /**
     * Footer after the company rows; it receives the network state only for pages after the first.
     */
    LoadStateAdapter pagedAdapter;
    CompanyMapper companyMapper;
    SessionData config;
    SessionClient analytics;
    ModuleChannelBridge flutterRouter;

    OfflineStorage offlineStorage;

    /**
     * The listeners use this fragment as lifecycle owner, so results from dialogs on the child
     * manager still arrive after the view is recreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getChildFragmentManager().setFragmentResultListener(COMPANIES_CHANGED_KEY, this, this::onCompaniesChanged);
        getChildFragmentManager().setFragmentResultListener(OFFLINE_MODE_HELP_REQUEST_KEY, this, this::onOfflineModeHelpResult);
        getChildFragmentManager().setFragmentResultListener(OFFLINE_BRANCHES_REQUEST_KEY, this, this::onOfflineBranchesResult);
        getChildFragmentManager().setFragmentResultListener(OFFLINE_DETAILS_REQUEST_KEY, this, this::onOfflineDetailsResult);
    }

    @Override
    public boolean onAllowBackPressed() {
        // Leaving through back clears the offline-login flag before the default back handling runs.
        config.setOfflineLogin(false);
        return super.onAllowBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CompanySelectFragmentBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        binding.executePendingBindings();
        // The view model is scoped to the fragment rather than to its view, so it outlives a view
        // recreation; setupTitle and setupList both need it, which is why it is created before
        // them.
        this.viewModel = ViewModelProviders.of(this, selectCompanyViewModelFactory).get(SelectCompanyViewModel.class);
        binding.setViewModel(viewModel);
        setupTitle();
        setupList();
        // init runs last, after setupList has observed the network state and handed the company
        // lists to the adapter.
        viewModel.init();
        return binding.getRoot();
    }

    private void setupTitle() {

        binding.titleView.setSubtitle(getString(R.string.choose_the_one_you_want), true);
        binding.titleView.setSubtitleTextColor(themeManager.getColors().getSubtitleColor());

        // The search item is added only when the view model enables search; its result comes back
        // through the listener registered in onResume.
        if (viewModel.isSearchEnabled()) {
            TitleViewItem searchButton = new TitleViewItem(R.string.menu_search, R.drawable.ic_document_search);
            binding.titleView.addItem(searchButton);
        }
        binding.titleView.setOnTitleViewItemClickListener(this::onTitleItemClicked);
    }

    /**
     * Title items are told apart by their displayed text: the literal "menu" goes back, and the
     * search string opens SearchCompanyScreen. Any other item does nothing.
     */
    private void onTitleItemClicked(TitleViewItem viewItem) {

        if ("menu".equals(viewItem.getText(requireContext()))) {
            requireActivity().onBackPressed();
        } else if (getString(R.string.menu_search).equals(viewItem.getText(requireContext()))) {
            navigator.executeCommand(new SearchCompanyScreen());
        }
    }

    /**
     * Reached from the adapter's share events. Cookie changes are saved and the mapped company is
     * put into the session before CompanyInfoScreen opens with the unmapped company.
     */
    private void openCompanyDetails(Company company) {
        sessionCleaner.saveChanges();
        companyStore.setCompany(companyMapper.map(company));
        navigator.executeCommand(new CompanyInfoScreen(company));
    }

    /**
     * This and onLoadMoreRequested only match the RxJava consumer signatures; the emitted values
     * are ignored.
     */
    private void onRefreshRequested(Unit clickEvent) throws Exception {
        viewModel.reloadCompanies();
    }

    private void onLoadMoreRequested(Boolean aBoolean) throws Exception {
        viewModel.loadMoreCompanies();
    }

    /**
     * The spinner shows for any RUNNING state. The footer gets the state only past the first page:
     * with offset 0 it is cleared, so a first load shows only the spinner, while with offset 20 a
     * RUNNING or error state also appears in the footer.
     */
    private void renderNetworkState(ViewState networkState) {
        binding.refreshLayout.setRefreshing(networkState.getStatus() == ViewState.Status.RUNNING);
        if (viewModel.getPage().getOffset() != 0) {
            pagedAdapter.setNetworkState(networkState);
        } else {
            pagedAdapter.setNetworkState(null);
        }

        if (networkState.getStatus() == ViewState.Status.EMPTY) {
            binding.emptyText.setText(viewModel.getCompaniesEmptyText());
            binding.emptyText.setVisibility(View.VISIBLE);
        } else {
            binding.emptyText.setVisibility(View.GONE);
        }

        // A ConnectionError opens the companies-changed dialog whatever the status is, and
        // confirming that dialog reloads the list.
        if (networkState.getThrowable() instanceof ConnectionError) {
            showCompaniesChangedDialog();
        }
    }

    private void setupList() {

        // Both values stay null when the fragment has no arguments or no preselected company was
        // passed.
        String selectedCompanyId = null;
        String qrCode = null;

        if (getArguments() != null) {
            qrCode = getArguments().getString(QR_CODE_KEY);
            Company selectedCompany = getArguments().getParcelable(Company.TAG);
            if (selectedCompany != null) {
                selectedCompanyId = selectedCompany.getId();
            }
        }

        // The choice between the filtered and the full list is made once for each view creation.
        ObservableList<Company> companiesList = viewModel.useFilteredCompaniesList() ?
                viewModel.getFilteredCompaniesList() : viewModel.getCompaniesList();

        if (companiesAdapter == null) {
            companiesAdapter = new CompaniesAdapter(this,
                    companiesList,
                    viewModelProviderFactory,
                    viewModel.getKeyType(),
                    qrCode,
                    themeManager,
                    config);
        }
        companiesAdapter.setQrCode(selectedCompanyId);
        // Observing with the view lifecycle owner ends the observation when the view is destroyed,
        // so a recreated view does not receive updates twice.
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), this::renderNetworkState);

        // Each Rx subscription in this class is handed to BaseFragment's unsubscribeOnDestoyView.
        unsubscribeOnDestoyView(RxSwipeRefreshLayout.refreshes(binding.refreshLayout)
                .subscribe(this::onRefreshRequested));

        // Debounce merges retry taps that come within 200 ms of each other into one load. Debounce
        // emits on a background scheduler, so observeOn moves the work back to the main thread
        // before the view model is called.
        unsubscribeOnDestoyView(pagedAdapter.retryClicks()
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoadMoreRequested));

        unsubscribeOnDestoyView(offlineBanner.observeClicks()
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRetryRequested));

        ConcatAdapter adapter;
        // Adapter order sets the row positions: companies then footer for the simple list,
        // otherwise the Smart ID hint comes first.
        if (requireArguments().getBoolean(SIMPLE_LIST_KEY, false)) {
            companiesAdapter.setOfflineMode(true);
            adapter = new ConcatAdapter(companiesAdapter, pagedAdapter);
        } else {
            adapter = new ConcatAdapter(smartIdInfoDisplayer, companiesAdapter, pagedAdapter);
        }

        if (config.isOfflineLogin()) {
            offlineBanner.setInfo(new InfoAdapter.InfoItem(Html.fromHtml(getString(R.string.offline_mode_default_banner_text))));
            // Index 0 puts the offline banner above every other adapter, which shifts all later
            // positions down by its row count.
            adapter.addAdapter(0, offlineBanner);
        }

        binding.recyclerView.setAdapter(adapter);

        // The dimension is converted to pixels and cut to an int; the dividers and the offsets
        // below share this margin.
        int margin = (int) getResources().getDimension(R.dimen.divider_margin);

        // Dividers are drawn only for view type 2, as chosen by isTwoColumnType, and never after
        // the last item.
        DividerDecoration decoration = new DividerDecoration.Builder(requireContext())
                .setColor(themeManager.getColors().getDividerColor())
                .setIncludeLast(false)
                .setFilter(CompanySelectFragment::isTwoColumnType)
                .setHeightRes(R.dimen.divider)
                .setInsets(margin)
                .build();

        binding.recyclerView.addItemDecoration(decoration);

        // Positions count rows of the concatenated adapter, including banner and hint rows. With a
        // 16 px margin, position 0 gets 32 px on top, position 3 gets 25 px (1.6 × 16 = 25.6, cut
        // to an int), and every row gets 16 px on the left and right.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = 2 * margin;
                } else if (position == 3) {
                    outRect.top = (int) (1.6F * margin);
                }
                outRect.left = outRect.right = margin;
            }
        });


        // The adapter's three event streams are observed with the view lifecycle owner: select
        // leads to handleCompanySelected, share to the details screen and connect to the Smart ID
        // dialog.
        companiesAdapter.getSelectEvents().observe(getViewLifecycleOwner(), this::handleCompanySelected);
        companiesAdapter.getShareEvents().observe(getViewLifecycleOwner(), this::openCompanyDetails);
        companiesAdapter.getConnectEvents().observe(getViewLifecycleOwner(), this::showSmartIdDialog);

        // The cast needs a LinearLayoutManager on the recycler view; any other manager throws
        // ClassCastException here.
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) binding.recyclerView.getLayoutManager()) {
            @Override
            public boolean isLastPage() {
                // A null page counts as the last one, so scrolling does not request more before
                // the first page is known.
                return viewModel.getPage() == null
                        || !viewModel.getPage().hasNext();
            }

            @Override
            public boolean isLoading() {
                // Only a current RUNNING state counts as loading; a null value before the first
                // state allows loadMore.
                return viewModel.getNetworkState().getValue() != null && viewModel.getNetworkState().getValue().getStatus() == ViewState.Status.RUNNING;
            }

            @Override
            protected void loadMore() {
                viewModel.loadMoreCompanies();
            }
        });

        // Runs after the adapters are set up; onActivityResult runs it again after a Smart ID key
        // is generated.
        updateSmartIdInfo();
    }

    private void onRetryRequested(Boolean aBoolean) throws Exception {
        showOfflineModeHelp();
    }

    /**
     * The isAdded and tag checks keep a detached fragment from showing the chooser and stop a
     * second copy from being stacked. The choice comes back under OFFLINE_MODE_HELP_REQUEST_KEY.
     */
    private void showOfflineModeHelp() {
        if (isAdded()) {
            FragmentManager fm = getChildFragmentManager();
            if (fm.findFragmentByTag(SelectDialog.TAG) == null) {
                ArrayList<IntItem> choices = new ArrayList<>();
                choices.add(new IntItem(R.string.branches_working_in_an_uninterrupted_mode));
                choices.add(new IntItem(R.string.more_about_the_offline_mode));
                SelectDialog dialog = SelectDialog.newInstanceWithoutEmptyText(OFFLINE_MODE_HELP_REQUEST_KEY,
                        getString(R.string.fea_extend_session_button_text),
                        choices);
                dialog.show(getChildFragmentManager(), SelectDialog.TAG);
            }
        }
    }

    /**
     * The chosen item carries the string resource id it was built with, and that id selects the
     * next dialog; a null item does nothing.
     */
    private void onOfflineModeHelpResult(String fragmentKey, Bundle data) {
        IntItem item = (IntItem) data.getSerializable(SelectDialog.RESULT_KEY);
        if (item != null) {
            if (item.value() == R.string.branches_working_in_an_uninterrupted_mode) {
                showOfflineBranches();
            } else if (item.value() == R.string.more_about_the_offline_mode) {
                showOfflineModeDetails();
            }
        }
    }

    /**
     * The message dialog with a back button reports back under OFFLINE_DETAILS_REQUEST_KEY, where
     * an empty result reopens the help chooser.
     */
    private void showOfflineModeDetails() {
        if (isAdded()) {
            FragmentManager fm = getChildFragmentManager();
            if (fm.findFragmentByTag(MessageDialog.TAG) == null) {

                String title  = getString(R.string.more_about_the_offline_mode);
                String   text = getString(R.string.about_the_offline_mode_notice);
                MessageDialog dialog = MessageDialog.newInstanceWithBackButton(OFFLINE_DETAILS_REQUEST_KEY, title, text, true);
                dialog.show(getChildFragmentManager(), MessageDialog.TAG);
            }
        }
    }


    private void showCompaniesChangedDialog() {
        if (isAdded()) {
            FragmentManager fm = getChildFragmentManager();
            if (fm.findFragmentByTag(COMPANIES_CHANGED_KEY) == null) {
                MessageDialogFragment dlg = new MessageDialogFragment.MessageDialogBuilder()
                        .setRequestKey(COMPANIES_CHANGED_KEY)
                        .setHeader(getString(R.string.number_of_available_businesses_has_been_changed))
                        .setConfirmButton(getString(R.string.close))
                        .build();
                dlg.show(getChildFragmentManager(), COMPANIES_CHANGED_KEY);
            }
        }
    }

    /**
     * The bundle is compared by reference: the help chooser reopens only when the dialog sends the
     * shared Bundle.EMPTY instance, and any other bundle, even an empty one, does nothing.
     */
    private void onOfflineDetailsResult(String fragmentKey, Bundle data) {
        if (data == Bundle.EMPTY) {
            showOfflineModeHelp();
        }
    }

    /**
     * The same reference check as onOfflineDetailsResult, here for the offline branches dialog.
     */
    private void onOfflineBranchesResult(String fragmentKey, Bundle data) {
        if (data == Bundle.EMPTY) {
            showOfflineModeHelp();
        }
    }

    private void showOfflineBranches() {
        // The analytics event is submitted before the isAdded and tag checks, so it is recorded
        // even when no dialog opens.
        analytics.submitResult(new Operation("Offline", "OfflineMode", "ViewBranches"));
        if (isAdded()) {
            FragmentManager fm = getChildFragmentManager();
            if (fm.findFragmentByTag(OfflineBranchesDialog.CLASS_NAME) == null) {
                OfflineBranchesDialog.newInstance(OFFLINE_BRANCHES_REQUEST_KEY)
                        .show(getChildFragmentManager(), OfflineBranchesDialog.CLASS_NAME);
            }
        }
    }

    private void showSmartIdDialog(Company company) {
        if (isAdded()) {
            FragmentManager fm = getChildFragmentManager();
            if (fm.findFragmentByTag(SmartIdSignDialog.TAG) == null) {
                // The company is stored in the session and the bridge before the dialog opens,
                // because the dialog does not receive the company as an argument.
                companyStore.setCompany(companyMapper.map(company));
                flutterRouter.selectCompany(company);
                SmartIdSignDialog dialog = new SmartIdSignDialog.ArgsBuilder<>().build();
                // The dialog is shown on the parent manager with this fragment as target and
                // request code 0, so its outcome comes through onActivityResult and not through
                // the child result listeners.
                dialog.setTargetFragment(this, 0);
                dialog.show(getParentFragmentManager(), SmartIdSignDialog.TAG);
            }
        }
    }

    /**
     * The hint shows only when no company was preselected and at least one company in the full
     * list lacks a Smart ID key. For example, with three companies, one of them without a key, and
     * no preselection, one item is shown; with a preselected company the list is emptied.
     */
    private void updateSmartIdInfo() {
        Company company = null;
        if (getArguments() != null) {
            company = getArguments().getParcelable(Company.TAG);
        }
        if (companiesCounter.countWithoutSmartIdKey(viewModel.getCompaniesList()) > 0 && company == null) {
            SmartIdItem item = new SmartIdItem(
                    getString(R.string.smart_id_info_header),
                    getString(R.string.smart_id_info_text),
                    Maybe.empty());
            smartIdInfoDisplayer.setItems(Collections.singletonList(item));
        } else {
            smartIdInfoDisplayer.setItems(Collections.emptyList());
        }
    }

    /**
     * Any result from the companies-changed dialog reloads the list.
     */
    private void onCompaniesChanged(String fragmentKey, Bundle data) {
        viewModel.reloadCompanies();
    }

    /**
     * The company chosen in search is selected 100 ms later on the main thread, not inside the
     * result callback.
     */
    private void onCompanySearchResult(String fragmentKey, Bundle data) {
        Company company = data.getParcelable(Company.TAG);
        unsubscribeOnDestoyView(Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignore -> selectCompanyDelayed(company, ignore)));
    }

    private void selectCompanyDelayed(Company company, Long ignore) throws Exception {
        handleCompanySelected(company);
    }

    private void refreshCompaniesList(Long ignore) throws Exception {
        companiesAdapter.notifyDataSetChanged();
    }

    /**
     * The listener goes on the parent fragment manager with the view lifecycle owner and is
     * registered again on each resume; registering the same key replaces the earlier listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        getParentFragmentManager()
                .setFragmentResultListener(SearchCompanyFragment.REQUEST_KEY_SEARCH_COMPANY, getViewLifecycleOwner(), this::onCompanySearchResult);
    }

    /**
     * The user is stored only when the Maybe is present, and a null Maybe from a failed load is
     * skipped. The company is then selected on the bridge and the templates module opened in
     * either case.
     */
    private void onCompanyLoaded(Company company, Maybe<UserEntity> user, Throwable throwable) throws Exception {
        if (user != null && user.isPresent()) {
            UserEntity entity = user.get();
            userSessionManager.setUser(entity);
        }
        flutterRouter.selectCompany(company);
        flutterRouter.openModule(NativeModule.TEMPLATES, company);
    }

    /**
     * Branches are checked in order: offline login, then a non-zero app action id, then a missing
     * request key (change the session company), and otherwise the company is returned to the
     * caller.
     */
    private void handleCompanySelected(Company company) {

        // In offline-login mode every other path is skipped. The user is loaded, stored if present, and
        // the company opens the templates module, whatever error the load reports.
        if (config.isOfflineLogin()) {
            unsubscribeOnDestoyView(offlineStorage.getUser()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((user, throwable) -> onCompanyLoaded(company, user, throwable)));
            return;
        }

        String resultRequestKey = getArguments().getString(REQUEST_KEY);
        String qrCode = getArguments().getString(QR_CODE_KEY);
        // The action id comes from the view model, while the remaining inputs are read straight
        // from the arguments.
        int appActionId = viewModel.getAppActionId();
        boolean closeScreen = getArguments().getBoolean(CLOSE_SCREEN_AFTER_CHOICE_KEY, false);
        if (appActionId != 0) {
            sessionCleaner.saveChanges();
            if (closeScreen) {
                navigator.navigateBack();
            }
            // Only the tariff-plan action is checked against restrictions. Types A and B get the
            // business-relations refusal link and type C the law text link; a restricted company
            // of any other type gets no message and no action.
            if (company.isCustomerRestrict() && appActionId == R.id.menu_id_tariff_plan) {
                if (company.isCustomerRestrictTypeA()
                        || company.isCustomerRestrictTypeB()) {
                    navigator.showMessageDetails(getString(R.string.dear_client),
                            getString(R.string.company_restrict_type_b_simple),
                            getString(R.string.fea_extend_session_button_text),
                            getString(R.string.close),
                            config.getBusinessRelationsRefusalUrl());
                } else if (company.isCustomerRestrictTypeC()) {
                    navigator.showMessageDetails(getString(R.string.dear_client),
                            getString(R.string.company_restrict_type_c_simple),
                            getString(R.string.fea_extend_session_button_text),
                            getString(R.string.close),
                            config.getLawTextUrl());
                }
            } else if (appActionId == R.id.menu_id_create_smart_id){
                // create Smart-id for company
                showSmartIdDialog(company);
            } else {
                // perform menu action; the section's screens read the company from the bridge
                companyStore.setCompany(companyMapper.map(company));
                flutterRouter.selectCompany(company);
                companyActionHandler.handleMenuClick(company,
                        appActionId,
                        requireArguments().getString(PAYLOAD_KEY),
                        requireArguments().getSerializable(SERIALIZABLE_PAYLOAD_KEY));
            }
        } else if (resultRequestKey == null) {
            // change selected company for current session
            if (companyStore.getCompanyId().equals(company.getId())) {
                navigator.navigateBack();
            } else {
                if (company.isCustomerRestrict()) {
                    ArrayList<String> allowedTypes = requireArguments().getStringArrayList(RESTRICTION_TYPES_KEY);
                    // The restriction type is upper-cased before lookup. With allowed ["A"], a
                    // company of type "a" passes; with allowed ["B"], a type C company gets the
                    // law text and the method returns; with an empty list, every type A, B or C
                    // company is stopped.
                    if (allowedTypes != null &&
                        (allowedTypes.isEmpty() ||
                         !allowedTypes.contains(company.getTypeRestriction().toUpperCase()))) {
                        if (company.isCustomerRestrictTypeA() || company.isCustomerRestrictTypeB()) {
                            navigator.showMessageDetails(getString(R.string.dear_client),
                                                         getString(R.string.company_restrict_type_b_simple),
                                                         getString(R.string.fea_extend_session_button_text),
                                                         getString(R.string.close),
                                                         config.getBusinessRelationsRefusalUrl());
                            return;
                        } else if (company.isCustomerRestrictTypeC()) {
                            navigator.showMessageDetails(getString(R.string.dear_client),
                                                         getString(R.string.company_restrict_type_c_simple),
                                                         getString(R.string.fea_extend_session_button_text),
                                                         getString(R.string.close),
                                                         config.getLawTextUrl());
                            return;
                        }
                    }
                }
                // Order on a switch: save cookie changes, store the mapped company, tell the
                // bridge, publish "request_key_change_company" on the activity's manager, then pop
                // the screen.
                sessionCleaner.saveChanges();
                companyStore.setCompany(companyMapper.map(company));
                flutterRouter.changeCompany(company);
                Bundle resultBundle = new Bundle();
                resultBundle.putParcelable(Company.TAG, company);
                requireActivity().getSupportFragmentManager().setFragmentResult("request_key_change_company", resultBundle);
                navigator.navigateBack();
            }
        } else {
            // pass result to the parent fragment
            Bundle resultBundle = new Bundle();
            resultBundle.putParcelable(Company.TAG, company);
            getParentFragmentManager().setFragmentResult(resultRequestKey, resultBundle);
            navigator.navigateBack();
        }
    }

    /**
     * An absent company leaves Company.TAG unset, so no row is preselected and the Smart ID hint
     * may appear. Restriction types are copied into an ArrayList, and a null list leaves the key
     * absent, so nothing is blocked.
     */
    public static CompanySelectFragment newInstance(Maybe<Company> selectedCompany, String resultRequestKey, KeyType keyType,
                                                    String qrCode,
                                                    int appActionId, boolean closeScreenAfterChoice, boolean simpleList,
                                                    String payload, Serializable payloadSerializable, List<String> restrictionTypes) {
        Bundle arguments = new Bundle();
        if (selectedCompany.isPresent()) {
            arguments.putParcelable(Company.TAG, selectedCompany.get());
        }
        arguments.putSerializable(KEY_TYPE, keyType);
        arguments.putString(QR_CODE_KEY, qrCode);
        arguments.putString(REQUEST_KEY, resultRequestKey);
        arguments.putInt(APP_ACTION_ID_KEY, appActionId);
        arguments.putBoolean(SIMPLE_LIST_KEY, simpleList);
        arguments.putString(PAYLOAD_KEY, payload);
        arguments.putBoolean(CLOSE_SCREEN_AFTER_CHOICE_KEY, closeScreenAfterChoice);
        arguments.putSerializable(SERIALIZABLE_PAYLOAD_KEY, payloadSerializable);
        if (restrictionTypes != null) {
            ArrayList<String> types = new ArrayList<>(restrictionTypes);
            arguments.putStringArrayList(RESTRICTION_TYPES_KEY, types);
        }
        CompanySelectFragment fragment = new CompanySelectFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Smart ID dialog reports RESULT_GENERATE_OK under request code 0. The hint is updated
        // at once, and the list is redrawn after 500 ms.
        if (requestCode == 0 && resultCode == SmartIdSignDialog.RESULT_GENERATE_OK) {
            updateSmartIdInfo();
            unsubscribeOnDestoyView(Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::refreshCompaniesList));
        }
    }

    /**
     * True only for view type 2; used as the divider filter in setupList.
     */
    private static boolean isTwoColumnType(int s) {
        return s == 2;
    }
}
