/*
 * Applies theme text colors from a ThemeManager to the text views of a card payment operation
 * layout. The constructor collects the layout's ten views into the superclass fields, clears their
 * tags and requests a full rebind. setTm stores the manager and sets a dirty bit. executeBindings
 * then takes and clears the pending bits under the object's lock and writes primary or secondary
 * text colors to eight of the views. Setters and the rebind pass share one long bit mask,
 * mDirtyFlags, guarded by synchronizing on this binding.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CardPaymentOperationEntity;

public class CardPaymentOperationBindingImpl extends CardPaymentOperationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * mapBindings uses this map to find the view whose id is tvStatus and place it in slot 9 of
     * the bindings array; the other nine slots are found by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvStatus, 9);
    }

    /**
     * Bits: 0x2 means the theme manager was replaced, 0x4 means full rebind. The starting value -1
     * has every bit set, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1;
    public CardPaymentOperationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the length of the bindings array, covering slots 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CardPaymentOperationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observable local fields this binding registers, which is why
        // onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The tags were only needed for mapBindings to locate these views; once the views are held
        // in fields, the tags are set back to null.
        this.titleText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.amountText.setTag(null);
        this.feeText.setTag(null);
        this.dateText.setTag(null);
        this.recipientText.setTag(null);
        this.cardNumberText.setTag(null);
        this.commentText.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings so colors are applied even if setTm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x4 alone already matches the 0x6 mask that
                // executeBindings tests, so every binding is redone.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 28 is the variable id of the operation entity. An id that matches neither branch returns
        // false, so the caller knows this binding has no such variable.
        if (28 == variableId) {
            setCardPaymentOperation((CardPaymentOperationEntity) variable);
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
    public void setTm(ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }
    @Override
    public void setCardPaymentOperation(CardPaymentOperationEntity CardPaymentOperation) {
        this.mCardPaymentOperation = CardPaymentOperation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the mask and zeroing it inside the lock means a setter running during this
            // pass adds its bit for the next pass instead of having it cleared here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors tmGetThemeColors = null;
        ThemeManager tm = mTm;
        int tmGetThemeColorsPrimaryTextColor = 0;
        int tmGetThemeColorsSecondaryTextColor;

        // 0x6 is the theme bit 0x2 together with the full-rebind bit 0x4. If tm is null or returns
        // no ThemeColors, both colors stay 0, and 0 as an ARGB int is fully transparent.
        if ((dirtyFlags & 0x6L) != 0) {

                if (tm != null) {
                    // read tm.getThemeColors()
                    tmGetThemeColors = tm.getThemeColors();
                }

                if (tmGetThemeColors != null) {
                    tmGetThemeColorsPrimaryTextColor = tmGetThemeColors.getPrimaryTextColor();
                    tmGetThemeColorsSecondaryTextColor = tmGetThemeColors.getSecondaryTextColor();
                } else {
                    tmGetThemeColorsSecondaryTextColor = 0;
                }
        } else {
            tmGetThemeColorsSecondaryTextColor = 0;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Label, fee, date, card number and comment get the primary color; value, amount and
            // recipient get the secondary color. titleText and statusText get no color here.
            this.labelText.setTextColor(tmGetThemeColorsPrimaryTextColor);
            this.valueText.setTextColor(tmGetThemeColorsSecondaryTextColor);
            this.amountText.setTextColor(tmGetThemeColorsSecondaryTextColor);
            this.feeText.setTextColor(tmGetThemeColorsPrimaryTextColor);
            this.dateText.setTextColor(tmGetThemeColorsPrimaryTextColor);
            this.recipientText.setTextColor(tmGetThemeColorsSecondaryTextColor);
            this.cardNumberText.setTextColor(tmGetThemeColorsPrimaryTextColor);
            this.commentText.setTextColor(tmGetThemeColorsPrimaryTextColor);
        }
    }
}
