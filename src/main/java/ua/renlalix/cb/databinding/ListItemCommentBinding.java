/*
 * Binds one comment row: a presenter object supplies a header and body text, and the theme
 * supplies two text colors. Bit 1 marks the theme, bit 2 the presenter and bit 4 a full refresh.
 * executeBindings takes and clears the mask, then rebinds the texts when bit 2 or 4 is set and the
 * colors when bit 1 or 4 is set. Changing one variable therefore leaves the other side untouched.
 */
package ua.renlalix.cb.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.comments3.CommentItem;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class ListItemCommentBinding extends ItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mValueView;
    /**
     * Every bit is set until invalidateAll assigns 4.
     */
    private long mDirtyFlags = -1L;

    public ListItemCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPresenter(@Nullable CommentItem presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.presenter);
        super.requestRebind();
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.theme = tm;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BindingIds.presenter == variableId) {
            setPresenter((CommentItem) value);
        } else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces older bits. Since 4 & 5 and 4 & 6 are both non-zero, a full
            // refresh redoes both the texts and the colors.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask under the lock keeps changes made during the bind for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ThemeManager tm = this.theme;
        CommentItem presenter = this.presenter;
        int colorTextPrimary = 0;
        int colorTextHint = 0;
        ThemeColors colorsGetColors = null;
        Spanned presenterGetText = null;
        String presenterGetHeader = null;
        // Mask 5 is bit 1 or 4; a null theme or null colors leaves both colors at 0.
        if ((5 & dirtyFlags) != 0) {
            if (tm != null) {
                colorsGetColors = tm.getColors();
            }
            if (colorsGetColors != null) {
                colorTextPrimary = colorsGetColors.getPrimaryTextColor();
                colorTextHint = colorsGetColors.getSecondaryTextColor();
            }
        }
        // Mask 6 is bit 2 or 4; with a null presenter both strings stay null, and the views are
        // cleared below.
        if ((6 & dirtyFlags) != 0 && presenter != null) {
            presenterGetHeader = presenter.getHeader();
            presenterGetText = presenter.getText();
        }
        if ((6 & dirtyFlags) != 0) {
            // titleText shows the presenter's body text, a Spanned that keeps its styling, while
            // the value view shows the header. For example, setPresenter alone gives mask 2: 2 & 6
            // = 2 rebinds the texts, and 2 & 5 = 0 leaves the colors as they were.
            TextViewBindingAdapter.setText(this.titleText, presenterGetText);
            TextViewBindingAdapter.setText(this.mValueView, presenterGetHeader);
        }
        if ((5 & dirtyFlags) != 0) {
            // The title uses the primary color and the header uses the secondary color.
            this.titleText.setTextColor(colorTextPrimary);
            this.mValueView.setTextColor(colorTextHint);
        }
    }

    private ListItemCommentBinding(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slot 2 is the title, slot 0 the root LinearLayout passed as contentLayout, and slot 1
        // the header view.
        super(bindingComponent, root, 0, (TextView) bindings[2], (LinearLayout) bindings[0]);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.mValueView = (TextView) bindings[1];
        this.mValueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
