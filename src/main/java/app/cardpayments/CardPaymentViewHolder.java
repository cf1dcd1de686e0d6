/*
 * Shows one card payment operation in a list row inflated from list_item_card_payment. Binding
 * sets the theme manager and the item as data binding variables, then fills the text views through
 * the injected mappers and item getters, and colours the state label from the item's status
 * colour. The mappers are held from construction, so one holder can be rebound to many items.
 */
package app.cardpayments;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.color.StatusColorMapper;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CardPaymentOperationEntity;
import ua.renlalix.cb.data.network.mappers.CardPaymentWriteOffNameMapper;
import ua.renlalix.cb.data.network.mappers.CardPaymentOperationMapper;
import ua.renlalix.cb.data.network.mappers.CardEnrollmentNameMapper;
import ua.renlalix.cb.data.network.mappers.CardPaymentStateLabelMapper;
import ua.renlalix.cb.databinding.CardPaymentOperationBinding;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;

import theme.ThemeManager;

public class CardPaymentViewHolder extends BaseBindingViewHolder<CardPaymentOperationBinding, CardPaymentOperationEntity> {
    private final ThemeManager themeManager;
    private final StatusColorMapper statusColorMapper;
    private final CardPaymentStateLabelMapper stateMapper;
    private final CardPaymentOperationMapper dateMapper;
    private final CardPaymentWriteOffNameMapper amountMapper;
    private final CardEnrollmentNameMapper accountMapper;

    public CardPaymentViewHolder(ViewGroup parent,
                                 ThemeManager themeManager,
                                 StatusColorMapper statusColorMapper,
                                 CardPaymentStateLabelMapper stateMapper,
                                 CardPaymentOperationMapper dateMapper,
                                 CardPaymentWriteOffNameMapper amountMapper,
                                 CardEnrollmentNameMapper accountMapper) {
        super(inflate(R.layout.list_item_card_payment, parent));

        this.themeManager = themeManager;
        this.statusColorMapper = statusColorMapper;
        this.stateMapper = stateMapper;
        this.dateMapper = dateMapper;
        this.amountMapper = amountMapper;
        this.accountMapper = accountMapper;
    }

    @Override
    protected void onBind(CardPaymentOperationEntity item) {
        binding.setTm(themeManager);
        binding.setItem(item);
        // Applies the data binding variables immediately, so the explicit setText calls below are
        // written after any bound values for this item.
        binding.executePendingBindings();

        Context context = itemView.getContext();
        // The mapper stored as dateMapper turns the whole item into the operation text;
        // amountMapper and accountMapper likewise fill the write-off and enrollment name texts.
        binding.operationText.setText(dateMapper.map(item));
        binding.writeOffNumberText.setText(item.getWriteOffNumber());
        binding.writeOffNameText.setText(amountMapper.map(item));
        binding.enrollmentNumberText.setText(item.getEnrollmentNumber());
        binding.enrollmentNameText.setText(accountMapper.map(item));
        binding.detailsText.setText(item.getDetails());
        binding.stateText.setText(stateMapper.map(item.getState()));
        // statusColorMapper yields a colour resource id, which ContextCompat resolves against the
        // row's context to a colour int.
        int color = ContextCompat.getColor(context, statusColorMapper.map(item.getStatusColor()));
        binding.stateText.setTextColor(color);
    }
}
