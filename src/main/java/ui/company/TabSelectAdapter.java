/*
 * Lists account-type tabs as single text rows and reports the tab that was tapped as a stream of
 * its account type. The adapter shows the list it was given in its own order, and each row's title
 * comes from a fixed mapping of type to string resource.
 */
package ui.company;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.accounttypes.AccountTypeDialogFragment;

import io.reactivex.subjects.PublishSubject;

import ua.renlalix.cb.R;

import io.reactivex.Observable;

public class TabSelectAdapter extends RecyclerView.Adapter<TabSelectAdapter.TabViewHolder> {

    /**
     * Emits only to observers subscribed when the tap happens; handed out hidden so callers can
     * only observe.
     */
    private final PublishSubject<AccountTypeDialogFragment.AccountType> selectSubject = PublishSubject.create();
    private final List<AccountTypeDialogFragment.AccountType> tabs;

    public TabSelectAdapter(List<AccountTypeDialogFragment.AccountType> tabs) {
        this.tabs = tabs;
    }

    private void onTabClick(int position, View view) {
        // Looks the tab up by the position captured at bind time, so the list must not change
        // under the adapter.
        selectSubject.onNext(tabs.get(position));
    }

    public Observable<AccountTypeDialogFragment.AccountType> getTabClicks() {
        return selectSubject.hide();
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        holder.bindTab(tabs.get(position));
        // The listener is replaced on each bind, so a recycled row always reports the tab it now
        // shows.
        holder.itemView.setOnClickListener(view -> onTabClick(position, view));
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_select, parent, false));
    }

    static class TabViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;

        TabViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text);
        }

        public void bindTab(AccountTypeDialogFragment.AccountType tab) {
            // Ten types have a title; any other value leaves whatever text the recycled row
            // already had.
            switch (tab) {
                case STATEMENTS:
                    titleView.setText(R.string.tab_statements);
                    break;
                case PAYMENTS:
                    titleView.setText(R.string.tab_payments);
                    break;
                case TEMPLATES:
                    titleView.setText(R.string.tab_templates);
                    break;
                case DEPOSITS:
                    titleView.setText(R.string.tab_deposits);
                    break;
                case CREDITS:
                    titleView.setText(R.string.tab_credits);
                    break;
                case FEA:
                    titleView.setText(R.string.tab_fea);
                    break;
                case DOCS:
                    titleView.setText(R.string.tab_docs);
                    break;
                case REQUISITES:
                    titleView.setText(R.string.tab_requisites);
                    break;
                case CORP_CARDS:
                    titleView.setText(R.string.menu_corp_cards);
                    break;
                case ELECTRONIC_REPORTING:
                    titleView.setText(R.string.menu_electronic_reporting);
                    break;
            }
        }
    }
}
