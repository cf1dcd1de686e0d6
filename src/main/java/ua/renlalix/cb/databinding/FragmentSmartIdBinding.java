/*
 * Concrete data binding for a layout whose state steps are all present at once as included
 * layouts. It maps 51 view and binding slots and casts them into the inherited fields of
 * SmartIdBaseBinding. It keeps a dirty-flag word that setTm, setResources, invalidateAll and the
 * six observed includes update. executeBindings copies and clears that word, reapplies theme
 * colors and the SmartIdResources value only where the matching bits are set, then runs
 * executeBindingsOn on the included bindings. Variables arrive through their setters or through
 * setVariable, which routes by variable id, and setLifecycleOwner passes the owner on to the
 * includes.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import bindingadapters.ColorUtils;
import app.labels.SmartIdResources;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import com.google.android.material.textfield.CustomTextInputLayout;

/**
 * The base class declares the fields this class fills, such as tm, resources, viewModel and the
 * included bindings. The three private fields here cover only the LinearLayouts at slots 0, 1 and
 * 3.
 */
public class FragmentSmartIdBinding extends SmartIdBaseBinding  {

    /**
     * Tells mapBindings which layouts are included under which parent slot, so it creates a nested
     * binding for each include at the slot given.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // 51 is the slot count and is also passed to mapBindings in the public constructor. Every
        // index used below and in the private constructor must stay under it, so 50 is the highest
        // usable slot.
        includedLayouts = new ViewDataBinding.IncludedLayouts(51);
        // These six includes go inside the view at slot 3, which the constructor keeps as
        // includesLayout. Their bindings land in slots 11 to 16 in the order the arrays list them,
        // so the name, slot and layout arrays must keep the same length and stay in step.
        includedLayouts.setIncludes(3,
                new String[] {"layout_smart_id_generate", "layout_smart_id_error", "layout_smart_id_success", "layout_smart_id_sms", "layout_smart_id_progress", "layout_smart_id_progress_sign"},
                new int[] {11, 12, 13, 14, 15, 16},
                new int[] {R.layout.layout_smart_id_generate,
                        R.layout.layout_smart_id_error,
                        R.layout.layout_smart_id_success,
                        R.layout.layout_smart_id_sms,
                        R.layout.layout_smart_id_progress,
                        R.layout.layout_smart_id_progress_sign });
        // The state layouts included right under the root: the sign content container at slot 19,
        // then slots 21 to 40 in layout order.
        includedLayouts.setIncludes(0,
                new String[] {"layout_smart_id_content", "layout_smart_id_state_error", "layout_smart_id_state_success", "layout_smart_id_state_success", "list_item_error_list_widget", "layout_smart_id_generate_key", "layout_smart_id_generate_text", "layout_smart_id_confirm_sms", "layout_smart_id_otp", "layout_smart_id_animation", "layout_smart_id_buttons", "layout_smart_id_buttons", "layout_smart_id_content", "layout_smart_id_content", "layout_smart_id_content", "layout_smart_id_content", "list_item_progress", "list_item_progress", "list_item_progress", "list_item_progress", "list_item_progress"},
                new int[] {19, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40},
                new int[] {R.layout.layout_smart_id_content,
                        R.layout.layout_smart_id_state_error,
                        R.layout.layout_smart_id_state_success,
                        R.layout.layout_smart_id_state_success,
                        R.layout.list_item_error_list_widget,
                        R.layout.layout_smart_id_generate_key,
                        R.layout.layout_smart_id_generate_text,
                        R.layout.layout_smart_id_confirm_sms,
                        R.layout.layout_smart_id_otp,
                        R.layout.layout_smart_id_animation,
                        R.layout.layout_smart_id_buttons,
                        R.layout.layout_smart_id_buttons,
                        R.layout.layout_smart_id_content,
                        R.layout.layout_smart_id_content,
                        R.layout.layout_smart_id_content,
                        R.layout.layout_smart_id_content,
                        R.layout.list_item_progress,
                        R.layout.list_item_progress,
                        R.layout.list_item_progress,
                        R.layout.list_item_progress,
                        R.layout.list_item_progress});
        // Views located by resource id, each with the slot it fills. A new view needed by id must
        // get a free slot here and a matching cast at the same index in the private constructor.
        // Slot 41 is named in neither table.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.extra_space, 17);
        viewsWithIds.put(R.id.scrollView, 18);
        viewsWithIds.put(R.id.sign_content_layout, 19);
        viewsWithIds.put(R.id.space, 20);
        viewsWithIds.put(R.id.title, 42);
        viewsWithIds.put(R.id.top_space, 43);
        viewsWithIds.put(R.id.sign_container, 44);
        viewsWithIds.put(R.id.sign_title, 45);
        viewsWithIds.put(R.id.password_edit, 46);
        viewsWithIds.put(R.id.biometric_button, 47);
        viewsWithIds.put(R.id.sign_button, 48);
        viewsWithIds.put(R.id.sign_without_send_button, 49);
        viewsWithIds.put(R.id.generate_new_key_button, 50);
    }
    /**
     * Starts at -1 with all bits set, but the constructor's call to invalidateAll replaces it with
     * 0x200 before any binding runs. Bits 0x1 to 0x20 belong to the six observed includes (local
     * field ids 0 to 5), 0x40 to tm, 0x80 to resources and 0x200 to a full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Slot 1 LinearLayout. This field shadows the inherited contentLayout, so inside this class
     * contentLayout means this view, which receives the rounded background, while
     * super.contentLayout means the included binding at slot 19.
     */
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Slot 3, the parent into which the six includes of the first setIncludes call are placed.
     */
    @NonNull
    private final LinearLayout includesLayout;

