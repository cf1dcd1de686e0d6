/*
 * Renders payment history rows. The name of each PaymentHistoryEntity is parsed as HTML into
 * amountText with tappable links, and its date goes to dateText. balanceText is shown only for
 * auto-signed entries. addItems appends to the internal list and redraws everything. The theme
 * object is set once per holder when the holder is created, not on every bind.
 */
package app.payment.adapters;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import theme.ThemeManager;
import ua.renlalix.cb.core.entity.PaymentHistoryEntity;
import ua.renlalix.cb.databinding.ListItemPaymentHistoryBinding;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.PaymentHistoryHolder> {

    private final List<PaymentHistoryEntity> items = new ArrayList<>();
    private final ThemeManager tm;

    public PaymentHistoryAdapter(ThemeManager tm) {
        this.tm = tm;
    }

    @Override
    public void onBindViewHolder(PaymentHistoryHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public PaymentHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself. A view that
        // already has a parent cannot be added to another parent.
        ListItemPaymentHistoryBinding binding = ListItemPaymentHistoryBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new PaymentHistoryHolder(binding, tm);
    }

    /**
     * Appends and never clears, so passing the same entities again adds duplicate rows.
     */
    public void addItems(List<PaymentHistoryEntity> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class PaymentHistoryHolder extends RecyclerView.ViewHolder {
        private final ListItemPaymentHistoryBinding binding;

        PaymentHistoryHolder(ListItemPaymentHistoryBinding binding, ThemeManager tm) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.setTm(tm);
        }

        public void bind(PaymentHistoryEntity item) {
            // Html.fromHtml turns markup in the name into spans. The movement method on the next
            // line makes any link spans respond to taps.
            binding.amountText.setText(Html.fromHtml(item.getName()));
            binding.amountText.setMovementMethod(new LinkMovementMethod());

            binding.dateText.setText(item.getDate());

            // Both branches set the visibility because a reused holder keeps whatever visibility
            // the previous item left.
            if (item.isAutoSign()) {
                binding.balanceText.setVisibility(View.VISIBLE);
            } else {
                binding.balanceText.setVisibility(View.GONE);
            }

            binding.executePendingBindings();
        }
    }
}
