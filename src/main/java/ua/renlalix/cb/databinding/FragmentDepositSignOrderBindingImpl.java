/*
 * Binds the deposit order signing layout to a ThemeManager, its only variable. setTm ORs bit 0x1
 * into the dirty flags and schedules a pass. executeBindings copies and clears the flags, reads
 * the theme colors once, and applies them to the checkbox, divider, buttons, title, error view and
 * status text. Nothing is observed, so theme changes reach the views only through setTm or
 * invalidateAll. The constructor clears the mapping tags and ends with invalidateAll so the first
 * pass applies everything.
 */
package ua.renlalix.cb.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.res.BindingIds;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.button.MaterialButton;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.CustomCheckBox;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;

/**
 * Binds the deposit order signing screen. Its only variable is the ThemeManager.
 */
public class FragmentDepositSignOrderBindingImpl extends FragmentDepositSignOrderBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 11 hold views with ids but no binding expression, which gives 12 slots in
        // all.
        sViewsWithIds.put(R.id.pdfView, 8);
        sViewsWithIds.put(R.id.bottom_layout, 9);
        sViewsWithIds.put(R.id.errorLayout, 10);
        sViewsWithIds.put(R.id.progressView, 11);
    }
    // views
    @Nullable
    private final ConstraintLayout rootLayout18;

    /**
     * Walks root once to fill a 12-entry array. The private constructor then casts each entry to
     * its view type.
     */
    public FragmentDepositSignOrderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDepositSignOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 gives the base class no observed local field slots, which is why onFieldChange
        // never has a change to report.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[9]
            , (CustomCheckBox) bindings[3]
            , (View) bindings[2]
            , (LinearLayout) bindings[10]
            , (PDFView) bindings[8]
            , (RelativeLayout) bindings[11]
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[4]
            , (TitleView) bindings[1]
            , (TextViewError) bindings[6]
            , (AppCompatTextView) bindings[5]
            );
        this.signCheckBox.setTag(null);
        this.dividerView.setTag(null);
        // The root ConstraintLayout at slot 0 has no superclass field, so it is kept here. Like
        // the other views, it has its mapping tag cleared.
        this.rootLayout18 = (ConstraintLayout) bindings[0];
        this.rootLayout18.setTag(null);
        this.signButton.setTag(null);
        this.cancelButton.setTag(null);
        this.titleView.setTag(null);
        this.errorView.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding as the root's tag so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag. It is part of mask 0x3 for the theme colors and is
                // tested alone for the fixed status-text tint.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, because it has no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the theme id 24 is accepted. Any other id returns false.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        // The field is set before the flag, so the pass that the flag triggers reads the new
        // manager.
        this.mTm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so a change is never reported and never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setTm that arrives during the pass sets
            // 0x1 again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorStateList tmFWhite207015pToBr = null;
        int tmFTextIsOnLayoutColor = 0;
        ColorStateList tmFNegative = null;
        int tmFDividerColor10p = 0;
        ThemeColors tmF = null;
        int tmFAccentColor = 0;
        ThemeManager tm = mTm;



        // Mask 0x3 covers a theme change (0x1) or a full refresh (0x2). With no colors, both
        // ColorStateList values stay null and the int colors stay 0.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read tm.getColors()
                    tmF = (tm != null) ? tm.getColors() : null;


                if (tmF != null) {
                    // read tm.getColors().getWhite2070()
                    tmFWhite207015pToBr = tmF.getWhite2070();
                    // read tm.getColors().getNegative()
                    tmFNegative = tmF.getNegative();
                    // read tm.getColors().getAccentColor()
                    tmFAccentColor = tmF.getAccentColor();
                    // read tm.getColors().getTextIsOnLayoutColor()
                    tmFTextIsOnLayoutColor = tmF.getTextIsOnLayoutColor();
                    // read tm.getColors().getDividerColor()
                    tmFDividerColor10p = tmF.getDividerColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The white2070 list goes to the checkbox as is, so it is null when no colors were
            // read.
            CustomCheckBox.setColorStateList(this.signCheckBox, tmFWhite207015pToBr);
            // The divider color is wrapped in a ColorDrawable and set as the view's background.
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(tmFDividerColor10p));
            this.signButton.setTextColor(tmFAccentColor);
            // The cancel button takes the negative color only as its ripple.
            ViewBindingAdapters.setRippleColor(this.cancelButton, tmFNegative);
            // One accent value serves as signButton's text color and, converted to a
            // ColorStateList, as the title tint.
            this.titleView.setTint(Converters.convertColorToColorStateList(tmFAccentColor));
            // errorView and statusText share the text-on-layout color. With no theme colors, both
            // get 0.
            this.errorView.setTextColor(tmFTextIsOnLayoutColor);
            this.statusText.setTextColor(tmFTextIsOnLayoutColor);
        }
        // The brownGrey tint on the status text depends on no variable, so it is applied only on a
        // full refresh.
        if ((dirtyFlags & 0x2L) != 0) {

            adapters.ViewBindingAdapters.setCompoundDrawablesTint(this.statusText, getColorFromResource(this.statusText, R.color.brownGrey));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
