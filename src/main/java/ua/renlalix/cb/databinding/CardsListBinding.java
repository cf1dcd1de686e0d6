/*
 * Binds theme colors onto the cards list screen: the error text, the add button, the
 * pull-to-refresh spinner and the empty-state text. Construction maps the layout's views into a
 * seven-slot array, hands them to the superclass and calls invalidateAll, which schedules the
 * first executeBindings. setTm sets a dirty bit and requests a rebind. executeBindings then takes
 * and clears the flags under the lock, reads three colors from the theme and applies them. The
 * cards view model is stored, but executeBindings reads only the theme.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.res.BindingIds;

import com.google.android.material.button.MaterialButton;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.ui.corp_cards.cards.CardsViewModel;

public class CardsListBinding extends CardsFragmentBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {

        // Views with an id but no binding expression go to fixed slots of the bindings array: the
        // recycler view at 5 and the error layout at 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.errorLayout, 6);
    }
    // views
    private final ConstraintLayout rootContainer;
    // dirty flag bits: 0x2 theme, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public CardsListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an array of 7 slots, indices 0 through 6, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root ConstraintLayout and the casts must follow the superclass constructor's
     * parameter order; a mismatch fails with a ClassCastException at inflation.
     */
    private CardsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (TextViewError) bindings[2]
            , (RecyclerView) bindings[5]
            , (MaterialButton) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
            , (TextViewEmpty) bindings[4]
            );
        // Tags are cleared only on views with bindings; the recycler view and error layout, found
        // by id, are left alone.
        this.errorView.setTag(null);
        this.rootContainer  = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.addButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        // Even with no theme set yet, this first pass runs and sets every color to 0, which is
        // transparent.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten with the full-rebind bit rather than ORed, since 0x4
                // alone passes the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether theme or full rebind, counts as pending work until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 28 selects the cards view model; an unknown id returns false so the caller
        // knows nothing was bound.
        if (28 == variableId) {
            setCardsViewModel((CardsViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardsViewModel(CardsViewModel cardsViewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested, so the views
        // don't change.
        this.cardsViewModel = cardsViewModel;
    }

    @Override
    public void setTm(ThemeManager tm) {
        this.tm = tm;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear flags, so
            // a change made during a bind is not lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed together; a setTm arriving after this point sets a fresh bit
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager tm = this.tm;
        ThemeColors tmColors = null;
        int progressBackgroundColor = 0;
        int accentColor = 0;
        int textColor = 0;
        // 0x6 covers the theme bit 0x2 and the full-rebind bit 0x4. After construction the flags
        // are 0x4, and 0x4 & 0x6 = 4, so colors load; after only setTm they are 0x2 and load too.
        if ((dirtyFlags & 0x6L) != 0) {
            if (tm != null) {
                tmColors = tm.getColors();
            }
            // With a null theme manager or null colors, all three values stay 0.
            if (tmColors != null) {
                progressBackgroundColor = tmColors.getProgressBackgroundColor();
                accentColor = tmColors.getAccentColor();
                textColor = tmColors.getTertiaryTextColor();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The error and empty views share the tertiary text color; the add button and the
            // refresh spinner share the accent color.
            this.errorView.setTextColor(textColor);
            this.addButton.setTextColor(accentColor);
            SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.refreshLayout, progressBackgroundColor);
            SwipeRefreshLayout.applyColorScheme(this.refreshLayout, accentColor);
            this.emptyView.setTextColor(textColor);
        }
    }
}
