/*
 * Binds the template screen's views to a TemplatesActionViewModel, two details view models, a
 * ThemeManager, two included child bindings and a lazily inflated stub. Setters and LiveData
 * change callbacks only set bits in dirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock and updates only the views whose mask matches. Four Boolean
 * LiveData from the template view model drive the switch, the back button and the two action
 * buttons, whose click listeners go through _internalCallbackOnClick into create() or remove().
 * The children get their variables during the pass and are executed after this binding's own
 * views.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import bindings.CheckedBindings;
import bindingadapters.ColorUtils;
import adapters.TextBindingAdapters;
import adapters.ViewAdapters;
import app.binding.rates.ClickListener;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.ui.core.models.DetailsBottomViewModel;
import ua.renlalix.cb.ui.core.models.DetailsTopViewModel;
import ua.renlalix.cb.ui.templates.TemplatesActionViewModel;

public class FragmentTemplateBinding extends TemplateFragmentBinding
        implements ClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout constraintRoot;
    @Nullable
    private final View.OnClickListener createClickListener;
    @Nullable
    private final View.OnClickListener removeClickListener;
    @NonNull
    private final ScrollView scrollView;
    /**
     * Pending-change bit set: 0x1 to 0x40 come from onFieldChange slots 0 to 6, 0x80 to 0x400 from
     * the four setters, and 0x800 from invalidateAll. Bits from 0x1000 upward are set inside
     * executeBindings to record branch results. It starts at -1, but the constructor's
     * invalidateAll replaces it with 0x800.
     */
    private long dirtyFlags = -1;

    static {
        // There are 21 binding slots; the layout at slot 6 includes layout_details_top as slot 15,
        // and slot 8 includes layout_details_bottom as slot 16.
        sIncludes = new IncludedLayouts(21);
        sIncludes.setIncludes(
                6,
                new String[]{"layout_details_top"},
                new int[]{15},
                new int[]{R.layout.layout_details_top});
        sIncludes.setIncludes(
                8,
                new String[]{"layout_details_bottom"},
                new int[]{16},
                new int[]{R.layout.layout_details_bottom});
        // These views are found by resource id rather than by binding tag: the stub goes to slot 7
        // and the others to slots 17 to 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.additionalStub, 7);
        sViewsWithIds.put(R.id.title_view, 17);
        sViewsWithIds.put(R.id.home_button, 18);
        sViewsWithIds.put(R.id.payment_content_layout, 19);
        sViewsWithIds.put(R.id.tvName, 20);
    }

    public FragmentTemplateBinding(
            @Nullable DataBindingComponent editableBinding, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 21-entry array indexed by slot,
        // which the private constructor then casts into typed fields.
        this(editableBinding, root, mapBindings(editableBinding, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentTemplateBinding(
            DataBindingComponent editableBinding,
            View root,
            Object[] viewMapBindings) {
        // The 7 is the number of observable slots, matching ids 0 to 6 in onFieldChange. Slot 0
        // (the outer ConstraintLayout) and slot 3 (the ScrollView) are not passed up and are kept
        // by this class instead.
        super(
                editableBinding,
                root,
                7,
                new ViewStubProxy((ViewStub) viewMapBindings[7]),
                (DetailsBottomBinding) viewMapBindings[16],
                (ConstraintLayout) viewMapBindings[12],
                (ShadowLayout) viewMapBindings[6],
                (LinearLayout) viewMapBindings[4],
                (TextView) viewMapBindings[5],
                (AppCompatImageButton) viewMapBindings[1],
                (ShadowLayout) viewMapBindings[9],
                (ConstraintLayout) viewMapBindings[10],
                (AppCompatImageButton) viewMapBindings[18],
                (ConstraintLayout) viewMapBindings[19],
                (ShadowLayout) viewMapBindings[8],
                (MaterialButton) viewMapBindings[14],
                (MaterialButton) viewMapBindings[13],
                (SwitchCompat) viewMapBindings[11],
                (AppCompatTextView) viewMapBindings[2],
                (ConstraintLayout) viewMapBindings[17],
                (DetailsTopBinding2) viewMapBindings[15],
                (TextView) viewMapBindings[20]);
        // Links the stub binding and both included bindings to this one, so they are tracked as
        // part of this binding.
        this.includedContent.setContainingBinding(this);
        this.setContainedBinding(this.headerBinding);
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.root.setTag(null);
        this.shadowLayout.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.backButton.setTag(null);
        this.secondShadow.setTag(null);
        this.secondContainer.setTag(null);
        // constraintRoot and scrollView are held only here; both get theme backgrounds in
        // executeBindings.
        this.constraintRoot = (ConstraintLayout) viewMapBindings[0];
        this.constraintRoot.setTag(null);
        this.scrollView = (ScrollView) viewMapBindings[3];
        this.scrollView.setTag(null);
        this.thirdShadow.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.switchView.setTag(null);
        this.subtitleText.setTag(null);
        this.setContainedBinding(this.footerBinding);
        // Stores this binding on the root view so it can be retrieved from the view later.
        this.setRootTag(root);
        // The second argument is the sourceId that _internalCallbackOnClick switches on: 1 calls
        // create() and 2 calls remove().
        this.createClickListener = new ClickListener(this, 1);
        this.removeClickListener = new ClickListener(this, 2);
        // Marks everything dirty so the first pass binds every view and installs the click
        // listeners.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are read under the lock. The children are asked after the
        // lock is released, and any dirty child makes the result true.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is part of every mask tested in executeBindings except the derived 0x4000 bit,
            // so this alone forces a full pass. It also overwrites any bits already pending.
            dirtyFlags = 2048L;
        }
        this.footerBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Ids are matched in order and the value is cast without a check, so a value of the wrong
        // type throws ClassCastException. An unknown id changes nothing and returns false.
        if (28 == variableId) {
            this.setTemplateViewModel((ua.renlalix.cb.ui.templates.TemplatesActionViewModel) variable);
        } else if (25 == variableId) {
            this.setTopViewModel((ua.renlalix.cb.ui.core.models.DetailsTopViewModel) variable);
        } else if (BindingIds.tm == variableId) {
            this.setTm((theme.ThemeManager) variable);
        } else if (4 == variableId) {
            this.setBottomViewModel((ua.renlalix.cb.ui.core.models.DetailsBottomViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same owner so their LiveData observers follow this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId, @Nullable final Object object, final int fieldId) {
        // localFieldId is the slot that a LiveData or child binding was registered under. A slot
        // outside 0 to 6 returns false, meaning nothing was marked.
        switch (localFieldId) {
            case 0:
                return onChangeFooterBinding(
                        (DetailsTopBinding2) object, fieldId);
            case 1:
                return onChangeAddToFavoriteVisible(
                        (LiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeHeaderBinding(
                        (DetailsBottomBinding) object, fieldId);
            case 3:
                return onChangeEditAllowed(
                        (LiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeCreateAllowed(
                        (LiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeDeleteAllowed(
                        (LiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeCopyAllowed(
                        (LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderBinding(
            final DetailsBottomBinding object, final int fieldId) {
        // Only fieldId 0, the id for a change of the whole object, marks a bit. Slot 2 maps to
        // 0x4, as slot 0 maps to 0x1 and slot 1 to 0x2 below.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterBinding(
            final DetailsTopBinding2 object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddToFavoriteVisible(
            final LiveData<java.lang.Boolean> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slots 3 to 6 map to bits 0x8, 0x10, 0x20 and 0x40. executeBindings tests these through the
     * masks 0x8a8, 0x890, 0x8a8 and 0x8c0.
     */
    private boolean onChangeEditAllowed(
            final LiveData<java.lang.Boolean> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCreateAllowed(
            final LiveData<java.lang.Boolean> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeleteAllowed(
            final LiveData<java.lang.Boolean> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCopyAllowed(
            final LiveData<java.lang.Boolean> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTemplateViewModel(
            @Nullable ua.renlalix.cb.ui.templates.TemplatesActionViewModel TemplateViewModel) {
        // Each setter follows the same order: store the field, set its bit (here 0x80) under the
        // lock, notify observers of the variable id, then schedule a rebind. The views change only
        // when executeBindings runs.
        this.templateViewModel = TemplateViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setTopViewModel(
            @Nullable ua.renlalix.cb.ui.core.models.DetailsTopViewModel TopViewModel) {
        // Bit 0x100 feeds the subtitle and the footer's view model through mask 0x900.
        this.topViewModel = TopViewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setTm(@Nullable theme.ThemeManager Tm) {
        // Bit 0x200 feeds every theme colour through mask 0xa00, including the tm handed to both
        // children and to the inflated stub.
        this.tm = Tm;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public void setBottomViewModel(
            @Nullable ua.renlalix.cb.ui.core.models.DetailsBottomViewModel BottomViewModel) {
        // Bit 0x400 is tested only in mask 0xc00, which passes this view model on to
        // headerBinding.
        this.bottomViewModel = BottomViewModel;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg) {
        // The field is copied to a local and null-checked, so a click before a template view model
        // is set does nothing.
        switch (sourceId) {
            case 1: {
                TemplatesActionViewModel templateViewModel = this.templateViewModel;
                boolean templateViewModelJavaLangObjectNull = false;

                templateViewModelJavaLangObjectNull = (templateViewModel) != (null);
                if (templateViewModelJavaLangObjectNull) {

                    templateViewModel.create();
                }
                break;
            }
            case 2: {
                TemplatesActionViewModel templateViewModel = this.templateViewModel;
                boolean templateViewModelJavaLangObjectNull = false;

                templateViewModelJavaLangObjectNull = (templateViewModel) != (null);
                if (templateViewModelJavaLangObjectNull) {

                    templateViewModel.remove();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TemplatesActionViewModel templateViewModel = this.templateViewModel;
        DetailsTopViewModel topViewModel = this.topViewModel;
        ThemeManager tm = this.tm;
        DetailsBottomViewModel bottomViewModel = this.bottomViewModel;
        boolean switchChecked;
        boolean editAllowed;
        int createButtonVisibility;
        int removeButtonVisibility;

        // 0x8fa combines invalidateAll, the template view model bit and its LiveData bits 0x2,
        // 0x8, 0x10, 0x20 and 0x40. Defaults chosen when a branch is skipped never reach a view,
        // because each view update below tests the same narrower mask.
        if ((dirtyFlags & 0x8faL) != 0) {
            if ((dirtyFlags & 0x882L) != 0) {
                LiveData<java.lang.Boolean> addToFavoriteVisible1 = null;
                if (templateViewModel != null) {
                    addToFavoriteVisible1 = templateViewModel.getAddToFavoriteVisible();
                }
                // Re-registers slot 1 with the current LiveData and drops the previous one.
                // safeUnbox turns a null value into false, so with no view model or no value the
                // switch ends up checked.
                updateLiveDataRegistration(1, addToFavoriteVisible1);
                // the switch shows the inverted value
                switchChecked = !ViewDataBinding.safeUnbox(addToFavoriteVisible1 != null ? addToFavoriteVisible1.getValue() : null);
            } else {
                switchChecked = false;
            }
            // Edit permission is needed for the back button and also decides whether deleteAllowed
            // is read at all.
            if ((dirtyFlags & 0x8a8L) != 0) {
                LiveData<java.lang.Boolean> editAllowed1 = null;
                if (templateViewModel != null) {
                    editAllowed1 = templateViewModel.getEditAllowed();
                }
                updateLiveDataRegistration(3, editAllowed1);
                editAllowed = ViewDataBinding.safeUnbox(editAllowed1 != null ? editAllowed1.getValue() : null);
                // Bit 0x4000 is read further down, so deleteAllowed is fetched only when editing
                // is not allowed.
                if (editAllowed) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            } else {
                editAllowed = false;
            }
            if ((dirtyFlags & 0x890L) != 0) {
                LiveData<java.lang.Boolean> createAllowed1 = null;
                if (templateViewModel != null) {
                    createAllowed1 = templateViewModel.getCreateAllowed();
                }
                updateLiveDataRegistration(4, createAllowed1);
                boolean createAllowed = ViewDataBinding.safeUnbox(createAllowed1 != null ? createAllowed1.getValue() : null);
                if (createAllowed) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
                // Example: createAllowed holding null or false gives GONE for secondaryButton;
                // true gives VISIBLE.
                createButtonVisibility = createAllowed ? View.VISIBLE : View.GONE;
            } else {
                createButtonVisibility = 0;
            }
            // Copy permission sets primaryButton's visibility, through removeButtonVisibility.
            if ((dirtyFlags & 0x8c0L) != 0) {
                LiveData<java.lang.Boolean> copyAllowed1 = null;
                if (templateViewModel != null) {
                    copyAllowed1 = templateViewModel.getCopyAllowed();
                }
                updateLiveDataRegistration(6, copyAllowed1);
                boolean copyAllowed = ViewDataBinding.safeUnbox(copyAllowed1 != null ? copyAllowed1.getValue() : null);
                if (copyAllowed) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
                removeButtonVisibility = copyAllowed ? View.VISIBLE : View.GONE;
            } else {
                removeButtonVisibility = 0;
            }
        } else {
            switchChecked = false;
            createButtonVisibility = 0;
            removeButtonVisibility = 0;
            editAllowed = false;
        }

        // getDocumentNumber is a plain getter, not an observed LiveData, so the subtitle refreshes
        // only when setTopViewModel or invalidateAll runs.
        String documentNumberTopViewModel = null;
        if ((dirtyFlags & 0x900L) != 0 && topViewModel != null) {
            documentNumberTopViewModel = topViewModel.getDocumentNumber();
        }

        // Every colour stays 0 when tm or its colours are null, and those zeros are still applied
        // under 0xa00.
        int tmShadowColor = 0;
        int tmSurfaceColor = 0;
        int tmBackgroundColor = 0;
        int tmAccentColor = 0;
        int tmStrokeColor = 0;
        int tmTextColor = 0;
        if ((dirtyFlags & 0xa00L) != 0) {
            ThemeColors colors = null;
            if (tm != null) {
                colors = tm.getColors();
            }
            if (colors != null) {
                tmSurfaceColor = colors.getSurfaceColor();
                tmBackgroundColor = colors.getBackgroundColor();
                tmAccentColor = colors.getAccentColor();
                tmStrokeColor = colors.getStrokeColor();
                tmTextColor = colors.getTextColor();
                tmShadowColor = colors.getShadowColor();
            }
        }

        boolean deleteAllowed;
        // Slot 5 is read and registered only in this case, where its value can still change the
        // result of editAllowed || deleteAllowed.
        if ((dirtyFlags & 0x4000L) != 0) {
            LiveData<java.lang.Boolean> deleteAllowed1 = null;
            if (templateViewModel != null) {
                deleteAllowed1 = templateViewModel.getDeleteAllowed();
            }
            updateLiveDataRegistration(5, deleteAllowed1);
            deleteAllowed = ViewDataBinding.safeUnbox(deleteAllowed1 != null ? deleteAllowed1.getValue() : null);
        } else {
            deleteAllowed = false;
        }

        int backButtonVisibility;
        // Example: edit false and delete true gives VISIBLE; both false gives INVISIBLE; edit true
        // gives VISIBLE without reading delete.
        if ((dirtyFlags & 0x8a8L) != 0) {
            // visible when editing or deleting is allowed, otherwise only hidden without freeing its space
            boolean backButtonShown = editAllowed || deleteAllowed;
            if (backButtonShown) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            backButtonVisibility = backButtonShown ? View.VISIBLE : View.INVISIBLE;
        } else {
            backButtonVisibility = 0;
        }

        if ((dirtyFlags & 0xa00L) != 0) {
            // The stub's binding exists only after inflation, so tm is handed to it only once it
            // is inflated.
            if (this.includedContent.isInflated()) {
                this.includedContent.getBinding().setVariable(BindingIds.tm, tm);
            }
            this.headerBinding.setTm(tm);
            ViewAdapters.setBackgroundColor(this.root, ColorUtils.convertColor(tmBackgroundColor));
            this.shadowLayout.setShadowColor(tmShadowColor);
            this.titleText.setTextColor(tmTextColor);
            this.secondShadow.setShadowColor(tmShadowColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.secondContainer, tmSurfaceColor, tmStrokeColor);
            ViewAdapters.setBackgroundColor(this.constraintRoot, ColorUtils.convertColor(tmAccentColor));
            ViewBindingAdapters.bindTopRoundedBackground(this.scrollView, tmBackgroundColor);
            this.thirdShadow.setShadowColor(tmShadowColor);
            this.primaryButton.setTextColor(tmAccentColor);
            this.footerBinding.setTm(tm);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // bottomViewModel is only passed through; this binding reads nothing from it.
            this.headerBinding.setBottomViewModel(bottomViewModel);
        }
        // 0x800 comes only from invalidateAll, so the red stroked background and both click
        // listeners are applied once per full invalidation, not on every change.
        if ((dirtyFlags & 0x800L) != 0) {
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.container, getColorFromResource(this.container, R.color.redLightDark), getColorFromResource(this.container, R.color.red));
            this.primaryButton.setOnClickListener(this.removeClickListener);
            this.secondaryButton.setOnClickListener(this.createClickListener);
        }
        if ((dirtyFlags & 0x8a8L) != 0) {
            this.backButton.setVisibility(backButtonVisibility);
        }
        if ((dirtyFlags & 0x8c0L) != 0) {
            this.primaryButton.setVisibility(removeButtonVisibility);
        }
        if ((dirtyFlags & 0x890L) != 0) {
            this.secondaryButton.setVisibility(createButtonVisibility);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            CheckedBindings.setChecked(this.switchView, switchChecked);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            TextBindingAdapters.setText(this.subtitleText, documentNumberTopViewModel);
            this.footerBinding.setViewModel(topViewModel);
        }
        // Children run after their variables were set above, so they bind with this pass's values.
        // The stub binding runs only if it exists.
        executeBindingsOn(footerBinding);
        executeBindingsOn(headerBinding);
        if (this.includedContent.getBinding() != null) {
            executeBindingsOn(this.includedContent.getBinding());
        }
    }
}
