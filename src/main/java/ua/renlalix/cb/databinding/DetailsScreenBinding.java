/*
 * Concrete binding for the details screen. It maps the inflated view tree into 23 slots, embeds an
 * included layout_details_top binding, and paints the views from the ThemeManager's colors.
 * Setters record what changed as bits in dirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock, reapplies only the matching groups, and finishes
 * with the included binding's own pending work.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import bindingadapters.ColorUtils;
import adapters.ViewAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.ui.core.models.DetailsBottomViewModel;
import ua.renlalix.cb.ui.core.models.DetailsTopViewModel;

public class DetailsScreenBinding extends FragmentCardPaymentBinding {

    /**
     * Tells mapBindings that the view in slot 2 includes layout_details_top, whose binding lands
     * in slot 16.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(2, new String[]{"layout_details_top"},
                new int[]{16}, new int[]{R.layout.layout_details_top});
        // These are views with an id but no binding expression, mapped to slots 17 to 22 so the
        // constructor can cast them out of the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 17);
        sViewsWithIds.put(R.id.home_button, 18);
        sViewsWithIds.put(R.id.ext_button, 19);
        sViewsWithIds.put(R.id.title_text, 20);
        sViewsWithIds.put(R.id.content_layout, 21);
        sViewsWithIds.put(R.id.comments_button, 22);
    }

    private final ConstraintLayout detailsLayout;
    private final ScrollView scrollView;
    private final ConstraintLayout contentLayout;
    private final TextView statusText;
    private final ShadowLayout shadowLayout;
    private final LinearLayout contentLinear;
    private final TextView extText;

    /**
     * Bits: 0x1 means the included binding changed, 0x2 the top view model, 0x4 the theme, 0x10
     * full invalidation. The field starts with all bits set, and the constructor's invalidateAll
     * call replaces that with 0x10.
     */
    private long dirtyFlags = -1;

    public DetailsScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private DetailsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the superclass its views in its parameter order. The 1 is the local field count,
        // covering the one observed included binding. A wrong slot number here only fails at run
        // time, with a ClassCastException.
        super(bindingComponent, root, 1,
                (AppCompatImageView) bindings[14],
                (ConstraintLayout) bindings[22],
                (ShadowLayout) bindings[11],
                (LinearLayout) bindings[21],
                (ShadowLayout) bindings[2],
                (AppCompatImageButton) bindings[19],
                (AppCompatImageButton) bindings[18],
                (AppCompatTextView) bindings[20],
                (ConstraintLayout) bindings[17],
                (DetailsTopBinding2) bindings[16],
                (TextView) bindings[15],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8]
        );
        this.iconView.setTag(null);
        this.shadowTop.setTag(null);
        this.shadowBottom.setTag(null);
        this.detailsLayout = (ConstraintLayout) bindings[0];
        this.detailsLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[12];
        this.contentLayout.setTag(null);
        this.statusText = (TextView) bindings[13];
        this.statusText.setTag(null);
        this.shadowLayout = (ShadowLayout) bindings[3];
        this.shadowLayout.setTag(null);
        this.contentLinear = (LinearLayout) bindings[4];
        this.contentLinear.setTag(null);
        this.extText = (TextView) bindings[5];
        this.extText.setTag(null);
        // Registers the included binding so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.topBinding);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.titleText.setTag(null);
        this.noteText.setTag(null);
        this.hintText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Schedules the first pass. Until setTm runs, theme is null and every color applied is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x10, which matches both the 0x14 and 0x12 masks,
            // so the next pass reapplies everything.
            dirtyFlags = 0x10L;
        }
        topBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending included binding counts as pending here, because executeBindings runs its work
        // through executeBindingsOn.
        if (topBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 25, 4 and BindingIds.tm are handled. Any other id returns false, so the caller
        // learns the variable does not belong to this layout.
        boolean variableSet = true;
        if (25 == variableId) {
            setTopViewModel((DetailsTopViewModel) variable);
        } else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else if (4 == variableId) {
            setBottomViewModel((DetailsBottomViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBottomViewModel(DetailsBottomViewModel bottomViewModel) {
        this.bottomModel = bottomViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDetailsTopChanged((DetailsTopBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onDetailsTopChanged(DetailsTopBinding2 TopBinding, int fieldId) {
        // Field id 0 marks the whole included binding as changed. Its 0x1 bit matches neither
        // executeBindings mask, so the resulting pass only runs executeBindingsOn for that
        // binding.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step. A setter called while the views update
        // then sets bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every color stays 0 when theme or its colors are null, and the views are still written
        // with that 0.
        int iconColor = 0;
        DetailsTopViewModel topModel = this.topModel;
        int secondaryTextColor = 0;
        int strokeColor = 0;
        ThemeColors colorsTheme = null;
        ThemeManager theme = this.theme;
        int accentTextColor = 0;
        int dividerColor = 0;
        int shadowColor = 0;
        int topBackgroundColor = 0;
        int cardColor = 0;
        int primaryTextColor = 0;

        // 0x14 is the theme bit plus the invalidate bit. For example, after setTm the flags are
        // 0x4, and 0x4 & 0x14 = 0x4, so colors are read and applied. Meanwhile 0x4 & 0x12 = 0,
        // which leaves the top view model untouched.
        if ((dirtyFlags & 0x14L) != 0) {


            if (theme != null) {
                // read theme.colors
                colorsTheme = theme.getColors();
            }


            if (colorsTheme != null) {
                // read colors.secondaryTextColor
                secondaryTextColor = colorsTheme.getSecondaryTextColor();
                strokeColor = colorsTheme.getStrokeColor();
                // read colors.accentTextColor
                accentTextColor = colorsTheme.getAccentTextColor();
                // read colors.primaryTextColor
                primaryTextColor = colorsTheme.getPrimaryTextColor();
                // read colors.shadowColor
                shadowColor = colorsTheme.getShadowColor();
                // read colors.top_background_color
                topBackgroundColor = colorsTheme.getTopBackgroundColor();
                // read colors.card_color
                cardColor = colorsTheme.getCardColor();
                // read colors.iconColor
                iconColor = colorsTheme.getIconColor();
                // This tint color becomes detailsLayout's background tint below, converted to a
                // ColorStateList.
                dividerColor = colorsTheme.getTintColor();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {


            ViewBindingAdapters.bindImageViewTint(this.iconView, iconColor);
            // read shadow_color
            this.shadowTop.setShadowColor(shadowColor);
            this.shadowBottom.setShadowColor(shadowColor);
            ViewAdapters.setBackgroundTint(this.detailsLayout, ColorUtils.toColorStateList(dividerColor));
            // read top_background_color
            ViewBindingAdapters.bindTopRoundedBackground(this.scrollView, topBackgroundColor);
            // cardColor fills and strokeColor outlines both content containers, so they always
            // change together.
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.contentLayout, cardColor, strokeColor);
            // read secondaryTextColor
            this.statusText.setTextColor(secondaryTextColor);
            // read shadow_color
            this.shadowLayout.setShadowColor(shadowColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.contentLinear, cardColor, strokeColor);
            // read secondaryTextColor
            this.extText.setTextColor(secondaryTextColor);
            // Passing the theme inside the same masked block makes the included layout follow
            // every theme change of this screen.
            this.topBinding.setTm(theme);
            // read secondaryTextColor
            this.labelText.setTextColor(secondaryTextColor);
            // read primaryTextColor
            this.valueText.setTextColor(primaryTextColor);
            // read primaryTextColor
            this.titleText.setTextColor(primaryTextColor);
            // read accentTextColor
            this.noteText.setTextColor(accentTextColor);
            // read primaryTextColor
            this.hintText.setTextColor(primaryTextColor);
            // read accentTextColor
            this.footerText.setTextColor(accentTextColor);
        }
        // 0x12 is the top-model bit plus the invalidate bit.
        if ((dirtyFlags & 0x12L) != 0) {
            this.topBinding.setViewModel(topModel);
        }
        // This runs last, so the included binding applies the theme and view model just handed to
        // it in this pass.
        executeBindingsOn(topBinding);
    }

    @Override
    public void setTopViewModel(DetailsTopViewModel topViewModel) {
        this.topModel = topViewModel;
        synchronized (this) {
            // The 0x2 bit makes the next pass hand this model to the included binding.
            dirtyFlags |= 0x2L;
        }
        // Uses id 25, the same id setVariable maps to this setter.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setTm(ThemeManager theme) {
        this.theme = theme;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observers follow the same lifecycle.
        this.topBinding.setLifecycleOwner(lifecycleOwner);
    }
}
