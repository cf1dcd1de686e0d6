/*
 * Binds a panel of two clickable rows and an action button to a TemplatesActionViewModel and a
 * ThemeManager. Three Boolean LiveData from the view model (getEditAllowed, getCopyAllowed,
 * getCreateAllowed) are registered as observed slots 0 to 2. Their changes come back through
 * onFieldChange and set per-slot dirty bits, while setViewModel and setTm set bits of their own.
 * executeBindings takes and clears the bits under the lock, shows or hides each clickable view
 * from its LiveData value, and tints icons, labels and the button with the theme accent colour.
 * Clicks arrive at _internalCallbackOnClick, which calls edit, remove or create on the view model
 * that is current at click time.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import app.binding.rates.ClickListener;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.ui.templates.TemplatesActionViewModel;

/**
 * The binding implements the click callback so that its three numbered listeners route back into
 * this class.
 */
public class LayoutTemplateButtonsBinding extends TemplateLayoutBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two barriers get ids so that mapBindings places them in slots 8 and 9, which the
        // constructor passes on to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier1, 8);
        sViewsWithIds.put(R.id.barrier2, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatImageView firstIcon;
    @NonNull
    private final AppCompatTextView firstLabel;
    @NonNull
    private final AppCompatImageView secondIcon;
    @NonNull
    private final AppCompatTextView secondLabel;
    /**
     * The three listeners are built once in the constructor and attached only on a
     * full-invalidation pass.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public LayoutTemplateButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutTemplateButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching registration slots 0, 1 and 2 in
        // executeBindings.
        super(bindingComponent, root, 3
            , (Barrier) bindings[8]
            , (Barrier) bindings[9]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (MaterialButton) bindings[7]
            );
        this.bottomLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstIcon = (AppCompatImageView) bindings[2];
        this.firstIcon.setTag(null);
        this.firstLabel = (AppCompatTextView) bindings[3];
        this.firstLabel.setTag(null);
        this.secondIcon = (AppCompatImageView) bindings[5];
        this.secondIcon.setTag(null);
        this.secondLabel = (AppCompatTextView) bindings[6];
        this.secondLabel.setTag(null);
        this.topLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // The numbers match the cases in _internalCallbackOnClick. topLayout gets mCallback2 (1,
        // remove), bottomLayout gets mCallback1 (2, edit), and actionButton gets mCallback3 (3,
        // create).
        mCallback2 = new ClickListener(this, 1);
        mCallback1 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone drives a full pass, because every mask in executeBindings
                // includes it. It is also the only bit that attaches the click listeners.
                mDirtyFlags = 0x20L;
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
            // An unknown id returns false. A value of the wrong type throws ClassCastException at
            // the cast.
            if (BindingIds.viewModel == variableId) {
                setViewModel((TemplatesActionViewModel) variable);
            }
            else if (BindingIds.tm == variableId) {
                setTm((ThemeManager) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable TemplatesActionViewModel viewModel) {
        // The field is written outside the lock, and only the dirty bit is synchronized.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    public void setTm(@Nullable ThemeManager Tm) {
        this.tm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Any other slot returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstLiveData((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSecondLiveData((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeThirdLiveData((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstLiveData(LiveData<java.lang.Boolean> FirstLiveData, int fieldId) {
        // Only fieldId 0 counts as a change. It sets 0x1 so that the bottom layout's visibility is
        // bound again, while any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondLiveData(LiveData<java.lang.Boolean> SecondLiveData, int fieldId) {
        // Setting 0x2 makes the next pass re-read the copy permission and bind topLayout again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdLiveData(LiveData<java.lang.Boolean> ThirdLiveData, int fieldId) {
        // Setting 0x4 makes the next pass re-read the create permission and bind actionButton
        // again.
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
            // The bits are read and zeroed together under the lock, so a change that arrives
            // during a pass starts another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TemplatesActionViewModel viewModel = mViewModel;
        ThemeManager Tm = tm;
        int FirstLiveDataInt8Int0 = 0;
        int SecondLiveDataInt8Int0 = 0;
        int ThirdLiveDataInt8Int0 = 0;
        int tmAccentColor = 0;

        // 0x2f covers any LiveData bit, the view-model bit or full invalidation. Each inner block
        // then tests its own LiveData bit together with 0x8 and 0x20 (masks 0x29, 0x2a and 0x2c).
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                LiveData<java.lang.Boolean> viewModelFirstLiveData = null;
                if (viewModel != null) {
                    viewModelFirstLiveData = viewModel.getEditAllowed();
                }
                // Registering on each pass moves the observation to whatever LiveData the current
                // view model returns. With a null view model the slot is given null.
                updateLiveDataRegistration(0, viewModelFirstLiveData);
                // safeUnbox turns a null LiveData or a null value into false, so the view stays
                // GONE until a true value arrives.
                boolean viewModelFirstLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelFirstLiveData != null ? viewModelFirstLiveData.getValue() : null);
                if(viewModelFirstLiveDataGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                FirstLiveDataInt8Int0 = viewModelFirstLiveDataGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                LiveData<java.lang.Boolean> viewModelSecondLiveData = null;
                if (viewModel != null) {
                    viewModelSecondLiveData = viewModel.getCopyAllowed();
                }
                updateLiveDataRegistration(1, viewModelSecondLiveData);
                boolean viewModelSecondLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelSecondLiveData != null ? viewModelSecondLiveData.getValue() : null);
                if(viewModelSecondLiveDataGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                SecondLiveDataInt8Int0 = viewModelSecondLiveDataGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                LiveData<java.lang.Boolean> viewModelThirdLiveData = null;
                if (viewModel != null) {
                    viewModelThirdLiveData = viewModel.getCreateAllowed();
                }
                updateLiveDataRegistration(2, viewModelThirdLiveData);
                boolean viewModelThirdLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelThirdLiveData != null ? viewModelThirdLiveData.getValue() : null);
                if(viewModelThirdLiveDataGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                ThirdLiveDataInt8Int0 = viewModelThirdLiveDataGetValue ? View.VISIBLE : View.GONE;
            }
        }
        // 0x30 means the theme changed or everything is invalid. A null theme or null colours
        // leave the accent at 0, which is fully transparent.
        if ((dirtyFlags & 0x30L) != 0) {
            ThemeColors tmColors = null;
            if(Tm != null) {
                tmColors = Tm.getColors();
            }
            if(tmColors != null) {
                tmAccentColor = tmColors.getAccentColor();
            }
        }

        // Only full invalidation sets 0x20, so the listeners are attached once per invalidateAll
        // call rather than on every change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.bottomLayout.setOnClickListener(mCallback1);
            this.topLayout.setOnClickListener(mCallback2);
            this.actionButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The edit permission, from the first LiveData, controls bottomLayout.
            this.bottomLayout.setVisibility(FirstLiveDataInt8Int0);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapters.bindImageViewTint(this.firstIcon, tmAccentColor);
            this.firstLabel.setTextColor(tmAccentColor);
            ViewBindingAdapters.bindImageViewTint(this.secondIcon, tmAccentColor);
            this.secondLabel.setTextColor(tmAccentColor);
            ViewBindingAdapters.bindButtonTintColor(this.actionButton, tmAccentColor);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The copy permission, from the second LiveData, controls topLayout.
            this.topLayout.setVisibility(SecondLiveDataInt8Int0);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // The create permission, from the third LiveData, controls actionButton.
            this.actionButton.setVisibility(ThirdLiveDataInt8Int0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // The view model is read at click time, so after setViewModel(null) a click does nothing.
        TemplatesActionViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Example: sourceId 2 comes from mCallback1 on bottomLayout and calls edit. An id with no
        // case falls through and does nothing.
        switch(sourceId) {
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.edit();
                }
                break;
            }
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.remove();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.create();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.FirstLiveData
        flag 1 (0x2L): viewModel.SecondLiveData
        flag 2 (0x4L): viewModel.ThirdLiveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): tm
        flag 5 (0x20L): null
    flag mapping end*/
}
