/*
 * Lists credit orders in a RecyclerView; each row shows the order's name, a nested detail list and
 * a close button. When a query is set, a notice row built from that query sits at position 0 and
 * every order moves down by one. Clicking an order's close button emits that order on orderClicks,
 * which observeOrderClicks exposes read-only. setQuery does not refresh the list, so it has to be
 * called before setOrders, whose notifyDataSetChanged picks up the new row layout.
 */
package renvinor;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.labels.CreditOrderLabels;
import app.res.LayoutIds;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.core.entity.CreditOrderEntity;
import ua.renlalix.cb.core.entity.CreditOrderField;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.BaseCardSettingsBinding;
import ua.renlalix.cb.presentation.databinding.TextViewBinding;

import theme.ThemeManager;

public class CreditOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Local copy of the caller's list; setOrders replaces its contents rather than keeping the
     * caller's list object.
     */
    private final List<CreditOrderEntity> orders = new ArrayList<>();

    private final io.reactivex.subjects.PublishSubject<CreditOrderField<?>> fieldClicks = io.reactivex.subjects.PublishSubject.create();
    private final io.reactivex.subjects.PublishSubject<CreditOrderEntity> orderClicks = io.reactivex.subjects.PublishSubject.create();

    /**
     * Null means no notice row. Any non-null value, even an empty one, adds the row and is passed
     * to the labels lookup.
     */
    private String query;

    private final ThemeManager themeManager;
    private final CreditOrderLabels repository;
    private final javax.inject.Provider<CreditOrderDetailAdapter> detailsAdapterProvider;

    public CreditOrderAdapter(
            ThemeManager themeManager,
            CreditOrderLabels repository,
            javax.inject.Provider<CreditOrderDetailAdapter> detailsAdapterProvider
    ) {
        this.themeManager = themeManager;
        this.repository = repository;
        this.detailsAdapterProvider = detailsAdapterProvider;
    }

    public io.reactivex.Observable<CreditOrderEntity> observeOrderClicks() {
        return orderClicks.hide();
    }

    @Override
    public int getItemCount() {
        if (query == null) {
            return orders.size();
        }
        // with a query set, a notice row precedes the orders
        int offset = orders.size();
        // For example, 3 orders with a query give 4 items. With no orders the notice row is
        // dropped too, and the count is 0.
        return offset > 0 ? offset + 1 : offset;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is an order row and type 0 is the notice row; onCreateViewHolder switches on the
        // same numbers.
        if (query == null) {
            return 1;
        }
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setOrders(List<CreditOrderEntity> orders) {
        this.orders.clear();
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderHolder) {
            OrderHolder orderHolder = (OrderHolder) holder;
            // Subtracts one for the notice row when a query is set, so position 1 binds
            // orders.get(0). The close button below shows only when more than one order is listed.
            orderHolder.bind(orders.get(query != null ? position - 1 : position));
            ((BaseCardSettingsBinding) orderHolder.binding).closeButton.setVisibility(orders.size() > 1 ? View.VISIBLE : View.GONE);
        } else if (holder instanceof ExtendNoticeHolder) {
            ((ExtendNoticeHolder) holder).bind(repository.getOrderCreateCommonAmountUah(query));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other type throws, although getItemViewType returns only 0 or 1.
        switch (viewType) {
            case 0:
                ExtendNoticeHolder noticeHolder = new ExtendNoticeHolder(parent);
                noticeHolder.binding.setTm(themeManager);
                return noticeHolder;
            case 1:
                OrderHolder orderHolder = new OrderHolder(parent);
                orderHolder.binding.setTm(themeManager);
                return orderHolder;
            default:
                throw new IllegalStateException("Unexpected value: " + viewType);
        }
    }

    static class ExtendNoticeHolder extends BaseBindingViewHolder<TextViewBinding, String> {

        public ExtendNoticeHolder(ViewGroup parent) {
            super(inflate(LayoutIds.list_item_credit_create_notice, parent));
        }

        @Override
        public void bind(String data) {
            binding.executePendingBindings();
            binding.label.setText(data);
        }
    }

    class OrderHolder extends BaseBindingViewHolder<BaseCardSettingsBinding, CreditOrderEntity> {

        /**
         * One listener per holder, pointed at the current order on every bind, so a recycled
         * holder reports the order it now shows.
         */
        private final OrderClickListener clickListener;

        public OrderHolder(ViewGroup parent) {
            super(inflate(LayoutIds.list_item_credit_create_order_detail, parent));
            clickListener = new OrderClickListener();
        }

        @Override
        public void bind(CreditOrderEntity data) {
            binding.title.setText(data.getExtendName());

            binding.executePendingBindings();

            // Each bind takes a new detail adapter from the provider and fills it through
            // addFields.
            CreditOrderDetailAdapter adapter = detailsAdapterProvider.get();
            adapter.addFields(data);
            binding.recyclerView.setAdapter(adapter);
            clickListener.setOrder(data);
            binding.closeButton.setOnClickListener(clickListener);
        }
    }

    private class OrderClickListener implements View.OnClickListener {

        private CreditOrderEntity order;

        public void setOrder(CreditOrderEntity order) {
            this.order = order;
        }

        @Override
        public void onClick(View v) {
            // Emits whichever order was set last; the adapter itself removes nothing.
            orderClicks.onNext(order);
        }
    }
}
