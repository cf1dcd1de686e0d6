/*
 * Shows a paged list of FeaContractEntity rows plus one trailing row for the paging network state.
 * That row is an error row with a retry button when the state's status is FAILED, and a progress
 * row otherwise. setNetworkState decides whether the extra row exists and notifies the
 * RecyclerView of inserts, removals or changes. Row taps and retry taps are posted to two
 * SingleLiveEvent fields, which the fragment observes through the getters.
 */
package teltetor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.color.StatusColorMapper;
import app.livedata.SingleLiveEvent;
import app.res.LayoutIds;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.FeaContractEntity;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.core.recycler.holders.ErrorViewHolder;
import ua.renlalix.cb.presentation.core.recycler.holders.ProgressViewHolder;
import ua.renlalix.cb.presentation.databinding.BarrierTextBinding;
import ua.renlalix.cb.presentation.databinding.ListItemRetryBinding;

import androidx.paging.PagedListAdapter;

public class FeaContractAdapter extends PagedListAdapter<FeaContractEntity, RecyclerView.ViewHolder> {

    /**
     * Two items count as the same contract when both name and number match. Each side is prefixed
     * before comparing, so a null name gives " name:null" on both sides and matches without a null
     * pointer exception.
     */
    private static final DiffUtil.ItemCallback<FeaContractEntity> DIFF_CALLBACK = new DiffUtil.ItemCallback<FeaContractEntity>() {
        @Override
        public boolean areItemsTheSame(FeaContractEntity oldItem, FeaContractEntity newItem) {
            return (" name:" + oldItem.getName()).equals(" name:" + newItem.getName()) &&
                    ("number:" + oldItem.getNumber()).equals("number:" + newItem.getNumber());
        }

        @Override
        public boolean areContentsTheSame(FeaContractEntity oldItem, FeaContractEntity newItem) {
            // Contents count as unchanged only for the very same instance, so an equal but newly
            // loaded object is bound again.
            return oldItem == newItem;
        }
    };
    private final StatusColorMapper statusColorMapper;
    private final ThemeManager theme;
    private final SingleLiveEvent<FeaContractEntity> contractClickEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> reloadClickEvent = new SingleLiveEvent<>();
    private ViewState networkState;

    public FeaContractAdapter(ThemeManager theme, StatusColorMapper statusColorMapper) {
        super(DIFF_CALLBACK);
        this.theme = theme;
        this.statusColorMapper = statusColorMapper;
    }

    // A trailing row shows paging progress or an error while loading is not successful.
    private boolean hasExtraRow() {
        // A null state, before the first setNetworkState call, also means no extra row.
        return networkState != null && networkState != ViewState.SUCCESS;
    }

    private void onItemClick(FeaContractEntity entity, View view) {
        contractClickEvent.postValue(entity);
    }

    private void onReloadClick(View view) {
        reloadClickEvent.postValue(null);
    }

    @Override
    public int getItemCount() {
        // The extra row sits after all paged items; for example, 20 contracts plus a running state
        // give 21 rows.
        return super.getItemCount() + (hasExtraRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasExtraRow() && position == getItemCount() - 1) {
            // View type 1 is the error row, 2 is the progress row and 0 is a contract row,
            // matching the cases in onCreateViewHolder.
            return networkState.getStatus() == ViewState.Status.FAILED ? 1 : 2;
        } else {
            return 0;
        }

    }

    public LiveData<Void> getOnClickReloadLiveEvent() {
        return reloadClickEvent;
    }

    public LiveData<FeaContractEntity> getContractClickLiveEvent() {
        return contractClickEvent;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FeaContractViewHolder) {
            FeaContractEntity entity = getItem(position);
            ((FeaContractViewHolder) holder).bind(entity);
            holder.itemView.setOnClickListener(v -> onItemClick(entity, v));
        } else if (holder instanceof ErrorViewHolder) {
            ErrorViewHolder errorViewHolder = (ErrorViewHolder) holder;
            // The error is bound only when the state carries a throwable; the retry listener is
            // set in either case.
            if (networkState != null && networkState.getThrowable() != null) {
                errorViewHolder.bindError(networkState.getThrowable());
            }
            ((ListItemRetryBinding) errorViewHolder.getBinding()).retryButton.setOnClickListener(this::onReloadClick);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                BaseBindingViewHolder holder = new FeaContractViewHolder(parent, statusColorMapper);
                ((BarrierTextBinding) holder.binding).setTm(theme);
                return holder;

            case 1:
                return new ErrorViewHolder(parent, theme);

            case 2:
                return new ProgressViewHolder(parent, theme.getPalette().getProgressColor());

            default:
                throw new IllegalStateException("unknown type");
        }
    }

    public void setNetworkState(ViewState newNetworkState) {
        ViewState existingNetworkState = this.networkState;
        // Compares row presence before and after the new state. With 20 paged items: null to
        // RUNNING inserts at index 20; FAILED to SUCCESS removes index 20; RUNNING to FAILED keeps
        // the row and changes index 20. The change check compares references, so setting the same
        // state object twice sends no notification.
        boolean hadExtraRow = hasExtraRow();
        this.networkState = newNetworkState;
        boolean hasExtraRow = hasExtraRow();
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                // super.getItemCount() is the number of paged items, which equals the index of the
                // extra row.
                notifyItemRemoved(super.getItemCount());
            } else {
                notifyItemInserted(super.getItemCount());
            }
        } else if (hasExtraRow && existingNetworkState != newNetworkState) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private static class FeaContractViewHolder extends BaseBindingViewHolder<BarrierTextBinding, FeaContractEntity> {

        private final StatusColorMapper statusColorMapper;

        public FeaContractViewHolder(ViewGroup parent, StatusColorMapper statusColorMapper) {
            super(inflate(LayoutIds.list_item_fea_contract, parent));
            this.statusColorMapper = statusColorMapper;
        }

        @Override
        protected void onBind(FeaContractEntity entity) {
            ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();

            // Contracts of type "z" are collapsed to zero height.
            if ("z".equalsIgnoreCase(entity.getType())) {
                layoutParams.height = 0;
                binding.getRoot().setLayoutParams(layoutParams);
            } else {
                // A recycled holder may have been collapsed by an earlier "z" row, so the height
                // is reset to WRAP_CONTENT here.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.getRoot().setLayoutParams(layoutParams);

                binding.second.setText(entity.getName());
                // Caption is the amount and the currency separated by a space, for example
                // "1500.00 USD".
                binding.caption.setText(String.format("%s %s", entity.getAmount(), entity.getCurrency()));
                binding.first.setText(entity.getCountry());
                binding.fourth.setText(entity.getStatus());

                Context context = itemView.getContext();
                // The mapper turns the entity's status color into a color resource id, which
                // ContextCompat resolves against the row's context.
                Integer statusColorInt = statusColorMapper.map(entity.getStatusColor());
                binding.fourth.setTextColor(ContextCompat.getColor(context, statusColorInt));
                // The third line is the date followed by "№" and the contract number.
                binding.third.setText(String.format("%s №%s", entity.getDate(), entity.getNumber()));

                // Applies pending binding changes now rather than on the next frame.
                binding.executePendingBindings();
            }
        }
    }
}
