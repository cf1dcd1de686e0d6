/*
 * Feeds a RecyclerView list of exchange-rate rows plus one sticky header, with the row and header
 * layouts chosen by the rates type last passed to setRates. setRates replaces the item list and
 * the type together and redraws everything. onCreateViewHolder then builds OnlineRateViewHolder or
 * NbuRateViewHolder. These holders share the formatter, the cached change drawables and the theme
 * manager through the enclosing adapter. Tapping a row pushes its currency code into clickSubject,
 * which callers read through clicks().
 */
package ua.renlalix.cb.ui.exchange_rates;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import rates.ExchangeRateItem;

import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import io.reactivex.Observable;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.AccountInfoBinding;
import ua.renlalix.cb.databinding.ConstraintTextBinding;
import ua.renlalix.cb.databinding.IconTextItemBinding;
import ua.renlalix.cb.databinding.ListItemBinding;
import ua.renlalix.cb.presentation.core.recycler.adapters.GenericListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;

/**
 * Also serves as the header source for a sticky-header decoration: getHeaderId groups the rows,
 * and onCreateHeaderViewHolder and onBindHeaderViewHolder draw the header.
 */
public class ExchangeRatesAdapter extends GenericListAdapter<RecyclerView.ViewHolder>
        implements ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter<RecyclerView.ViewHolder> {

    /**
     * Shared by every row holder. With the limits set in the constructor, a rate shows two or
     * three decimals: 27.5 becomes "27.50" and 27.1256 becomes "27.126". 1234.5 becomes "1234.50",
     * because the pattern has no grouping.
     */
    private final DecimalFormat formatter = new DecimalFormat("###.##");

    /**
     * Emits the currency code of each tapped row; subscribers only see taps made after they
     * subscribe.
     */
    private final PublishSubject<String> clickSubject = PublishSubject.create();
    /**
     * The adapter's own list of rows, which setRates clears and refills, so later changes to the
     * list inside a RatesListState do not reach the adapter.
     */
    private final List<ExchangeRateItem> items = new ArrayList<>();
    private final ThemeManager themeManager;

    /**
     * Null until the first setRates call; while it is null, rows and header use the second layout
     * set (view type 1).
     */
    private ExchangeRatesType ratesType;

    /**
     * Loaded on the first onCreateViewHolder call and reused for every later row, so a bound row
     * never sees them as null.
     */
    private Drawable rateUpDrawable;
    private Drawable rateDownDrawable;

    public ExchangeRatesAdapter(ThemeManager themeManager) {
        this.themeManager = themeManager;

        // Overrides the two-digit cap of the "###.##" pattern: at least 2 and at most 3 fraction
        // digits.
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(3);

        // All other symbols follow the default locale; only the decimal separator is forced to
        // '.', so a locale that uses ',' still prints "27.50".
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator('.');
        formatter.setDecimalFormatSymbols(dfs);
    }

    // One header per view type.
    @Override
    public long getHeaderId(int i) {
        // Because getItemViewType ignores the position, every row gets the same id, so the list
        // shows a single header for the whole data set.
        return getItemViewType(i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Every row takes the view type of the selected rates source.
    @Override
    public int getItemViewType(int position) {
        // The choice depends only on ratesType, never on position: the first rates type gives 0,
        // and any other value, including null, gives 1.
        if (ratesType == ExchangeRatesType.PRIVATBANK) {
            return 0;
        }

        return 1;
    }

    public Observable<String> clicks() {
        // hide() hands out a plain Observable, so callers can listen but cannot push values into
        // the subject.
        return clickSubject.hide();
    }

    public void setRates(RatesListState state) {
        // Type and rows are replaced together before the redraw, so view types and holders stay in
        // step with the new data.
        ratesType = state.getType();

        items.clear();
        items.addAll(state.getRates());

        // A full refresh is needed because a type change alters the view type of every row and the
        // header.
        notifyDataSetChanged();
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        // Headers carry no data, so bind gets null and only applies the theme; holders of other
        // classes are left untouched.
        if (viewholder instanceof OnlineHeaderViewHolder) {
            ((OnlineHeaderViewHolder) viewholder).bind(null);
        } else if (viewholder instanceof NbuHeaderViewHolder) {
            ((NbuHeaderViewHolder) viewholder).bind(null);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, picked in onCreateViewHolder from the view type, decides which fields
        // of the item are shown.
        if (holder instanceof OnlineRateViewHolder) {
            ((OnlineRateViewHolder) holder).bind(items.get(position));
        } else if (holder instanceof NbuRateViewHolder) {
            ((NbuRateViewHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        // Picked from the current ratesType, matching the view type that getItemViewType returns
        // for the rows.
        if (ratesType == ExchangeRatesType.PRIVATBANK) {
            return new OnlineHeaderViewHolder(viewGroup);
        }

        return new NbuHeaderViewHolder(viewGroup);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The drawables are fetched with the first parent's context and then cached on the
        // adapter.
        if (rateUpDrawable == null) {
            rateUpDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(viewGroup.getContext(), R.drawable.ic_exchange_rate_up);
        }

        if (rateDownDrawable == null) {
            rateDownDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(viewGroup.getContext(), R.drawable.ic_exchange_rate_down);
        }

        // View type 0 gets the two-rate layout; every other value gets the single-rate layout.
        if (viewType == 0) {
            return new OnlineRateViewHolder(viewGroup);
        }

        return new NbuRateViewHolder(viewGroup);
    }

    /* Internal ------------------------------------------------------------------------------- */

    class BaseRateViewHolder<B extends ViewDataBinding> extends BaseBindingViewHolder<B, ExchangeRateItem> {

        public BaseRateViewHolder(B binding) {
            super(binding);
        }

        /**
         * A change of 1 puts the up drawable at the end (right) of the text, -1 puts the down
         * drawable there, and any other value clears it, so a recycled view never keeps an old
         * arrow.
         */
        void setChangeIndicator(int change, TextView view) {
            view.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    change == 1 ? rateUpDrawable :
                            change == -1 ? rateDownDrawable : null,
                    null

            );
        }

        /**
         * A null rate shows "-" instead of a number.
         */
        void setRate(Float rate, TextView view) {
            if (rate != null) {
                view.setText(formatter.format(rate));
            } else {
                view.setText("-");
            }
        }

        void setFlag(String currencyCode, ImageView view) {
            Context context = itemView.getContext();
            // Looks up a drawable by name: currency "usd" gives "ic_flag_usd". getIdentifier
            // returns 0 when no such resource exists.
            int drawableId = context.getResources().getIdentifier(
                    "ic_flag_" + currencyCode,
                    "drawable",
                    context.getPackageName()
            );

            // With no matching flag, the image is cleared and set to GONE, so a recycled row does
            // not show the previous currency's flag.
            if (drawableId != 0) {
                view.setImageResource(drawableId);
                view.setVisibility(View.VISIBLE);
            } else {
                view.setImageDrawable(null);
                view.setVisibility(View.GONE);
            }
        }
    }

    class OnlineRateViewHolder extends BaseRateViewHolder<ListItemBinding> {

        public OnlineRateViewHolder(ViewGroup parent) {
            super(BaseBindingViewHolder.inflate(R.layout.list_item_exchange_rate_online, parent));
        }

        @Override
        protected void onBind(ExchangeRateItem data) {
            // The theme is pushed into the binding and applied at once, before the text and
            // drawables below are set.
            binding.setTm(themeManager);
            binding.executePendingBindings();

            // The currency code goes into subtitleText and the flag into arrowIcon. The sale rate
            // and its arrow go into valueText, and the buy rate and its arrow into titleText.
            binding.subtitleText.setText(data.getCurrency());

            // Lowercased because the flag lookup builds an Android resource name, and those are
            // lowercase: "USD" becomes "usd".
            setFlag(data.getCurrency().toLowerCase(), binding.arrowIcon);

            setChangeIndicator(data.getSaleChange(), binding.valueText);
            setRate(data.getSaleRate(), binding.valueText);

            setChangeIndicator(data.getBuyChange(), binding.titleText);
            setRate(data.getBuyRate(), binding.titleText);

            // The listener is set again on every bind, so a recycled row reports the currency it
            // currently shows.
            itemView.setOnClickListener(v -> onRateClicked(data, v));
        }

        /* Internal -------------------------------------------------------------------------- */

        private void onRateClicked(ExchangeRateItem data, View view) {
            clickSubject.onNext(data.getCurrency());
        }
    }

    class NbuRateViewHolder extends BaseRateViewHolder<IconTextItemBinding> {

        public NbuRateViewHolder(ViewGroup parent) {
            super(BaseBindingViewHolder.inflate(R.layout.list_item_exchange_rate_nbu, parent));
        }

        @Override
        protected void onBind(ExchangeRateItem data) {
            binding.setTm(themeManager);
            binding.executePendingBindings();

            // Only one rate is shown here: the currency code in titleText, the flag in flagIv, and
            // the rate with its change arrow in subtitleText.
            binding.titleText.setText(data.getCurrency());

            setFlag(data.getCurrency().toLowerCase(), binding.flagIv);

            setChangeIndicator(data.getNbuChange(), binding.subtitleText);
            setRate(data.getNbuRate(), binding.subtitleText);

            // Set again on each bind, as in OnlineRateViewHolder, so a click reports the current
            // item.
            itemView.setOnClickListener(v -> onRateClicked(data, v));
        }

        /* Internal -------------------------------------------------------------------------- */

        private void onRateClicked(ExchangeRateItem data, View view) {
            clickSubject.onNext(data.getCurrency());
        }
    }

    /**
     * Header for the single-rate layout; it holds no data and only takes the theme.
     */
    class NbuHeaderViewHolder extends BaseBindingViewHolder<ConstraintTextBinding, Void> {

        public NbuHeaderViewHolder(ViewGroup parent) {
            super(BaseBindingViewHolder.inflate(R.layout.list_item_exchange_rate_nbu_header, parent));
        }

        @Override
        public void bind(Void data) {
            binding.setTm(themeManager);
            binding.executePendingBindings();
        }
    }

    /**
     * Header for the two-rate layout, themed the same way.
     */
    class OnlineHeaderViewHolder extends BaseBindingViewHolder<AccountInfoBinding, Void> {

        public OnlineHeaderViewHolder(ViewGroup parent) {
            super(BaseBindingViewHolder.inflate(R.layout.list_item_exchange_rate_online_header, parent));
        }

        @Override
        public void bind(Void data) {
            binding.setTm(themeManager);
            binding.executePendingBindings();
        }
    }
}
