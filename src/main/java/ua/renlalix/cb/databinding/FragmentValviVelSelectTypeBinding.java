/*
 * Binds a type-selection list screen to the theme and hosts an included access-denied header that
 * has its own binding. The header binding is kept in step with this one: invalidation, pending
 * checks, the lifecycle owner and the theme manager are all passed down to it. Its bindings run at
 * the end of each pass, so it picks up the theme given to it in that same pass. The list, error
 * row and progress row are plain views found by id; the empty text, error text, retry button,
 * progress spinner, refresh spinner and title are recoloured from the theme.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import app.res.BindingIds;

import com.google.android.material.button.MaterialButton;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.databinding.LinearLayoutBinding;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;

public class FragmentValviVelSelectTypeBinding extends ValviVelSelectTypeFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The twelve slots match the bindings array size. The include entry puts the
        // layout_access_denied binding in slot 8, as a child of the container view in slot 3.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(3
            , new String[] {"layout_access_denied"}
            , new int[] {8}
            , new int[] {R.layout.layout_access_denied});
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression are found by id and put in slots 9 to 11.
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.errorLayout, 10);
        sViewsWithIds.put(R.id.progressView, 11);
    }
    // views
    @Nullable
    private final RelativeLayout containerLayout;
    @NonNull
    private final CircularProgressBar progressView;

    public FragmentValviVelSelectTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentValviVelSelectTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayoutBinding) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (TextViewEmpty) bindings[4]
            , (LinearLayout) bindings[10]
            , (TextViewError) bindings[5]
            , (RelativeLayout) bindings[11]
            , (RecyclerView) bindings[9]
            , (MaterialButton) bindings[6]
            , (SwipeRefreshLayout) bindings[2]
            , (TitleView) bindings[1]
            );
        // Makes the included header binding a child of this one, so its rebind requests are passed
        // up and it is executed from this binding's executeBindings.
        setContainedBinding(this.headerView);
        this.rootLayout.setTag(null);
        this.emptyView.setTag(null);
        this.errorView.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[3];
        this.containerLayout.setTag(null);
        this.progressView = (CircularProgressBar) bindings[7];
        this.progressView.setTag(null);
        this.retryButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so its own bindings also run fully on the next pass.
        this.headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own bits are
        // clear.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // tm is the only variable of this binding; any other id returns false.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the header binding uses the same lifecycle owner as this one.
        this.headerView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            // Bit 0x2 is in mask 0x6, so the next pass recolours the views and hands the new theme
            // manager to the header.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included header binding. A change it reports with field id
                // 0 sets bit 0x1, which neither mask in executeBindings contains, so no section
                // here runs again, though executeBindingsOn(headerView) runs on every pass.
                return onAccessDeniedChanged((LinearLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onAccessDeniedChanged(LinearLayoutBinding AccessDenied, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tmFAccentColor = 0;
        int tmFTextIsOnAccentColor = 0;
        int tmFTextIsOnLayoutColor = 0;
        int tmFBackgroundColorQ = 0;
        ThemeColors tmF = null;
        ThemeManager tm = mTm;


        // When tm or its colours are null, the colours stay 0, the transparent value, and are
        // still applied.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read tm.getColors()
                    tmF = (tm != null) ? tm.getColors() : null;


                if (tmF != null) {
                    // read tm.getColors().getAccentColor()
                    tmFAccentColor = tmF.getAccentColor();
                    // read tm.getColors().getTextIsOnAccentColor()
                    tmFTextIsOnAccentColor = tmF.getTextIsOnAccentColor();
                    // read tm.getColors().getTextIsOnLayoutColor()
                    tmFTextIsOnLayoutColor = tmF.getTextIsOnLayoutColor();
                    // read tm.getColors().getBackgroundColor()
                    tmFBackgroundColorQ = tmF.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The header strings come from fixed resources, so they are set only on a full binding
            // (bit 0x4), not on theme changes.
            this.headerView.setTitle(getRoot().getResources().getString(R.string.service_access_denied_notice));
            this.headerView.setSubtitle(getRoot().getResources().getString(R.string.service_access_denied));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The header receives the theme manager itself rather than derived colours; its
            // pending work is run by executeBindingsOn below.
            this.headerView.setTm(tm);
            this.emptyView.setTextColor(tmFTextIsOnLayoutColor);
            this.errorView.setTextColor(tmFTextIsOnLayoutColor);
            ViewBindingAdapters.bindProgressColor(this.progressView, tmFAccentColor);
            this.retryButton.setTextColor(tmFAccentColor);
            SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.refreshLayout, tmFBackgroundColorQ);
            SwipeRefreshLayout.setColorSchemeColor(this.refreshLayout, tmFAccentColor);
            this.titleView.setTextColor(tmFTextIsOnAccentColor);
            this.titleView.setTint(Converters.convertColorToColorStateList(tmFAccentColor));
        }
        // Runs after setTm and the title setters above, so the header binds with the values given
        // to it in this pass.
        executeBindingsOn(headerView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accessDenied
        flag 1 (0x2L): tm
        flag 2 (0x4L): null
    flag mapping end*/
}
