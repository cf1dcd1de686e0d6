/*
 * Binds an observable list of Company rows into a RecyclerView, picks one of two row layouts, and
 * turns row taps into one-shot events that a screen can observe. The adapter is also its own
 * LifecycleOwner. Its registry is INITIALIZED on construction, STARTED when attached to a
 * RecyclerView and CREATED when detached. Each row binding gets this owner, so LiveData in rows
 * updates only while the list is attached. For each bound row, a CompanyViewModel is fetched from
 * the host fragment's activity, keyed by company id. setOfflineMode and setQrCode take effect only
 * for rows created after they are called, because onCreateViewHolder reads them at that moment.
 */
package ua.renlalix.cb.ui.company_select;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import app.config.SessionData;
import app.livedata.SingleLiveEvent;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.KeyType;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;
import ua.renlalix.cb.ui.company.CompanyViewModel;
import ua.renlalix.cb.utils.rest.models.Company;

public class CompaniesAdapter extends ObservableListAdapter<Company, RecyclerView.ViewHolder> implements LifecycleOwner {

    /**
     * Returned by getLifecycle and given to every row binding, so its state decides whether
     * LiveData observers in the rows are active.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final SingleLiveEvent<Company> selectEvents = new SingleLiveEvent<>();
    /**
     * Handed to each CompanyViewHolder, which fires them from its share icon and its action
     * button; the adapter itself only exposes them.
     */
    private final SingleLiveEvent<Company> shareEvents = new SingleLiveEvent<>();

    private final SingleLiveEvent<Company> connectEvents = new SingleLiveEvent<>();
    /**
     * Held weakly so the adapter does not keep a destroyed fragment alive; once the fragment is
     * gone, onBindViewHolder leaves rows as they were.
     */
    private final WeakReference<Fragment> fragmentRef;
    private final ViewModelProvider.Factory viewModelFactory;
    private final KeyType keyType;
    private final String signAuth;

    /**
     * Read only in onCreateViewHolder and passed to CompanyViewHolder as its selected id, so a
     * change reaches newly created rows only.
     */
    private String qrCode;

    private final ThemeManager tm;

    private final SessionData config;

    /**
     * Decides the row type in onCreateViewHolder: true gives CompanySelectViewHolder, false gives
     * CompanyViewHolder.
     */
    private boolean offlineMode;

    public CompaniesAdapter(Fragment fragment,
                            ObservableList<Company> companies,
                            ViewModelProvider.Factory viewModelFactory,
                            KeyType keyType,
                            String signAuth,
                            ThemeManager tm,
                            SessionData config) {
        super(companies);
        // Observers in row bindings stay inactive until onAttachedToRecyclerView moves this to
        // STARTED.
        lifecycleRegistry.setCurrentState(Lifecycle.State.INITIALIZED);
        fragmentRef = new WeakReference<>(fragment);
        this.viewModelFactory = viewModelFactory;
        this.keyType = keyType;
        this.signAuth = signAuth;
        this.tm = tm;
        this.config = config;
    }

    private void onCompanyClick(Company company, View v) {
        selectEvents.setValue(company);
    }

    private void onConnectClick(Company company, View v) {
        selectEvents.setValue(company);
    }

    /**
     * Exposed as read-only LiveData, so observers cannot post into it; taps from both row types
     * arrive here.
     */
    public LiveData<Company> getSelectEvents() {
        return selectEvents;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public LiveData<Company> getConnectEvents() {
        return connectEvents;
    }

    /**
     * Unlike the other two getters, this returns the mutable SingleLiveEvent type.
     */
    public SingleLiveEvent<Company> getShareEvents() {
        return shareEvents;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setOfflineMode(boolean b) {
        offlineMode = b;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // STARTED activates LiveData observers in the row bindings, so rows begin to follow their
        // view models.
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // If the fragment has been collected or has no activity, the holder is not rebound.
        Fragment fragment = fragmentRef.get();
        if (fragment != null && fragment.getActivity() != null) {
            Company company = list.get(position);
            // Keying by company id gives one view model per company in the activity's store, e.g.
            // ids "a" and "b" get separate instances and rebinding "a" returns the same one.
            CompanyViewModel vm = ViewModelProviders.of(fragment.getActivity(), viewModelFactory)
                    .get(company.getId(), CompanyViewModel.class);
            vm.setCompany(company);
            if (holder instanceof CompanyViewHolder) {
                vm.setKeyType(keyType);
                vm.setQrCode(signAuth);
                CompanyViewHolder cvh = (CompanyViewHolder) holder;
                cvh.getBinding().setLifecycleOwner(this);
                cvh.bind(vm);
                cvh.getBinding().rootLayout.setOnClickListener(v -> onCompanyClick(company, v));
            } else if (holder instanceof CompanySelectViewHolder) {
                CompanySelectViewHolder cvh = (CompanySelectViewHolder) holder;
                cvh.getBinding().setLifecycleOwner(this);
                cvh.bind(vm);
                cvh.getBinding().rootLayout.setOnClickListener(v -> onConnectClick(company, v));
                // The select row hides its code, title and progress views on every bind.
                cvh.getBinding().codeText.setVisibility(View.GONE);
                cvh.getBinding().titleText.setVisibility(View.GONE);
                cvh.getBinding().progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All new rows get the layout for the current flag; the viewType argument is not
        // consulted.
        if (offlineMode) {
            return new CompanySelectViewHolder(parent, tm);
        } else {
            return new CompanyViewHolder(parent, tm, qrCode, shareEvents, connectEvents);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // CREATED deactivates LiveData observers in row bindings while keeping the lifecycle
        // reusable, so reattaching this adapter moves it back to STARTED.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }
}
