/*
 * Shows a searchable list of companies and turns user actions on a row into one of three outcomes.
 * A plain row tap goes through the adapter's subject and is posted as a fragment result under
 * REQUEST_KEY_SEARCH_COMPANY, with the company under Company.TAG, followed by navigating back.
 * Select and details events raised inside each row holder arrive through two single-shot live
 * events. Select stores the mapped company in the session and opens the company info screen, while
 * details opens the signing dialog. The adapter acts as the lifecycle owner of its row bindings:
 * it is started while attached to a RecyclerView and destroyed once detached.
 */
package ua.renlalix.cb.ui.search_company_fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.config.CompanySession;
import app.config.CookieStore;
import app.livedata.SingleLiveEvent;
import app.mapper.CompanyMapper;
import app.screens3.CompanyInfoScreen;

import java.lang.ref.WeakReference;

import recycler.decoration.SpacingDecoration;

import io.reactivex.subjects.PublishSubject;
import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;
import ua.renlalix.cb.ui.company.CompanyViewModel;
import ua.renlalix.cb.ui.company_select.CompanyViewHolder;
import ua.renlalix.cb.ui.search_fragment.SearchFragment;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.Company;

import androidx.databinding.ObservableList;

import io.reactivex.Observable;

public class SearchCompanyFragment extends SearchFragment<SearchCompanyViewModel, SearchCompanyFragment.SearchCompanyAdapter> {

    public static final String CLASS_NAME = SearchCompanyFragment.class.getCanonicalName();
    /**
     * Request key under which the chosen company is delivered on the parent fragment manager; it
     * is prefixed with this class's canonical name.
     */
    public static final String REQUEST_KEY_SEARCH_COMPANY = CLASS_NAME + ":req_key_search_company";

    /**
     * These three fields are package-private so the generated members injector can assign them,
     * and they stay null until injection runs.
     */
    CookieStore companyNavigator;
    CompanySession companyStorage;
    CompanyMapper companyMapper;

    /**
     * The result is set on the parent fragment manager before navigating back, so the listener
     * gets the company as this screen is left; the throws clause lets the method serve as an
     * RxJava Consumer.
     */
    private void onCompanySelected(Company company) throws Exception {
        Bundle args = new Bundle();
        args.putParcelable(Company.TAG, company);
        getParentFragmentManager().setFragmentResult(REQUEST_KEY_SEARCH_COMPANY, args);
        router.navigateBack();
    }

    private void onCompanyConfirmed(Company company) {
        // The session keeps the mapped form of the company, while the info screen is given the
        // unmapped model.
        companyStorage.setCompany(companyMapper.map(company));
        router.executeCommand(new CompanyInfoScreen(company));
    }

    private void showSmartIdDialog(Company company) {
        // The dialog signs for the bridge's current company, so the tapped company is applied first.
        Privat24App.getAppComponent().getFlutterModule().selectCompany(company);
        // The builder is given no arguments, so the dialog is built with its defaults.
        SmartIdSignDialog.ArgsBuilder<?, ?> builder = new SmartIdSignDialog.ArgsBuilder<>();
        SmartIdSignDialog dialog = builder.build();
        dialog.show(getParentFragmentManager(), SmartIdSignDialog.TAG);
    }

