/*
 * Holds the views of a card row: a close button, two hint views, a text input with its layout, and
 * a shadow container. It also holds two variables, a card model and a theme, which are set through
 * abstract setters implemented by a subclass. The constructor only stores the views. The static
 * inflate and bind methods resolve list_item_corp_card_not_lock through DataBindingUtil, using the
 * default component unless one is passed, and cast the result to this type.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.renlalix.cb.ui.corp_cards.not_block_card.NotBlockCardModel;
import com.google.android.material.textfield.CustomTextInputLayout;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.R;

/**
 * Base binding for layout list_item_corp_card_not_lock; NotBlockCardBindingImpl binds it.
 */
public abstract class NotBlockCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView hintFirst;
    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView hintSecond;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputText;
    @NonNull
    public final ua.renlalix.cb.presentation.views.ShadowLayout shadowLayout;
    @NonNull
    public final com.google.android.material.textfield.CustomTextInputLayout textInputLayoutCities;

    /**
     * Null until setCardModel stores a model, and likewise mTm until setTm runs.
     */
    @Nullable
    protected NotBlockCardModel mCardModel;
    @Nullable
    protected theme.ThemeManager mTm;

    /**
     * Views are passed by position. hintFirst and hintSecond share a type, so swapping them
     * compiles and binds the wrong view.
     */
    protected NotBlockCardBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageButton closeButton, ua.renlalix.cb.presentation.views.HintContentView hintFirst, ua.renlalix.cb.presentation.views.HintContentView hintSecond, com.google.android.material.textfield.TextInputEditText inputText, ua.renlalix.cb.presentation.views.ShadowLayout shadowLayout, com.google.android.material.textfield.CustomTextInputLayout textInputLayoutCities) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.hintFirst = hintFirst;
        this.hintSecond = hintSecond;
        this.inputText = inputText;
        this.shadowLayout = shadowLayout;
        this.textInputLayoutCities = textInputLayoutCities;
    }

    public abstract void setCardModel(@Nullable NotBlockCardModel cardModel);

    public abstract void setTm(@Nullable theme.ThemeManager tm);

    @NonNull
    public static NotBlockCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotBlockCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id decides what is inflated, and the resulting binding is returned as this
        // type.
        return ViewDataBinding.<NotBlockCardBinding>inflateInternal(inflater, R.layout.list_item_corp_card_not_lock, root, attachToRoot, component);
    }

    @NonNull
    public static NotBlockCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, so the caller attaches the root.
        return inflate(inflater, null, false);
    }

    public static NotBlockCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NotBlockCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout; the cast fails if the view binds to an unrelated
        // type.
        return (NotBlockCardBinding) bind(component, view, R.layout.list_item_corp_card_not_lock);
    }

}
