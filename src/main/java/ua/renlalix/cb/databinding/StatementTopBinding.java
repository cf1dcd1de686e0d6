/*
 * Binds a statement detail screen: a title built from the view model's document number, an action
 * button shown only while the view model's copy flag is true, theme colors on frames, shadows and
 * the progress bar, and two included layouts for the header and footer. Setters and observed
 * changes set bits in mDirtyFlags and request a rebind. executeBindings recomputes only the
 * outputs whose masks match, passes the theme down to both included bindings and then runs their
 * pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner are each forwarded to
 * both included bindings.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.ui.core.models.DetailsTopViewModel;

public class StatementTopBinding extends ua.renlalix.cb.databinding.StatementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The top details layout is included inside the view at slot 3, with its binding stored at
        // slot 8; the bottom details layout sits inside slot 4, with its binding at slot 9.
        // Fifteen slots hold these, the five views found by id at slots 10 to 14, and the tagged
        // views at slots 0 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(3, 
            new String[] {"layout_details_top"},
            new int[] {8},
            new int[] {R.layout.layout_details_top});
        sIncludes.setIncludes(4, 
            new String[] {"layout_details_bottom"},
            new int[] {9},
            new int[] {R.layout.layout_details_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressView, 14);
        sViewsWithIds.put(R.id.ext_button, 12);
        sViewsWithIds.put(R.id.home_button, 11);
        sViewsWithIds.put(R.id.title_view, 10);
        sViewsWithIds.put(R.id.payment_content_layout, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final CircularProgressBar progressBar;

    public StatementTopBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private StatementTopBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 here is the number of observable local fields, matching cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (ua.renlalix.cb.databinding.DetailsBottomBinding) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (ua.renlalix.cb.presentation.core.buttons.AppButton) bindings[6]
            , (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (ua.renlalix.cb.databinding.DetailsTopBinding2) bindings[8]
            );
        // Marking the header as contained routes its rebind requests through this binding, so both
        // are refreshed in the same pass.
        setContainedBinding(this.header);
        this.contentFrame.setTag(null);
        this.actionButton.setTag(null);
        this.actionShadow.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.progressBar = (ua.renlalix.cb.core.android.views.CircularProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.detailsShadow.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the full-refresh bit; it is part of the masks 0x2c, 0x28 and 0x30,
                // so after invalidateAll every output is recomputed.
                mDirtyFlags = 0x20L;
        }
        footer.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, because their passes run at the end
        // of this binding's executeBindings.
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The view model arrives under the literal id 25 and the theme under BindingIds.tm; any
        // other id returns false.
        if (25 == variableId) {
            setViewModel((ua.renlalix.cb.ui.core.models.DetailsTopViewModel) variable);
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
    public void setViewModel(@Nullable ua.renlalix.cb.ui.core.models.DetailsTopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of both the visibility mask 0x2c and the title mask 0x28, because
            // the copy flag and the document number both come from the view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.mToolbarManager = tm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed object reports a change; returning true marks the binding dirty
        // and asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTopLayout((ua.renlalix.cb.databinding.DetailsTopBinding2) object, fieldId);
            case 1 :
                return onChangeBottomLayout((ua.renlalix.cb.databinding.DetailsBottomBinding) object, fieldId);
            case 2 :
                return onChangeTopCanCopy((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopLayout(ua.renlalix.cb.databinding.DetailsTopBinding2 TopLayout, int fieldId) {
        // A fieldId of 0 means all properties changed; only that case sets bit 0x1, and any
        // specific property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomLayout(ua.renlalix.cb.databinding.DetailsBottomBinding BottomLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopCanCopy(androidx.databinding.ObservableBoolean TopCanCopy, int fieldId) {
        // A change of the copy flag sets bit 0x4; in executeBindings 0x4 & 0x2c is nonzero but 0x4
        // & 0x28 and 0x4 & 0x30 are both 0, so only the action button's visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailsTopViewModel viewModel = mViewModel;
        ThemeManager tm = mToolbarManager;
        int tmToolbarColorsBackground = 0;
        int actionButtonVisibility = 0;
        java.lang.String titleTextValue = null;
        int tmToolbarColorsShadowColor = 0;
        int tmToolbarColorsAccent = 0;

        if ((dirtyFlags & 0x2cL) != 0) {

                    // read viewModel.isCanCopy()
                    ObservableBoolean topCanCopy = viewModel != null ? viewModel.isCanCopy() : null;
                    // Registers the current ObservableBoolean as local field 2, replacing any
                    // earlier one, so its later changes come back through onChangeTopCanCopy; a
                    // null view model registers null, which ends the observing.
                    updateRegistration(2, topCanCopy);

                    // read topCanCopy.get()
                    boolean topCanCopyGet = topCanCopy != null ? topCanCopy.get() : false;
            // Bits 0x80 and 0x40 record which branch of the flag was taken; they are set only on
            // the local copy, not on mDirtyFlags.
            if((dirtyFlags & 0x2cL) != 0) {
                if(topCanCopyGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                    // read topCanCopy.get() ? View.VISIBLE : View.GONE
                    actionButtonVisibility = ((topCanCopyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The title is recomputed only for the view model bit or a full refresh, not for a
            // copy-flag change alone; with no view model the format string receives null as its
            // argument.
            if ((dirtyFlags & 0x28L) != 0) {

                    // read viewModel.getDocumentNumber()
                    java.lang.String viewModelGetDocumentNumber = viewModel != null ? viewModel.getDocumentNumber() : null;
                    titleTextValue = this.titleText.getResources().getString(R.string.payment_format, viewModelGetDocumentNumber);
            }
        }
        // The colors default to 0, which is fully transparent as ARGB, when the theme or its
        // colors are null.
        if ((dirtyFlags & 0x30L) != 0) {

                    // read tm.toolbarColors()
                    ThemeColors tmToolbarColors = tm != null ? tm.toolbarColors() : null;
                    if (tmToolbarColors != null) {
                        tmToolbarColorsAccent = tmToolbarColors.Accent();
                        tmToolbarColorsBackground = tmToolbarColors.Background();
                        tmToolbarColorsShadowColor = tmToolbarColors.ShadowColor();
                    }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The theme is passed into both included bindings here, before executeBindingsOn runs
            // them below, so they color themselves with the same theme in this pass.
            this.header.setTm(tm);
            ViewBindingAdapter.setBackground(this.contentFrame, Converters.convertColorToDrawable(tmToolbarColorsBackground));
            this.actionShadow.setShadowColor(tmToolbarColorsShadowColor);
            ViewBindingAdapter.setBackground(this.containerLayout, Converters.convertColorToDrawable(tmToolbarColorsAccent));
            ViewBindingAdapters.bindBackgroundColor(this.scrollView, tmToolbarColorsBackground);
            ViewBindingAdapters.bindProgressColor(this.progressBar, tmToolbarColorsAccent);
            this.detailsShadow.setShadowColor(tmToolbarColorsShadowColor);
            this.footer.setTm(tm);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        // The included bindings run last, so every value this pass set on them is already in
        // place.
        executeBindingsOn(footer);
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TopLayout
        flag 1 (0x2L): BottomLayout
        flag 2 (0x4L): TopCanCopy
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): tm
        flag 5 (0x20L): null
        flag 6 (0x40L): topCanCopy.get() == false
        flag 7 (0x80L): topCanCopy.get() == true
    flag mapping end*/
}
