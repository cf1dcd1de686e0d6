/*
 * Abstract binding base for a card inside a ShadowLayout. It holds title, subtitle and footer
 * texts, a content layout, a divider, start and end icons and the shadow layout, plus a
 * ThemeManager in mTm. A concrete subclass passes the located views to the protected constructor
 * and implements setTm.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class ShadowCardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;
    /**
     * A plain View, usable only for generic properties such as colour or visibility.
     */
    @NonNull
    public final android.view.View viewDivider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageStart;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageEnd;
    @NonNull
    public final ua.renlalix.cb.presentation.views.ShadowLayout shadowLayout;
    @NonNull
    public final android.widget.TextView textSubtitle;
    @NonNull
    public final android.widget.TextView textFooter;
    /**
     * The subclass reads this during its binding pass; it may be null.
     */
    protected ThemeManager mTm;
    public abstract void setTm(@Nullable ThemeManager Tm);
    /**
     * The parameter order fixes which located view lands in which field; several share a type, so
     * a wrong order would still compile.
     */
    protected ShadowCardBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull android.widget.TextView textTitle, @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutContent, @NonNull android.view.View viewDivider, @NonNull androidx.appcompat.widget.AppCompatImageView imageStart, @NonNull androidx.appcompat.widget.AppCompatImageView imageEnd, @NonNull ua.renlalix.cb.presentation.views.ShadowLayout shadowLayout, @NonNull android.widget.TextView textSubtitle, @NonNull android.widget.TextView textFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.layoutContent = layoutContent;
        this.viewDivider = viewDivider;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.shadowLayout = shadowLayout;
        this.textSubtitle = textSubtitle;
        this.textFooter = textFooter;
    }
}
