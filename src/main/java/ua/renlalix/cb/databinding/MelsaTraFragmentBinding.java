/*
 * Colors the MelsaTra screen's views from the ThemeManager palette: the header, the summary panel,
 * the dividers, the progress bar, the create and settings buttons, and several texts. The
 * constructor maps 34 slots, passes most views to FragmentRaltaTiaBinding and keeps eight more as
 * private fields that only this class colors. executeBindings reads the palette once and applies
 * it when the theme bit 0x2 or the full-rebind bit 0x4 is set. On a full rebind it also tints the
 * drawables of two texts with a fixed resource color.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bindingadapters.ColorUtils;
import adapters.ViewAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class MelsaTraFragmentBinding extends FragmentRaltaTiaBinding {

    /**
     * No included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 18 to 33 are views located only by id; slots 0 to 17 carry binding expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 18);
        sViewsWithIds.put(R.id.currentCorporateLayout, 19);
        sViewsWithIds.put(R.id.errorLayout, 20);
        sViewsWithIds.put(R.id.groups_container, 21);
        sViewsWithIds.put(R.id.type_groups, 22);
        sViewsWithIds.put(R.id.tab_layout, 23);
        sViewsWithIds.put(R.id.tab_cards, 24);
        sViewsWithIds.put(R.id.tab_statements, 25);
        sViewsWithIds.put(R.id.tab_operations, 26);
        sViewsWithIds.put(R.id.showType, 27);
        sViewsWithIds.put(R.id.switchShowType, 28);
        sViewsWithIds.put(R.id.showDateRange, 29);
        sViewsWithIds.put(R.id.btnFilterOperations, 30);
        sViewsWithIds.put(R.id.viewPager, 31);
        sViewsWithIds.put(R.id.accessDeniedLayout, 32);
        sViewsWithIds.put(R.id.progressView, 33);
    }
    // views
    @NonNull
    private final android.view.View dividerBottom;
    @NonNull
    private final android.widget.TextView amountText;
    @NonNull
    private final android.widget.TextView amountValueText;
    /**
     * headerLayout2 is slot 0, the root view of the layout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout headerLayout2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleText2;
    @NonNull
    private final android.view.View dividerTop;
    /**
     * summaryLayout, slot 3, is the panel that gets the rounded, stroked background.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout summaryLayout;
    @NonNull
    private final android.widget.TextView subtitleText2;

    public MelsaTraFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 34 is the highest slot index, 33, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private MelsaTraFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields, so onFieldChange has nothing to handle; the
        // order of the casts must follow the parent's parameter list.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (ua.renlalix.cb.ui.core.views.HorizontalProgressBar) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (ua.renlalix.cb.presentation.views.extendedfab.ExtendedFloatingActionCreateButton) bindings[17]
            , (android.widget.HorizontalScrollView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[33]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.appcompat.widget.SwitchCompat) bindings[28]
            , (com.google.android.material.tabs.TabItem) bindings[24]
            , (ua.renlalix.cb.presentation.core.tab.AppTabLayout) bindings[23]
            , (com.google.android.material.tabs.TabItem) bindings[26]
            , (com.google.android.material.tabs.TabItem) bindings[25]
            , (ua.renlalix.cb.presentation.views.ServiceTitleView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.chip.ChipGroup) bindings[22]
            , (androidx.viewpager2.widget.ViewPager2) bindings[31]
            );
        this.settingsButton.setTag(null);
        this.shadowLayout.setTag(null);
        this.progressBar.setTag(null);
        this.createButton.setTag(null);
        // Views the parent does not hold are taken from their slots here, and their mapping tags
        // are cleared.
        this.headerLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.headerLayout2.setTag(null);
        this.dividerBottom = (android.view.View) bindings[14];
        this.dividerBottom.setTag(null);
        this.amountText = (android.widget.TextView) bindings[15];
        this.amountText.setTag(null);
        this.amountValueText = (android.widget.TextView) bindings[16];
        this.amountValueText.setTag(null);
        this.dividerTop = (android.view.View) bindings[10];
        this.dividerTop.setTag(null);
        this.summaryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.summaryLayout.setTag(null);
        this.subtitleText2 = (android.widget.TextView) bindings[5];
        this.subtitleText2.setTag(null);
        this.titleText2 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.titleText2.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.titleView.setTag(null);
        this.subtitleText.setTag(null);
        this.counterText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x4, which passes both masks in executeBindings.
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
        if (BindingIds.viewModel == variableId) {
            setViewModel((ua.renlalix.cb.ui.corp_cards.MelsaTraViewModel) variable);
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
    public void setViewModel(@Nullable ua.renlalix.cb.ui.corp_cards.MelsaTraViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.mModel = tm;
        synchronized(this) {
            // Bit 0x2 lies inside mask 0x6 but outside mask 0x4, so a theme change recolors views
            // without redoing the fixed drawable tints.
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
            // Reads and clears the bits in one locked step, so a setTm during the pass triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every color stays 0, which is transparent, when the theme or its palette is null.
        int modelNativeToolbar = 0;
        int modelAccentColor = 0;
        int modelPrimaryDark = 0;
        int modelNewCardBackground = 0;
        int modelBackground = 0;
        ThemeManager model = mModel;
        int modelSecondaryText = 0;
        ThemeColors modelColors = null;
        int modelTertiary = 0;
        int modelPrimaryText = 0;

        // Mask 0x6 is the theme bit 0x2 combined with the full-rebind bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {


                if (model != null) {
                    // read model.colors
                    modelColors = model.getColors();
                }


                if (modelColors != null) {
                    // read model.colors.navigationBarBackground
                    modelNativeToolbar = modelColors.getNavigationBarBackground();
                    // read model.colors.accentColor
                    modelAccentColor = modelColors.getAccentColor();
                    // read model.colors.primaryDark
                    modelPrimaryDark = modelColors.getPrimaryDarkColor();
                    // read model.colors.secondaryText
                    modelSecondaryText = modelColors.getSecondaryTextColor();
                    // read model.colors.tertiary
                    modelTertiary = modelColors.getTertiaryColor();
                    // read model.colors.buttonColor
                    modelNewCardBackground = modelColors.getButtonColor();
                    // read model.colors.primaryText
                    modelPrimaryText = modelColors.getPrimaryTextColor();
                    // read model.colors.background
                    modelBackground = modelColors.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // ImageView gained setImageTintList in API 21, so older devices keep the default tint
            // on the settings button.
            if (getBuildSdkInt() >= 21) {

                this.settingsButton.setImageTintList(ColorUtils.toColorStateList(modelAccentColor));
            }

            this.shadowLayout.setShadowColor(modelTertiary);
            // This setBarColor comes from the adapters package, unlike the ViewBindingAdapters
            // imported above; the two classes share a simple name, so the package prefix selects
            // this one.
            adapters.ViewBindingAdapters.setBarColor(
                this.progressBar, modelAccentColor);
            ViewBindingAdapters.bindExtendedFabTint(this.createButton,
                modelNewCardBackground);

            // Both dividers are painted with the plain background color wrapped in a
            // ColorDrawable.
            ViewAdapters.applyBackground(this.dividerTop, ColorUtils.toColorDrawable(modelBackground));
            this.titleText2.setTextColor(modelSecondaryText);
            ViewAdapters.applyBackground(this.dividerBottom, ColorUtils.toColorDrawable(modelBackground));
            this.amountText.setTextColor(modelSecondaryText);
            this.amountValueText.setTextColor(modelPrimaryText);

            // The summary panel's rounded background is built from the navigation bar background
            // and the primary dark color.
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(
                this.summaryLayout, modelNativeToolbar, modelPrimaryDark);

            this.subtitleText2.setTextColor(modelPrimaryText);

            this.actionButton.setTextColor(modelAccentColor);
            this.titleText.setTextColor(modelSecondaryText);
            this.titleView.setTextColor(modelSecondaryText);
            this.titleView.setTint(ColorUtils.toColorStateList(modelAccentColor));

            this.subtitleText.setTextColor(modelSecondaryText);
            this.counterText.setTextColor(modelAccentColor);
            this.emptyText.setTextColor(modelPrimaryText);
        }
        // The drawable tints on the subtitle and empty texts use the fixed brownGrey resource
        // instead of the theme, so they run only on a full rebind; setTm alone gives 0x2 & 0x4 = 0
        // and skips them.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindingAdapters.setDrawableTint(this.subtitleText,
                ColorUtils.toColorStateList(getColorFromResource(this.subtitleText, R.color.brownGrey)));
            ViewBindingAdapters.setDrawableTint(this.emptyText,
                ColorUtils.toColorStateList(getColorFromResource(this.emptyText, R.color.brownGrey)));
        }
    }

	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): tm
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
