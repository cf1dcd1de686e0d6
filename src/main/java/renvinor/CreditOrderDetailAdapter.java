/*
 * Shows a credit order's fields as read-only captions in a RecyclerView. addFields copies the
 * entity's fields into the adapter's own list and redraws. Each holder then shows the text
 * "Header: value" with the header in bold. Amount fields get a formatted value followed by their
 * currency. A default-value field is hidden when its first value wraps a currency. The theme
 * manager is bound once, when each holder is created.
 */
package renvinor;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.text.format.AmountFormat;

import java.util.ArrayList;
import java.util.List;

import theme.ThemeManager;
import ua.renlalix.cb.core.entity.CreditOrderCurrencyEntity;
import ua.renlalix.cb.core.entity.CreditOrderEntity;
import ua.renlalix.cb.core.entity.CreditOrderField;
import ua.renlalix.cb.core.entity.CreditOrderFieldAmountEntity;
import ua.renlalix.cb.core.entity.CreditOrderFieldDefaultValueEntity;
import ua.renlalix.cb.core.entity.CreditOrderFieldValueEntity;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.CaptionBinding;

public class CreditOrderDetailAdapter extends RecyclerView.Adapter<CreditOrderDetailAdapter.DetailHolder> {

    /**
     * Starts empty and only grows through addFields. A position in this list is the adapter
     * position.
     */
    private List<CreditOrderField<?>> fields;
    private final ThemeManager themeManager;

    public CreditOrderDetailAdapter(ThemeManager themeManager) {
        this.fields = new ArrayList<>();
        this.themeManager = themeManager;
    }

    @Override
    public void onBindViewHolder(@NonNull DetailHolder holder, int position) {
        holder.bind(fields.get(position));
    }

    @NonNull
    @Override
    public DetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DetailHolder holder = new DetailHolder(parent);
        // Set once per created holder. A recycled holder keeps it, so bind does not set it again.
        holder.binding.setTm(themeManager);
        return holder;
    }

    public void addFields(CreditOrderEntity entity) {
        // Appends rather than replaces, so calling this twice with the same entity lists its
        // fields twice. notifyDataSetChanged redraws every row because no changed range is
        // reported.
        fields.addAll(entity.getCreditOrderFieldEntities());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fields.size();
    }

    static class DetailHolder extends BaseBindingViewHolder<CaptionBinding, CreditOrderField<?>> {

        public DetailHolder(ViewGroup parent) {
            super(inflate(LayoutIds.list_item_order_field_detail, parent));
        }

        @Override
        public void bind(CreditOrderField<?> item) {
            // Flushes pending data-binding work, such as the theme set at creation, before the
            // caption is written by hand.
            binding.executePendingBindings();
            // Reset to visible because a recycled holder may still be GONE from a hidden currency
            // row.
            binding.captionText.setVisibility(View.VISIBLE);
            if (item instanceof CreditOrderFieldAmountEntity) {
                CreditOrderFieldAmountEntity amountEntity = (CreditOrderFieldAmountEntity) item;
                String amount = AmountFormat.formatAmount(item.getName(), 0);
                String header = String.format("%s: ", item.getHeader());
                String name = String.format("%s %s", amount, amountEntity.getCurrency());
                Spannable spannableCaption = new SpannableString(header + name);
                // For the header "Sum", header is "Sum: ", five characters long, so the bold span
                // covers indices 0 to 5. The formatted amount, a space and the currency that
                // follow stay in normal weight.
                spannableCaption.setSpan(new StyleSpan(Typeface.BOLD), 0, header.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.captionText.setText(spannableCaption);

            } else if (item instanceof CreditOrderFieldDefaultValueEntity) {
                // isEmpty is tested first, so get(0) is never reached on an empty list. An empty
                // list, or a first value that does not wrap a CreditOrderCurrencyEntity, shows the
                // caption.
                if (item.getValues().isEmpty() || !(((CreditOrderFieldValueEntity) item.getValues().get(0)).getValue() instanceof CreditOrderCurrencyEntity)) {
                    String header = String.format("%s: ", item.getHeader());
                    String name = item.getName();
                    Spannable spannableCaption = new SpannableString(header + name);
                    spannableCaption.setSpan(new StyleSpan(Typeface.BOLD), 0, header.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.captionText.setText(spannableCaption);
                } else {
                    // GONE rather than INVISIBLE, so the hidden row takes no space in the list.
                    binding.captionText.setVisibility(View.GONE);
                }
            } else {
                // Any other field type shows its header and its raw name, with no amount
                // formatting.
                String header = String.format("%s: ", item.getHeader());
                String name = item.getName();
                Spannable spannableCaption = new SpannableString(header + name);
                spannableCaption.setSpan(new StyleSpan(Typeface.BOLD), 0, header.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.captionText.setText(spannableCaption);
            }
        }
    }
}
