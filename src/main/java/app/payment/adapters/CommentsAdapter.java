/*
 * Shows a growing list of Comment items in a RecyclerView, one row per comment inflated from
 * list_item_payment_comment. addComments appends to the adapter's own list and redraws every row.
 * onCreateViewHolder passes the shared tm to each holder, and onBind wraps each Comment in a
 * CommentEntryItem that the layout reads through its handler variable.
 */
package app.payment.adapters;

import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.comments3.CommentEntryItem;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.TitledContentBinding;
import ua.renlalix.cb.domain.models.Comment;
import ua.renlalix.cb.presentation.core.recycler.adapters.GenericListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;

public class CommentsAdapter extends GenericListAdapter<CommentsAdapter.CommentHolder> {

    /**
     * addAll copies the elements into this list, so the caller can change its own list later
     * without changing what is shown.
     */
    private final List<Comment> comments = new ArrayList<>();
    private final ThemeManager tm;

    public CommentsAdapter(ThemeManager tm) {
        this.tm = tm;
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        holder.bind(comments.get(position));
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentHolder(tm, parent);
    }

    /**
     * Appends and never clears, so passing the same comments twice shows each one twice.
     * notifyDataSetChanged redraws all rows because no changed range is reported.
     */
    public void addComments(List<Comment> comments) {
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    static class CommentHolder extends BaseBindingViewHolder<TitledContentBinding, Comment> {

        private final ThemeManager tm;

        public CommentHolder(ThemeManager tm, ViewGroup parent) {
            super(inflate(R.layout.list_item_payment_comment, parent));
            this.tm = tm;
        }

        @Override
        protected void onBind(Comment item) {
            super.onBind(item);
            CommentEntryItem handler = new CommentEntryItem(item);
            // Without LinkMovementMethod, link spans in the title text would appear but would not
            // react to taps.
            binding.title.setMovementMethod(LinkMovementMethod.getInstance());
            binding.setTm(tm);
            binding.setHandler(handler);
            // Applies the bindings now instead of on the next frame, so a reused row does not
            // briefly show the previous comment.
            binding.executePendingBindings();
        }
    }
}
