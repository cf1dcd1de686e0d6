/*
 * Lists deposits in a recycler view, emits taps on non-archive rows as a stream, and highlights a
 * search text in the account and amount fields. Each row is filled by the nested holder with a
 * state label and colour, account, date range, type and currency, remaining amount and rate. The
 * list type set through setType decides clickability at bind time, and setHighlightText rebinds
 * the rows.
 */
package app.deposits;

import app.util2.CardNumberUtils;
import app.color.StatusColorMapper;
import app.text.format.AmountFormat;
import app.text.format.TextHighlighter;
import app.labels.DepositLabels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import subjects.EventSubject;
import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.DepositsType;
import ua.renlalix.cb.core.entity.StatusColor;
import ua.renlalix.cb.data.network.mappers.DepositStateColorMapper;
import ua.renlalix.cb.databinding.AbstractStateTextColorBinding;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;

import streams.EventStream;

public class DepositsAdapter extends ObservableListAdapter<DepositEntity, DepositsAdapter.DepositViewHolder> {
    /**
     * Stays null until setHighlightText is called and is passed to the highlighter unchanged.
     */
    private String highlight;
    private final EventSubject<DepositEntity> clicks = EventSubject.create();
    private final ThemeManager theme;
    private final DepositLabels formatter;
    private final DepositStateColorMapper mapper;
    private final StatusColorMapper colorMapper;
    /**
     * Stays null until setType is called; any value other than ARCHIVE, null included, leaves rows
     * clickable.
     */
    private DepositsType type;

    public DepositsAdapter(ObservableList<DepositEntity> observableList, ThemeManager theme, DepositLabels formatter, DepositStateColorMapper mapper, StatusColorMapper colorMapper) {
        super(observableList);
        this.theme = theme;
        this.formatter = formatter;
        this.mapper = mapper;
        this.colorMapper=colorMapper;
    }

    private void onItemClick(DepositEntity item, View view) {
        clicks.emit(item);
    }


    public EventStream<DepositEntity> getClicks() {
        return clicks.asStream();
    }

    @Override
    public void onBindViewHolder(DepositViewHolder holder, int position) {
        final DepositEntity item = list.get(position);
        holder.bind(item);
        // Archived deposits are shown but not clickable
        if (type == DepositsType.ARCHIVE) {
            holder.binding.getRoot().setClickable(false);
            holder.binding.getRoot().setFocusable(false);
            holder.binding.getRoot().setBackground(null);
        } else {
            // Clickable and focusable are set back here because a reused holder may have been
            // disabled by the archive branch.
            holder.binding.getRoot().setClickable(true);
            holder.binding.getRoot().setFocusable(true);
            holder.itemView.setOnClickListener(view -> onItemClick(item, view));
        }
        // Runs after bind so the highlight is applied to the texts just set; both fields use the
        // palette's highlight colour.
        TextHighlighter.highlightWithColor(holder.binding.accountText, highlight, theme.getPalette().getHighlightColor());
        TextHighlighter.highlightWithColor(holder.binding.amountText, highlight, theme.getPalette().getHighlightColor());
    }

    @Override
    public DepositViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractStateTextColorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_deposit_active, parent, false);
        return new DepositViewHolder(binding, theme, formatter, mapper, colorMapper);
    }

    public void setType(DepositsType type) {
        // This only takes effect on later binds, since unlike setHighlightText it does not notify
        // the adapter.
        this.type = type;
    }

    public void setHighlightText(String text) {
        highlight = text;
        // Rebinds every row so the new highlight shows at once on visible items.
        notifyDataSetChanged();
    }

    /**
     * Holds a row binding and the label and colour helpers; bind sets every text field and the
     * state colour, so a reused row keeps nothing from its previous deposit.
     */
    public static class DepositViewHolder extends RecyclerView.ViewHolder {

        private final AbstractStateTextColorBinding binding;
        private final ThemeManager theme;
        private final DepositLabels formatter;
        private final DepositStateColorMapper mapper;
        private final StatusColorMapper colorMapper;

        DepositViewHolder(AbstractStateTextColorBinding binding, ThemeManager theme, DepositLabels formatter, DepositStateColorMapper mapper, StatusColorMapper colorMapper) {
            super(binding.getRoot());
            this.binding = binding;
            this.theme = theme;
            this.formatter = formatter;
            this.mapper = mapper;
            this.colorMapper = colorMapper;
        }

        public void bind(DepositEntity item) {
            Context context = itemView.getContext();
            binding.setTm(theme);
            // Applies the theme binding at once, before the explicit text and colour setters
            // below.
            binding.executePendingBindings();
            binding.statusText.setText(formatter.getStateLabel(item.getState()));
            binding.statusText.setTextColor(stateColor(context, item.getState()));
            binding.accountText.setText(accountText(item));
            // The range text fills the format_range resource with the start and expiration dates
            // as the entity returns them.
            binding.rangeText.setText(context.getString(R.string.format_range, item.getStartDate(), item.getExpirationDate()));
            binding.typeAndCurrencyText.setText(typeAndCurrency(item));
            // The remaining amount goes through formatDecimal with two places, and the
            // width-padded %s codes join it with the currency.
            binding.amountText.setText(String.format("%1s %2s", AmountFormat.formatDecimal(item.getRest(), 2), item.getCurrencyEntity()));
            binding.rateText.setText(context.getString(R.string.percents, item.getRate()));
        }

        public String accountText(DepositEntity item) {
            // Prefers the IBAN, formatted by the card number helper, and falls back to the plain
            // account number only when the IBAN is null.
            if (item.getAccountIBAN() != null) {
                return CardNumberUtils.formatCardNumber(item.getAccountIBAN());
            }
            return item.getAccount();
        }

        public String typeAndCurrency(DepositEntity item) {
            // Joins the type label and the currency label with a single space.
            return String.format("%s %s", formatter.getTypeLabel(item.getType()), formatter.getCurrencyLabel(item));
        }

        @ColorInt
        public int stateColor(Context context, DepositEntity.State state) {
            // The state maps first to a status colour, then to a colour resource, which is
            // resolved to a colour int through the row's context.
            StatusColor color = mapper.map(state);
            return ContextCompat.getColor(context, colorMapper.map(color));
        }
    }

}