    public static SearchCompanyFragment newInstance() {

        Bundle args = new Bundle();
        // Only the hint string resource is stored, under the base class's stringResHint key;
        // opening the search needs no company data.
        args.putInt(stringResHint, R.string.search_by_company_name);
        SearchCompanyFragment fragment = new SearchCompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getIllustrationRes() {
        // Green themes get their own illustration variant, and every other theme uses the default
        // drawable.
        return themeManager.getCurrentTheme().isGreen()
                ? R.drawable.ic_search_company_green
                : R.drawable.ic_search_company;
    }

    @Override
    protected SearchCompanyViewModel createViewModel() {
        // Scoped to this fragment rather than the activity, so the search state is kept per
        // fragment instance.
        return ViewModelProviders.of(this, viewModelFactory).get(SearchCompanyViewModel.class);
    }

    @Override
    protected SearchCompanyAdapter createAdapter() {
        // Reads viewModel, so createViewModel must already have run; the fragment is passed so
        // rows can look up per-company view models from its activity.
        return new SearchCompanyAdapter(
                viewModel.getList(),
                themeManager,
                this,
                viewModelFactory
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Row taps come from an RxJava stream handed to unsubscribeOnDestoyView, while select and
        // details are observed with the view lifecycle owner and stop delivering once the view is
        // destroyed.
        unsubscribeOnDestoyView(adapter.observeSelection().subscribe(this::onCompanySelected));
        adapter.getSelectEvents().observe(getViewLifecycleOwner(), this::onCompanyConfirmed);
        adapter.getDetailsEvents().observe(getViewLifecycleOwner(), this::showSmartIdDialog);
        binding.recyclerView.addItemDecoration(new SpacingDecoration(requireContext()));
    }

    /**
     * Binds companies from an observable list into CompanyViewHolder rows and exposes three
     * outputs: a hot stream of plain row taps, and two single-shot live events that the holders
     * fire for select and details. It implements LifecycleOwner so each row's data binding
     * observes its company view model only while the adapter is attached.
     */
    static class SearchCompanyAdapter extends ObservableListAdapter<Company, CompanyViewHolder>
    implements LifecycleOwner {

        private final ThemeManager themeManager;
        /**
         * Weak reference so the adapter does not keep the fragment alive; once it is cleared,
         * onBindViewHolder returns without binding.
         */
        private final WeakReference<BaseFragment> fragmentRef;
        private final ViewModelProvider.Factory viewModelFactory;

        /**
         * A PublishSubject delivers a tap only to subscribers present at that moment, so taps made
         * before onViewCreated subscribes are dropped.
         */
        private final PublishSubject<Company> selectionSubject = PublishSubject.create();
        /**
         * Both relays are handed to every holder made in onCreateViewHolder, so all rows raise
         * their events on the same two objects.
         */
        private final SingleLiveEvent<Company> selectRelay = new SingleLiveEvent<>();
        private final SingleLiveEvent<Company> detailsRelay = new SingleLiveEvent<>();

        /**
         * Starts at INITIALIZED and reaches STARTED only in onAttachedToRecyclerView, so row
         * bindings do not receive live data updates before then.
         */
        private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

        public SearchCompanyAdapter(ObservableList<Company> list,
                                    ThemeManager themeManager,
                                    BaseFragment fragment,
                                    ViewModelProvider.Factory viewModelFactory) {
            super(list);
            lifecycleRegistry.setCurrentState(Lifecycle.State.INITIALIZED);
            this.themeManager = themeManager;
            this.fragmentRef = new WeakReference<>(fragment);
            this.viewModelFactory = viewModelFactory;
        }

        private void onItemClicked(Company item, View view) {
            selectionSubject.onNext(item);
        }

        public SingleLiveEvent<Company> getDetailsEvents() {
            return detailsRelay;
        }

        public SingleLiveEvent<Company> getSelectEvents() {
            return selectRelay;
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycleRegistry;
        }

        public Observable<Company> observeSelection() {
            // hide() keeps callers from casting back to the subject and emitting taps themselves.
            return selectionSubject.hide();
        }

        @Override
        public void onBindViewHolder(@NonNull CompanyViewHolder vh, int position) {
            Company company = list.get(position);
            Fragment fragment = fragmentRef.get();
            if (fragment == null) return;
            // View models are keyed by company id in the activity's store, so one CompanyViewModel
            // per company is reused across rebinds; setCompany then refreshes it with the current
            // list item.
            CompanyViewModel viewModel = ViewModelProviders.of(fragment.requireActivity(), viewModelFactory).get(company.getId(), CompanyViewModel.class);
            viewModel.setCompany(company);
            vh.bind(viewModel);
            // The adapter, not the fragment, owns the binding's lifecycle, so rows stop observing
            // once the adapter is detached.
            vh.binding.setLifecycleOwner(this);
            // Each bind replaces the listener, so a recycled row reports the company it shows now
            // and not the one from an earlier position.
            vh.binding.rootLayout.setOnClickListener(view1 -> onItemClicked(company, view1));
        }

        @NonNull
        @Override
        public CompanyViewHolder onCreateViewHolder(@NonNull ViewGroup vg, int viewType) {
            // The two shared relays go straight into the holder, which raises select and details
            // itself; the plain row tap is wired in onBindViewHolder instead.
            return new CompanyViewHolder(vg, themeManager, null, selectRelay, detailsRelay);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            // Moving to DESTROYED makes the row bindings drop their live data observers once the
            // adapter leaves its RecyclerView.
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        }
    }


}
