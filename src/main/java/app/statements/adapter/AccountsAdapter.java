/*
 * Binds each Account24 to a row layout through a fresh AccountViewModel, which gets the shared
 * SessionData and ThemeManager. The list given to the constructor goes to ObservableListAdapter
 * and is read by position in onBindViewHolder. Taps flow from each row's click listener into one
 * subject, and callers subscribe to it through getAccountClicks.
 */
package app.statements.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;

import app.config.SessionData;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.Account24;
import ua.renlalix.cb.databinding.AccountInfoBinding2;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.ui.statements_accounts.AccountViewModel;

/**
 * Lists the accounts of the statements screen and follows changes of the view model's list. Row
 * taps are sent out as a stream of the tapped account.
 */
public class AccountsAdapter extends ObservableListAdapter<Account24, AccountsAdapter.AccountHolder> {

    /**
     * A PublishSubject has no buffer: a tap reaches only the subscribers present at that moment,
     * and taps made before anyone subscribes are lost.
     */
    private final PublishSubject<Account24> accountClicks = PublishSubject.create();

    private final ThemeManager themeManager;
    private final SessionData config;

    public AccountsAdapter(ThemeManager themeManager, ObservableList<Account24> accounts, SessionData config) {
        super(accounts);
        this.themeManager = themeManager;
        this.config = config;
    }

    /**
     * hide() gives callers a plain Observable, so they can subscribe but cannot push accounts into
     * the subject themselves.
     */
    public Observable<Account24> getAccountClicks() {
        return accountClicks.hide();
    }

    @NonNull
    @Override
    public AccountHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AccountHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountHolder holder, int position) {
        // list is the ObservableList handed to the superclass constructor; the position comes from
        // the RecyclerView, so it must stay within that list's current size.
        holder.bind(list.get(position));
    }

    class AccountHolder extends BaseBindingViewHolder<AccountInfoBinding2, Account24> {

        AccountHolder(@NonNull ViewGroup parent) {
            super(inflate(R.layout.list_item_st_account, parent));
        }

        @Override
        protected void onBind(Account24 account) {
            // A new row model per bind, so a recycled row never shows the previous account.
            AccountViewModel viewModel = new AccountViewModel(itemView.getContext(), config, themeManager);
            viewModel.setAccount24(account);
            binding.setAccountViewModel(viewModel);
            binding.setTm(themeManager);
            binding.executePendingBindings();
            // The listener is set on every bind and replaces the previous one, so a recycled row
            // always reports the account it shows now.
            binding.getRoot().setOnClickListener(v -> accountClicks.onNext(account));
        }
    }
}
