/*
 * Abstract binding for a row with an icon, a label and a SwitchCompat toggle inside a root
 * ConstraintLayout. The constructor stores the four views and then points the alias fields at
 * them. Four model values, a title string, an icon drawable, a Boolean flag and a ThemeManager,
 * are supplied through the abstract setters.
 */
package ua.renlalix.cb.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class SwitchItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SwitchCompat toggleSwitch;
    @NonNull
    public final TextView labelText;

    /**
     * The names the screens use for the toggle and for the whole row.
     */
    @NonNull
    public final SwitchCompat checkBox;

    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final ConstraintLayout row;

    protected String mTitle;
    protected Drawable mIcon;
    /**
     * Boxed Boolean, so besides true and false it can also be null.
     */
    protected Boolean mFlag;
    protected ThemeManager mModel;

    protected SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView,
        ConstraintLayout rootLayout, SwitchCompat toggleSwitch, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.toggleSwitch = toggleSwitch;
        this.labelText = labelText;
        // checkBox and switchView both receive toggleSwitch, and row receives rootLayout, so all
        // three names reach the same objects as their originals.
        this.checkBox = toggleSwitch;
        this.switchView = toggleSwitch;
        this.row = rootLayout;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setIcon(@Nullable Drawable icon);

    public abstract void setFlag(@Nullable Boolean flag);

    public abstract void setTm(@Nullable ThemeManager tm);
}
