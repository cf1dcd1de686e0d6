/*
 * Themes the SMS confirmation sheet built on SmsConfirmBindingBase. The constructor maps 16 slots:
 * slots 0 to 10 from binding tags and 11 to 15 by id. It passes all but the root to the base
 * class, keeps the root LinearLayout and calls invalidateAll. setTm stores a ThemeManager and sets
 * dirty bit 1. executeBindings reads background, accent, primary and secondary text colours and
 * applies them to the buttons, progress bar, code input, texts and the root background. The
 * id-found views get no colours.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.ColorUtils;
import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class SmsConfirmBinding extends SmsConfirmBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    /**
     * These five views carry no binding tag and are placed by id in slots 11 to 15, so mapBindings
     * is asked for 16 entries.
     */
    @Nullable
    private static final SparseIntArray bindingViewIds = new SparseIntArray();
    static {
        bindingViewIds.put(ViewIds.layoutChannel, 11);
        bindingViewIds.put(ViewIds.ivChannel, 12);
        bindingViewIds.put(ViewIds.layoutSms, 13);
        bindingViewIds.put(ViewIds.barrier, 14);
        bindingViewIds.put(ViewIds.progressLayout, 15);
    }
    /**
     * -1 keeps everything pending until invalidateAll replaces it with 2. Bit 1 marks a changed
     * tm; bit 2 marks a full invalidation.
     */
    private long dirtyFlags = -1;
    public SmsConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,  root,  mapBindings(bindingComponent,  root, 16, bindingIncludes, bindingViewIds) );
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the same lock the setters use, so a concurrent
        // setTm either counts now or leaves its bit for the next pass.
        synchronized (this){
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThemeManager tmVal = mTm;
        int tmBackgroundColor = 0;
        int tmAccentColor = 0;
        int tmFPrimaryTextColor = 0;
        int tmFSecondaryTextColor = 0;
        ThemeColors tmColors = null;
        // Mask 3 accepts either bit; right after construction the flags are 2, so the first pass
        // paints everything.
        if((dirtyFlags & 3L) != 0){
            if(tmVal != null){
                tmColors = tmVal.getColors();
            }
            // Without a manager or colours, every value stays 0, which is transparent.
            if(tmColors != null){
                tmBackgroundColor = tmColors.getBackgroundColor();
                tmAccentColor = tmColors.getAccentColor();
                tmFPrimaryTextColor = tmColors.getPrimaryTextColor();
                tmFSecondaryTextColor = tmColors.getSecondaryTextColor();
            }
        }
        if((dirtyFlags & 3L) != 0){
            // Both buttons and the progress bar use the accent colour; the root gets a top-rounded
            // background in the background colour.
            this.buttonPrimary.setTextColor(tmAccentColor);
            this.altChannelButton.setTextColor(tmAccentColor);
            ViewBindingAdapters.bindTopRoundedBackground(this.layoutRoot, tmBackgroundColor);
            ViewBindingAdapters.bindProgressColor(this.progressBar, tmAccentColor);
            // The code input takes ColorStateLists, so each single int is wrapped. Text uses
            // primary; hint and tint use secondary.
            this.smsInput.setTextColor(ColorUtils.toColorStateList(tmFPrimaryTextColor));
            this.smsInput.setTextColorHint(ColorUtils.toColorStateList(tmFSecondaryTextColor));
            this.smsInput.setTint(ColorUtils.toColorStateList(tmFSecondaryTextColor));
            // Header, subtitle and footer use the primary colour; status, time-left and the third
            // hint use the secondary colour.
            this.headerText.setTextColor(tmFPrimaryTextColor);
            this.statusText.setTextColor(tmFSecondaryTextColor);
            this.subtitleText.setTextColor(tmFPrimaryTextColor);
            this.timeLeftText.setTextColor(tmFSecondaryTextColor);
            this.footerText.setTextColor(tmFPrimaryTextColor);
            this.textThirdHint.setTextColor(tmFSecondaryTextColor);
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
            // Assignment replaces the starting -1 and any tm bit; bit 2 alone passes the mask.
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
        // Listeners learn of the change first, then executeBindings is scheduled.
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value of another type throws ClassCastException at the
        // cast.
        if (BindingIds.tm == variableId){
            setTm((ThemeManager) variable);
        }
        else{
            variableSet = false;
        }
        return variableSet;
    }
    private SmsConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The casts must follow SmsConfirmBindingBase's constructor order. The barrier, channel
        // icon, channel and SMS layouts and progress container come from id slots 14, 12, 11, 13
        // and 15; the rest come from tags.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[14]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (ua.renlalix.cb.core.android.views.CircularProgressBar) bindings[9]
                , (android.widget.RelativeLayout) bindings[15]
                , (ua.renlalix.cb.presentation.views.segmentedview.AuthOtvView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
        );
        // Tags are cleared only for views found by tag; slots 11 to 15 never had one.
        this.buttonPrimary.setTag(null);
        this.altChannelButton.setTag(null);
        this.progressBar.setTag(null);
        this.smsInput.setTag(null);
        this.headerText.setTag(null);
        this.statusText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeLeftText.setTag(null);
        this.footerText.setTag(null);
        this.textThirdHint.setTag(null);
        // Slot 0 is the root; this class keeps it because only executeBindings here needs it.
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }
    @Nullable
    private final android.widget.LinearLayout layoutRoot;

}
