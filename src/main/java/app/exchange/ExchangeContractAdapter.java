/*
 * Shows exchange contracts in a RecyclerView, optionally followed by one loading row, and
 * publishes row taps as a stream. getItemCount adds the extra row after setShowLoader(true),
 * getItemViewType gives type -1 to positions past the list and type 0 to list positions, and
 * onCreateViewHolder turns those types into a progress holder or a contract holder.
 * onBindViewHolder fills only contract holders and attaches a listener that pushes the tapped
 * contract into a subject, which getContractClicks exposes.
 */
package app.exchange;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AmountFormatter;
import app.util2.StringUtils;
import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.DetailsRowBinding;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.core.recycler.holders.ProgressViewHolder;
import ua.renlalix.cb.utils.rest.models.ExchangeContract;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class ExchangeContractAdapter extends ObservableListAdapter<ExchangeContract, RecyclerView.ViewHolder> {
    /**
     * Shared by every bound row's listener. A PublishSubject delivers only the taps made after a
     * subscriber attaches, so earlier taps are not replayed.
     */
    private final PublishSubject<ExchangeContract> contractsSubject = PublishSubject.create();
    private final ThemeManager themeManager;
    /**
     * When true, one row is appended after the list for the progress holder. It changes only
     * through setShowLoader.
     */
    private boolean showLoader;

    public ExchangeContractAdapter(ThemeManager themeManager) {
        this.themeManager = themeManager;
        setHasStableIds(true);
    }

    private void onContractClick(ExchangeContract exchangeContract, View v) {
        contractsSubject.onNext(exchangeContract);
    }

    public Observable<ExchangeContract> getContractClicks() {
        // hide() returns an Observable view, so callers can subscribe but cannot push values into
        // the subject.
        return contractsSubject.hide();
    }

    @Override
    public int getItemCount() {
        if (showLoader) {
            // Example: three contracts with the loader on give a count of 4, and position 3
            // becomes the progress row.
            return list.size() + 1;
        }
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Positions at or beyond list.size() can only be the appended loader row, so it gets the
        // fixed ID -1.
        if (position >= list.size()) {
            return -1L;
        }
        return list.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the loader row and 0 a contract; onCreateViewHolder switches on these same two
        // values.
        if (position >= list.size()) {
            return -1;
        } else if (position > -1) {
            return 0;
        } else {
            return -1;
        }
    }

    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
        // A full refresh is used because the toggle adds or removes the trailing row and so
        // changes the count.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ExchangeContractViewHolder) {
            ExchangeContract contract = list.get(position);
            ((ExchangeContractViewHolder) holder).bind(contract);
            // The listener is set again on each bind, so a recycled view reports the contract it
            // now shows.
            holder.itemView.setOnClickListener(v -> onContractClick(contract, v));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case -1:
                return new ProgressViewHolder(parent, themeManager.getCurrentTheme().getProgressStyle());
            case 0:
                return new ExchangeContractViewHolder(parent, themeManager);
            default:
                throw new IllegalArgumentException("unknown type");
        }
    }

    @Override
    protected boolean isScrollableLoading() {
        return true;
    }

    public static class ExchangeContractViewHolder extends BaseBindingViewHolder<DetailsRowBinding, ExchangeContract> {
        public ExchangeContractViewHolder(ViewGroup parent, ThemeManager themeManager) {
            super(inflate(R.layout.list_item_exchange_contract, parent));
            binding.setTm(themeManager);
            binding.executePendingBindings();
        }

        @Override
        protected void onBind(ExchangeContract item) {
            binding.firstText.setText(StringUtils.unescapeXml(item.getContragent()));
            // Example: a contract numbered 123 shows as "№ 123".
            binding.secondText.setText(String.format("№ %s", item.getNum()));
            String amount = AmountFormatter.format(item.getAmount());
            binding.thirdText.setText(String.format("%s %s", amount, item.getCcy()));
            // Only EXPORT and IMPORT change fourthText.
            switch (item.getImpex()) {
                case EXPORT:
                    binding.fourthText.setText(R.string.exported);
                    break;
                case IMPORT:
                    binding.fourthText.setText(R.string.imported);
                    break;
            }
        }
    }
}
