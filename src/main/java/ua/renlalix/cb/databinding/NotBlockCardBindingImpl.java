/*
 * Binds a form with two HintContentViews and an editable cities field to a NotBlockCardModel, and
 * colors it from a ThemeManager. The model exposes three ObservableString values. executeBindings
 * registers a listener on each under local ids 0 to 2, so a change reaches onFieldChange, sets its
 * dirty bit and leads to a pass that copies only that value into its view. Typing in inputText
 * runs citiesCallback, which writes the text back into cardModel.cities. Theme changes repaint
 * colors, the shadow and a close-button background chosen by tm.isDark(). The fixed drawable tints
 * and the text watcher are set only on a full invalidation.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.corp_cards.not_block_card.NotBlockCardModel;
import com.google.android.material.textfield.CustomTextInputLayout;
import ua.renlalix.cb.presentation.views.HintContentView;

public class NotBlockCardBindingImpl extends NotBlockCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // textInputLayoutCities is found by id into slot 8. Slots 0 to 7 are filled from layout
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textInputLayoutCities, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // Two-way binding: copies the edited text back into cardModel.cities
    private androidx.databinding.InverseBindingListener citiesCallback = new androidx.databinding.InverseBindingListener(){
        @Override
        public  void onChange() {
            // Runs after each edit of inputText, because executeBindings installs this listener as
            // the text watcher's after-change hook.
            java.lang.String cardModelCitiesStringGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputText);
            NotBlockCardModel cardModel = mCardModel;
            boolean cardModelJavaLangObjectNull = false;
            adapters.ObservableString cardModelCities = null;
            boolean cardModelCitiesJavaLangObjectNull = false;



            // If cardModel or its cities field is null, the typed text is not stored anywhere.
            cardModelJavaLangObjectNull = (cardModel) != (null);
            if (cardModelJavaLangObjectNull) {


                cardModelCities = cardModel.getCities();

                cardModelCitiesJavaLangObjectNull = (cardModelCities) != (null);
                if (cardModelCitiesJavaLangObjectNull) {




                    // This set() fires the listener registered under local id 2, which leads to
                    // onChangeCities setting bit 0x4. The resulting pass hands the same text back
                    // to inputText through setTextIfChanged.
                    cardModelCities.set(cardModelCitiesStringGet);
                }
            }
        }
    };

    public NotBlockCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NotBlockCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields the base class tracks: country, periodString
        // and cities. It must match the ids 0 to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (ua.renlalix.cb.presentation.views.HintContentView) bindings[4]
            , (ua.renlalix.cb.presentation.views.HintContentView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[1]
            , (com.google.android.material.textfield.CustomTextInputLayout) bindings[8]
            );
        // Clears tags on the views found by tag. textInputLayoutCities, found by id, is left as
        // is.
        this.closeButton.setTag(null);
        this.hintFirst.setTag(null);
        this.hintSecond.setTag(null);
        this.inputText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.shadowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside every mask in executeBindings (0x2f, 0x30, 0x29, 0x2a, 0x2c and
                // 0x20), so a full invalidation rewrites every view and reattaches the text
                // watcher.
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
        // The literal id 28 routes to setCardModel and tm routes to setTm. Any other id returns
        // false.
        if (28 == variableId) {
            setCardModel((NotBlockCardModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardModel(@Nullable NotBlockCardModel CardModel) {
        this.mCardModel = CardModel;
        synchronized(this) {
            // Bit 0x8 is part of 0x29, 0x2a and 0x2c. A new model therefore rereads all three
            // strings and moves their listeners to the new model's fields. Because 0x8 is not in
            // 0x30, colors are left alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setTm(@Nullable theme.ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            // 0x10 appears only in the 0x30 mask, so a new theme repaints colors and the close
            // button without rereading model text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is country, 1 is periodString
        // and 2 is cities.
        switch (localFieldId) {
            case 0 :
                return onChangeCountry((adapters.ObservableString) object, fieldId);
            case 1 :
                return onChangePeriodString((adapters.ObservableString) object, fieldId);
            case 2 :
                return onChangeCities((adapters.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountry(adapters.ObservableString CardModelCountry, int fieldId) {
        // Only fieldId 0 is acted on; any other id returns false and no rebind follows. The same
        // rule holds in onChangePeriodString and onChangeCities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePeriodString(adapters.ObservableString CardModelPeriodString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCities(adapters.ObservableString CardModelCities, int fieldId) {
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
            // Snapshot and clear under the lock, so a model or theme change during this pass keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardModelPeriodStringGet = null;
        adapters.ObservableString cardModelCountry = null;
        java.lang.String cardModelCountryGet = null;
        adapters.ObservableString cardModelPeriodString = null;
        boolean tmJavaLangObjectNull = false;
        int tmColorsStrokeColor = 0;
        int tmColorsIconTint = 0;
        java.lang.String cardModelCitiesStringGet = null;
        android.graphics.drawable.Drawable cardModelTmDarkCloseButtonAndroidDrawableRoundShadowDarkButtonCloseButtonAndroidDrawableRoundShadowLightButton = null;
        adapters.ObservableString cardModelCities = null;
        int tmColorsShadowColor = 0;
        int tmColorsBackgroundColor = 0;
        int tmColorsHint = 0;
        int tmColorsPrimaryTextColor = 0;
        NotBlockCardModel cardModel = mCardModel;
        theme.ThemeManager tm = mTm;
        boolean valueOf = false;
        theme.ThemeColors tmColors = null;

        // 0x2f combines country (0x1), periodString (0x2), cities (0x4), cardModel (0x8) and
        // invalidateAll (0x20).
        if ((dirtyFlags & 0x2fL) != 0) {
            // 0x29 is country plus cardModel plus invalidateAll. 0x2a and 0x2c below follow the
            // same pattern for periodString and cities.
            if ((dirtyFlags & 0x29L) != 0) {

                if (cardModel != null) {
                    // read cardModel.country
                    cardModelCountry = cardModel.getCountry();
                }
                // This is called even when the value is null, so the listener follows the current
                // model's field or is removed. Later set() calls on that field then arrive as
                // local id 0.
                updateRegistration(0, cardModelCountry);


                if (cardModelCountry != null) {
                    // read cardModel.country.get()
                    cardModelCountryGet = cardModelCountry.get();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                if (cardModel != null) {
                    // read cardModel.periodString
                    cardModelPeriodString = cardModel.getPeriodString();
                }
                // Same as above, but for periodString under local id 1.
                updateRegistration(1, cardModelPeriodString);


                if (cardModelPeriodString != null) {
                    // read cardModel.periodString.get()
                    cardModelPeriodStringGet = cardModelPeriodString.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                if (cardModel != null) {
                    // read cardModel.cities
                    cardModelCities = cardModel.getCities();
                }
                // Same as above, but for cities under local id 2, which is also the field
                // citiesCallback writes to.
                updateRegistration(2, cardModelCities);


                if (cardModelCities != null) {
                    // read cardModel.cities.get()
                    cardModelCitiesStringGet = cardModelCities.get();
                }
            }
        }
        // 0x30 is tm (0x10) plus invalidateAll (0x20). If tm is null, valueOf stays false and all
        // colors stay 0, which is transparent.
        if ((dirtyFlags & 0x30L) != 0) {



                // read tm != null
                tmJavaLangObjectNull = (tm) != (null);
                if (tmJavaLangObjectNull) {
                    // read tm.colors
                    tmColors = tm.getColors();
                    // read tm.isDark()
                    valueOf = tm.isDark();
                }

            // Records the isDark branch in the local copy of the flags only; mDirtyFlags is not
            // changed.
            if((dirtyFlags & 0x30L) != 0) {
                if(valueOf) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // The close-button drawable after this block is chosen from valueOf alone. With tm
            // null it is round_shadow_light_button.
            if (tmColors != null) {
                // read tm.colors.getStrokeColor()
                tmColorsStrokeColor = tmColors.getStrokeColor();
                // read tm.colors.getIconTint()
                tmColorsIconTint = tmColors.getIconTint();
                // read tm.colors.getHint()
                tmColorsHint = tmColors.getHint();
                // read tm.colors.getPrimaryTextColor()
                tmColorsPrimaryTextColor = tmColors.getPrimaryTextColor();
                // read tm.colors.getShadowColor()
                tmColorsShadowColor = tmColors.getShadowColor();
                // read tm.colors.getBackgroundColor()
                tmColorsBackgroundColor = tmColors.getBackgroundColor();
            }
                // read tm.isDark() ? round_shadow_dark_button : round_shadow_light_button
                cardModelTmDarkCloseButtonAndroidDrawableRoundShadowDarkButtonCloseButtonAndroidDrawableRoundShadowLightButton = ((valueOf) ? (AppCompatResources.getDrawable(closeButton.getContext(), R.drawable.round_shadow_dark_button)) : (AppCompatResources.getDrawable(closeButton.getContext(), R.drawable.round_shadow_light_button)));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.closeButton, cardModelTmDarkCloseButtonAndroidDrawableRoundShadowDarkButtonCloseButtonAndroidDrawableRoundShadowLightButton);
            this.hintFirst.setTextColor(tmColorsPrimaryTextColor);
            ua.renlalix.cb.presentation.views.HintContentView.setFilledHintTextColor(this.hintFirst, androidx.databinding.adapters.Converters.convertColorToColorStateList(tmColorsHint));
            this.hintSecond.setTextColor(tmColorsPrimaryTextColor);
            ua.renlalix.cb.presentation.views.HintContentView.setFilledHintTextColor(this.hintSecond, androidx.databinding.adapters.Converters.convertColorToColorStateList(tmColorsHint));
            this.inputText.setTextColor(tmColorsPrimaryTextColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.mboundView2, tmColorsBackgroundColor, tmColorsStrokeColor);
            this.mboundView3.setTextColor(tmColorsHint);
            this.shadowLayout.setShadowColor(tmColorsShadowColor);
            // setImageTintList exists from API 21, so on older builds the icon tint is skipped.
            if(getBuildSdkInt() >= 21) {

                this.closeButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(tmColorsIconTint));
            }
        }
        // hintFirst shows the country text and is redrawn only when country, the model or
        // everything is dirty.
        if ((dirtyFlags & 0x29L) != 0) {

            this.hintFirst.setText(cardModelCountryGet);
        }
        // Runs only on a full invalidation. The brownGrey tints and the text watcher are set once
        // there, and model or theme changes do not reinstall them.
        if ((dirtyFlags & 0x20L) != 0) {

            ua.renlalix.cb.presentation.views.HintContentView.setDrawableTint(this.hintFirst, androidx.databinding.adapters.Converters.convertColorToColorStateList(getColorFromResource(hintFirst, R.color.brownGrey)));
            ua.renlalix.cb.presentation.views.HintContentView.setDrawableTint(this.hintSecond, androidx.databinding.adapters.Converters.convertColorToColorStateList(getColorFromResource(hintSecond, R.color.brownGrey)));
            // Only the after-change hook is set, so cardModel.cities is updated after each
            // completed edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, citiesCallback);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // hintSecond shows the period text.
            this.hintSecond.setText(cardModelPeriodStringGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Pushes the model's cities text into inputText on cities, model or full changes.
            adapters.TextBindingAdapters.setTextIfChanged(this.inputText, cardModelCitiesStringGet);
        }
    }
    /**
     * Starts as all ones, and the constructor's invalidateAll replaces it with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardModel.country
        flag 1 (0x2L): cardModel.periodString
        flag 2 (0x4L): cardModel.cities
        flag 3 (0x8L): cardModel
        flag 4 (0x10L): tm
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): tm.isDark() false
        flag 7 (0x80L): tm.isDark() true
    flag mapping end*/
}
