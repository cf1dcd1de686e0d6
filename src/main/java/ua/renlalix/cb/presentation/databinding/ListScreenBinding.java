/*
 * Themes a list screen with an icon, a title, an empty-state text, a header and a list. The
 * constructor maps six views. The header and list are found by ID and passed to the superclass
 * without tag clearing. The root is kept here. Each rebind recolors the icon tint, the root
 * background and the two texts from one read of the theme colors.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.TextViewEmpty;

public class ListScreenBinding extends OfflineBranchesDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 and 5 are reached only through these IDs. The constructor casts them to
        // ConstraintLayout and RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.headerLayout, 4);
        sViewsWithIds.put(ViewIds.recyclerView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    // update flag
    private long dirtyFlags = -1;
    public ListScreenBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // 6 slots cover indices 0 to 5, the highest being the list.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes,
                sViewsWithIds));
    }
    private ListScreenBinding(DataBindingComponent component, View root,
                              Object[] bindings) {
        super(component, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (ua.renlalix.cb.presentation.views.TextViewEmpty) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // Only views that executeBindings writes to, plus the root, have their tags cleared. The
        // header and list are not written here.
        this.iconImage.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.emptyStateView.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x2 so the next pass recolors every view, whatever was
            // pending.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A non-tm id returns false. A tm value of the wrong class fails the cast.
        boolean variableSet = true;
        if (app.res.BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTm(@Nullable theme.ThemeManager Tm) {
        // The new manager is stored first, so the rebind that requestRebind schedules reads it.
        this.tm = Tm;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.res.BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot under the lock separates this pass from later setTm calls, which raise bits
        // again for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        theme.ThemeManager tm = this.tm;
        int tmTextTertiary = 0;
        theme.ThemeColors colors = null;
        int tmTextPrimary = 0;
        int tmBgSecondary = 0;
        if ((dirtyFlags & 0x3L) != 0) {

            // read tm.getColors()
            colors = tm != null ? tm.getColors() : null;
            // Without colors, all three values stay 0, so the root background, icon tint and texts
            // all become transparent.
            if (colors != null) {
                // read tm.getColors().getTextPrimary()
                tmTextPrimary  = colors.getTextPrimary();
                // read tm.getColors().getTextTertiary()
                tmTextTertiary  = colors.getTextTertiary();
                // read tm.getColors().getBgSecondary()
                tmBgSecondary  = colors.getBgSecondary();
            }
            if ((dirtyFlags & 0x3L) != 0) {

                // The empty-state and title texts share textTertiary. The icon uses textPrimary
                // and the root uses bgSecondary.
                ViewBindingAdapters.setImageTint(this.iconImage, tmTextPrimary);
                ViewBindingAdapters.setBackgroundColor(this.root, tmBgSecondary);
                this.emptyStateView.setTextColor(tmTextTertiary);
                this.titleText.setTextColor(tmTextTertiary);
            }
        }
    }
}
