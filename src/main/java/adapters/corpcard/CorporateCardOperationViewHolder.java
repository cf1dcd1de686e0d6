/*
 * Fills one row of a corporate card operation list: the item and theme go to the layout's data
 * binding, then the time, status, type, card number and amount views are set directly. Three
 * injected mappers turn the item's status color, status type and operation type into a color
 * resource and display strings, and the holder keeps no state beyond them and its time formatter.
 */
package adapters.corpcard;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.color.StatusColorMapper;
import app.text.format.AmountFormat;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CorporateCardOperationEntity;
import ua.renlalix.cb.data.network.mappers.CorporateCardStatusMapper;
import ua.renlalix.cb.data.network.mappers.OperationEntityMapper;
import ua.renlalix.cb.databinding.ListItemCorpCardOperationBinding;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import theme.ThemeManager;

public class CorporateCardOperationViewHolder extends BaseBindingViewHolder
        <ListItemCorpCardOperationBinding, CorporateCardOperationEntity> {

    private final ThemeManager tm;

    private final StatusColorMapper statusColorMapper;
    private final CorporateCardStatusMapper statusTypeMapper;
    private final OperationEntityMapper typeMapper;

    /**
     * One formatter per holder, reused on every bind; it shows only hours and minutes in the
     * default locale, so an operation at 14:05 reads 14:05 whatever its day.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public CorporateCardOperationViewHolder(ViewGroup parent, ThemeManager tm,
                                            StatusColorMapper statusColorMapper,
                                            CorporateCardStatusMapper statusTypeMapper,
                                            OperationEntityMapper typeMapper) {
        super(inflate(R.layout.list_item_corp_card_operation, parent));

        this.tm = tm;
        this.statusColorMapper = statusColorMapper;
        this.statusTypeMapper = statusTypeMapper;
        this.typeMapper = typeMapper;
    }

    @Override
    protected void onBind(CorporateCardOperationEntity item) {
        binding.setTm(tm);
        binding.setItem(item);
        // Applies the binding expressions immediately instead of on the next frame, before the
        // direct view updates below.
        binding.executePendingBindings();

        String timeRepresentation = timeFormat.format(item.getDate());
        binding.timeText.setText(timeRepresentation);

        // The mapper yields a color resource id; ContextCompat.getColor resolves it into the color
        // int that setTextColor takes.
        int colorRes = ContextCompat.getColor(itemView.getContext(),
                statusColorMapper.map(item.getStatusColor()));

        binding.statusText.setTextColor(colorRes);
        binding.statusText.setText(statusTypeMapper.map(item.getStatusType()).toLowerCase());
        binding.typeText.setText(typeMapper.map(item.getType()));
        // TextUtils.isEmpty is true for both null and an empty string, and either case shows a
        // dash.
        if (TextUtils.isEmpty(item.getCardNumber())) {
            binding.cardNumberText.setText("-");
        } else {
            binding.cardNumberText.setText(item.getCardNumber());
        }

        // VISIBLE is set back explicitly because a recycled holder may still have the view GONE
        // from an earlier row without an amount; the value is shown with two decimals after
        // conversion to float.
        if (item.getAmount() != null) {
            binding.amountText.setText(AmountFormat.formatFloat(item.getAmount().floatValue(), 2));
            binding.amountText.setVisibility(View.VISIBLE);
        } else {
            binding.amountText.setVisibility(View.GONE);
        }
    }
}
