/*
 * Abstract binding base for a details item: four texts, two icons and the ConstraintLayout that
 * contains them, plus a ThemeManager in mTm. A concrete subclass looks the views up, hands them to
 * the protected constructor in this parameter order and implements setTm to store the manager and
 * schedule a rebind.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class ItemDetailsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textFirst;
    @NonNull
    public final android.widget.TextView textSecond;
    @NonNull
    public final android.widget.TextView textThird;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageSecond;
    @NonNull
    public final android.widget.TextView textFourth;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutDetails;
    /**
     * Held for the subclass's executeBindings; it may be null.
     */
    protected ThemeManager mTm;
    public abstract void setTm(@Nullable ThemeManager Tm);
    /**
     * Arguments are stored in the same order as the fields; swapping two views of the same type
     * would still compile but bind the wrong view.
     */
    protected ItemDetailsBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull android.widget.TextView textFirst, @NonNull android.widget.TextView textSecond, @NonNull android.widget.TextView textThird, @NonNull androidx.appcompat.widget.AppCompatImageView imageFirst, @NonNull androidx.appcompat.widget.AppCompatImageView imageSecond, @NonNull android.widget.TextView textFourth, @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.textFourth = textFourth;
        this.layoutDetails = layoutDetails;
    }

}