    /**
     * Maps the root into 51 slots with the two static tables and hands the resulting array to the
     * private constructor, which casts each slot to its field.
     */
    public FragmentSmartIdBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, includedLayouts, viewsWithIds));
    }

    /**
     * The view state handlers name one step container in several ways: the sign step is
     * signContainer and signLayout (bound here on the same container), the progress is
     * loadingLayout, progressLayout, progressContainer, approveProgressLayout and progressView
     * (one include, which every other step hides as progressView), the success step is
     * successLayout and successContent, and the error step errorLayout and errorContent. The
     * includes at slots 23, 24, 32, 37, 38 and 39 stay in the layout, hidden, so that the others
     * keep their slots.
     */
    private FragmentSmartIdBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 6 is the local field count: one observed slot for each case 0 to 5 in onFieldChange. The
        // base constructor's parameter order decides which slot lands in which field, so
        // reordering either list, or shifting a slot in the static tables, moves views into the
        // wrong fields; the casts then fail only at run time.
        super(bindingComponent, root, 6
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (ua.renlalix.cb.presentation.databinding.BaseErrorIconBinding) bindings[12]
                , (View) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (ua.renlalix.cb.presentation.databinding.SmartIdGenerateBinding) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (ua.renlalix.cb.presentation.views.CustomCompatEditText) bindings[5]
                , (com.google.android.material.textfield.CustomTextInputLayout) bindings[4]
                , (ua.renlalix.cb.presentation.databinding.SmartIdProgressSignBinding) bindings[16]
                , (ua.renlalix.cb.presentation.databinding.ItemBinding) bindings[15]
                , (androidx.core.widget.NestedScrollView) bindings[18]
                , (ua.renlalix.cb.databinding.SmartIdContentBinding) bindings[19]
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (ua.renlalix.cb.presentation.databinding.AuthOtvBinding) bindings[14]
                , (android.view.View) bindings[20]
                , (ua.renlalix.cb.presentation.databinding.ButtonBarBinding) bindings[13]
                , (android.widget.TextView) bindings[2]
                , (ua.renlalix.cb.databinding.SmartIdErrorLayoutBinding) bindings[21]
                , (ua.renlalix.cb.databinding.SmartIdSuccessLayoutBinding) bindings[22]
                , (ua.renlalix.cb.databinding.SmartIdSuccessLayoutBinding) bindings[22]
                , (ua.renlalix.cb.databinding.SmartIdErrorLayoutBinding) bindings[21]
                , (ua.renlalix.cb.databinding.SmartIdGenerateKeyBinding) bindings[25]
                , (ua.renlalix.cb.databinding.SmartIdGenerateTextBinding) bindings[26]
                , (ua.renlalix.cb.databinding.SmartIdConfirmSmsBinding) bindings[27]
                , (ua.renlalix.cb.databinding.SmartIdOtpBinding) bindings[28]
                , (ua.renlalix.cb.databinding.SmartIdAnimationBinding) bindings[29]
                , (ua.renlalix.cb.databinding.SmartIdButtonsBinding) bindings[30]
                , (ua.renlalix.cb.databinding.SmartIdButtonsBinding) bindings[31]
                , new ua.renlalix.cb.databinding.SmartIdContentBinding(bindingComponent, (View) bindings[44])
                , (ua.renlalix.cb.databinding.SmartIdContentBinding) bindings[33]
                , (ua.renlalix.cb.databinding.SmartIdContentBinding) bindings[34]
                , (ua.renlalix.cb.databinding.SmartIdContentBinding) bindings[35]
                , (ua.renlalix.cb.presentation.databinding.ProgressLayoutBinding) bindings[36]
                , (ua.renlalix.cb.presentation.databinding.ProgressLayoutBinding) bindings[36]
                , (ua.renlalix.cb.presentation.databinding.ProgressLayoutBinding) bindings[36]
                , (ua.renlalix.cb.presentation.databinding.ProgressLayoutBinding) bindings[36]
                , (ua.renlalix.cb.presentation.databinding.ProgressLayoutBinding) bindings[40]
                , ((ua.renlalix.cb.presentation.databinding.ProgressLayoutBinding) bindings[36]).getRoot()
                , (android.widget.TextView) bindings[42]
                , (android.view.View) bindings[43]
                , (android.widget.LinearLayout) bindings[44]
                , (android.widget.TextView) bindings[45]
                , (ua.renlalix.cb.presentation.views.CustomCompatEditText) bindings[46]
                , (com.google.android.material.button.MaterialButton) bindings[47]
                , (com.google.android.material.button.MaterialButton) bindings[48]
                , (com.google.android.material.button.MaterialButton) bindings[49]
                , (com.google.android.material.button.MaterialButton) bindings[50]
        );
        // setTag(null) clears the tag that each tagged view carried for mapBindings. Included
        // bindings are not cleared but registered with setContainedBinding instead.
        this.confirmButton.setTag(null);
        // setContainedBinding makes this binding the container of the include, so a rebind the
        // include requests is routed through this binding.
        setContainedBinding(this.baseErrorIcon);
        this.closeIcon.setTag(null);
        this.titleView.setTag(null);
        setContainedBinding(this.generate);
        this.subtitleView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.includesLayout = (android.widget.LinearLayout) bindings[3];
        this.includesLayout.setTag(null);
        this.codeEditText.setTag(null);
        this.codeInputLayout.setTag(null);
        setContainedBinding(this.progressSign);
        setContainedBinding(this.item);
        this.cancelButton.setTag(null);
        setContainedBinding(this.authOtv);
        setContainedBinding(this.buttonBar);
        this.footerView.setTag(null);
        setContainedBinding(super.contentLayout);
        setContainedBinding(this.errorLayout);
        setContainedBinding(this.successLayout);
        setContainedBinding(this.successContent);
        setContainedBinding(this.errorContent);
        setContainedBinding(this.generateKeyLayout);
        setContainedBinding(this.generateLayout);
        setContainedBinding(this.confirmSmsLayout);
        setContainedBinding(this.otpLayout);
        setContainedBinding(this.animationLayout);
        setContainedBinding(this.buttons);
        setContainedBinding(this.buttonsLayout);
        setContainedBinding(this.signLayout);
        setContainedBinding(this.approveLayout);
        setContainedBinding(this.expiredLayout);
        setContainedBinding(this.updateProfileLayout);
        setContainedBinding(this.loadingLayout);
        setContainedBinding(this.progressLayout);
        setContainedBinding(this.progressContainer);
        setContainedBinding(this.approveProgressLayout);
        setContainedBinding(this.progressApproveLayout);
        // Tags the root view with this binding so the data binding utilities can find it from the
        // view. invalidateAll then sets the full-rebind bit and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x200 rather than OR-ing it in. No work is lost, because 0x200
     * lies inside both masks executeBindings tests: 0x200 & 0x240 and 0x200 & 0x280 are both
     * non-zero. The includes are invalidated next and requestRebind comes last, so the scheduled
     * pass sees them all as dirty.
     */
    @Override
    public void invalidateAll() {
        // Flag writes happen under this lock, as in setTm and setResources, so the copy-and-clear
        // in executeBindings cannot drop a bit set at the same moment.
        synchronized(this) {
                mDirtyFlags = 512;
        }
        generate.invalidateAll();
        baseErrorIcon.invalidateAll();
        buttonBar.invalidateAll();
        authOtv.invalidateAll();
        progressSign.invalidateAll();
        progressSign.invalidateAll();
        super.contentLayout.invalidateAll();
        errorLayout.invalidateAll();
        successLayout.invalidateAll();
        successContent.invalidateAll();
        errorContent.invalidateAll();
        generateKeyLayout.invalidateAll();
        generateLayout.invalidateAll();
        confirmSmsLayout.invalidateAll();
        otpLayout.invalidateAll();
        animationLayout.invalidateAll();
        buttons.invalidateAll();
        buttonsLayout.invalidateAll();
        signLayout.invalidateAll();
        approveLayout.invalidateAll();
        expiredLayout.invalidateAll();
        updateProfileLayout.invalidateAll();
        loadingLayout.invalidateAll();
        progressLayout.invalidateAll();
        progressContainer.invalidateAll();
        approveProgressLayout.invalidateAll();
        progressApproveLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding's own flags are non-zero, or as soon as one included
     * binding, checked in the order listed, has pending work. It returns false only when none do.
     * Only the read of the flags is locked; the calls on the includes are not.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (generate.hasPendingBindings()) {
            return true;
        }
        if (baseErrorIcon.hasPendingBindings()) {
            return true;
        }
        if (buttonBar.hasPendingBindings()) {
            return true;
        }
        if (authOtv.hasPendingBindings()) {
            return true;
        }
        if (progressSign.hasPendingBindings()) {
            return true;
        }
        if (progressSign.hasPendingBindings()) {
            return true;
        }
        if (super.contentLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (successLayout.hasPendingBindings()) {
            return true;
        }
        if (successContent.hasPendingBindings()) {
            return true;
        }
        if (errorContent.hasPendingBindings()) {
            return true;
        }
        if (generateKeyLayout.hasPendingBindings()) {
            return true;
        }
        if (generateLayout.hasPendingBindings()) {
            return true;
        }
        if (confirmSmsLayout.hasPendingBindings()) {
            return true;
        }
        if (otpLayout.hasPendingBindings()) {
            return true;
        }
        if (animationLayout.hasPendingBindings()) {
            return true;
        }
        if (buttons.hasPendingBindings()) {
            return true;
        }
        if (buttonsLayout.hasPendingBindings()) {
            return true;
        }
        if (signLayout.hasPendingBindings()) {
            return true;
        }
        if (approveLayout.hasPendingBindings()) {
            return true;
        }
        if (expiredLayout.hasPendingBindings()) {
            return true;
        }
        if (updateProfileLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        if (progressContainer.hasPendingBindings()) {
            return true;
        }
        if (approveProgressLayout.hasPendingBindings()) {
            return true;
        }
        if (progressApproveLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generic variable to its typed setter by id: BindingIds.tm to setTm, 20 to
     * setResources and 27 to setViewModel. An unknown id sets nothing and returns false. A value
     * of the wrong type for a known id throws ClassCastException at the cast, while null passes
     * the cast.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else if (20 == variableId) {
            setResources((SmartIdResources) variable);
        }
        else if (27 == variableId) {
            setViewModel((SmartIdViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the manager, marks bit 0x40 so the next pass recolors the views, notifies observers
     * of the tm property, and then asks for a rebind. With a null manager the next pass applies 0
     * for every color.
     */
    @Override
    public void setTm(@Nullable final ThemeManager tm) {
        this.tm = tm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    /**
     * Follows the same sequence as setTm, with bit 0x80 and property id 20. The next pass hands
     * the new value to the six includes listed under the 0x280 test.
     */
    @Override
    public void setResources(@Nullable final SmartIdResources smartIdResources) {
        this.resources = smartIdResources;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Only stores the value: it sets no flag, sends no notification and requests no rebind, and
     * executeBindings does not read viewModel.
     */
    @Override
    public void setViewModel(@Nullable final SmartIdViewModel smartIdViewModel) {
        this.viewModel = smartIdViewModel;
    }

    /**
     * Gives the owner to the base binding first and then to each include in the list below, so
     * LiveData in those bindings is observed with the same owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        generate.setLifecycleOwner(lifecycleOwner);
        baseErrorIcon.setLifecycleOwner(lifecycleOwner);
        buttonBar.setLifecycleOwner(lifecycleOwner);
        authOtv.setLifecycleOwner(lifecycleOwner);
        progressSign.setLifecycleOwner(lifecycleOwner);
        progressSign.setLifecycleOwner(lifecycleOwner);
        super.contentLayout.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        successLayout.setLifecycleOwner(lifecycleOwner);
        successContent.setLifecycleOwner(lifecycleOwner);
        errorContent.setLifecycleOwner(lifecycleOwner);
        generateKeyLayout.setLifecycleOwner(lifecycleOwner);
        generateLayout.setLifecycleOwner(lifecycleOwner);
        confirmSmsLayout.setLifecycleOwner(lifecycleOwner);
        otpLayout.setLifecycleOwner(lifecycleOwner);
        animationLayout.setLifecycleOwner(lifecycleOwner);
        buttons.setLifecycleOwner(lifecycleOwner);
        buttonsLayout.setLifecycleOwner(lifecycleOwner);
        signLayout.setLifecycleOwner(lifecycleOwner);
        approveLayout.setLifecycleOwner(lifecycleOwner);
        expiredLayout.setLifecycleOwner(lifecycleOwner);
        updateProfileLayout.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
        progressContainer.setLifecycleOwner(lifecycleOwner);
        approveProgressLayout.setLifecycleOwner(lifecycleOwner);
        progressApproveLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives the local field id under which an observed include was registered, 0 to 5, matching
     * the count 6 given to the base constructor. Any other id returns false, which tells the
     * framework that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSmartIdProgressSignBinding((ua.renlalix.cb.presentation.databinding.SmartIdProgressSignBinding) object, fieldId);
            case 1 :
                return onChangeSmartIdErrorBinding((ua.renlalix.cb.presentation.databinding.BaseErrorIconBinding) object, fieldId);
            case 2 :
                return onChangeSmartIdGenerateBinding((ua.renlalix.cb.presentation.databinding.SmartIdGenerateBinding) object, fieldId);
            case 3 :
                return onChangeSmartIdSmsBinding((ua.renlalix.cb.presentation.databinding.AuthOtvBinding) object, fieldId);
            case 4 :
                return onChangeSmartIdSuccessBinding((ua.renlalix.cb.presentation.databinding.ButtonBarBinding) object, fieldId);
            case 5 :
                return onChangeSmartIdProgressBinding((ua.renlalix.cb.presentation.databinding.ItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to field id 0 by setting its own bit, 1 shifted left by the
     * local field id (here 1 << 0 = 0x1), and returning true. Any other field id returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeSmartIdProgressSignBinding(ua.renlalix.cb.presentation.databinding.SmartIdProgressSignBinding SmartIdProgressSignBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmartIdErrorBinding(ua.renlalix.cb.presentation.databinding.BaseErrorIconBinding BaseErrorIconBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmartIdGenerateBinding(ua.renlalix.cb.presentation.databinding.SmartIdGenerateBinding SmartIdGenerateBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmartIdSmsBinding(ua.renlalix.cb.presentation.databinding.AuthOtvBinding AuthOtvBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 gives 1 << 4 = 0x10.
     */
    private boolean onChangeSmartIdSuccessBinding(ua.renlalix.cb.presentation.databinding.ButtonBarBinding ButtonBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmartIdProgressBinding(ua.renlalix.cb.presentation.databinding.ItemBinding ItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and zeroes them in one locked step, so a setter called while this pass runs
     * leaves its bit for the next pass instead of having it cleared. For example, after setTm
     * alone the copy is 0x40, which passes the 0x240 test and fails the 0x280 test, so only the
     * colors are reapplied; after invalidateAll it is 0x200 and both branches run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The color locals start at 0 and keep that value when tm or its colors are null, so in
        // that case the views are painted with color 0.
        ThemeColors colors = null;
        // The variables are read into locals once, so the values used below stay the same for the
        // whole pass even if a setter runs meanwhile; that setter's flag brings a further pass.
        ThemeManager tm = this.tm;
        int colorAccent = 0;
        int backgroundPrimary = 0;
        int textPrimary = 0;
        int strokePrimary = 0;
        SmartIdResources smartIdResources = this.resources;
        int secondaryTextPrimary = 0;

        // theme manager changed or full rebind
        if ((dirtyFlags & 0x240L) != 0) {
                    if (tm != null) {
                        colors = tm.getColors();
                    }

                    if (colors != null) {
                        colorAccent = colors.getColorAccent();
                        backgroundPrimary = colors.getBackgroundPrimary();
                        textPrimary = colors.getTextPrimary();
                        strokePrimary = colors.getStrokePrimary();
                        secondaryTextPrimary = colors.getSecondaryTextPrimary();
                    }
        }
        // The same mask is tested again so that the colors read above are applied in one place.
        // The nested bindings receive the manager itself through setTm rather than the five
        // extracted colors.
        if ((dirtyFlags & 0x240L) != 0) {
            ViewBindingAdapters.bindButtonTintColor(this.confirmButton, colorAccent);
            this.baseErrorIcon.setTm(tm);
            ViewBindingAdapters.bindImageViewTint(this.closeIcon, colorAccent);
            this.titleView.setTextColor(secondaryTextPrimary);
            this.generate.setTm(tm);
            this.subtitleView.setTextColor(colorAccent);
            ViewBindingAdapters.bindTopRoundedBackground(this.contentLayout, backgroundPrimary);
            this.codeEditText.setTextColor(textPrimary);
            this.codeEditText.setHintTextColor(secondaryTextPrimary);
            this.codeEditText.setActiveLineColor(colorAccent);
            this.codeEditText.setInactiveLineColor(strokePrimary);
            // The input layout's hint color takes a state list, so the single color is wrapped by
            // ColorUtils.toStateList. The end icon tint is given the plain color instead.
            ViewBindingAdapters.bindHintTextColors(this.codeInputLayout, ColorUtils.toStateList(secondaryTextPrimary));
            ViewBindingAdapters.bindEndIconTint(this.codeInputLayout, secondaryTextPrimary);
            this.progressSign.setTm(tm);
            this.item.setTm(tm);
            this.cancelButton.setTextColor(colorAccent);
            this.authOtv.setTm(tm);
            this.buttonBar.setTm(tm);
            this.footerView.setTextColor(secondaryTextPrimary);
        }
        // resources changed or full rebind
        if ((dirtyFlags & 0x280L) != 0) {
            // The same SmartIdResources object goes to six includes under different setter names,
            // and a null value is passed on unchanged.
            this.baseErrorIcon.setViewState(smartIdResources);
            this.generate.setViewModel(smartIdResources);
            this.progressSign.setSmartIdResources(smartIdResources);
            this.item.setData(smartIdResources);
            this.authOtv.setAuthData(smartIdResources);
            this.buttonBar.setHandler(smartIdResources);
        }
        // Runs the pending bindings of each include after this binding's own updates, so values
        // set on the includes above take effect in this same pass.
        executeBindingsOn(generate);
        executeBindingsOn(baseErrorIcon);
        executeBindingsOn(buttonBar);
        executeBindingsOn(authOtv);
        executeBindingsOn(progressSign);
        executeBindingsOn(item);
        executeBindingsOn(super.contentLayout);
        executeBindingsOn(errorLayout);
        executeBindingsOn(successLayout);
        executeBindingsOn(successContent);
        executeBindingsOn(errorContent);
        executeBindingsOn(generateKeyLayout);
        executeBindingsOn(generateLayout);
        executeBindingsOn(confirmSmsLayout);
        executeBindingsOn(otpLayout);
        executeBindingsOn(animationLayout);
        executeBindingsOn(buttons);
        executeBindingsOn(buttonsLayout);
        executeBindingsOn(signLayout);
        executeBindingsOn(approveLayout);
        executeBindingsOn(expiredLayout);
        executeBindingsOn(updateProfileLayout);
        executeBindingsOn(loadingLayout);
        executeBindingsOn(progressLayout);
        executeBindingsOn(progressContainer);
        executeBindingsOn(approveProgressLayout);
        executeBindingsOn(progressApproveLayout);
    }
}
