/*
 * Shows a list of comments in a RecyclerView, one row per item. setComments copies the given list
 * into the adapter's own list and redraws every row, and each row holder gets the shared
 * ThemeManager.
 */
package app.comments;

import android.view.ViewGroup;

import app.comments2.CommentViewHolder;

import java.util.ArrayList;
import java.util.List;

import theme.ThemeManager;

import ua.renlalix.cb.domain.models.Comment;
import ua.renlalix.cb.presentation.core.recycler.adapters.GenericListAdapter;

public class CommentsAdapter extends GenericListAdapter<CommentViewHolder> {

    /**
     * The adapter's own copy; callers changing their list later do not affect rows until
     * setComments runs again.
     */
    private final List<Comment> comments = new ArrayList<>();
    private final ThemeManager themeManager;

    public CommentsAdapter(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        holder.bind(comments.get(position));
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same holder.
        return new CommentViewHolder(themeManager, parent);
    }

    public void setComments(List<Comment> comments) {
        // Clearing before addAll replaces the contents rather than appending; passing an empty
        // list leaves no rows.
        this.comments.clear();
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

}
