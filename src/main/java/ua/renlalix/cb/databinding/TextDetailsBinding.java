/*
 * Binds three strings and theme colors onto three text views. Each setter stores its value, sets
 * its own dirty bit under the lock and requests a rebind. executeBindings takes the mask and
 * updates only the views whose inputs changed; bit 16 from invalidateAll forces all of them.
 * Setter names and fields cross over: setSubtitle fills mTitle, shown in subtitleView, and
 * setTitle fills mSubtitle, shown in titleView, where it also decides whether titleView is shown.
 */
package ua.renlalix.cb.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;

public class TextDetailsBinding extends TariffDescriptionBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public TextDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // There is no lookup by id: all four views are found through binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private TextDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is the full-rebind bit, and each of the masks 17, 18, 20 and 24 in
            // executeBindings contains it.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so edits inside the ThemeManager do not trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A matched id is applied and returns true; unknown ids return false so other bindings can
        // take the variable.
        if (23 == variableId) {
            setSubtitle((String) variable);
        } else if (26 == variableId) {
            setDescription((String) variable);
        } else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else if (2 != variableId) {
            return false;
        } else {
            setTitle((String) variable);
        }
        return true;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mTitle = subtitle;
        synchronized (this) {
            // Bit 1 drives subtitleView's text through mask 17.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setDescription(String description) {
        this.mDescription = description;
        synchronized (this) {
            // Bit 2 drives valueView's text through mask 18.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setTm(ThemeManager Tm) {
        this.mModel = Tm;
        synchronized (this) {
            // Bit 4 drives all three text colors through mask 20.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mSubtitle = title;
        synchronized (this) {
            // Bit 8 drives titleView's text and visibility through mask 24.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        int secondaryTextColor;
        int primaryTextColor;
        int titleVisibility = 0;
        ThemeColors colors = null;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.mTitle;
        String description = this.mDescription;
        ThemeManager Tm = this.mModel;
        String subtitle = this.mSubtitle;
        // Colors are read only when the theme or a full rebind is pending (20 = 4 | 16); otherwise
        // they stay 0 and are not applied below.
        if ((dirtyFlags2 & 20) != 0) {
            if (Tm != null) {
                colors = Tm.getColors();
            }
            if (colors != null) {
                secondaryTextColor = colors.getSecondaryTextColor();
                primaryTextColor = colors.getPrimaryTextColor();
            } else {
                primaryTextColor = 0;
                secondaryTextColor = 0;
            }
        } else {
            primaryTextColor = 0;
            secondaryTextColor = 0;
        }
        long subtitleDirty = 24 & dirtyFlags2;
        if (subtitleDirty != 0) {
            boolean isEmpty = TextUtils.isEmpty(subtitle);
            if (subtitleDirty != 0) {
                // Marks in the local copy which branch was taken: 64 for empty, 32 for non-empty.
                dirtyFlags2 |= isEmpty ? 64 : 32;
            }
            // an empty text hides the view
            if (isEmpty) {
                // An empty or null text takes up no space; otherwise the view stays VISIBLE.
                titleVisibility = View.GONE;
            }
        }
        // For example, setTitle("") leaves mask 8: 8 & 24 is non-zero, so titleView gets the empty
        // text and GONE, while 8 & 20 is 0 and the colors are untouched.
        if ((dirtyFlags2 & 24) != 0) {
            TextViewBindingAdapter.setText(this.titleView, subtitle);
            this.titleView.setVisibility(titleVisibility);
        }
        if ((20 & dirtyFlags2) != 0) {
            // titleView and valueView share the secondary color, and subtitleView takes the
            // primary one.
            this.titleView.setTextColor(secondaryTextColor);
            this.subtitleView.setTextColor(primaryTextColor);
            this.valueView.setTextColor(secondaryTextColor);
        }
        if ((dirtyFlags2 & 17) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, title);
        }
        if ((dirtyFlags2 & 18) != 0) {
            TextViewBindingAdapter.setText(this.valueView, description);
        }
    }
}
