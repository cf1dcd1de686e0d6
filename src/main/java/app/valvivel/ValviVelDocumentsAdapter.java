/*
 * Pages documents into a RecyclerView with sticky date headers and an optional last row for
 * network status. PagedListAdapter supplies items, compared through DIFF_CALLBACK; setNetworkState
 * decides whether a status row follows the items and sends the matching insert, remove or change
 * notification. The adapter also acts as a LifecycleOwner for its row bindings, moving from
 * INITIALIZED to STARTED on attach and DESTROYED on detach. Clicks on document rows are published
 * and exposed through getItemClicks.
 */
package app.valvivel;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.color.StatusColorMapper;
import app.dateutil.DateUtils;
import list.item.TextListItem;
import app.resources.ResourceProvider;

import subjects.SerializedPublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.recycler.holders.HeaderViewHolder;
import ua.renlalix.cb.presentation.core.recycler.holders.ProgressViewHolder;
import ua.renlalix.cb.ui.electronic_reporting.journal.ValviVelDocumentIconMapper;

import io.reactivex.Observable;

import androidx.paging.PagedListAdapter;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

public class ValviVelDocumentsAdapter extends PagedListAdapter<ValviVelDocumentEntity, RecyclerView.ViewHolder> implements StickyHeaderAdapter<HeaderViewHolder>, LifecycleOwner {

    private static final DiffUtil.ItemCallback<ValviVelDocumentEntity> DIFF_CALLBACK = new DiffUtil.ItemCallback<ValviVelDocumentEntity>() {
        @Override
        public boolean areItemsTheSame(ValviVelDocumentEntity oldItem, ValviVelDocumentEntity newItem) {
            // Items match by id; a null id on the old item would throw here.
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(ValviVelDocumentEntity oldItem, ValviVelDocumentEntity newItem) {
            // Contents count as the same only for the very same object, so a new instance with the
            // same id is rebound.
            return oldItem == newItem;
        }
    };

    /**
     * Passed as the lifecycle owner to every document row binding, so those bindings follow the
     * attach and detach states below.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final SerializedPublishSubject<ValviVelDocumentEntity> clickSubject = SerializedPublishSubject.create();
    private final ValviVelDocumentIconMapper iconMapper;
    private final StatusColorMapper stageColorMapper;
    private final ResourceProvider resources;
    /**
     * Shared by getHeaderId to split dates into fields.
     */
    private final Calendar calendar = Calendar.getInstance();
    private final ThemeManager themeManager;

    /**
     * Null until setNetworkState is first called; null and SUCCESS both mean no status row.
     */
    private ViewState networkState;
    /**
     * Replaced on each onCreateHeaderViewHolder and needed before onBindHeaderViewHolder runs.
     */
    private SimpleDateFormat dateFormat;

    public ValviVelDocumentsAdapter(ThemeManager themeManager, ResourceProvider resources, StatusColorMapper stageColorMapper, ValviVelDocumentIconMapper iconMapper) {
        super(DIFF_CALLBACK);
        lifecycleRegistry.setCurrentState(Lifecycle.State.INITIALIZED);
        this.themeManager = themeManager;
        this.resources = resources;
        this.stageColorMapper = stageColorMapper;
        this.iconMapper = iconMapper;
    }

    private boolean hasExtraRow() {
        // True for any state other than null or SUCCESS, which adds one row after the paged items.
        return networkState != null && networkState != ViewState.SUCCESS;
    }

    private void onItemClicked(ValviVelDocumentEntity document, View view) {
        clickSubject.onNext(document);
    }

    @Override
    public long getHeaderId(int position) {
        // Status rows return -1 so they get no real date header.
        if (getItemViewType(position) != 7) {
            return -1;
        }
        ValviVelDocumentEntity document = getItem(position);
        // getItem can return null for a placeholder not yet loaded by paging.
        if (document == null) {
            return -1;
        }
        Date date = document.getDate();
        if (date != null) {
            calendar.setTime(date);
            // Year, zero-based month and day in fixed places, so each date gets its own id.
            return calendar.get(Calendar.YEAR) * 10000L + calendar.get(Calendar.MONTH) * 100L + calendar.get(Calendar.DAY_OF_MONTH);
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // Adds the status row on top of the paged item count; with 20 items and a non-success
        // state this returns 21.
        return super.getItemCount() + (hasExtraRow() ? 1 : 0);
    }

    // 7: document row; the trailing extra row is 14 when loading failed, -1 otherwise
    @Override
    public int getItemViewType(int position) {
        // Only the last position is the status row; getItem is never consulted for it.
        if (hasExtraRow() && position == getItemCount() - 1) {
            // Type 14 shares the status row holder with -1 in onCreateViewHolder.
            return networkState.getStatus() == ViewState.Status.FAILED ? 14 : -1;
        } else {
            return 7;
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public Observable<ValviVelDocumentEntity> getItemClicks() {
        // Subscribers receive clicks but are handed a plain Observable, not the subject itself.
        return clickSubject.hide();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Moving to STARTED lets row bindings with this lifecycle owner become active once the
        // list is attached.
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Status rows need no data, so only document rows are bound.
        if (holder instanceof ValviVelDocumentViewHolder) {
            ValviVelDocumentEntity document = getItem(position);
            ((ValviVelDocumentViewHolder) holder)
                    .bind(document);
            // The listener is set on every bind so it captures the document currently at this
            // position, not one from a recycled row.
            holder.itemView.setOnClickListener(v -> onItemClicked(document, v));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 14:
            case -1:
                return new ProgressViewHolder(parent, themeManager.getColors().getProgressColor());
            case 7:
                ValviVelDocumentViewHolder viewHolder = new ValviVelDocumentViewHolder(parent, resources, stageColorMapper, iconMapper, themeManager);
                // Binding variables are set once at creation; bind then only fills per-item
                // content.
                viewHolder.binding.setTm(themeManager);
                viewHolder.binding.setLifecycleOwner(this);
                return viewHolder;
            default:
                // Any type other than 7, 14 and -1 is rejected.
                throw new IllegalArgumentException("unknown viewType");
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // DESTROYED ends the lifecycle that the row bindings observe.
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    public void setNetworkState(ViewState networkState) {
        ViewState previousState = this.networkState;
        // The row count is compared before and after the update to pick the right notification.
        boolean hadExtraRow = hasExtraRow();
        this.networkState = networkState;
        boolean hasExtraRow = hasExtraRow();
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                // super.getItemCount() is the index just past the paged items, where the status
                // row was or will be.
                notifyItemRemoved(super.getItemCount());
            } else {
                notifyItemInserted(super.getItemCount());
            }
        } else if (hasExtraRow && previousState != networkState) {
            // The row stays but changed state, for example from loading to failed, so it is
            // rebound to switch its view type.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        // The status row gets no header text.
        if (getItemViewType(position) != 7) {
            return;
        }
        ValviVelDocumentEntity document = getItem(position);
        Date date;
        String text;
        if (document != null && (date = document.getDate()) != null) {
            text = dateFormat.format(date);
        } else {
            // Placeholders and documents without a date show "-" instead.
            text = "-";
        }
        holder.bindHeader(new TextListItem(text));
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // A new format is made for every header holder, unlike the lazy single creation in
        // MelroToAdapter.
        dateFormat = DateUtils.genitiveMonthFormat(parent.getContext());
        return new HeaderViewHolder(parent, themeManager);
    }

}
