/*
 * Binds a tariff card layout that contains two included description bindings to a ThemeManager. tm
 * is the only variable: setTm sets bit 0x4, and executeBindings then colours the card, the title,
 * the subtitle, the bottom container and the divider, and passes the same manager to both included
 * bindings. Invalidation, pending checks and the lifecycle owner are passed on to the two child
 * bindings. Each executeBindings pass ends by running the children's bindings, whose changes are
 * also watched as local fields 0 and 1.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import bindingadapters.ColorUtils;
import adapters.ViewAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;

public class TariffCardBinding extends CardLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Layout index 2, the inner ConstraintLayout, holds two includes of the same description
        // layout, and they fill binding slots 7 and 8 of the 12-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2
            , new String[] {"list_item_tariff_description", "list_item_tariff_description"}
            , new int[] {7, 8}
            , new int[] {ua.renlalix.cb.R.layout.list_item_tariff_description, ua.renlalix.cb.R.layout.list_item_tariff_description});
        // Views referenced only by id go to slots 9 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ua.renlalix.cb.R.id.wrap_layout, 9);
        sViewsWithIds.put(ua.renlalix.cb.R.id.barrier, 10);
        sViewsWithIds.put(ua.renlalix.cb.R.id.descriptionLayout, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout9;
    // runtime flags
    private long mDirtyFlags = -1L;

    public TariffCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Because sIncludes is passed, slots 7 and 8 receive TariffDescriptionBinding objects for
        // the included layouts rather than plain views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TariffCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observable local fields, the included bindings, which onFieldChange
        // receives as slots 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (ua.renlalix.cb.databinding.TariffDescriptionBinding) bindings[8]
            , (ua.renlalix.cb.databinding.TariffDescriptionBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            );
        this.cardView.setTag(null);
        // Registering the children as contained bindings routes their rebind requests through this
        // binding.
        setContainedBinding(this.topItem);
        setContainedBinding(this.bottomItem);
        this.bottomContainer.setTag(null);
        this.divider.setTag(null);
        this.rootLayout.setTag(null);
        this.rootLayout9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout9.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 and 0x2 for changes in the two included bindings, 0x4 for a new
                // theme manager and 0x8 for full invalidation; the children are invalidated too,
                // so the whole card redraws.
                mDirtyFlags = 0x8L;
        }
        bottomItem.invalidateAll();
        topItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set or if either child still has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomItem.hasPendingBindings()) {
            return true;
        }
        if (topItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only tm is accepted; every other id returns false.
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
        this.mModel = tm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed to both children so that any LiveData they observe uses the same owner as the
        // card.
        super.setLifecycleOwner(lifecycleOwner);
        bottomItem.setLifecycleOwner(lifecycleOwner);
        topItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 goes to onChangeDescriptionOne and slot 1 to onChangeDescriptionTwo; unknown
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDescriptionOne((ua.renlalix.cb.databinding.TariffDescriptionBinding) object, fieldId);
            case 1 :
                return onChangeDescriptionTwo((ua.renlalix.cb.databinding.TariffDescriptionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDescriptionOne(ua.renlalix.cb.databinding.TariffDescriptionBinding DescriptionOne, int fieldId) {
        // Only fieldId 0 counts, setting bit 0x1 and asking for a rebind; the twin method below
        // does the same with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionTwo(ua.renlalix.cb.databinding.TariffDescriptionBinding DescriptionTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setTm that runs during the pass leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsDarkTheme = false;
        int modelIsDarkThemeRColorGrayLightRColorVeryLightPink = 0;
        ThemeManager model = this.mModel;
        int modelColorsStrokeColor = 0;
        int modelColorsCardBackgroundColor = 0;
        int modelColorsTextColor = 0;
        int modelColorsTitleTextColor = 0;
        ThemeColors modelColors = null;

        // Theme values are read only for bits 0x4 or 0x8; a null manager gives isDarkTheme false
        // and every colour 0.
        if ((dirtyFlags & 0xcL) != 0) {

                if (model != null) {
                    // read model.colors
                    modelColors = model.getColors();
                    // read model.isDarkTheme
                    modelIsDarkTheme = model.isDarkTheme();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(modelIsDarkTheme) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                if (modelColors != null) {
                    // read model.colors.strokeColor
                    modelColorsStrokeColor = modelColors.getStrokeColor();
                    // read model.colors.cardBackgroundColor
                    modelColorsCardBackgroundColor = modelColors.getCardBackgroundColor();
                    // read model.colors.textColor
                    modelColorsTextColor = modelColors.getTextColor();
                    // read model.colors.titleTextColor
                    modelColorsTitleTextColor = modelColors.getTitleTextColor();
                }

                // read model.isDarkTheme ? @color/grayLight : @color/veryLightPink
                modelIsDarkThemeRColorGrayLightRColorVeryLightPink = ((modelIsDarkTheme) ? (getColorFromResource(divider, R.color.grayLight)) : (getColorFromResource(divider, R.color.veryLightPink)));
        }
        // Both children get the same manager, even a null one, so their colours follow the card's
        // theme.
        if ((dirtyFlags & 0xcL) != 0) {
            this.cardView.setCardBackgroundColor(modelColorsCardBackgroundColor);
            this.topItem.setTm(model);
            this.bottomItem.setTm(model);
            // The bottom container gets a rounded background whose stroke uses the theme's
            // strokeColor.
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.bottomContainer, modelColorsStrokeColor, 0);
            // The divider uses grayLight in dark theme and veryLightPink otherwise, including when
            // the manager is null; both colours are resolved from resources through the divider's
            // context.
            ViewAdapters.bindBackgroundTint(this.divider, ColorUtils.toStateList(modelIsDarkThemeRColorGrayLightRColorVeryLightPink));
            this.titleText.setTextColor(modelColorsTitleTextColor);
            this.subtitleText.setTextColor(modelColorsTextColor);
        }
        // The children run on every pass, including passes where only bits 0x1 or 0x2 were set,
        // which the 0xc checks above skip.
        executeBindingsOn(bottomItem);
        executeBindingsOn(topItem);
    }
}
