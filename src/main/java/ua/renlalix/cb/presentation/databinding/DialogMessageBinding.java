/*
 * Holds the four views of the message dialog layout and the theme manager that colours them, and
 * offers static inflate methods that return this type. The concrete subclass assigns the views
 * through the protected constructor and implements setTm. getTm lets callers read back the theme
 * last stored in mTm.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.R;

/**
 * Abstract binding for R.layout.dialog_message: an animation above a header, a message and a
 * cancel button, coloured by the theme manager.
 */
public abstract class DialogMessageBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final TextView header;

    @NonNull
    public final TextView message;

    @NonNull
    public final MaterialButton cancelButton;

    /**
     * Written by the subclass's setTm and read in its binding pass; null until set.
     */
    protected ThemeManager mTm;

    /**
     * _localFieldCount tells the base class how many observed fields to track; the subclass passes
     * 0.
     */
    protected DialogMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView animation, TextView header, TextView message,
            MaterialButton cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = animation;
        this.header = header;
        this.message = message;
        this.cancelButton = cancelButton;
    }

    public abstract void setTm(@Nullable ThemeManager tm);

    @Nullable
    public ThemeManager getTm() {
        return mTm;
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument form delegates here with the default component. Both forms inflate
     * R.layout.dialog_message and return the binding cast to this type.
     */
    @NonNull
    @Deprecated
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogMessageBinding>inflateInternal(inflater, R.layout.dialog_message, root, attachToRoot, component);
    }
}
