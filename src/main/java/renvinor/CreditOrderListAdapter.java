/*
 * Shows editable credit orders below a fixed notice row: position 0 is the create notice, and
 * positions 1..n map to orders 0..n-1. Each order row nests a conditions list and a field list.
 * The field adapters receive the row position as their section index, together with the shared
 * selections and textChanges subjects, so clicks and text edits from every row merge into the
 * streams exposed by observeSelections and observeTexts. When a row binds with a field that has an
 * error, it emits a scroll request aimed at that field. The remove button deselects the order,
 * drops it from the local list and refreshes every row.
 */
package renvinor;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.creditorder.CreditOrderFieldHolder;
import app.labels.CreditOrderLabels;
import app.res.LayoutIds;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.core.entity.CreditOrderDetailsPrimaryEntity;
import ua.renlalix.cb.core.entity.CreditOrderEntity;
import ua.renlalix.cb.core.entity.CreditOrderField;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.TextViewBinding;
import ua.renlalix.cb.presentation.databinding.ListCardBinding;

import theme.ThemeManager;
import subjects.SerializedPublishSubject;

public class CreditOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<CreditOrderEntity> orders = new ArrayList<>();

    /**
     * Given to every field adapter as its click relay, so one subscriber sees selections from all
     * orders.
     */
    private final SerializedPublishSubject<CreditOrderFieldHolder> selections = SerializedPublishSubject.create();
    private final SerializedPublishSubject<String> textChanges = SerializedPublishSubject.create();
    /**
     * A plain PublishSubject, so a scroll request emitted while nothing is subscribed is lost.
     */
    private final io.reactivex.subjects.PublishSubject<ScrollRequest> scrollRequests = io.reactivex.subjects.PublishSubject.create();

    private final ThemeManager themeManager;
    private final CreditOrderLabels repository;
    private final javax.inject.Provider<CreditOrderFieldAdapter> fieldsAdapterProvider;
    private final javax.inject.Provider<OrderConditionsAdapter> conditionsAdapterProvider;

    public CreditOrderListAdapter(
            ThemeManager themeManager,
            CreditOrderLabels repository,
            javax.inject.Provider<CreditOrderFieldAdapter> fieldsAdapterProvider,
            javax.inject.Provider<OrderConditionsAdapter> conditionsAdapterProvider
    ) {
        this.themeManager = themeManager;
        this.repository = repository;
        this.fieldsAdapterProvider = fieldsAdapterProvider;
        this.conditionsAdapterProvider = conditionsAdapterProvider;
    }

    @Override
    public int getItemCount() {
        // a notice row precedes the orders
        int offset = orders.size();
        // For example, 2 orders give 3 rows. With no orders there is no notice row either, and the
        // count is 0.
        return offset > 0 ? offset + 1 : offset;
    }

    public io.reactivex.Observable<String> observeTexts() {
        return textChanges.hide();
    }

    public io.reactivex.Observable<CreditOrderFieldHolder> observeSelections() {
        return selections.hide();
    }

    public io.reactivex.Observable<ScrollRequest> observeScrollRequests() {
        return scrollRequests.hide();
    }

    public void setOrders(List<CreditOrderEntity> orders) {
        this.orders.clear();
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderDetailHolder) {
            OrderDetailHolder orderHolder = (OrderDetailHolder) holder;
            // The holder receives the adapter position, which counts the notice row, as its index,
            // while the order itself is read at position - 1. Both the section index and scroll
            // requests use that adapter position.
            orderHolder.bindOrder(position, orders.get(position - 1));
            // The remove button hides when only one order is left, so the last order cannot be
            // removed from this list.
            orderHolder.binding.actionButton.setVisibility(orders.size() > 1 ? View.VISIBLE : View.GONE);
        } else if (holder instanceof CreateNoticeHolder) {
            CreateNoticeHolder noticeHolder = (CreateNoticeHolder) holder;
            noticeHolder.bind(repository.getCreateNotice());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                CreateNoticeHolder noticeHolder = new CreateNoticeHolder(parent);
                noticeHolder.binding.setTm(themeManager);
                return noticeHolder;
            case 1:
                OrderDetailHolder orderHolder = new OrderDetailHolder(parent);
                orderHolder.binding.setTm(themeManager);
                return orderHolder;
            default:
                throw new IllegalStateException("Unexpected value: " + viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the notice; getItemCount adds that row only when orders exist.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    static class CreateNoticeHolder extends BaseBindingViewHolder<TextViewBinding, String> {

        public CreateNoticeHolder(ViewGroup parent) {
            super(inflate(LayoutIds.list_item_credit_create_notice, parent));
        }

        @Override
        public void bind(String data) {
            binding.executePendingBindings();
            binding.label.setText(data);
        }
    }

    public class OrderDetailHolder extends BaseBindingViewHolder<ListCardBinding, CreditOrderEntity> {
        private final OrderRemoveListener removeListener;

        public OrderDetailHolder(ViewGroup parent) {
            super(inflate(LayoutIds.list_item_credit_create_order, parent));
            removeListener = new OrderRemoveListener();
        }

        // asks the list to scroll so that the field with the error becomes visible
        private void postScrollToError(CreditOrderEntity order, int index, int fieldIndex) {
            // Estimates the field's position by assuming equal row heights. For example, a detail
            // list 600 px tall with 4 fields and the error at index 2 gives 600 / 4 * 2 = 300,
            // with integer division truncating. This runs only after an error field was found, so
            // the field count is at least one.
            int listOffset = (binding.detailList.getHeight() / order.getCreditOrderFieldEntities().size()) * fieldIndex;
            // Adds the conditions list height and negates the sum. With a conditions list 200 px
            // tall, the example gives -(200 + 300) = -500, which is sent with the row index.
            int offset = -(binding.itemList.getHeight() + listOffset);
            scrollRequests.onNext(new ScrollRequest(index, offset));
        }

        public void bindOrder(int index, CreditOrderEntity data) {
            binding.label.setText(data.getExtendName());
            binding.executePendingBindings();

            List<CreditOrderDetailsPrimaryEntity> conditions = data.getDetailsEntity().getPrimaryEntities();
            OrderConditionsAdapter conditionsAdapter = conditionsAdapterProvider.get();
            conditionsAdapter.setConditions(conditions);
            binding.itemList.setAdapter(conditionsAdapter);

            List<CreditOrderField<?>> fields = data.getCreditOrderFieldEntities();
            CreditOrderFieldAdapter adapter = fieldsAdapterProvider.get();
            adapter.setSectionIndex(index);
            adapter.setClickRelay(selections);
            adapter.setTextRelay(textChanges);
            adapter.setFields(fields);
            binding.detailList.setAdapter(adapter);

            for (int i = 0; i < fields.size(); i++) {
                if (fields.get(i).getError() != null) {
                    int fieldIndex = i;
                    // Deferred to a later main-thread message, so the heights are read after this
                    // bind returns rather than during it. Only the first field with an error
                    // triggers a request.
                    new android.os.Handler(Looper.getMainLooper()).post(() -> postScrollToError(data, index, fieldIndex));
                    break;
                }
            }

            // The same listener per holder is pointed at the current order on every bind.
            removeListener.setOrder(data);
            binding.actionButton.setOnClickListener(removeListener);
        }
    }

    private class OrderRemoveListener implements View.OnClickListener {

        private CreditOrderEntity order;

        public void setOrder(CreditOrderEntity order) {
            this.order = order;
        }

        @Override
        public void onClick(View v) {
            // Clears the selected flag on the shared entity before dropping it, so anyone else
            // holding that entity sees it as deselected. No event is emitted, and the full refresh
            // rebinds every row with shifted indexes.
            order.setSelected(false);
            orders.remove(order);
            notifyDataSetChanged();
        }
    }

    /**
     * Pairs the adapter position of an order row with a pixel offset inside it. The offset is
     * public and mutable, while the index is final.
     */
    public static class ScrollRequest {
        public int offset;
        private final int index;

        public ScrollRequest(int index, int offset) {
            this.index = index;
            this.offset = offset;
        }

        public int getOffset() {
            return offset;
        }

        public int getIndex() {
            return index;
        }
    }
}
