/*
 * Binds the interface settings screen to an InterfaceSettingsViewModel and a ThemeManager; its
 * four rows are included bindings. Setters, the two observed ObservableField names and the rows
 * themselves set dirty bits under a lock and schedule a pass. executeBindings copies and clears
 * the bits and re-reads and re-registers only the selected name fields. It then pushes icons,
 * titles, tm and subtitles into the rows and runs each row's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are forwarded to all four rows so they stay in step
 * with this binding.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import app.res.BindingIds;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.TitleView;
import theme.ThemeColors;
import theme.ThemeManager;
import app.ui.resources.AppCompatResources;
import bindingadapters.ColorUtils;
import ua.renlalix.cb.ui.interface_settings.InterfaceSettingsViewModel;

/**
 * Binds the interface settings screen: four included setting rows inside a linear container. Two
 * row subtitles follow observable fields of the view model, and the title tint and row themes
 * follow tm.
 */
public class FragmentInterfaceSettingsBindingImpl extends FragmentInterfaceSettingsBinding {
    /**
     * Filled once in the static block. It tells mapBindings which slots hold included layouts and
     * which layout each one inflates.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, because every view this binding needs is tagged and none is found by id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The superclass has no field for the root and the linear container, so they are kept from
     * slots 0 and 2.
     */
    private final ConstraintLayout constraintContainer;
    private final LinearLayout linearContainer;
    // Dirty bits: 1/2/4/8 = included items, 16 = language name, 32 = theme name,
    // 64 = view model, 128 = tm, 256 = static bindings
    private long mDirtyFlags = -1L;

    static {
        // Seven slots: 0 is the root, 1 the title view, 2 the linear container, and 3–6 the four
        // included rows.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        // Index 2 is the parent that holds the includes. The name array, slot array and layout id
        // array are parallel, so entry k of each must describe the same row.
        includedLayouts.setIncludes(
                2,
                new String[]{
                        "list_item_setting_text",
                        "list_item_setting_text",
                        "list_item_setting_switch",
                        "list_item_setting"
                },
                new int[]{3, 4, 5, 6},
                new int[]{
                        R.layout.list_item_setting_text,
                        R.layout.list_item_setting_text,
                        R.layout.list_item_setting_switch,
                        R.layout.list_item_setting
                });
    }

