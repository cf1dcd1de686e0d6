/*
 * Shows a company's reporting journal as a paged, swipe-to-refresh list that is filtered by tab
 * and by date period, and routes to the document, create and settings screens. onCreateView gets
 * two view models, wires views to their LiveData and only then calls init. Load states come from
 * whichever data source the factory currently exposes and switch between the list, empty text,
 * error and offline views. Dialog results return through fragment-result listeners: those on the
 * activity, for delete, sign and company change, are set in onCreate, and those on the child
 * manager, for the period and tax-update dialogs, in onViewCreated. The tax-update flow runs from
 * a prompt dialog to loading sign data to a QR signing dialog, with a progress overlay while the
 * sign data loads.
 */
package app.reporting;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.config.SessionData;
import app.core.UrlLinkMovementMethod;
import app.di2.SubjectHolder;
import app.valvivel.ValviVelDocumentsAdapter;
import app.paging.ValviVelDocumentsDataSource;
import app.mapper.CompanyMapper;
import app.navigation2.ProfileAccountRouter;
import app.smartid.eotax.SmartIdEoTaxUpdateDialog;
import app.util.DateStringConverter;

import com.google.android.material.tabs.TabLayout;

import valvivel.ui.ValviVelFilterItem;
import valvivel.ui.ValviVelTabSelectedListener;

import recycler.decoration.FirstItemSpacingDecoration;

import theme.ThemeManager;

import com.jakewharton.rxbinding3.view.RxView;

import androidx.paging.PagedList;

import io.reactivex.android.schedulers.AndroidSchedulers;

import smartid.SmartIdHelper;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentTaxUpdateSign;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.databinding.ValviVelBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.electronic_reporting.journal.ValviVelViewModel;
import ua.renlalix.cb.ui.electronic_reporting.journal.tab.ValviVelTabViewModel;
import ua.renlalix.cb.ui.electronic_reporting_create.ValviVelCreateScreen;
import ua.renlalix.cb.ui.electronic_reporting_dialog.ValviVelDialogFragment;
import ua.renlalix.cb.ui.electronic_reporting_dialog.ValviVelDialogScreen;
import ua.renlalix.cb.ui.reporting_settings.ValviVelSettingsScreen;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;

import io.reactivex.Single;

import errors.ConnectionException;

import kotlin.Unit;

public class ValviVelFragment extends BaseFragment {

    ThemeManager theme;

    ViewModelProvider.Factory viewModelFactory;

    SubjectHolder toolbarEvents;

    ProfileAccountRouter router;

    /**
     * Feeds the list, and also supplies item clicks and shows the per-page network state.
     */
    ValviVelDocumentsAdapter documentsAdapter;

    CompanyMapper adapter;

    SessionData features;

    SmartIdHelper signer;

    private ValviVelViewModel viewModel;

    private ValviVelTabViewModel tabViewModel;

    /**
     * Created in setupTabs. showTabs detaches it while rebuilding the tabs and reattaches it
     * afterwards.
     */
    private ValviVelTabSelectedListener tabAdapter;

    private ValviVelBinding binding;

    /**
     * Declared to throw Exception so it fits as an Rx consumer. It opens the document together
     * with the current company.
     */
    private void openDocument(ValviVelDocumentEntity document) throws Exception {
        router.executeCommand(new ValviVelDialogScreen(viewModel.getCompanyEntity(), document));
    }

    /**
     * Swipe-to-refresh and the retry button both reload through the same view model retry event.
     */
    private void onRefresh() {
        viewModel.sendRetryEvent();
    }

    private void onRetryClick(View view) {
        viewModel.sendRetryEvent();
    }

