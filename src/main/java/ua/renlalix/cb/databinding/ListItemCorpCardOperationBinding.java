/*
 * Binds one corporate card operation row: six text views whose colors follow the theme, plus a
 * merchant line that shows the operation's details or is hidden when there are none. setItem sets
 * bit 1, setTm bit 2 and invalidateAll bit 4. executeBindings takes and clears the mask, rebinds
 * the details line when bit 1 or 4 is set and the colors when bit 2 or 4 is set. Only the details
 * string is read from the operation; the other text views receive colors only.
 */
package ua.renlalix.cb.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CorporateCardOperationEntity;

public class ListItemCorpCardOperationBinding extends CardOperationDetailsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The barrier is found by its id into slot 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit is set until invalidateAll assigns 4.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.statusBarrier, 7);
    }

    public ListItemCorpCardOperationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable CorporateCardOperationEntity operation) {
        this.operation = operation;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.theme = tm;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (28 == variableId) {
            setItem((CorporateCardOperationEntity) value);
        } else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces older bits. Since 4 & 5 and 4 & 6 are non-zero, a full refresh
            // rebinds both the details line and the colors.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps a setter that runs mid-bind for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CorporateCardOperationEntity operation = this.operation;
        ThemeManager tm = this.theme;
        int operationDetailsEmpty = 0;
        String operationDetails = null;
        int colorTextPrimary = 0;
        ThemeColors colorsGetColors = null;
        int colorTextHint = 0;
        // Mask 5 is bit 1 or 4. A null operation leaves details null, which counts as empty.
        if ((dirtyFlags & 5L) != 0) {
            if (operation != null) {
                operationDetails = operation.getDetails();
            }
            // Only null or "" count as empty. For example, "" gives GONE, while " " or "Fee"
            // give VISIBLE.
            boolean detailsEmpty = TextUtils.isEmpty(operationDetails);
            if (detailsEmpty) {
                // Bits 16 and 8 are set only on the local copy, recording which visibility branch
                // was taken; they are never written back to mDirtyFlags.
                dirtyFlags |= 16;
            } else {
                dirtyFlags |= 8;
            }
            // hide the details line (View.GONE) when there are no details
            operationDetailsEmpty = detailsEmpty ? View.GONE : View.VISIBLE;
        }
        // Mask 6 is bit 2 or 4; a null theme or null colors leaves both colors at 0.
        if ((6 & dirtyFlags) != 0) {
            if (tm != null) {
                colorsGetColors = tm.getColors();
            }
            if (colorsGetColors != null) {
                colorTextPrimary = colorsGetColors.getPrimaryTextColor();
                colorTextHint = colorsGetColors.getSecondaryTextColor();
            }
        }
        if ((6 & dirtyFlags) != 0) {
            // Amount, type, status and card number use the primary color; time and merchant use
            // the secondary color.
            this.amountText.setTextColor(colorTextPrimary);
            this.timeText.setTextColor(colorTextHint);
            this.merchantText.setTextColor(colorTextHint);
            this.typeText.setTextColor(colorTextPrimary);
            this.statusText.setTextColor(colorTextPrimary);
            this.cardNumberText.setTextColor(colorTextPrimary);
        }
        // Text and visibility are set together. For example, setItem with details "" gives mask 1:
        // 1 & 5 sets the line to "" and GONE, and 1 & 6 = 0 leaves the colors unchanged.
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.merchantText, operationDetails);
            this.merchantText.setVisibility(operationDetailsEmpty);
        }
    }

    private ListItemCorpCardOperationBinding(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slot 0 is the root and slot 7 the barrier; slots 1 to 6 are the six text views, passed
        // in the order the base constructor expects.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (Barrier) bindings[7], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[5]);
        this.rootLayout.setTag(null);
        this.amountText.setTag(null);
        this.timeText.setTag(null);
        this.cardNumberText.setTag(null);
        this.typeText.setTag(null);
        this.statusText.setTag(null);
        this.merchantText.setTag(null);
        setRootTag(root);
        // A full initial bind sets colors and the details line.
        invalidateAll();
    }
}
