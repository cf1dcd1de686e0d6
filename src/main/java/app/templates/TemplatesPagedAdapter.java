/*
 * Pages templates into a RecyclerView through PagedListAdapter, which diffs incoming lists with
 * DIFF_CALLBACK, and can turn the last row into a loading spinner. setShowProgress flips the flag
 * and rebinds the last row. getItemViewType then labels that row -1, and onCreateViewHolder builds
 * a ProgressViewHolder for it, while other rows get type 0 and a data-bound template holder. Taps
 * on template rows are pushed into a subject exposed by clicks.
 */
package app.templates;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import subjects.SerializedPublishSubject;
import theme.ThemeManager;
import io.reactivex.Observable;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.TemplateItemBinding;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.core.recycler.holders.ProgressViewHolder;
import ua.renlalix.cb.ui.payments_last.LastPaymentViewModel;
import ua.renlalix.cb.ui.templates.TemplatesViewModel;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.Template;

import androidx.paging.PagedListAdapter;

public class TemplatesPagedAdapter extends PagedListAdapter<Template, RecyclerView.ViewHolder> {
    private boolean showProgress;
    private static DiffUtil.ItemCallback<Template> DIFF_CALLBACK = new DiffUtil.ItemCallback<Template>() {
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

    private SerializedPublishSubject<Template> clicksSubject = SerializedPublishSubject.create();

    private final ThemeManager tmProvider;
    private final TemplatesViewModel viewModel;


    public TemplatesPagedAdapter(ThemeManager tmProvider, TemplatesViewModel viewModel) {
        super(DIFF_CALLBACK);
        this.tmProvider = tmProvider;
        this.viewModel = viewModel;
    }

    @Override
    public int getItemViewType(int position) {
        // With showProgress set and 10 rows, position 9 gets type -1 and positions 0 to 8 get 0;
        // getItemCount is not overridden, so the spinner takes the last item's slot.
        int lastPosition = getItemCount() - 1;
        if ( showProgress && position == lastPosition) {
            return -1;
        } else {
            return 0;
        }
    }

    public Observable<Template> clicks() {
        return clicksSubject.asObservable();
    }

    public void setShowProgress(boolean show) {
        this.showProgress = show;
        // Rebinding the last row makes RecyclerView query getItemViewType again, so the row
        // switches between spinner and template.
        notifyItemRangeChanged(getItemCount() - 1, 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Spinner rows need no data, so only template holders are bound.
        if( holder instanceof PagedTemplateViewHolder) {
            // getItem also tells the paged list which position is shown, which drives the loading
            // of further pages.
            Template template = getItem(position);
            ((PagedTemplateViewHolder) holder).bind(template);

            holder.itemView.setOnClickListener(view -> onItemClicked(template, view));
        }
    }

    private void onItemClicked(Template template, View view) {
        clicksSubject.onNext(template);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These types must match those returned by getItemViewType; any other value throws.
        switch (viewType) {
            case - 1:
                return new ProgressViewHolder(parent, tmProvider.getTheme().getProgressColor());
            case 0:
                return new PagedTemplateViewHolder(parent, tmProvider);
            default:
                throw new IllegalStateException("unknown type");
        }
    }

    public class PagedTemplateViewHolder extends BaseBindingViewHolder<TemplateItemBinding, Payment> {
        private final LastPaymentViewModel lastPaymentViewModel;
        private final ThemeManager tm;

        PagedTemplateViewHolder(ViewGroup parent, ThemeManager tm) {
            super(inflate(R.layout.list_item_template, parent));
            this.lastPaymentViewModel = new LastPaymentViewModel(parent.getContext());
            this.tm = tm;
        }

        public void bind(Template item) {
            binding.setTemplate(item);
            lastPaymentViewModel.setPayment(item);
            binding.setTm(tm);
            binding.setLastPaymentViewModel(lastPaymentViewModel);
            binding.setTemplatesViewModel(viewModel);
            binding.executePendingBindings();
        }
    }
}
