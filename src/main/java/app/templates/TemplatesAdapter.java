/*
 * Shows a whole list of templates in a RecyclerView and reports taps as a stream. setItems and
 * clear each trigger a full rebind. onBindViewHolder fills each row through data binding and sets
 * a listener that pushes the row's template into the subject exposed by clicks.
 */
package app.templates;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import subjects.SerializedPublishSubject;
import theme.ThemeManager;
import io.reactivex.Observable;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.TemplateItemBinding;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.ui.payments_last.LastPaymentViewModel;
import ua.renlalix.cb.ui.templates.TemplatesViewModel;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.Template;

public class TemplatesAdapter extends RecyclerView.Adapter<TemplatesAdapter.TemplateViewHolder> {
    private final static DiffUtil.ItemCallback<Template> DIFF_CALLBACK = new DiffUtil.ItemCallback<Template>() {
        @Override
        public boolean areItemsTheSame(Template oldItem, Template newItem) {
            String oldId = "template:" + oldItem.getTemplateID();
            String newId = "template:" + newItem.getTemplateID();
            return oldId.equals(newId);
        }

        @Override
        public boolean areContentsTheSame(Template oldItem, Template newItem) {
            return oldItem == newItem;
        }
    };

    private final SerializedPublishSubject<Template> clicksSubject = SerializedPublishSubject.create();

    private final ThemeManager tmProvider;
    private final TemplatesViewModel viewModel;
    /**
     * Adapter-owned copy of the rows; setItems copies into it, so later changes to the caller's
     * list do not show until setItems is called again.
     */
    private final List<Template> items = new ArrayList<>();

    public TemplatesAdapter(ThemeManager tmProvider, TemplatesViewModel viewModel) {
        this.tmProvider = tmProvider;
        this.viewModel = viewModel;
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public Observable<Template> clicks() {
        return clicksSubject.asObservable();
    }

    @Override
    public void onBindViewHolder(TemplateViewHolder holder, final int position) {
        Template payment = items.get(position);
        holder.bind(payment);

        // The listener is replaced on every bind, so a recycled view always emits the template it
        // currently shows.
        holder.itemView.setOnClickListener(view -> onItemClicked(payment, view));
    }

    private void onItemClicked(Template payment, View view) {
        clicksSubject.onNext(payment);
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TemplateViewHolder(parent, tmProvider);
    }

    /**
     * Clears before copying, so repeated calls replace the rows rather than append; a null list
     * makes addAll throw NullPointerException after the old rows are already gone.
     */
    public void setItems(List<Template> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Inner rather than static, so bind can reach the adapter's viewModel.
     */
    class TemplateViewHolder extends BaseBindingViewHolder<TemplateItemBinding, Payment> {
        private final LastPaymentViewModel lastPaymentViewModel;
        private final ThemeManager tm;

        TemplateViewHolder(ViewGroup parent, ThemeManager tm) {
            super(inflate(R.layout.list_item_template, parent));
            // One LastPaymentViewModel per holder, created once and reused on every bind.
            this.lastPaymentViewModel = new LastPaymentViewModel(parent.getContext());
            this.tm = tm;
        }

        public void bind(Template item) {
            binding.setTemplate(item);
            lastPaymentViewModel.setPayment(item);
            binding.setTm(tm);
            binding.setLastPaymentViewModel(lastPaymentViewModel);
            binding.setTemplatesViewModel(viewModel);
            // Forces the bindings to apply now rather than on the next frame, so a recycled row
            // never shows the previous template's data.
            binding.executePendingBindings();
            // Set after the binding pass, so any visibility that pass applied is overridden.
            binding.iconImage.setVisibility(View.VISIBLE);
        }
    }
}
