/*
 * Resolves 35 ids to the views of AuthLoginBinding through a slot map and passes them up in one
 * long constructor call. Two variables, an AuthLoginViewModel and a ThemeManager, can be set
 * through setVariable or through their typed setters. Each setter stores the value, raises its own
 * dirty bit, notifies listeners and schedules a rebind. Because executeBindings only clears the
 * flags, setting a variable changes no view; it only makes the value available on the fields.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;
import com.google.android.material.textfield.CustomTextInputLayout;
import ua.renlalix.cb.R;

/**
 * Binds layout fragment_auth_login: finds the views of AuthLoginBinding by their ids and keeps the variables the screen
 * sets. The layout has no binding expressions, so nothing else is rebound.
 */
public class LoginFragmentBinding extends AuthLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each slot number is both the array index that mapBindings fills and the index cast in
        // the private constructor. Adding a view means appending a slot here, raising the count
        // passed to mapBindings and adding a matching argument in the same position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstButton, 1);
        sViewsWithIds.put(R.id.secondButton, 2);
        sViewsWithIds.put(R.id.thirdButton, 3);
        sViewsWithIds.put(R.id.fourthButton, 4);
        sViewsWithIds.put(R.id.fifthButton, 5);
        sViewsWithIds.put(R.id.sixthButton, 6);
        sViewsWithIds.put(R.id.seventhButton, 7);
        sViewsWithIds.put(R.id.eighthButton, 8);
        sViewsWithIds.put(R.id.ninthButton, 9);
        sViewsWithIds.put(R.id.tenthButton, 10);
        sViewsWithIds.put(R.id.eleventhButton, 11);
        sViewsWithIds.put(R.id.checkBox, 12);
        sViewsWithIds.put(R.id.currencyLayout, 13);
        sViewsWithIds.put(R.id.firstRateView, 14);
        sViewsWithIds.put(R.id.secondRateView, 15);
        sViewsWithIds.put(R.id.rateContainer, 16);
        sViewsWithIds.put(R.id.firstEditText, 17);
        sViewsWithIds.put(R.id.secondEditText, 18);
        sViewsWithIds.put(R.id.clearButton, 19);
        sViewsWithIds.put(R.id.barrier, 20);
        sViewsWithIds.put(R.id.logoImage, 21);
        sViewsWithIds.put(R.id.firstLabel, 22);
        sViewsWithIds.put(R.id.firstLayout, 23);
        sViewsWithIds.put(R.id.firstInputLayout, 24);
        sViewsWithIds.put(R.id.secondLabel, 25);
        sViewsWithIds.put(R.id.secondLayout, 26);
        sViewsWithIds.put(R.id.secondInputLayout, 27);
        sViewsWithIds.put(R.id.thirdLayout, 28);
        sViewsWithIds.put(R.id.fourthLayout, 29);
        sViewsWithIds.put(R.id.scrollView, 30);
        sViewsWithIds.put(R.id.firstHint, 31);
        sViewsWithIds.put(R.id.secondHint, 32);
        sViewsWithIds.put(R.id.flexContainer, 33);
        sViewsWithIds.put(R.id.fifthLayout, 34);
        sViewsWithIds.put(R.id.welcomeLayout, 35);
    }

    public LoginFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 slots cover the highest index, 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private LoginFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow AuthLoginBinding's constructor parameters; a view whose
        // type differs from its cast throws ClassCastException while binding.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (ua.renlalix.cb.presentation.views.CustomCheckBox) bindings[12]
            , (RelativeLayout) bindings[13]
            , (ua.renlalix.cb.ui.core.views.CurrencyRateView) bindings[14]
            , (ua.renlalix.cb.ui.core.views.CurrencyRateView) bindings[15]
            , (LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.google.android.material.textfield.CustomTextInputLayout) bindings[24]
            , (TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.google.android.material.textfield.CustomTextInputLayout) bindings[27]
            , (RelativeLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (ScrollView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (com.google.android.flexbox.FlexboxLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 marks a full rebind. With 0x1 and 0x2, these are the only bits ever set, and any
            // of them keeps hasPendingBindings true until executeBindings runs.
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
        // Only viewModel and tm are accepted. Any other id returns false, so the caller knows it
        // was ignored, and a value of the wrong type fails at the cast.
        if (BindingIds.viewModel == variableId) {
            setViewModel((ua.renlalix.cb.ui.auth.login.AuthLoginViewModel) variable);
            return true;
        }
        if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ua.renlalix.cb.ui.auth.login.AuthLoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The OR keeps an earlier theme bit set, so both changes stay pending until the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setTm(@Nullable theme.ThemeManager Tm) {
        // The theme is stored in the field theme, which is the name the rest of the binding must
        // read.
        this.theme = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are notified before the rebind is requested, so they already see the new value
        // on the field.
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads the variables, so clearing the flags is the whole rebind, and
            // the views keep whatever state other code gives them.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start is replaced with 0x4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
