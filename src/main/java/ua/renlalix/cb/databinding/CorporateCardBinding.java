/*
 * Shows a corporate card's holder name and masked number in two text views and colors both with
 * the theme's primary text color. Each of the two setters stores its value, sets one dirty bit and
 * requests a rebind. executeBindings then reads and clears the bits under the lock and refreshes
 * only the views whose inputs changed, while invalidateAll forces both parts.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.entity.CorporateCardEntity;

public class CorporateCardBinding extends ua.renlalix.cb.databinding.CorporateCardItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id-based slot here; mapBindings fills slots 0 to 2 from the views'
        // binding tags, and the constructor clears those tags afterwards.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout cardContainer;

    public CorporateCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CorporateCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cardContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.cardContainer.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor ends here, so the all-ones starting value of mDirtyFlags is
                // replaced by 0x4; this value overlaps both masks 0x5 and 0x6, which makes the
                // first pass set both text and colors.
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
        // Card variables arrive under the literal id 28, the same number passed to
        // notifyPropertyChanged; a value of the wrong type fails at the cast with
        // ClassCastException, and an unknown id returns false.
        if (28 == variableId) {
            setCorporateCard((ua.renlalix.cb.core.entity.CorporateCardEntity) variable);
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
    public void setCorporateCard(@Nullable ua.renlalix.cb.core.entity.CorporateCardEntity CorporateCard) {
        this.mCorporateCard = CorporateCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.mToolbarManager = tm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        int tmToolbarColorsTextPrimary = 0;
        java.lang.String corporateCardGetHolderFullName = null;
        java.lang.String corporateCardGetMaskedNumber = null;
        ThemeManager tm = mToolbarManager;
        CorporateCardEntity corporateCard = mCorporateCard;

        // Mask 0x5 means the card or a full refresh, and 0x6 means the theme or a full refresh.
        // After only setTm the flags are 0x2: 0x2 & 0x5 is 0, so the text is left alone, while 0x2
        // & 0x6 is 2, so both colors are reapplied.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null card both strings stay null and are still written, so the views are
            // emptied.
            if (corporateCard != null) {
                    // read CorporateCard.getHolderFullName()
                    corporateCardGetHolderFullName = corporateCard.getHolderFullName();
                    // read CorporateCard.getMaskedNumber()
                    corporateCardGetMaskedNumber = corporateCard.getMaskedNumber();
            }
        }
        // A null theme manager or null colors leave the color at 0, which as an ARGB int is fully
        // transparent.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read tm.toolbarColors()
                    ThemeColors tmToolbarColors = tm != null ? tm.toolbarColors() : null;

                    // read tm.toolbarColors().TextPrimary()
                    if (tmToolbarColors != null) {
                        tmToolbarColorsTextPrimary = tmToolbarColors.TextPrimary();
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, corporateCardGetHolderFullName);
            TextViewBindingAdapter.setText(this.valueText, corporateCardGetMaskedNumber);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleText.setTextColor(tmToolbarColorsTextPrimary);
            this.valueText.setTextColor(tmToolbarColorsTextPrimary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CorporateCard
        flag 1 (0x2L): tm
        flag 2 (0x4L): null
    flag mapping end*/
}
