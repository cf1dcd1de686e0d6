/*
 * Maps twelve ids to views that are handed to DetailsTopBinding2, then keeps two variables, a
 * DetailsTopViewModel and a ThemeManager, each with its own dirty bit. Setting either one stores
 * it, raises its bit, notifies listeners and requests a rebind. executeBindings later copies and
 * clears the flags under the lock and re-applies only the affected groups: the view model's texts
 * with their two colours, or the theme's colours on the background, texts, divider and icons.
 * invalidateAll sets the full-rebind bit, so both groups run.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.ui.core.models.DetailsTopViewModel;

/**
 * Binds layout layout_details_top: finds the views of DetailsTopBinding2 by their ids and keeps the variables the screen
 * sets: the view model's texts and the theme's colours.
 */
public class LayoutDetailsTopBinding extends DetailsTopBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the casts in the private constructor, and mapBindings gets 13
        // slots so that slot 12 fits.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.subtitleText, 2);
        sViewsWithIds.put(R.id.valueText, 3);
        sViewsWithIds.put(R.id.amountText, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.dividerView, 6);
        sViewsWithIds.put(R.id.noteText, 7);
        sViewsWithIds.put(R.id.iconStart, 8);
        sViewsWithIds.put(R.id.iconEnd, 9);
        sViewsWithIds.put(R.id.footerText, 10);
        sViewsWithIds.put(R.id.group, 11);
        sViewsWithIds.put(R.id.localLabel, 12);
    }

    public LayoutDetailsTopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LayoutDetailsTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must follow the constructor parameters of DetailsTopBinding2; a
        // view whose type differs from its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[9]
            , (TextView) bindings[10]
            , (Group) bindings[11]
            , (TextView) bindings[12]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, which both the 0x5 and the 0x6 mask in executeBindings
            // include.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the two known ids, so the caller can tell the variable was taken;
        // a value of the wrong type throws ClassCastException at the cast.
        if (BindingIds.viewModel == variableId) {
            setViewModel((DetailsTopViewModel) variable);
            return true;
        }
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DetailsTopViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The OR keeps a pending theme bit set when the view model changes before the next
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        // The theme is kept in itemState, and executeBindings reads it back from there.
        this.itemState = tm;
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
        // The flags are copied and zeroed in one locked step, so a setter that runs during this
        // pass raises its bit again and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailsTopViewModel viewModel = this.viewModel;
        ThemeManager tm = this.itemState;
        java.lang.String viewModelName = null;
        java.lang.String viewModelDateAndNumber = null;
        java.lang.String viewModelAccountTopNumber = null;
        java.lang.String viewModelSum = null;
        int viewModelSumColor = 0;
        java.lang.String viewModelDestination = null;
        java.lang.String viewModelSenderStatus = null;
        int viewModelSenderStatusColor = 0;
        int tmColorsCardBackgroundColor = 0;
        int tmColorsStrokeColor = 0;
        int tmColorsPrimaryTextColor = 0;
        int tmColorsSecondaryTextColor = 0;
        int tmColorsDividerColor = 0;
        int tmColorsIconColor = 0;

        // Bit 0x1 is the view model, 0x2 the theme, 0x4 a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null view model every text stays null and both colours stay 0, and those
            // values are still written to the views below.
            if (viewModel != null) {
                viewModelName = viewModel.getName();
                viewModelDateAndNumber = viewModel.getDateAndNumber();
                viewModelAccountTopNumber = viewModel.getAccountTopNumber();
                viewModelSum = viewModel.getSum();
                viewModelSumColor = viewModel.getSumColor();
                viewModelDestination = viewModel.getDestination();
                viewModelSenderStatus = viewModel.getSenderStatus();
                viewModelSenderStatusColor = viewModel.getSenderStatusColor();
            }
        }
        // Example: after only setTm the flags are 0x2; 0x2 & 0x6 is 2, so the colours are re-read
        // here, while 0x2 & 0x5 is 0, so the texts below are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            ThemeColors tmColors = null;
            if (tm != null) {
                tmColors = tm.getColors();
            }
            // A null ThemeManager or a null getColors() leaves every colour at 0, which as an ARGB
            // int is fully transparent.
            if (tmColors != null) {
                tmColorsCardBackgroundColor = tmColors.getCardBackgroundColor();
                tmColorsStrokeColor = tmColors.getStrokeColor();
                tmColorsPrimaryTextColor = tmColors.getPrimaryTextColor();
                tmColorsSecondaryTextColor = tmColors.getSecondaryTextColor();
                tmColorsDividerColor = tmColors.getDividerColor();
                tmColorsIconColor = tmColors.getIconColor();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // ViewBindingAdapters draws the content background with its stroke from the two theme
            // colours, instead of a plain setBackgroundColor.
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.contentLayout, tmColorsCardBackgroundColor, tmColorsStrokeColor);
            this.titleText.setTextColor(tmColorsPrimaryTextColor);
            this.subtitleText.setTextColor(tmColorsSecondaryTextColor);
            this.valueText.setTextColor(tmColorsSecondaryTextColor);
            this.noteText.setTextColor(tmColorsPrimaryTextColor);
            this.dividerView.setBackgroundColor(tmColorsDividerColor);
            ViewBindingAdapters.setImageTint(this.iconStart, tmColorsIconColor);
            ViewBindingAdapters.setImageTint(this.iconEnd, tmColorsIconColor);
        }
        // The sum and the sender status carry their own colours from the view model.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelName);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelDateAndNumber);
            TextViewBindingAdapter.setText(this.valueText, viewModelAccountTopNumber);
            TextViewBindingAdapter.setText(this.amountText, viewModelSum);
            // The sum colour is applied only in this branch, so a theme change alone never
            // recolours amountText or footerText.
            this.amountText.setTextColor(viewModelSumColor);
            TextViewBindingAdapter.setText(this.noteText, viewModelDestination);
            TextViewBindingAdapter.setText(this.footerText, viewModelSenderStatus);
            this.footerText.setTextColor(viewModelSenderStatusColor);
        }
    }

    /**
     * The all-ones start is overwritten by invalidateAll in the constructor, leaving 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
