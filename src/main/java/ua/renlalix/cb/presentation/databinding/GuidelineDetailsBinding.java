/*
 * Applies theme colours to a card showing three value/label text pairs under a title, laid out
 * against a guideline. The constructor fills a 12-slot array with mapBindings, from eight tagged
 * views and four views found by id. It passes all but the root to GuidelineBindingBase, keeps the
 * root ConstraintLayout itself and calls invalidateAll. setTm marks the binding dirty and requests
 * a rebind. executeBindings then reads five colours from the ThemeManager and paints the root
 * background, its border and the texts.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import app.res.ViewIds;
import ua.renlalix.cb.R;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class GuidelineDetailsBinding extends GuidelineBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    /**
     * Views without a binding tag are placed by id in these slots. Slots 0 to 7 come from tags,
     * which is why mapBindings is asked for 12 entries.
     */
    @Nullable
    private static final SparseIntArray bindingViewIds = new SparseIntArray();
    static {
        bindingViewIds.put(ViewIds.guideline_half, 8);
        bindingViewIds.put(R.id.receiveAmountText, 9);
        bindingViewIds.put(R.id.sendAmountText, 10);
        bindingViewIds.put(R.id.saldoAmountText, 11);
    }
    /**
     * -1 keeps every bit set until the constructor's invalidateAll replaces it with 2. Bit 1 means
     * tm changed; bit 2 means a full invalidation.
     */
    private long dirtyFlags = -1;
    public GuidelineDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,  root,  mapBindings(bindingComponent,  root, 12, bindingIncludes, bindingViewIds) );
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared atomically, so a setTm racing with this pass is either
        // seen now or kept for the next pass.
        synchronized (this){
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThemeManager tmVal = mTm;
        int tmFVBackground = 0;
        int tmFBorderColor = 0;
        int tmFPrimaryTextColor = 0;
        int tmFSecondaryTextColor = 0;
        int tmFTertiaryTextColor = 0;
        ThemeColors tmColors = null;
        // Either bit (mask 3) triggers the colour lookup. For example, flags 1 after setTm gives 1
        // & 3 = 1.
        if((dirtyFlags & 3L) != 0){
            if(tmVal != null){
                tmColors = tmVal.getColors();
            }
            // With no manager or no colours, all five values stay 0, which is transparent.
            if(tmColors != null){
                tmFVBackground = tmColors.getBackgroundColor();
                tmFBorderColor = tmColors.getBorderColor();
                tmFPrimaryTextColor = tmColors.getPrimaryTextColor();
                tmFSecondaryTextColor = tmColors.getSecondaryTextColor();
                tmFTertiaryTextColor = tmColors.getTertiaryTextColor();
            }
        }
        if((dirtyFlags & 3L) != 0){
            // Values take the primary text colour, labels the tertiary colour and the title the
            // secondary colour; the root gets a rounded background stroked with the border colour.
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.layoutRoot, tmFVBackground, tmFBorderColor);
            this.textFirstValue.setTextColor(tmFPrimaryTextColor);
            this.textFirstLabel.setTextColor(tmFTertiaryTextColor);
            this.textSecondValue.setTextColor(tmFPrimaryTextColor);
            this.textSecondLabel.setTextColor(tmFTertiaryTextColor);
            this.textThirdValue.setTextColor(tmFPrimaryTextColor);
            this.textThirdLabel.setTextColor(tmFTertiaryTextColor);
            this.textTitle.setTextColor(tmFSecondaryTextColor);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this){
            // Assignment replaces any earlier bits; bit 2 alone is enough to pass the mask.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.mTm = Tm;
        synchronized (this){
            dirtyFlags |= 1L;
        }
        // Listeners are told tm changed before the rebind is scheduled.
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for unknown ids. A value of the wrong type throws ClassCastException at
        // the cast.
        if (BindingIds.tm == variableId){
            setTm((ThemeManager) variable);
        }
        else{
            variableSet = false;
        }
        return variableSet;
    }
    private GuidelineDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The casts must follow the parameter order of GuidelineBindingBase's constructor. Slot 8
        // is the guideline, slots 9 to 11 are the id-found amount texts, and slots 1 to 7 are the
        // tagged texts.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
        );
        // Slot 0 is the root; this class keeps it rather than the base class.
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared only for the eight tagged views; the id-found views carry none.
        this.layoutRoot.setTag(null);
        this.textFirstValue.setTag(null);
        this.textFirstLabel.setTag(null);
        this.textSecondValue.setTag(null);
        this.textSecondLabel.setTag(null);
        this.textThirdValue.setTag(null);
        this.textThirdLabel.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields are tracked, so this never asks for a rebind.
        return false;
    }
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

}
