/*
 * Fills a statement list item from two bound variables. A MelroToEntity supplies the name, card
 * number, details, fee and rest texts, and a ThemeManager supplies the colors of those views and
 * of three caption views. setStatement sets bit 0x1 and setTm sets bit 0x2, while invalidateAll
 * sets 0x4, which both masks in executeBindings include. Within one pass, colors are applied
 * before texts.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.MelroToEntity;

/**
 * Binds a MelroToEntity for the texts and a ThemeManager for the text colors. The two
 * update independently.
 */
public class ListItemCorpStatementBinding extends MelroToItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Six views are reached by id only and fill slots 9 to 14. They are passed to the
        // superclass, but executeBindings never touches them.
        sViewsWithIds.put(R.id.sumEquivalentGroup, 9);
        sViewsWithIds.put(R.id.tvSum, 10);
        sViewsWithIds.put(R.id.tvDelimiter, 11);
        sViewsWithIds.put(R.id.tvEquivalent, 12);
        sViewsWithIds.put(R.id.feeGroup, 13);
        sViewsWithIds.put(R.id.restGroup, 14);
    }

    // views
    @NonNull
    private final TextView tvCaptionFirst;
    @NonNull
    private final TextView tvCaptionSecond;
    @NonNull
    private final TextView tvCaptionThird;

    private long dirtyFlags = -1L;

    public ListItemCorpStatementBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Fifteen slots hold the root at 0, the tagged views at 1 to 8, and the id-only views at 9
        // to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ListItemCorpStatementBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
        );
        this.rootLayout.setTag(null);
        // The caption views at slots 4, 5 and 7 are kept in private fields here and receive only
        // theme colors, never text.
        this.tvCaptionFirst = (android.widget.TextView) bindings[4];
        this.tvCaptionFirst.setTag(null);
        this.tvCaptionSecond = (android.widget.TextView) bindings[5];
        this.tvCaptionSecond.setTag(null);
        this.tvCaptionThird = (android.widget.TextView) bindings[7];
        this.tvCaptionThird.setTag(null);
        this.tvFio.setTag(null);
        this.tvCardNumber.setTag(null);
        this.tvDetails.setTag(null);
        this.tvFee.setTag(null);
        this.tvRest.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the full-invalidation bit; 0x1 belongs to the statement and 0x2 to the
                // theme manager.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the same variable id that setStatement passes to notifyPropertyChanged.
        if (28 == variableId) {
            setStatement((MelroToEntity) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatement(@Nullable MelroToEntity Statement) {
        this.statement = Statement;
        synchronized(this) {
            // Setting the statement marks only bit 0x1, so the next pass rewrites the texts
            // without re-reading theme colors.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.tm = Tm;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock lets a setter called during this pass mark
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String statementFee = null;
        java.lang.String statementFio = null;
        int tmPrimaryTextColor = 0;
        int tmSecondaryTextColor = 0;
        java.lang.String statementDetails = null;
        java.lang.String statementRest = null;
        java.lang.String statementCardNumber = null;
        MelroToEntity statement = this.statement;
        ThemeManager tm = this.tm;
        ThemeColors theme = null;

        // 0x5 combines the statement bit and the invalidation bit. Example: a pass after only
        // setTm sees 0x2, and 0x2 & 0x5 is 0, so the entity is not read and the texts are left as
        // they are.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null statement, all five strings stay null and are passed to setText as
                // null.
                if (statement != null) {
                    // read statement.fee
                    statementFee = statement.getFee();
                    // read statement.fio
                    statementFio = statement.getFio();
                    // read statement.details
                    statementDetails = statement.getDetails();
                    // read statement.rest
                    statementRest = statement.getRest();
                    // read statement.cardNumber
                    statementCardNumber = statement.getCardNumber();
                }
        }
        // 0x6 combines the theme bit and the invalidation bit. A pass after only setStatement sees
        // 0x1 and skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
            if (tm != null) {
                theme = tm.getTheme();
            }
            // A missing theme manager or theme leaves both colors at 0.
            if (theme != null) {
                // read tm.theme.secondaryTextColor
                tmSecondaryTextColor = theme.getSecondaryTextColor();
                // read tm.theme.primaryTextColor
                tmPrimaryTextColor = theme.getPrimaryTextColor();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvCaptionFirst.setTextColor(tmPrimaryTextColor);
            this.tvCaptionSecond.setTextColor(tmPrimaryTextColor);
            this.tvCaptionThird.setTextColor(tmPrimaryTextColor);
            this.tvFio.setTextColor(tmSecondaryTextColor);
            this.tvCardNumber.setTextColor(tmSecondaryTextColor);
            // tvDetails takes the primary color like the captions; the other four value views take
            // the secondary color.
            this.tvDetails.setTextColor(tmPrimaryTextColor);
            this.tvFee.setTextColor(tmSecondaryTextColor);
            this.tvRest.setTextColor(tmSecondaryTextColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapters.setText(this.tvFio, statementFio);
            TextBindingAdapters.setText(this.tvCardNumber, statementCardNumber);
            TextBindingAdapters.setText(this.tvDetails, statementDetails);
            TextBindingAdapters.setText(this.tvFee, statementFee);
            TextBindingAdapters.setText(this.tvRest, statementRest);
        }
    }
}
