/*
 * Shows one corporate card statement entry: five text values from the statement object, plus theme
 * colors for the labels and values. Three pending bits drive the pass: 0x1 from setStatement, 0x2
 * from setTm and 0x4 from invalidateAll. executeBindings snapshots and clears them under the lock.
 * It reads the statement only when 0x1 or 0x4 is present and the theme only when 0x2 or 0x4 is
 * present, so a change to one variable does not redo the other's work. The private constructor
 * wires fourteen mapped slots and keeps five of them as fields here.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import app.res.BindingIds;

public class CorporateCardStatementBinding2 extends ua.renlalix.cb.databinding.CorporateCardStatementBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The four group containers are reached by id in slots 10 to 13. They are passed to the
        // superclass in the order equivalent, fee, rest, sum, which differs from this numbering.
        sViewsWithIds.put(ua.renlalix.cb.R.id.sumGroup, 10);
        sViewsWithIds.put(ua.renlalix.cb.R.id.equivalentGroup, 11);
        sViewsWithIds.put(ua.renlalix.cb.R.id.feeGroup, 12);
        sViewsWithIds.put(ua.renlalix.cb.R.id.restGroup, 13);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView equivalentLabel;
    @androidx.annotation.NonNull
    private final android.widget.TextView feeLabel;
    @androidx.annotation.NonNull
    private final android.widget.TextView restLabel;
    @androidx.annotation.NonNull
    private final android.widget.TextView sumLabel;

    public CorporateCardStatementBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are 14 slots: 0 is the root, 1 to 9 are the labels and values cast in the private
        // constructor, and 10 to 13 come from the id table.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CorporateCardStatementBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.equivalentLabel = (android.widget.TextView) bindings[3];
        this.equivalentLabel.setTag(null);
        this.feeLabel = (android.widget.TextView) bindings[5];
        this.feeLabel.setTag(null);
        this.restLabel = (android.widget.TextView) bindings[7];
        this.restLabel.setTag(null);
        this.sumLabel = (android.widget.TextView) bindings[1];
        this.sumLabel.setTag(null);
        // These value views are superclass fields filled from the slots passed above; their tags
        // are cleared here in the same way as the local labels.
        this.detailsValue.setTag(null);
        this.equivalentValue.setTag(null);
        this.feeValue.setTag(null);
        this.restValue.setTag(null);
        this.amountValue.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Writes only 0x4, which both guard masks include: 0x4 & 0x5 = 0x4 and 0x4 & 0x6 =
            // 0x4, so a full invalidate refreshes both text and colors.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The statement variable is matched by the literal id 28, while tm uses the BindingIds
        // constant; a caller must pass that same 28 for the statement to be accepted.
        if (28 == variableId) {
            setStatement((ua.renlalix.cb.core.entity.CorporateCardStatementEntity) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatement(@androidx.annotation.Nullable ua.renlalix.cb.core.entity.CorporateCardStatementEntity Statement) {
        this.mStatement = Statement;
        synchronized(this) {
            // Marks only the statement bit. With flags 0x1, 0x1 & 0x5 = 1, so the texts are reset,
            // and 0x1 & 0x6 = 0, so the colors stay as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setTm(@androidx.annotation.Nullable theme.ThemeManager Tm) {
        this.mTm = Tm;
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
            // Taking and clearing the bits together under the lock means a setter running during
            // this pass queues a new rebind rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ua.renlalix.cb.core.entity.CorporateCardStatementEntity statement = mStatement;
        java.lang.String statementEquivalentAmountText = null;
        java.lang.String amountText = null;
        java.lang.String statementFee = null;
        theme.ThemeManager tm = mTm;
        java.lang.String statementDetails = null;
        java.lang.String statementRest = null;
        theme.ThemeColors tmColors = null;
        int tmColorsSecondaryColor = 0;
        int tmColorsPrimaryColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null statement all five strings stay null and are still passed to the
                // value views, which clears what they showed.
                if (statement != null) {
                    // read statement.amountText
                    amountText = statement.getAmountText();
                    // read statement.fee
                    statementFee = statement.getFee();
                    // read statement.details
                    statementDetails = statement.getDetails();
                    // read statement.equivalentAmountText
                    statementEquivalentAmountText = statement.getEquivalentAmountText();
                    // read statement.rest
                    statementRest = statement.getRest();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (tm != null) {
                    // read tm.colors
                    tmColors = tm.getColors();
                }


                // A null theme or null colors leaves both colors at 0, which as a text color is
                // fully transparent.
                if (tmColors != null) {
                    // read tm.colors.primaryColor
                    tmColorsPrimaryColor = tmColors.getPrimaryColor();
                    // read tm.colors.secondaryColor
                    tmColorsSecondaryColor = tmColors.getSecondaryColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The labels and the details value take the secondary color and the fee and rest
            // values take the primary one; the equivalent and amount values get no color from this
            // binding.
            this.sumLabel.setTextColor(tmColorsSecondaryColor);
            this.equivalentLabel.setTextColor(tmColorsSecondaryColor);
            this.feeLabel.setTextColor(tmColorsSecondaryColor);
            this.restLabel.setTextColor(tmColorsSecondaryColor);
            this.detailsValue.setTextColor(tmColorsSecondaryColor);
            this.feeValue.setTextColor(tmColorsPrimaryColor);
            this.restValue.setTextColor(tmColorsPrimaryColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText compares the new value with the current text and
            // leaves the view alone when nothing changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsValue, statementDetails);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.equivalentValue, statementEquivalentAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeValue, statementFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.restValue, statementRest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountValue, amountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statement
        flag 1 (0x2L): tm
        flag 2 (0x4L): null
    flag mapping end*/
}