    /**
     * Walks the view once to fill the seven slots, including the bindings of the included rows.
     */
    public FragmentInterfaceSettingsBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Bit 8 = 1 << 3, matching local field id 3 in onFieldChange.
     */
    private boolean onChangeThemeItem(ImageLabelBinding imageLabelBinding, int fieldId) {
        // Only a whole-row change, reported as field id 0, marks the bit. Other property ids from
        // the row are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Local field id 1 maps to bit 2, under the same field-id-0 rule.
     */
    private boolean onChangeAccountsItem(IconTextBinding2 iconTextBinding2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Local field id 2 maps to bit 4.
     */
    private boolean onChangeSwitchItem(SwitchItemBinding switchItemBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Local field id 0 maps to bit 1.
     */
    private boolean onChangeLanguageItem(ImageLabelBinding imageLabelBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * ObservableField.set reports field id 0, so any new language name marks bit 16.
     */
    private boolean onChangeLanguageName(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Slot 5 works the same way for the theme name: bit 32 makes mask 352 re-read the field and
     * update layoutItem's subtitle.
     */
    private boolean onChangeThemeName(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    @Override
    public void setViewModel(InterfaceSettingsViewModel interfaceSettingsViewModel) {
        // Bit 64 lies in masks 336 and 352, so both name fields are fetched again from the new
        // view model and re-registered.
        this.mViewModel = interfaceSettingsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String languageNameValue;
        int accentColor;
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so changes arriving mid-pass set bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        InterfaceSettingsViewModel interfaceSettingsViewModel = this.mViewModel;
        ThemeManager themeManager = this.tm;
        String themeNameValue = null;
        // 368 = 256 | 64 | 32 | 16, so this block is entered only when a name subtitle may have
        // changed.
        if ((368 & dirtyFlags) != 0) {
            // 336 = 256 | 64 | 16: full invalidation, a new view model, or a new language name.
            if ((336 & dirtyFlags) != 0) {
                // Example: a language name change gives 16. 368 & 16 and 336 & 16 are nonzero but
                // 352 & 16 is zero, so only this field is re-read and only themeItem's subtitle is
                // set.
                ObservableField<String> languageName = interfaceSettingsViewModel != null ? interfaceSettingsViewModel.getLanguageName() : null;
                // Observes the current field in slot 4, replacing the previous one. A null view
                // model or field clears the slot and leaves the subtitle null.
                updateRegistration(4, languageName);
                languageNameValue = languageName != null ? languageName.get() : null;
            } else {
                languageNameValue = null;
            }
            // 352 = 256 | 64 | 32: full invalidation, a new view model, or a new theme name.
            if ((dirtyFlags & 352) != 0) {
                ObservableField<String> themeName = interfaceSettingsViewModel != null ? interfaceSettingsViewModel.getThemeName() : null;
                // Slot 5 observes the theme name in the same way. A null field clears the slot and
                // leaves themeNameValue null.
                updateRegistration(5, themeName);
                if (themeName != null) {
                    themeNameValue = themeName.get();
                }
            }
        } else {
            languageNameValue = null;
        }
        // 384 = 256 | 128: full invalidation or a tm change. The accent colour falls back to 0
        // when tm or its colours are null.
        if ((384 & dirtyFlags) != 0) {
            ThemeColors themeColors = themeManager != null ? themeManager.getColors() : null;
            accentColor = themeColors != null ? themeColors.getAccentColor() : 0;
        } else {
            accentColor = 0;
        }
        // Static icons and strings. Only invalidateAll sets bit 256.
        if ((256 & dirtyFlags) != 0) {
            // Icons load through the root's context and titles come from its resources. themeItem
            // gets the language icon and title, and layoutItem gets the theme ones, matching the
            // subtitles bound below.
            this.themeItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_language));
            this.themeItem.setTitle(getRoot().getResources().getString(R.string.language));
            this.languageItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_business));
            this.languageItem.setText(getRoot().getResources().getString(R.string.payments_tab_settings_title));
            this.fontItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_account));
            this.fontItem.setTitle(getRoot().getResources().getString(R.string.show_zero_accounts));
            this.layoutItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_color_palette));
            this.layoutItem.setTitle(getRoot().getResources().getString(R.string.theme));
        }
        if ((dirtyFlags & 384) != 0) {
            // Every row receives the same manager, and each row applies it during its own pass
            // started below.
            this.themeItem.setTm(themeManager);
            this.languageItem.setTm(themeManager);
            this.fontItem.setTm(themeManager);
            this.layoutItem.setTm(themeManager);
            // With no colors, accent 0 is still converted and applied as the title tint.
            this.titleView.setTint(ColorUtils.toTint(accentColor));
        }
        // Bits 1–8 from the rows alone match none of these masks. Such changes are applied by the
        // rows' own passes below.
        if ((dirtyFlags & 336) != 0) {
            this.themeItem.setSubtitle(languageNameValue);
        }
        if ((dirtyFlags & 352) != 0) {
            this.layoutItem.setSubtitle(themeNameValue);
        }
        // Rows run their passes after this binding has pushed tm, icons and subtitles into them.
        ViewDataBinding.executeBindingsOn(this.themeItem);
        ViewDataBinding.executeBindingsOn(this.layoutItem);
        ViewDataBinding.executeBindingsOn(this.fontItem);
        ViewDataBinding.executeBindingsOn(this.languageItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The first row with pending work ends the check.
        if (this.themeItem.hasPendingBindings()) {
            return true;
        }
        if (this.layoutItem.hasPendingBindings()) {
            return true;
        }
        if (this.fontItem.hasPendingBindings()) {
            return true;
        }
        return this.languageItem.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 lies inside every mask in executeBindings, so one pass re-reads both fields and
            // re-applies tm.
            this.mDirtyFlags = 256L;
        }
        // Each row is also fully invalidated, so its own pass reapplies everything, not just what
        // this binding pushes into it.
        this.themeItem.invalidateAll();
        this.layoutItem.invalidateAll();
        this.fontItem.invalidateAll();
        this.languageItem.invalidateAll();
        // Schedules one pass for this binding. That pass then runs the rows' passes.
        requestRebind();
    }

    /**
     * Local field id n maps to dirty bit 1 << n. Ids 0–3 are the included rows (bits 1–8), and 4
     * and 5 are the language and theme name fields (bits 16 and 32).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeLanguageItem((ImageLabelBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeAccountsItem((IconTextBinding2) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeSwitchItem((SwitchItemBinding) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeThemeItem((ImageLabelBinding) object, fieldId);
        }
        if (localFieldId == 4) {
            return onChangeLanguageName((ObservableField) object, fieldId);
        }
        // Any id outside 0–5 reports no change.
        if (localFieldId != 5) {
            return false;
        }
        return onChangeThemeName((ObservableField) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The rows get the same lifecycle owner as this binding, so any LiveData they bind follows
        // it.
        super.setLifecycleOwner(lifecycleOwner);
        this.themeItem.setLifecycleOwner(lifecycleOwner);
        this.layoutItem.setLifecycleOwner(lifecycleOwner);
        this.fontItem.setLifecycleOwner(lifecycleOwner);
        this.languageItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setTm(ThemeManager themeManager) {
        // The field is set before bit 128, so the pass reads the new manager for the title tint
        // and for all four rows.
        this.tm = themeManager;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        // 24 is the id setVariable routes to setTm.
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller can tell this layout does not declare the
        // variable.
        if (BindingIds.viewModel == variableId) {
            setViewModel((InterfaceSettingsViewModel) variable);
        } else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else {
            return false;
        }
        return true;
    }

    private FragmentInterfaceSettingsBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] objs) {
        // 6 is the number of observed local field slots (0–5). The objs indices follow the slot
        // layout in the static block.
        super(dataBindingComponent, root, 6, (ImageLabelBinding) objs[3], (IconTextBinding2) objs[6], (SwitchItemBinding) objs[5], (ImageLabelBinding) objs[4], (TitleView) objs[1]);
        // Links each row so its rebinds are driven by this binding's pass.
        setContainedBinding(this.themeItem);
        setContainedBinding(this.languageItem);
        setContainedBinding(this.fontItem);
        setContainedBinding(this.layoutItem);
        // Slot 0 is the root ConstraintLayout and slot 2 the linear container that holds the rows.
        ConstraintLayout constraintLayout = (ConstraintLayout) objs[0];
        this.constraintContainer = constraintLayout;
        // Tags that were only needed to locate views during mapping are cleared.
        constraintLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objs[2];
        this.linearContainer = linearLayout;
        linearLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets bit 256 so the first pass applies every binding.
        invalidateAll();
    }
}
