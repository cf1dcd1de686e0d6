/*
 * Feeds a RecyclerView of companies from an observable list and turns taps on its rows into
 * streams and single-shot events for the companies screen. Each item's own type picks the row
 * kind, and binding a company row gets a per-company view model from the host fragment's activity
 * and attaches it to the row's data binding. The adapter is also the lifecycle owner of those
 * bindings, so the state it moves through on attach and detach decides when bound LiveData updates
 * the rows. The host fragment is held weakly, and a company row is only wired to a view model
 * while that fragment is still reachable.
 */
package ui.company;

import androidx.databinding.ObservableList;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import app.companies.di.CompaniesFragment;

import app.livedata.SingleLiveEvent;

import companies.CompanyViewHolder;

import list.item.ListItem;

import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.CompanyBinding4;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.core.recycler.holders.ProgressViewHolder;
import ua.renlalix.cb.presentation.databinding.ItemSummaryBinding;
import ua.renlalix.cb.ui.company.CompanyViewModel;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Observable;

public class CompanyListAdapter extends ObservableListAdapter<ListItem, RecyclerView.ViewHolder> implements LifecycleOwner {

    /**
     * Lifecycle for the row bindings: INITIALIZED here, STARTED once attached to a RecyclerView,
     * DESTROYED when detached, so LiveData bound in rows is observed only while the adapter sits
     * in a list.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    private final ThemeManager tm;

    private final ViewModelProvider.Factory viewModelFactory;

    /**
     * Weak so the adapter does not keep the fragment reachable; once it is cleared, binding a
     * company row stops before any view model is made.
     */
    private final WeakReference<CompaniesFragment> fragmentRef;

    /**
     * PublishSubjects emit only to observers subscribed at the moment of the click; the getters
     * hand out hidden views so callers can observe but not emit.
     */
    private final PublishSubject<Company> longClickSubject = PublishSubject.create();
    private final PublishSubject<ListItem> moreSubject = PublishSubject.create();
    private final PublishSubject<Company> clickSubject = PublishSubject.create();
    private final PublishSubject<Company> actionSubject = PublishSubject.create();

    private final SingleLiveEvent<Void> reloadSignal = new SingleLiveEvent<>();
    /**
     * Posted by the counter row's click; selectSignal below is not posted here but handed to every
     * company row holder.
     */
    private final SingleLiveEvent<Void> moreSignal = new SingleLiveEvent<>();
    private final SingleLiveEvent<Company> selectSignal = new SingleLiveEvent<>();

    public CompanyListAdapter(CompaniesFragment fragment, ObservableList<ListItem> list, ViewModelProvider.Factory viewModelFactory, ThemeManager tm) {
        super(list);
        lifecycleRegistry.setCurrentState(Lifecycle.State.INITIALIZED);
        this.fragmentRef = new WeakReference<>(fragment);
        this.viewModelFactory = viewModelFactory;
        this.tm = tm;
    }

    private void onItemClick(Company company, View view) {
        clickSubject.onNext(company);
    }

    private boolean onItemLongClick(Company company, View view) {
        longClickSubject.onNext(company);
        // Returning true consumes the long press, so Android does not also deliver a normal click
        // for it.
        return true;
    }

    private void onActionClick(Company company, View view) {
        actionSubject.onNext(company);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type must be one that onCreateViewHolder handles, or creating the holder
        // throws.
        return list.get(position).getItemType();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public SingleLiveEvent<Void> getMoreSignal() {
        return moreSignal;
    }

    public SingleLiveEvent<Company> getSelectSignal() {
        return selectSignal;
    }

    public SingleLiveEvent<Void> getReloadSignal() {
        return reloadSignal;
    }

    public Observable<Company> getActionClicks() {
        return actionSubject.hide();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CompanyViewHolder) {
            CompanyViewHolder companyHolder = (CompanyViewHolder) holder;

            // A CompanyViewHolder is only created for type 0, so the item at this position is
            // taken to be a Company.
            Company company = (Company) list.get(position);
            if (company == null) {
                return;
            }

            ((CompanyBinding4) companyHolder.binding).headerLayout.setOnClickListener(view -> onItemClick(company, view));
            ((CompanyBinding4) companyHolder.binding).headerLayout.setOnLongClickListener(view -> onItemLongClick(company, view));
            ((CompanyBinding4) companyHolder.binding).closeButton.setOnClickListener(view -> onActionClick(company, view));

            // The click listeners above are already set, so taps still reach the streams even when
            // the view model step is skipped.
            CompaniesFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            // one view model per company, keyed by the company id
            CompanyViewModel viewModel = ViewModelProviders.of(fragment.requireActivity(), viewModelFactory).get(company.getId(), CompanyViewModel.class);

            // The view model is scoped to the activity and keyed by id, so rebinding the same
            // company reuses one instance; both setters run again on every bind.
            viewModel.setKeyType(null);
            viewModel.setCompany(company);

            // Giving the binding this adapter as lifecycle owner makes its LiveData expressions
            // update only while the adapter is STARTED.
            companyHolder.bind(viewModel);
            ((CompanyBinding4) companyHolder.binding).setLifecycleOwner(this);

        } else if (holder instanceof MoreViewHolder) {
            MoreViewHolder moreHolder = (MoreViewHolder) holder;

            // Type 16 rows come from CountItem, whose count fills the label.
            moreHolder.bind(((CountItem) list.get(position)).getCount());

            ((ItemSummaryBinding) moreHolder.binding).layoutContainer.setOnClickListener(v -> moreSignal.postValue(null));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // view types: 0 company, 16 "more companies" counter, -1 progress
        switch (viewType) {
            case 0:
                // Every company row shares the one selectSignal.
                return new CompanyViewHolder(parent, tm, selectSignal);
            case 16:
                return new MoreViewHolder(parent);
            case -1:
                // The progress row takes its colour from the theme current when the holder is
                // created.
                return new ProgressViewHolder(parent, tm.getTheme().getProgressColor());
            default:
                throw new IllegalArgumentException("unknown type");
        }

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    class MoreViewHolder extends BaseBindingViewHolder<ItemSummaryBinding, Integer> {

        public MoreViewHolder(ViewGroup parent) {
            // The theme is set on each bind, not here.
            super(BaseBindingViewHolder.inflate(R.layout.list_item_company_more, parent));
        }

        @Override
        protected void onBind(Integer count) {
            binding.setTm(tm);
            binding.executePendingBindings();
            // The count both picks the plural form and fills it in, so one row reads correctly for
            // 1 and for many.
            String template = itemView.getContext().getResources().getQuantityString(R.plurals.plurals_more_companies, count, count);
            binding.textValue.setText(template);
        }
    }

    /**
     * The names the companies screen uses: the "more companies" row, the Smart ID action of a
     * card, the reload request and a tap on a card's header (which opens the company's details).
     */
    public SingleLiveEvent<Void> getShowAllClicks() {
        return moreSignal;
    }

    public SingleLiveEvent<Company> getSmartIdClicks() {
        return selectSignal;
    }

    public SingleLiveEvent<Void> getRetryClicks() {
        return reloadSignal;
    }

    /**
     * Same stream as a tap on a card header.
     */
    public Observable<Company> getDetailsClicks() {
        return clickSubject.hide();
    }
}
