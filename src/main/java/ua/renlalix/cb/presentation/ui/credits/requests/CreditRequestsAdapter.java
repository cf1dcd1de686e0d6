/*
 * Shows the list of credit requests in a RecyclerView, driven by an observable list the adapter is
 * handed through setEntities. Each bind fills one row from a CreditRequestEntity through the inner
 * ViewHolder, tints its state icon and wires or clears its click handler. It then marks the
 * current search text in four text fields. Clicks come out as entities on a PublishSubject that
 * the screen subscribes to. A change to the highlight text redraws every row.
 */
package ua.renlalix.cb.presentation.ui.credits.requests;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;

import app.text.format.TextHighlighter;
import app.color.CreditStateIconMapper;
import app.color.StatusColorMapper;
import app.res.LayoutIds;

import io.reactivex.subjects.PublishSubject;
import theme.ThemeManager;

import ua.renlalix.cb.core.entity.CreditRequestEntity;
import ua.renlalix.cb.core.entity.CreditTypeEntity;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.ListItemCreditRequestBinding;

public class CreditRequestsAdapter extends ObservableListAdapter<CreditRequestEntity, CreditRequestsAdapter.ViewHolder> {

    /**
     * Emits the entity of each clicked row; a PublishSubject delivers only to current subscribers,
     * so a click made while nothing is subscribed is dropped.
     */
    private final PublishSubject<CreditRequestEntity> clickPublishSubject = PublishSubject.create();
    private final ThemeManager themeManager;
    private final StatusColorMapper statusColorMapper;
    private final CreditStateIconMapper creditStateIconMapper;

    /**
     * Null until setHighlightText is first called; read by every bind.
     */
    private String highlightText;

    public CreditRequestsAdapter(ThemeManager themeManager, StatusColorMapper statusColorMapper, CreditStateIconMapper creditStateIconMapper) {
        this.themeManager = themeManager;
        this.statusColorMapper = statusColorMapper;
        this.creditStateIconMapper = creditStateIconMapper;
    }

    public PublishSubject<CreditRequestEntity> getClickPublishSubject() {
        return clickPublishSubject;
    }

    public void setEntities(ObservableList<CreditRequestEntity> entities) {
        setList(entities);
    }

    /**
     * TextUtils.equals treats two nulls as equal, so repeated or unchanged queries cause no full
     * redraw; any real change rebinds all rows, because every visible row may contain the new
     * text.
     */
    public void setHighlightText(String highlightText) {
        if(!TextUtils.equals(this.highlightText, highlightText)) {
            this.highlightText = highlightText;
            notifyDataSetChanged();
        }
    }

    /**
     * Rows are recycled, so both branches below must set the listener and background explicitly;
     * otherwise a reused row would keep the click handler or ripple of the entity it showed
     * before.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CreditRequestEntity entity = list.get(position);

        holder.bind(entity);

        // Rows of UNKNOWN type get no click handler and no background, so they neither open
        // details nor show touch feedback.
        if(entity.getType() == CreditTypeEntity.UNKNOWN) {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setBackground(null);
        }else {
            holder.itemView.setOnClickListener(e -> clickPublishSubject.onNext(entity));
            // Resolves the theme's selectableItemBackground attribute to a resource id so
            // clickable rows show the platform touch feedback.
            TypedValue outValue = new TypedValue();
            holder.itemView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            holder.itemView.setBackgroundResource(outValue.resourceId);
        }

        // Runs after bind has set the texts, so the highlighting acts on this row's current text;
        // all four fields use the theme's highlight color.
        TextHighlighter.highlightWithColor(holder.binding.amount, highlightText, themeManager.getTheme().getHighlightColor());
        TextHighlighter.highlightWithColor(holder.binding.name, highlightText, themeManager.getTheme().getHighlightColor());
        TextHighlighter.highlightWithColor(holder.binding.numberDate, highlightText, themeManager.getTheme().getHighlightColor());
        TextHighlighter.highlightWithColor(holder.binding.status, highlightText, themeManager.getTheme().getHighlightColor());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * Inner (non-static) class so bind can reach the adapter's theme manager and both mappers.
     */
    class ViewHolder extends BaseBindingViewHolder<ListItemCreditRequestBinding, CreditRequestEntity> {

        ViewHolder(ViewGroup parent) {
            super(inflate(LayoutIds.list_item_credit_request, parent));
        }

        @Override
        public void bind(CreditRequestEntity entity) {
            // executePendingBindings applies the theme binding at once, before the manual setters
            // below write to the same views.
            binding.setTm(themeManager);
            binding.executePendingBindings();

            int mappedIcon = creditStateIconMapper.map(entity.getState());
            binding.statusColor.setImageResource(mappedIcon);
            // Date comes first, then number: date D and number N show as "D, N".
            binding.numberDate.setText(String.format("%s, %s", entity.getDate(), entity.getNumber()));
            final int colorRes = statusColorMapper.map(entity.getStatusColor());
            final int color = ContextCompat.getColor(itemView.getContext(), colorRes);
            // SRC_IN keeps the icon's shape and replaces its opaque pixels with the mapped status
            // color.
            binding.statusColor.setColorFilter(color, PorterDuff.Mode.SRC_IN);

            binding.status.setText(entity.getStatus());
            binding.name.setText(entity.getName());
            // Amount then currency, space-separated: "1500" and "UAH" show as "1500 UAH".
            binding.amount.setText(String.format("%s %s", entity.getAmount(), entity.getCurrency()));
        }
    }
}
