/*
 * Shows one comment row in a list. Each bound Comment is wrapped in a new CommentEntryItem, which
 * serves as the layout's presenter alongside the theme manager.
 */
package app.comments2;

import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;

import app.comments3.CommentEntryItem;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.ItemBinding;
import ua.renlalix.cb.domain.models.Comment;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;

public class CommentViewHolder extends BaseBindingViewHolder<ItemBinding, Comment> {

    private final ThemeManager themeManager;

    public CommentViewHolder(ThemeManager themeManager, ViewGroup parent) {
        super(inflate(R.layout.list_item_comment, parent));
        this.themeManager = themeManager;
    }

    @Override
    protected void onBind(Comment item) {
        super.onBind(item);

        CommentEntryItem commentItem = new CommentEntryItem(item);
        // The link movement method makes links inside the title text clickable instead of plain
        // styled text.
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.setTm(themeManager);
        binding.setPresenter(commentItem);
        // Applies the just-set variables immediately, so a recycled row shows this item's data
        // before it is drawn rather than on the next frame.
        binding.executePendingBindings();
    }
}
