/*
 * Shows a list of accounts in a RecyclerView and reports two kinds of taps as RxJava streams: a
 * tap on the row goes to getOpenAccountClicks and a tap on the copy button goes to
 * getLoadRequisitesClicks. The adapter is also the LifecycleOwner for its row bindings. It moves
 * to STARTED when attached to a RecyclerView and to DESTROYED when detached. Each bound row gets a
 * RequisiteAccountViewModel from the host activity's ViewModel store, keyed by the account number,
 * so rows with the same number share one view model.
 */
package requisites2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import requisites.accounts.RequisitesAccountsFragment;

import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.databinding.RequisiteAccountBinding;
import ua.renlalix.cb.presentation.core.recycler.adapters.GenericListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.ui.requisites.RequisiteAccountViewModel;

import io.reactivex.Observable;

public class AccountListAdapter extends GenericListAdapter<AccountListAdapter.AccountViewHolder> implements LifecycleOwner {

    /**
     * PublishSubjects deliver only the taps that happen after a subscriber has subscribed; earlier
     * taps are dropped.
     */
    private final PublishSubject<AccountEntity> selectSubject = PublishSubject.create();
    private final PublishSubject<AccountEntity> detailSubject = PublishSubject.create();

    private final List<AccountEntity> accounts = new ArrayList<>();

    /**
     * Held weakly so the adapter does not keep the activity alive; once the reference is cleared,
     * rows are bound without a view model.
     */
    private final WeakReference<FragmentActivity> activityRef;

    @NonNull private final ThemeManager themeManager;
    @NonNull private final ViewModelProvider.Factory viewModelFactory;

    @NonNull
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public AccountListAdapter(@NonNull RequisitesAccountsFragment fragment,
                              @NonNull ThemeManager themeManager,
                              @NonNull ViewModelProvider.Factory viewModelFactory) {
        lifecycleRegistry.setCurrentState(Lifecycle.State.INITIALIZED);
        this.themeManager = themeManager;
        this.viewModelFactory = viewModelFactory;
        this.activityRef = new WeakReference<>(fragment.requireActivity());
    }

    private void onSelectClick(int index, View view) {
        selectSubject.onNext(accounts.get(index));
    }

    private void onDetailClick(int index, View view) {
        detailSubject.onNext(accounts.get(index));
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @NonNull
    public Observable<AccountEntity> getOpenAccountClicks() {
        // hide() exposes the stream without letting callers cast it back to a subject and push
        // items into it.
        return selectSubject.hide();
    }

    @NonNull
    public Observable<AccountEntity> getLoadRequisitesClicks() {
        return detailSubject.hide();
    }

    @Override
    public void onBindViewHolder(@NonNull AccountViewHolder holder, int i) {
        holder.bind(accounts.get(i));
        // The listeners capture the bind-time position i; setItems calls notifyDataSetChanged,
        // which rebinds the rows so the captured positions follow the new list.
        holder.binding.layout.setOnClickListener(view -> onSelectClick(i, view));
        holder.binding.copyButton.setOnClickListener(view -> onDetailClick(i, view));
    }

    @NonNull
    @Override
    public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AccountViewHolder(themeManager, viewGroup);
    }

    /**
     * Copies the given entries, so later changes to the caller's list do not affect the adapter;
     * an empty list clears every row.
     */
    public void setItems(List<AccountEntity> accounts) {
        this.accounts.clear();
        this.accounts.addAll(accounts);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Once the state is DESTROYED, LiveData observers registered through the row bindings with
        // this owner are removed.
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    class AccountViewHolder extends BaseBindingViewHolder<RequisiteAccountBinding, AccountEntity> {

        private final ThemeManager themeManager;

        public AccountViewHolder(ThemeManager themeManager, @NonNull ViewGroup parent) {
            super(inflate(R.layout.list_item_requisites_account, parent));
            this.themeManager = themeManager;
        }

        @Override
        protected void onBind(AccountEntity entity) {
            super.onBind(entity);
            binding.setTm(themeManager);
            // Makes LiveData expressions in the layout observe with the adapter's lifecycle, so
            // they update only while it is at least STARTED.
            binding.setLifecycleOwner(AccountListAdapter.this);
            binding.executePendingBindings();

            FragmentActivity activity = activityRef.get();
            if (activity != null) {
                // ViewModelProviders.of with the activity returns the same instance for the same
                // key, so binding account number 123 again reuses the view model created for it
                // earlier and only refreshes its account.
                RequisiteAccountViewModel viewModel = ViewModelProviders.of(activity, viewModelFactory)
                        .get(entity.getNumber(), RequisiteAccountViewModel.class);
                viewModel.setAccount(entity);
                binding.setViewModel(viewModel);
            }

            binding.titleText.setText(entity.getName());
            binding.subtitleText.setText(entity.getNumber());
        }
    }
}
