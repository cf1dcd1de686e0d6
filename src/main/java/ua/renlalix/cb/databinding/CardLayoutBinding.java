/*
 * Abstract data binding for a card layout that keeps one final reference per view plus a
 * ThemeManager model that a concrete subclass stores through setTm. The constructor hands the
 * binding component, root view and local field count to ViewDataBinding, then stores each view
 * argument unchanged. The top and bottom items are nested TariffDescriptionBinding objects rather
 * than plain views. No inflate method is declared, so a subclass or DataBindingUtil must create
 * the instance.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import theme.ThemeManager;

public abstract class CardLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final LinearLayout topContainer;
    @NonNull
    public final TariffDescriptionBinding topItem;
    @NonNull
    public final TariffDescriptionBinding bottomItem;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Null until a concrete setTm implementation writes it.
     */
    protected ThemeManager mModel;

    protected CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, MaterialCardView cardView, LinearLayout topContainer, TariffDescriptionBinding topItem,
            TariffDescriptionBinding bottomItem, LinearLayout bottomContainer, View divider,
            ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, FrameLayout frameLayout) {
        // The int is the number of observable local fields ViewDataBinding tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.cardView = cardView;
        this.topContainer = topContainer;
        this.topItem = topItem;
        this.bottomItem = bottomItem;
        this.bottomContainer = bottomContainer;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.frameLayout = frameLayout;
    }

    public abstract void setTm(@Nullable ThemeManager tm);
}
