/*
 * Shows a list of accounts in a RecyclerView and reports the account whose row is tapped through
 * an Observable. Each row binds its account to an AccountBalanceViewModel taken from the host
 * fragment's ViewModelProvider, keyed by the account number. The adapter is its own
 * LifecycleOwner: INITIALIZED when built, STARTED once attached to a RecyclerView and DESTROYED
 * once detached. Holders hand it to their data binding, which ties the binding's observation to
 * whether the adapter is attached. The host fragment is held weakly, and rows are left unbound
 * once it has been collected.
 */
package app.accountselect;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;

import java.lang.ref.WeakReference;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.presentation.core.dialogs.select_account.AccountBalanceViewModel;
import ua.renlalix.cb.presentation.core.recycler.holders.BindingViewHolder;
import ua.renlalix.cb.presentation.databinding.AccountBalanceItemBinding;

import app.util2.CardNumberUtils;

import io.reactivex.Observable;

public class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.AccountViewHolder> implements LifecycleOwner {

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Hot subject: a subscriber receives only the taps made after it subscribes, and nothing is
     * replayed.
     */
    private final PublishSubject<AccountEntity> accountSelectSubject = PublishSubject.create();

    private final ViewModelProvider.Factory viewModelFactory;
    private final List<AccountEntity> accounts;
    private final ThemeManager tmBinding;
    /**
     * Weak so the adapter does not keep the fragment alive. Each bind reads it again to reach the
     * fragment's view model store.
     */
    private final WeakReference<Fragment> fragmentRef;

    public AccountListAdapter(Fragment host, ViewModelProvider.Factory viewModelFactory, List<AccountEntity> accounts, ThemeManager tmBinding) {
        lifecycleRegistry.setCurrentState(Lifecycle.State.INITIALIZED);
        this.viewModelFactory = viewModelFactory;
        this.accounts = accounts;
        this.tmBinding = tmBinding;
        fragmentRef = new WeakReference<>(host);
    }

    public Observable<AccountEntity> getAccountSelections() {
        // hide() exposes only the Observable side, so callers cannot push accounts into the
        // subject themselves.
        return accountSelectSubject.hide();
    }

    private void onAccountClicked(AccountEntity account, View view) {
        accountSelectSubject.onNext(account);
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountViewHolder(parent, tmBinding, this);
    }

    @Override
    public void onBindViewHolder(AccountViewHolder holder, int position) {
        final AccountEntity account = accounts.get(position);
        // If the fragment has been collected, the method returns before binding or setting a click
        // listener, so the holder keeps whatever it showed before.
        final Fragment fragment = fragmentRef.get();
        if (fragment == null) return;

        final ViewModelProvider provider = ViewModelProviders.of(fragment, viewModelFactory);
        // The view model key is the account number. Rebinding the same account after scrolling
        // returns the same instance from the fragment's store, and two accounts with equal numbers
        // would share one view model.
        holder.bind(account, provider.get(account.getNumber(), AccountBalanceViewModel.class));
        holder.itemView.setOnClickListener(v -> onAccountClicked(account, v));
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Together with the STARTED and DESTROYED states below, this ties the binding's lifecycle
        // to the time the adapter is attached to a RecyclerView.
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // DESTROYED is final for a LifecycleRegistry, so this adapter's lifecycle does not restart
        // if it is attached again later.
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    static class AccountViewHolder extends BindingViewHolder<AccountBalanceItemBinding, AccountEntity> {
        private final ThemeManager tmBinding;
        private final LifecycleOwner lifecycleOwner;

        AccountViewHolder(ViewGroup parent, ThemeManager tmBinding, LifecycleOwner lifecycleOwner) {
            // The inflated binding is cast to AccountBalanceItemBinding, so the layout id must be
            // one whose generated binding is that class.
            super((AccountBalanceItemBinding) BindingViewHolder.inflate(LayoutIds.bottom_sheet_list_item_account, parent));
            this.tmBinding = tmBinding;
            this.lifecycleOwner = lifecycleOwner;
        }

        public void bind(AccountEntity account, AccountBalanceViewModel viewModel) {
            binding.setTm(tmBinding);
            binding.setLifecycleOwner(lifecycleOwner);
            // The account is given to the view model before the view model is set on the binding,
            // so the binding never sees it without an account.
            viewModel.setAccount(account);
            binding.setViewModel(viewModel);
            binding.titleText.setText(account.getName());
            binding.balanceText.setText(formatAccountNumber(account));
        }

        /**
         * Numbers that CardNumberUtils recognises as card numbers are returned in its card format,
         * and any other number is returned unchanged.
         */
        public String formatAccountNumber(AccountEntity accountEntity) {
            if (CardNumberUtils.isCardNumberFormat(accountEntity.getNumber())) {
                return CardNumberUtils.formatCardNumber(accountEntity.getNumber());
            }
            return accountEntity.getNumber();
        }
    }
}
