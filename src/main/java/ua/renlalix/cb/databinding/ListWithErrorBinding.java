/*
 * Applies theme colors to a list screen's title, error text, empty-state text, close button,
 * progress bar and root background. setTm stores the theme manager, sets bit 0x1 and requests a
 * rebind; executeBindings reads the three colors once from the theme and applies them to all six
 * views. The list and the error container are captured for the parent binding, but nothing here
 * writes to them.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;

public class ListWithErrorBinding extends ua.renlalix.cb.databinding.CharityProgramsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list and the error container are found by id at slots 6 and 7; the other views fill
        // slots 0 to 5 from their binding tags, which the constructor clears once they are
        // captured.
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.errorLayout, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;

    public ListWithErrorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListWithErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (ua.renlalix.cb.presentation.views.TextViewError) bindings[3]
            , (ua.renlalix.cb.core.android.views.CircularProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (ua.renlalix.cb.presentation.views.TextViewEmpty) bindings[5]
            );
        this.errorText.setTag(null);
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.progressBar.setTag(null);
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; replacing the all-ones starting value with it
                // still triggers the full color pass, because the mask tested below is 0x3.
                mDirtyFlags = 0x2L;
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
        // The theme is the only variable; any other id returns false and leaves the flags
        // untouched.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.mToolbarManager = tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three ints default to 0, so a null theme or null colors set every target color to 0,
        // which is fully transparent as ARGB.
        ThemeColors tmToolbarColors = null;
        ThemeManager tm = mToolbarManager;
        int tmToolbarColorsTextSecondary = 0;
        int tmToolbarColorsScreenBackground = 0;
        int tmToolbarColorsAccent = 0;

        // Both masks are 0x3, the theme bit or the full-refresh bit, so a pass with no bits set (0
        // & 0x3 is 0) touches no view.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read tm.toolbarColors()
                    if (tm != null) {
                        tmToolbarColors = tm.toolbarColors();
                    }
                    if (tmToolbarColors != null) {
                        tmToolbarColorsAccent = tmToolbarColors.Accent();
                        tmToolbarColorsScreenBackground = tmToolbarColors.ScreenBackground();
                        tmToolbarColorsTextSecondary = tmToolbarColors.TextSecondary();
                    }
        }
        // Accent goes to the progress bar and the close button, ScreenBackground to the root, and
        // TextSecondary to the three text views; the background and progress colors go through
        // ViewBindingAdapters instead of direct setters.
        if ((dirtyFlags & 0x3L) != 0) {
            this.errorText.setTextColor(tmToolbarColorsTextSecondary);
            ViewBindingAdapters.bindBackgroundColor(this.rootLayout4, tmToolbarColorsScreenBackground);
            ViewBindingAdapters.bindProgressColor(this.progressBar, tmToolbarColorsAccent);
            this.closeButton.setTextColor(tmToolbarColorsAccent);
            this.titleText.setTextColor(tmToolbarColorsTextSecondary);
            this.emptyText.setTextColor(tmToolbarColorsTextSecondary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
