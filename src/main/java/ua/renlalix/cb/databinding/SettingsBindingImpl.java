/*
 * Binds a settings screen made of nine included row layouts inside a linear layout, a title view
 * and a content layout, driven by a settings view model and a theme manager. Setting the model or
 * theme, or a change in the model's progress LiveData, ORs bits into dirtyFlags. executeBindings
 * takes and clears those bits under the lock, shows or hides the content by progress, hands the
 * theme to every row and tints the title, then runs each row's own pending bindings in the same
 * pass. invalidateAll, hasPendingBindings and setLifecycleOwner fan out to all nine row bindings,
 * so the rows follow their parent's refresh, pending state and lifecycle.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import app.res.BindingIds;

import bindingadapters.ColorUtils;
import app.ui.resources.AppCompatResources;
import theme.ThemeColors;
import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.settings.SettingsViewModel;
import ua.renlalix.cb.ui.title.TitleViewModel;

public class SettingsBindingImpl extends SettingsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 13 matches the bindings array size. setIncludes(2, ...) states that the includes sit
        // inside the view at index 2, the settings layout, and fill slots 4 to 12: eight setting
        // rows and one logout row, each with its layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2,
            new String[] {"list_item_setting", "list_item_setting", "list_item_setting", "list_item_setting", "list_item_setting", "list_item_setting", "list_item_setting", "list_item_setting", "list_item_setting_logout"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11, 12},
            new int[] {R.layout.list_item_setting,
                R.layout.list_item_setting,
                R.layout.list_item_setting,
                R.layout.list_item_setting,
                R.layout.list_item_setting,
                R.layout.list_item_setting,
                R.layout.list_item_setting,
                R.layout.list_item_setting,
                R.layout.list_item_setting_logout});
        // No view is found by id alone; every slot is filled from a tag or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout settingsLayout;
    // list of invalidations
    private long dirtyFlags = -1L;

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 main layout, 1 title, 2 settings layout, 3 content layout, 4 to 12 rows.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the count of observable local fields, ids 0 to 9 in onFieldChange.
        super(bindingComponent, root, 10
            , (ua.renlalix.cb.databinding.IconTextBinding2) bindings[11]
            , (ua.renlalix.cb.databinding.IconTextBinding2) bindings[4]
            , (ua.renlalix.cb.databinding.IconTextBinding3) bindings[12]
            , (ua.renlalix.cb.databinding.IconTextBinding2) bindings[5]
            , (ua.renlalix.cb.databinding.IconTextBinding2) bindings[9]
            , (ua.renlalix.cb.databinding.IconTextBinding2) bindings[6]
            , (ua.renlalix.cb.databinding.IconTextBinding2) bindings[8]
            , (ua.renlalix.cb.databinding.IconTextBinding2) bindings[7]
            , (ua.renlalix.cb.databinding.IconTextBinding2) bindings[10]
            , (RelativeLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TitleView) bindings[1]
            );
        // Registers each row as a contained binding of this one. Their bindings are then run from
        // this class's executeBindings through executeBindingsOn.
        this.setContainedBinding(this.itemFirst);
        this.setContainedBinding(this.itemSecond);
        this.setContainedBinding(this.itemThird);
        this.setContainedBinding(this.itemFourth);
        this.setContainedBinding(this.itemFifth);
        this.setContainedBinding(this.itemSixth);
        this.setContainedBinding(this.itemSeventh);
        this.setContainedBinding(this.itemEighth);
        this.setContainedBinding(this.itemNinth);
        this.settingsLayout = (LinearLayout) bindings[2];
        this.settingsLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.mainLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8192 is 0x2000, bit 13. It is part of masks 0x2408, 0x2800 and 0x2000, so
                // progress, theme and row labels are all refreshed. Each row is then invalidated
                // so its own views rebind as well.
                dirtyFlags = 8192L;
        }
        itemSecond.invalidateAll();
        itemFourth.invalidateAll();
        itemSixth.invalidateAll();
        itemEighth.invalidateAll();
        itemSeventh.invalidateAll();
        itemFifth.invalidateAll();
        itemNinth.invalidateAll();
        itemFirst.invalidateAll();
        itemThird.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are checked first; after that, any single row with pending work
        // makes the whole screen report pending.
        if (itemSecond.hasPendingBindings()) {
            return true;
        }
        if (itemFourth.hasPendingBindings()) {
            return true;
        }
        if (itemSixth.hasPendingBindings()) {
            return true;
        }
        if (itemEighth.hasPendingBindings()) {
            return true;
        }
        if (itemSeventh.hasPendingBindings()) {
            return true;
        }
        if (itemFifth.hasPendingBindings()) {
            return true;
        }
        if (itemNinth.hasPendingBindings()) {
            return true;
        }
        if (itemFirst.hasPendingBindings()) {
            return true;
        }
        if (itemThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the settings model, tm is the theme manager and 22 is the title model. Any other
        // id returns false.
        if (28 == variableId) {
            setSettingsModel((SettingsViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else if (22 == variableId) {
            setTitleViewModel((TitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsModel(@Nullable SettingsViewModel SettingsModel) {
        this.settingsModel = SettingsModel;
        synchronized(this) {
            // Bit 0x400 is only in mask 0x2408, so a new model re-reads progress and re-registers
            // its LiveData.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setTitleViewModel(@Nullable TitleViewModel TitleViewModel) {
        this.titleModel = TitleViewModel;
    }
    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.tm = Tm;
        synchronized(this) {
            // Bit 0x800 is only in mask 0x2800, which passes the theme to all rows and recomputes
            // the title tint.
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each row gets the same owner as this binding, so LiveData in the rows and in the parent
        // is observed under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        itemSecond.setLifecycleOwner(lifecycleOwner);
        itemFourth.setLifecycleOwner(lifecycleOwner);
        itemSixth.setLifecycleOwner(lifecycleOwner);
        itemEighth.setLifecycleOwner(lifecycleOwner);
        itemSeventh.setLifecycleOwner(lifecycleOwner);
        itemFifth.setLifecycleOwner(lifecycleOwner);
        itemNinth.setLifecycleOwner(lifecycleOwner);
        itemFirst.setLifecycleOwner(lifecycleOwner);
        itemThird.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 3 is the progress LiveData, registered as slot 3 in executeBindings. The other ids
        // take row bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeLogoutItem0((ua.renlalix.cb.databinding.IconTextBinding3) object, fieldId);
            case 1 :
                return onChangeSettingItem1((ua.renlalix.cb.databinding.IconTextBinding2) object, fieldId);
            case 2 :
                return onChangeSettingItem2((ua.renlalix.cb.databinding.IconTextBinding2) object, fieldId);
            case 3 :
                return onChangeVmProgress((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeSettingItem4((ua.renlalix.cb.databinding.IconTextBinding2) object, fieldId);
            case 5 :
                return onChangeSettingItem5((ua.renlalix.cb.databinding.IconTextBinding2) object, fieldId);
            case 6 :
                return onChangeSettingItem6((ua.renlalix.cb.databinding.IconTextBinding2) object, fieldId);
            case 7 :
                return onChangeSettingItem7((ua.renlalix.cb.databinding.IconTextBinding2) object, fieldId);
            case 8 :
                return onChangeSettingItem8((ua.renlalix.cb.databinding.IconTextBinding2) object, fieldId);
            case 9 :
                return onChangeSettingItem9((ua.renlalix.cb.databinding.IconTextBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogoutItem0(ua.renlalix.cb.databinding.IconTextBinding3 LogoutItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingItem1(ua.renlalix.cb.databinding.IconTextBinding2 SettingItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingItem2(ua.renlalix.cb.databinding.IconTextBinding2 SettingItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProgress(LiveData<Boolean> VmProgress, int fieldId) {
        // Bit 0x8 lies in mask 0x2408, so a progress change re-reads the value and updates the
        // content visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingItem4(ua.renlalix.cb.databinding.IconTextBinding2 SettingItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingItem5(ua.renlalix.cb.databinding.IconTextBinding2 SettingItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingItem6(ua.renlalix.cb.databinding.IconTextBinding2 SettingItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingItem7(ua.renlalix.cb.databinding.IconTextBinding2 SettingItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingItem8(ua.renlalix.cb.databinding.IconTextBinding2 SettingItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingItem9(ua.renlalix.cb.databinding.IconTextBinding2 SettingItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change raised during the pass sets bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingsViewModel settingsModel = this.settingsModel;
        ThemeManager tm = this.tm;
        ThemeColors tmColors = null;
        int tmColorsTintColor = 0;
        int settingsModelIsProgressViewVisibleGone;
        // 0x2408 combines progress 0x8, model 0x400 and the full bit 0x2000.
        if ((dirtyFlags & 0x2408L) != 0) {
            LiveData<Boolean> settingsModelIsProgress;
            if (settingsModel != null) {
                settingsModelIsProgress = settingsModel.isProgress();
            } else {
                settingsModelIsProgress = null;
            }
            // Re-registering slot 3 replaces the observer on the previous progress LiveData;
            // passing null when there is no model drops it.
            updateLiveDataRegistration(3, settingsModelIsProgress);
            // safeUnbox turns a null Boolean into false, so a null model, or a LiveData with no
            // value yet, gives GONE.
            boolean settingsModelIsProgressValue = ViewDataBinding.safeUnbox(settingsModelIsProgress != null ? settingsModelIsProgress.getValue() : null);
            if ((dirtyFlags & 0x2408L) != 0) {
                if (settingsModelIsProgressValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // the layout is shown only while progress is reported
            settingsModelIsProgressViewVisibleGone = settingsModelIsProgressValue ? View.VISIBLE : View.GONE;
        } else {
            // When mask 0x2408 is not hit, this 0 is never used, because the setVisibility call
            // below is guarded by the same mask.
            settingsModelIsProgressViewVisibleGone = 0;
        }
        // With no theme manager, or a manager with no colors, the tint stays 0.
        if ((dirtyFlags & 0x2800L) != 0) {
                if (tm != null) {
                    tmColors = tm.getColors();
                }
                if (tmColors != null) {
                    tmColorsTintColor = tmColors.getTintColor();
                }
        }
        // This runs only when bit 13 is set, which happens only through invalidateAll. Icons and
        // titles therefore load once per full invalidate; the exit row gets its title only.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.itemFirst.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_safety));
            this.itemFirst.setText("Dev Setting");
            this.itemSecond.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_tune));
            this.itemSecond.setText(getRoot().getResources().getString(R.string.interface_settings));
            this.itemFourth.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_notifications));
            this.itemFourth.setText(getRoot().getResources().getString(R.string.message_settings));
            this.itemFifth.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_work));
            this.itemFifth.setText(getRoot().getResources().getString(R.string.profile));
            this.itemSixth.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_safety));
            this.itemSixth.setText(getRoot().getResources().getString(R.string.security));
            this.itemSeventh.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_p24_mobile_icons_smartid_fill));
            this.itemSeventh.setText(getRoot().getResources().getString(R.string.smart_id_signature));
            this.itemEighth.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_stamp_24dp));
            this.itemEighth.setText(getRoot().getResources().getString(R.string.smart_id_stamp));
            this.itemNinth.iconView.setImageDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_price));
            this.itemNinth.textView.setText(getRoot().getResources().getString(R.string.tariff_plan));
            this.itemThird.setText(getRoot().getResources().getString(R.string.exit));
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // Rows receive the theme manager even when it is null, so they can recolor from it
            // themselves.
            this.itemFirst.setTm(tm);
            this.itemSecond.setTm(tm);
            this.itemThird.setTm(tm);
            this.itemFourth.setTm(tm);
            this.itemFifth.setTm(tm);
            this.itemSixth.setTm(tm);
            this.itemSeventh.setTm(tm);
            this.itemEighth.setTm(tm);
            this.itemNinth.setTm(tm);
            // The title tint is taken from the theme's tint color, or from 0 when no theme is set.
            this.titleView.setTint(ColorUtils.toTintColor(tmColorsTintColor));
        }
        if ((dirtyFlags & 0x2408L) != 0) {
            this.contentLayout.setVisibility(settingsModelIsProgressViewVisibleGone);
        }
        // The rows bind after this binding has pushed icons, texts and the theme into them, so
        // their views reflect those values in this same pass.
        executeBindingsOn(itemSecond);
        executeBindingsOn(itemFourth);
        executeBindingsOn(itemSixth);
        executeBindingsOn(itemEighth);
        executeBindingsOn(itemSeventh);
        executeBindingsOn(itemFifth);
        executeBindingsOn(itemNinth);
        executeBindingsOn(itemFirst);
        executeBindingsOn(itemThird);
    }
    /* flag mapping
        flag 0 (0x1L): logoutItem
        flag 1 (0x2L): settingItem
        flag 2 (0x4L): settingItem
        flag 3 (0x8L): vm.progress
        flag 4 (0x10L): settingItem
        flag 5 (0x20L): settingItem
        flag 6 (0x40L): settingItem
        flag 7 (0x80L): settingItem
        flag 8 (0x100L): settingItem
        flag 9 (0x200L): settingItem
        flag 10 (0x400L): settingsModel
        flag 11 (0x800L): tm
        flag 13 (0x2000L): null
        flag 14 (0x4000L): vm.progress.View.VISIBLE:View.GONE
        flag 15 (0x8000L): vm.progress.View.VISIBLE:View.GONE
    flag mapping end*/
}
