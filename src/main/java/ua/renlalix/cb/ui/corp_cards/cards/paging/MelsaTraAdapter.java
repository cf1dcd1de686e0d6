/*
 * Shows paged corporate cards in a RecyclerView. The paging library supplies the items, a DiffUtil
 * callback decides which rows change, and each row is bound by a CardViewHolder that fills a
 * data-binding layout and formats the holder name, state and balance. The corporate entity must be
 * set on the adapter before any row with a card is bound, because the holder reads its type for
 * every card. Row taps are pushed into a subject that callers read through getCardClicks.
 */
package ua.renlalix.cb.ui.corp_cards.cards.paging;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.color.StatusColorMapper;
import app.text.format.AmountFormat;
import app.labels.FuelLabels;

import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.data.network.mappers.CorporateCardStateMapper;
import ua.renlalix.cb.databinding.ListItemCorpCardBinding;
import ua.renlalix.cb.presentation.core.recycler.holders.BindingViewHolder;

import io.reactivex.Observable;

import androidx.paging.PagedListAdapter;

public class MelsaTraAdapter extends PagedListAdapter<CorporateCardEntity, RecyclerView.ViewHolder> {

    /**
     * Rows are matched by card id, which must be non-null. Contents count as equal only when both
     * are the same object, so any new instance for an existing id is bound again.
     */
    private static final DiffUtil.ItemCallback<CorporateCardEntity> DIFF_CALLBACK = new DiffUtil.ItemCallback<CorporateCardEntity>() {

        @Override
        public boolean areItemsTheSame(
                CorporateCardEntity oldItem,
                CorporateCardEntity newItem) {

            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(
                CorporateCardEntity oldItem,
                CorporateCardEntity newItem) {

            return oldItem == newItem;
        }
    };

    /**
     * Emits only to current subscribers, so taps made before anyone subscribes are dropped.
     */
    private final PublishSubject<CorporateCardEntity> cardClicks = PublishSubject.create();

    protected final ThemeManager tmSource;
    private final StatusColorMapper colorMapper;
    private final CorporateCardStateMapper stateMapper;
    private final FuelLabels fuelTypeFormatter;
    private CorporateEntity corporateEntity;


    public MelsaTraAdapter(
            ThemeManager tmSource,
            StatusColorMapper colorMapper,
            CorporateCardStateMapper stateMapper,
            FuelLabels fuelTypeFormatter) {
        super(DIFF_CALLBACK);
        this.tmSource = tmSource;
        this.colorMapper = colorMapper;
        this.stateMapper = stateMapper;
        this.fuelTypeFormatter = fuelTypeFormatter;
    }

    private void onCardClicked(
            CorporateCardEntity card,
            View v) {

        cardClicks.onNext(card);
    }

    public Observable<CorporateCardEntity> getCardClicks() {
        // hide() hands out a plain Observable, so callers can listen but cannot push into the
        // subject.
        return cardClicks.hide();
    }

    public void setCorporateEntity(CorporateEntity corporateEntity) {
        this.corporateEntity = corporateEntity;
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position) {

        // If getItem returns null, bindCard only passes null to the binding and leaves the text
        // fields as they are.
        CorporateCardEntity card = getItem(position);

        if (holder instanceof CardViewHolder) {
            CardViewHolder h = (CardViewHolder) holder;

            // Copied into the holder on every bind, so a recycled holder always uses the adapter's
            // current entity.
            h.setCorporateEntity(corporateEntity);

            // Replaced on each bind, so a recycled view reports the card it now shows rather than
            // an earlier one.
            h.itemView.setOnClickListener(v -> onCardClicked(card, v));

            h.bindCard(card);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        return new CardViewHolder(parent, tmSource, colorMapper, stateMapper, fuelTypeFormatter);
    }

    /**
     * Binds one card row. It keeps its own copy of the corporate entity, set by the adapter before
     * each bind.
     */
    public static class CardViewHolder extends BindingViewHolder<ListItemCorpCardBinding, CorporateCardEntity> {
        private final ThemeManager tmSource;
        private final StatusColorMapper colorMapper;
        private final CorporateCardStateMapper stateMapper;
        private CorporateEntity corporateEntity;
        private final FuelLabels fuelTypeFormatter;

        public CardViewHolder(
                ViewGroup parent,
                ThemeManager tmSource,
                StatusColorMapper colorMapper,
                CorporateCardStateMapper stateMapper,
                FuelLabels fuelTypeFormatter) {
            super(inflate(R.layout.list_item_corp_card, parent));
            this.tmSource = tmSource;
            this.colorMapper = colorMapper;
            this.stateMapper = stateMapper;

            this.fuelTypeFormatter = fuelTypeFormatter;
        }

        public void bindCard(CorporateCardEntity card) {
            binding.setTm(tmSource);
            binding.setCard(card);
            // Runs the bound values at once, so the texts set by hand below are applied after the
            // binding pass.
            binding.executePendingBindings();

            if (card != null) {
                if (TextUtils.isEmpty(card.getHolderFullName())) {
                    // A dash stands in for an empty or missing holder name.
                    binding.tvHolderName.setText("-");
                } else {
                    binding.tvHolderName.setText(card.getHolderFullName());
                }
                // colorMapper returns a color resource id, which is resolved against the row's
                // context.
                int color = ContextCompat.getColor(itemView.getContext(), colorMapper.map(card.getStatusColor()));
                binding.tvState.setTextColor(color);
                binding.tvState.setText(stateMapper.map(card.getState()).toLowerCase());

                binding.tvBalance.setText(AmountFormat.formatDecimal(card.getBalance(), 2));

                // Fuel cards show the fuel type instead of the currency
                if (corporateEntity.getType() == CorporateEntity.Type.FUEL) {
                    String fuelType = fuelTypeFormatter.getLabel(corporateEntity.getFuelType());
                    // The %1s and %2s specifiers set minimum widths, not argument indexes, so a
                    // fuel label shorter than two characters gets padded with a leading space.
                    binding.tvBalance.setText(String.format("%1s %2s", AmountFormat.formatDecimal(card.getBalance(), 2), fuelType));

                } else {
                    binding.tvBalance.setText(String.format("%1s %2s", AmountFormat.formatDecimal(card.getBalance(), 2), card.getCurrencyEntity()));

                }
            }
        }

        /**
         * Must be set before bindCard receives a non-null card, because the fuel type check reads
         * it.
         */
        public void setCorporateEntity(CorporateEntity corporateEntity) {
            this.corporateEntity = corporateEntity;
        }
    }

}
