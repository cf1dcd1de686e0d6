/*
 * Fills a two-line block from a CommentItem and themes it with a ThemeManager. setHandler stores
 * the item and sets bit 0x2, and setTm stores the manager and sets bit 0x1. Both request a rebind.
 * In executeBindings, the item's text goes into title and its header into subtitleView. The
 * secondary text color is applied to title and the primary color to subtitleView. Bit 0x4 is set
 * by invalidateAll, and mDirtyFlags is only touched under the binding's lock.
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

import adapters.TextBindingAdapters;
import app.comments3.CommentItem;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class DescriptionBinding extends TitledContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView subtitleView;

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    public DescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: slot 0 is the container, slot 1 is subtitleView (kept by this class), and slot
        // 2 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        this.title.setTag(null);
        this.container.setTag(null);
        this.subtitleView = (TextView) bindings[1];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x5 and 0x6, so one invalidation refreshes both the text
                // and the colors.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The tm id and variable id 7 (the handler) are accepted; anything else returns false.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else if (7 == variableId) {
            setHandler((CommentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable CommentItem handler) {
        // Stored before the bit is set, so the rebind requested below reads this item.
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String formattedTextHeader = null;
        long dirtyFlags = 0;
        // Copy and clear the flags under the lock, so a setter that runs during binding leaves its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager tm = mTm;
        Spanned formattedTextText = null;
        int tmColorsTextColorSecondary = 0;
        int tmColorsTextColorPrimary = 0;
        ThemeColors tmColors = null;
        CommentItem formattedText = mHandler;

        // Mask 0x5 is tm or invalidate-all. A null tm or null colors leave both colors at 0, and
        // those zeros are still applied.
        if ((dirtyFlags & 0x5L) != 0) {



                if (tm != null) {
                    // read tm.colors
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    // read tm.colors.textColorSecondary
                    tmColorsTextColorSecondary = tmColors.getTextColorSecondary();
                    // read tm.colors.textColorPrimary
                    tmColorsTextColorPrimary = tmColors.getTextColorPrimary();
                }
        }
        // Mask 0x6 is handler or invalidate-all. A null handler leaves both header and text null,
        // and these nulls are still passed to setText below.
        if ((dirtyFlags & 0x6L) != 0) {



                if (formattedText != null) {
                    // read formattedText.header
                    formattedTextHeader = formattedText.getHeader();
                    // read formattedText.text
                    formattedTextText = formattedText.getText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The title shows the item's Spanned text, and subtitleView shows its header string.
            TextBindingAdapters.setText(this.title, formattedTextText);
            TextBindingAdapters.setText(this.subtitleView, formattedTextHeader);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The color roles are the reverse of the layout order: title gets the secondary color
            // and subtitleView the primary one.
            this.title.setTextColor(tmColorsTextColorSecondary);
            this.subtitleView.setTextColor(tmColorsTextColorPrimary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): formattedText
        flag 2 (0x4L): null
    flag mapping end*/
}
