/*
 * Abstract binding base holding an icon image and a label text. It keeps a ThemeManager in mTm for
 * a subclass's binding pass; a subclass passes the located views to the protected constructor and
 * implements setTm.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class IconTextBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageIcon;
    @NonNull
    public final android.widget.TextView textLabel;
    /**
     * May be null; the subclass decides what to apply then.
     */
    protected ThemeManager mTm;
    public abstract void setTm(@Nullable ThemeManager Tm);
    protected IconTextBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.appcompat.widget.AppCompatImageView imageIcon, @NonNull android.widget.TextView textLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon;
        this.textLabel = textLabel;
    }

}