    private void renderState(ViewState state) {
        // The refresh spinner shows only while the initial load is RUNNING.
        binding.swipeRefresh.setRefreshing(state.getStatus() == ViewState.Status.RUNNING);

        // Undo what a connection error hid, keeping the create button hidden without a PIN.
        if (state.getStatus() != ViewState.Status.FAILED && binding.listLayout.getVisibility() == View.GONE) {
            binding.listLayout.setVisibility(View.VISIBLE);
            binding.swipeRefresh.setEnabled(true);
            binding.createFab.setVisibility(features.isValviVelWriteEnabled() ? View.VISIBLE : View.GONE);
        }

        // RUNNING and SUCCESS hide the empty text, the error layout and the offline toolbar. EMPTY
        // shows only the empty text.
        switch (state.getStatus()) {
            case RUNNING:
            case SUCCESS:
                binding.emptyText.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);
                binding.toolbarInclude.getRoot().setVisibility(View.GONE);
                break;
            case FAILED:
                binding.emptyText.setVisibility(View.GONE);
                // A connection failure hides the list and the create button, disables the swipe so
                // a pull can't retry, and shows the offline toolbar. The block above restores them
                // on the next state that is not a failure.
                if (state.getThrowable() instanceof ConnectionException) {
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.toolbarInclude.getRoot().setVisibility(View.VISIBLE);
                    binding.createFab.setVisibility(View.GONE);
                    binding.listLayout.setVisibility(View.GONE);
                    binding.swipeRefresh.setEnabled(false);
                } else {
                    // Any other failure shows its message in the error layout and leaves the list
                    // in place.
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.errorText.setText(state.getMessage());
                    binding.toolbarInclude.getRoot().setVisibility(View.GONE);
                }
                break;
            case EMPTY:
                binding.emptyText.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
                binding.toolbarInclude.getRoot().setVisibility(View.GONE);
                break;
        }
    }

    private void renderNetworkState(ViewState state) {

        // Per-page load state goes to the adapter, separate from the initial-load state handled by
        // renderState.
        documentsAdapter.setNetworkState(state);
    }

    private void observeDataSource(ValviVelDocumentsDataSource dataSource) {
        // Each new data source, for example after a retry, filter or period change, gets fresh
        // observers. These are tied to the view lifecycle, so they stop when the view is
        // destroyed.
        dataSource.getInitialState().observe(getViewLifecycleOwner(), this::renderState);
        dataSource.getLoadState().observe(getViewLifecycleOwner(), this::renderNetworkState);
    }

    private void submitDocuments(PagedList documents) {
        documentsAdapter.submitList(documents);
    }

    private void onPeriodSelected(Unit click) throws Exception {

        PeriodEntity period = viewModel.getPeriod().getValue();
        // The period LiveData must already hold a value when the counter is clicked; otherwise
        // this throws inside the click subscription.
        Objects.requireNonNull(period);

        showPeriodDialog(period);
    }

    private void showPeriod(PeriodEntity period) {
        DateStringConverter dateStringConverter = new DateStringConverter("dd.MM.yyyy", "dd.MM.yyyy");

        // Equal start and end show a single date. Otherwise the text reads "start - end", both in
        // dd.MM.yyyy.
        if (period.getStart().equals(period.getEnd())) {
            binding.counterText.setText(dateStringConverter.reverseMap(period.getStart()));
        } else {
            binding.counterText.setText(String.format("%s - %s", dateStringConverter.reverseMap(period.getStart()), dateStringConverter.reverseMap(period.getEnd())));
        }
    }

    private void showTabs(List<ValviVelFilterItem> items) {
        // TabLayout selects the first tab added to an empty layout, and tab.select fires
        // listeners. Detaching first keeps the rebuild from reporting those selections back to the
        // tab view model.
        binding.tabLayout.removeOnTabSelectedListener(tabAdapter);
        binding.tabLayout.removeAllTabs();

        for (ValviVelFilterItem item : items) {
            TabLayout.Tab tab = binding.tabLayout.newTab()
                    .setTag(item)
                    .setText(item.getName())
                    .setIcon(item.getIcon());
            binding.tabLayout.addTab(tab);
            // If no item is flagged as selected, the first tab stays selected from addTab.
            if (item.isSelected()) {
                tab.select();
            }
        }

        binding.tabLayout.addOnTabSelectedListener(tabAdapter);
    }

    private void applyTabFilter(ValviVelFilterItem item) {
        viewModel.applyFilter(item.getFilter());
    }

    private void onMenuItemClick(TitleViewItem item) {
        // Matches on the clicked item's display text: "menu" goes back, and the settings label
        // opens settings. Any other text is ignored.
        if ("menu".equals(item.getText(requireContext()))) {
            requireActivity().onBackPressed();
        } else if (getString(R.string.menu_settings).equals(item.getText(requireContext()))) {
            openSettings();
        }
    }

    private void onChangeCompany() {
        router.showSuccessWithList(Collections.emptyList());
    }

    private void onChildResult(String requestKey, Bundle result) {
        int resultCode = result.getInt(SmartIdSignDialog.RESULT_CODE);

        // Only a result code of 3200 clears the stored result under the tax-update tag; any other
        // code leaves it in place.
        if (resultCode == 3200) {
            getChildFragmentManager().clearFragmentResult(SmartIdEoTaxUpdateDialog.TAG);
        }
    }

    private void openSettings() {
        router.executeCommand(new ValviVelSettingsScreen(viewModel.getCompanyEntity()));
    }

    public static ValviVelFragment newInstance() {
        Bundle args = new Bundle();
        ValviVelFragment fragment = new ValviVelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupEmptyView() {
        // The HTML string is formatted with "settings", and the movement method sends link clicks
        // to onSettingsLink.
        binding.emptyText.setText(Html.fromHtml(getString(R.string.electronic_reporting_empty_list_text, "settings")));
        binding.emptyText.setMovementMethod(new UrlLinkMovementMethod(this::onSettingsLink));
    }

    private void setupActionButton() {
        // The flat theme removes the button's shadow.
        if (theme.isFlatStyle()) {
            binding.createFab.setElevation(0);
        }

        binding.createFab.setOnClickListener(this::onCreateDocument);
        binding.createFab.setupWithRecyclerView(binding.recyclerView);
    }

    private void setupList() {
        // The click subscription is disposed when the view is destroyed, so a recreated view
        // doesn't open documents twice.
        unsubscribeOnDestoyView(documentsAdapter.getItemClicks().subscribe(this::openDocument));
        FirstItemSpacingDecoration spacingItemDecoration = new FirstItemSpacingDecoration(documentsAdapter);
        binding.recyclerView.addItemDecoration(spacingItemDecoration);
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        binding.retryButton.setOnClickListener(this::onRetryClick);

        // Observers are registered before the adapter is attached. Data only reaches the adapter
        // through submitDocuments.
        viewModel.getDataSourceFactory().getSourceLiveData().observe(getViewLifecycleOwner(), this::observeDataSource);
        viewModel.getDocuments().observe(getViewLifecycleOwner(), this::submitDocuments);

        binding.recyclerView.setAdapter(documentsAdapter);
    }

    private void setupPeriod() {
        // Each click on the period text opens the period picker with the current period.
        unsubscribeOnDestoyView(RxView.clicks(binding.counterText)
                .subscribe(this::onPeriodSelected));
        viewModel.getPeriod().observe(getViewLifecycleOwner(), this::showPeriod);
    }

    private void setupTabs() {
        // Created before any observer is registered, so showTabs always has a listener to detach
        // and reattach.
        tabAdapter = new ValviVelTabSelectedListener(tabViewModel);
        tabViewModel.getTabs().observe(getViewLifecycleOwner(), this::showTabs);
        tabViewModel.getTab().observe(getViewLifecycleOwner(), this::applyTabFilter);
        binding.tabLayout.setTabTextColors(theme.getPalette().getTabColors());
        binding.tabLayout.setTabIconTint(theme.getPalette().getTabColors());
        binding.tabLayout.setSelectedTabIndicatorColor(theme.getPalette().getAccentColor());
    }

    private void showUpdateTaxDataDialog() {
        // The isAdded check and the tag lookup keep a repeated event from stacking a second
        // dialog. Its button result comes back to onTaxUpdateResult under the same key.
        if (isAdded()
                && getChildFragmentManager().findFragmentByTag("ValviVelFragment:show_need_tax_update") == null) {
            new MessageDialogFragment.Builder().setRequestKey("ValviVelFragment:show_need_tax_update")
                    .setTitle(getString(R.string.update_tax_data))
                    .setMessage(getString(R.string.not_all_tax_data_is_filled))
                    .setPositiveButton(getString(R.string.update_data))
                    .setNegativeButton(getString(R.string.close))
                    .build()
                    .show(getChildFragmentManager(), "ValviVelFragment:show_need_tax_update");
        }
    }

    private void showPeriodDialog(PeriodEntity period) {
        if (isAdded()
                && getChildFragmentManager().findFragmentByTag("ValviVelFragment:key_period") == null) {
            // The maximum date is the current moment, so future dates can't be picked. A false
            // single-date flag asks for a range. The result reaches onPeriodResult.
            Calendar calendar = GregorianCalendar.getInstance();
            PeriodPickerDialog periodDialog = new PeriodPickerDialog.Builder("ValviVelFragment:key_period")
                    .setStart(period.getStart())
                    .setEnd(period.getEnd())
                    .setMaxDate(calendar.getTime())
                    .setSingleDate(false)
                    .build();
            periodDialog.show(getChildFragmentManager(), "ValviVelFragment:key_period");
        }
    }

    private void showSmartIdSign(ValviVelDocumentTaxUpdateSign signData) {
        // The QR payload is extracted from the sign data before the duplicate check.
        String qrCode = signer.extractQrJson(signData.getSignData());

        if (isAdded()
                && getChildFragmentManager().findFragmentByTag(SmartIdEoTaxUpdateDialog.TAG) == null) {
            // The listener is registered on the child manager before show, so the dialog's result
            // reaches onChildResult while this fragment is alive.
            getChildFragmentManager().setFragmentResultListener(SmartIdEoTaxUpdateDialog.TAG, this, this::onChildResult);
            SmartIdSignDialog signDialog = new SmartIdEoTaxUpdateDialog.Builder()
                    .setRequestKey(SmartIdEoTaxUpdateDialog.TAG)
                    .setQrCode(qrCode)
                    .setOperationId(signData.getOperationId())
                    .build();
            signDialog.show(getChildFragmentManager(), SmartIdEoTaxUpdateDialog.TAG);
        }
    }

    private void onDocumentDeleted(Bundle args) throws Exception {
        // After a delete, the success message is shown first, then the list reloads.
        router.showSuccessMessage(getString(R.string.document_successfully_deleted));
        viewModel.sendRetryEvent();
    }

    private void onDeleteRetry(Bundle args) throws Exception {
        viewModel.sendRetryEvent();
    }

    private void onDeleteRequest(String requestKey, Bundle result) {
        // Results under the sign-document key are re-posted to the main thread and trigger a list
        // reload. The subscription ends with the view.
        unsubscribeOnDestoyView(Single.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeleteRetry));
    }

    private void onCompanyChanged(String requestKey, Bundle result) {
        // After a company change, the subtitle shows the new company, the list reloads and the tax
        // settings are checked again.
        setupTitle();
        viewModel.sendRetryEvent();
        viewModel.checkTaxSettingsNeedUpdateObservable();
    }

    private static boolean isReportingMenuItem(Integer id) throws Exception {
        // Compares the boxed id against the menu id. Declared to throw Exception so it can be used
        // as an Rx predicate.
        return id.equals(R.id.menu_id_electronic_reporting);
    }

    private void setupTitle() {
        binding.serviceTitle.setSubtitleTextColor(theme.getPalette().getSubtitleColor());
        binding.serviceTitle.setSubtitle(viewModel.getCompanyEntity().getName());
        binding.serviceTitle.setOnTitleViewItemClickListener(this::onMenuItemClick);
        // Clearing before adding keeps a repeated setupTitle, as after a company change, from
        // duplicating the settings item.
        binding.serviceTitle.clearItems();
        binding.serviceTitle.addItem(new TitleViewItem(R.string.menu_settings, R.drawable.ic_document_tab_settings));
        binding.serviceTitle.setupOnChangeCompanyClickListener(features, this::onChangeCompany);
    }

    private void scrollToTop(Integer integer) throws Exception {
        // A matching toolbar event jumps the list back to its first row.
        binding.recyclerView.scrollToPosition(0);
    }

    private void onShowUpdateTaxData(Void aVoid) {
        showUpdateTaxDataDialog();
    }

    private void renderTaxSignState(ViewState state) {
        // Only RUNNING shows the overlay. SUCCESS and FAILED hide it, and other states leave it as
        // it is.
        switch (state.getStatus()) {
            case RUNNING:
                binding.progressLayout.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
            case FAILED:
                binding.progressLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void onTaxUpdateResult(String requestKey, Bundle result) {
        // A missing code defaults to 1, so only an explicit 0 starts loading the sign data. That
        // load's state then drives renderTaxSignState and showSmartIdSign.
        int code = result.getInt(MessageDialogFragment.RESULT_KEY, 1);

        if (code == 0) {
            viewModel.loadTaxUpdateSignData();
        }
    }

    private void onPeriodResult(String requestKey, Bundle result) {
        PeriodEntity period = (PeriodEntity) result.getSerializable(PeriodPickerDialog.RESULT_PERIOD);
        // A result without a period is ignored and keeps the current one.
        if (period != null) {
            viewModel.setPeriod(period);
        }
    }

    /**
     * Returns true for every link, so all link clicks are consumed here. Only the "settings" value
     * opens settings.
     */
    private boolean onSettingsLink(String s) {
        if (s.equals("settings")) {
            openSettings();
        }

        return true;
    }

    private void onCreateDocument(View v) {
        router.executeCommand(new ValviVelCreateScreen(viewModel.getCompanyEntity()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These listeners sit on the activity's manager with this fragment as owner, so results
        // from screens outside this fragment arrive here and stop once it is destroyed.
        FragmentManager fm = requireActivity().getSupportFragmentManager();

        // The delete result is handed to the main thread before it shows the message and reloads.
        fm.setFragmentResultListener(ValviVelDialogFragment.REQUEST_KEY_DELETE_DOCUMENT, this, (requestKey, result) -> unsubscribeOnDestoyView(Single.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDocumentDeleted)));

        fm.setFragmentResultListener(ValviVelDialogFragment.REQUEST_KEY_SIGN_DOCUMENT, this, this::onDeleteRequest);

        requireActivity().getSupportFragmentManager()
                .setFragmentResultListener("request_key_change_company", this, this::onCompanyChanged);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ValviVelBinding.inflate(inflater, container, false);
        // Both view models come from the same factory scoped to this fragment. They must exist
        // before the setup calls below, which read from them.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(ValviVelViewModel.class);
        tabViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(ValviVelTabViewModel.class);
        // The binding uses the fragment itself, not the view lifecycle, as owner.
        binding.setLifecycleOwner(this);
        binding.setTm(theme);
        binding.executePendingBindings();
        setupTitle();
        setupTabs();
        setupList();
        setupEmptyView();
        setupPeriod();
        setupActionButton();

        // With e-report writing off the create button stays hidden, overriding the earlier setup.
        if (!features.isValviVelWriteEnabled()) {
            binding.createFab.setVisibility(View.GONE);
        }

        // Only toolbar events carrying the reporting menu id scroll the list. The subscription is
        // disposed with the view.
        unsubscribeOnDestoyView(toolbarEvents.observe()
                .filter(ValviVelFragment::isReportingMenuItem)
                .subscribe(this::scrollToTop));
        viewModel.getShowNeedUpdateTaxDataActionEvent().observe(getViewLifecycleOwner(), this::onShowUpdateTaxData);
        viewModel.getShowUpdateTaxDataSmartIDDialogEvent().observe(getViewLifecycleOwner(), this::showSmartIdSign);
        viewModel.getTaxSignDataNetworkState().observe(getViewLifecycleOwner(), this::renderTaxSignState);
        // init runs after every observer is attached, so no state it emits is missed by the view.
        viewModel.init();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These keys match the tags used when the period and tax-update dialogs are shown.
        getChildFragmentManager().setFragmentResultListener("ValviVelFragment:key_period", this, this::onPeriodResult);
        getChildFragmentManager().setFragmentResultListener("ValviVelFragment:show_need_tax_update", this, this::onTaxUpdateResult);
    }
}
