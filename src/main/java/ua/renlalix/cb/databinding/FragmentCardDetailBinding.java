/*
 * Abstract binding for a card detail layout that exposes its nineteen views as final fields and
 * holds one theme manager variable. It declares no view model variable and no inflate helpers, so
 * the only behavior left to a subclass is setTm.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.ui.core.views.VectorCompatTextView;

public abstract class FragmentCardDetailBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * A ShadowLayout container, kept apart from the plain text and image views around it.
     */
    public final ShadowLayout cardLayout;

    /**
     * Typed as a plain View, so only generic View methods are available on it without a cast.
     */
    public final View divider;

    public final TextView numberText;

    public final TextView expiryText;

    public final TextView holderText;

    public final TextView statusText;

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView logoView;

    public final AppCompatImageView chipView;

    public final AppCompatImageView iconView;

    public final AppCompatImageView menuIcon;

    public final RecyclerView actionsList;

    /**
     * The one field typed as VectorCompatTextView; the other text fields are plain TextView.
     */
    public final VectorCompatTextView balanceText;

    public final TextView limitText;

    public final TextView dueText;

    public final TextView feeText;

    public final TextView noteText;

    /**
     * Holds the theme variable for the subclass; null until setTm runs.
     */
    protected ThemeManager tm;


    protected FragmentCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, ShadowLayout cardLayout, View divider, TextView numberText, TextView expiryText, TextView holderText, TextView statusText, ConstraintLayout rootLayout, AppCompatImageView logoView, AppCompatImageView chipView, AppCompatImageView iconView, AppCompatImageView menuIcon, RecyclerView actionsList, VectorCompatTextView balanceText, TextView limitText, TextView dueText, TextView feeText, TextView noteText) {
        // The local field count goes straight to ViewDataBinding, and the remaining arguments are
        // stored in declaration order.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardLayout = cardLayout;
        this.divider = divider;
        this.numberText = numberText;
        this.expiryText = expiryText;
        this.holderText = holderText;
        this.statusText = statusText;
        this.rootLayout = rootLayout;
        this.logoView = logoView;
        this.chipView = chipView;
        this.iconView = iconView;
        this.menuIcon = menuIcon;
        this.actionsList = actionsList;
        this.balanceText = balanceText;
        this.limitText = limitText;
        this.dueText = dueText;
        this.feeText = feeText;
        this.noteText = noteText;
    }

    /**
     * The only variable setter here; a subclass decides how the theme is applied to the views
     * above.
     */
    public abstract void setTm(ThemeManager tm);
}
