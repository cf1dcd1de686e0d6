/*
 * Binds a horizontally scrolling row of six action labels to a TemplatesActionViewModel. Each
 * label's visibility follows one LiveData<Boolean> flag of the model, and each click calls one
 * model action. Setters and LiveData change handlers only OR bits into the shared dirtyFlags under
 * the object lock and request a rebind. executeBindings later takes and clears those bits,
 * re-reads just the affected LiveData and updates the matching label. Bits 0x1 to 0x20 stand for
 * LiveData slots 0 to 5, 0x40 for a new model and 0x80 for a full invalidation, and clicks come
 * back through ClickListener ids 1 to 6 into _internalCallbackOnClick.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.rates.ClickListener;
import ua.renlalix.cb.ui.core.views.VectorCompatTextView;
import ua.renlalix.cb.ui.templates.TemplatesActionViewModel;

public class ButtonPanelBinding extends TemplateTextBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // With both tables null there are no included layouts and no views looked up by id, so
        // mapBindings finds all seven views through their binding tags alone.
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    // views
    private final HorizontalScrollView horizontalScroll;
    // listeners
    private final View.OnClickListener clickListenerSix;
    private final View.OnClickListener clickListenerFour;
    private final View.OnClickListener clickListenerOne;
    private final View.OnClickListener clickListenerFive;
    private final View.OnClickListener clickListenerThree;
    private final View.OnClickListener clickListenerTwo;
    /**
     * Pending-change bitmask shared by the setters, the LiveData handlers and executeBindings, and
     * read and written under the object lock in every method. The initial -1 marks every bit dirty
     * until the constructor's invalidateAll narrows it to 0x80.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings collects seven views from root into indexes 0 to 6, which the private
     * constructor then casts into place.
     */
    public ButtonPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                INCLUDES, VIEWS_WITH_IDS));
    }

    private ButtonPanelBinding(DataBindingComponent bindingComponent, final View root,
                               final Object[] bindings) {
        // The 6 is the number of observable local slots, matching the LiveData registrations 0 to
        // 5 made in executeBindings. bindings[0] is the HorizontalScrollView and indexes 1 to 6
        // are the six labels.
        super(bindingComponent, root, 6,
                (VectorCompatTextView) bindings[4],
                (VectorCompatTextView) bindings[3],
                (VectorCompatTextView) bindings[2],
                (VectorCompatTextView) bindings[5],
                (VectorCompatTextView) bindings[1],
                (VectorCompatTextView) bindings[6]);
        // Clearing each tag removes the marker mapBindings used to find the view, leaving
        // setRootTag to put this binding's tag on the root only.
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.horizontalScroll = (HorizontalScrollView) bindings[0];
        this.horizontalScroll.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListenerSix = new ClickListener(this, 6);
        this.clickListenerFour = new ClickListener(this, 4);
        this.clickListenerOne = new ClickListener(this, 1);
        this.clickListenerFive = new ClickListener(this, 5);
        this.clickListenerThree = new ClickListener(this, 3);
        this.clickListenerTwo = new ClickListener(this, 2);
        // Sets dirtyFlags to 0x80 and requests the first rebind, which attaches the listeners and
        // computes every visibility.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for slot 5. A LiveData value change arrives with fieldId 0,
     * which sets bit 0x20 and returns true so the base class schedules a rebind, and any other
     * fieldId is ignored. The five handlers below follow the same pattern, each with its own bit.
     */
    private boolean onAddToFavoriteVisibleChanged(LiveData<Boolean> flag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 2 (deleteAllowed) maps to bit 0x4, which executeBindings tests with mask 0xc4 to
     * refresh labelSix.
     */
    private boolean onDeleteAllowedChanged(LiveData<Boolean> flag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 4 (createAllowed) maps to bit 0x10, which mask 0xd0 tests to refresh labelThree.
     */
    private boolean onCreateAllowedChanged(LiveData<Boolean> flag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 0 (editAllowed) maps to bit 0x1, which mask 0xc1 tests to refresh labelFive.
     */
    private boolean onEditAllowedChanged(LiveData<Boolean> flag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 3 (copyAllowed) maps to bit 0x8, which mask 0xc8 tests to refresh labelTwo.
     */
    private boolean onCopyAllowedChanged(LiveData<Boolean> flag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 1 (removeFromFavoriteVisible) maps to bit 0x2, which mask 0xc2 tests to refresh
     * labelFour.
     */
    private boolean onRemoveFromFavoriteVisibleChanged(LiveData<Boolean> flag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Each case calls its action only when the copied model is non-null, so a click before
     * setTemplateModel, or after it was set to null, does nothing. An id outside 1 to 6 matches no
     * case and is dropped, and the clicked View argument is never read.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            // Id 2 comes from clickListenerTwo, which is attached to labelThree, whose visibility
            // follows createAllowed.
            case 2:
            {
                // localize variables for thread safety
                TemplatesActionViewModel templateModel = this.templateModel;
                // templateModel != null
                boolean templateModelJavaLangObjectNull = false;

                templateModelJavaLangObjectNull = (templateModel) != (null);
                if (templateModelJavaLangObjectNull) {
                    templateModel.create();
                }
                break;
            }
            // Id 1 comes from clickListenerOne on labelFive, which is shown while editAllowed is
            // true.
            case 1:
            {
                // localize variables for thread safety
                TemplatesActionViewModel templateModel = this.templateModel;
                // templateModel != null
                boolean templateModelJavaLangObjectNull = false;

                templateModelJavaLangObjectNull = (templateModel) != (null);
                if (templateModelJavaLangObjectNull) {
                    templateModel.edit();
                }
                break;
            }
            // Id 4 comes from clickListenerFour on labelOne, which is shown while
            // addToFavoriteVisible is true.
            case 4:
            {
                // localize variables for thread safety
                TemplatesActionViewModel templateModel = this.templateModel;
                // templateModel != null
                boolean templateModelJavaLangObjectNull = false;

                templateModelJavaLangObjectNull = (templateModel) != (null);
                if (templateModelJavaLangObjectNull) {
                    templateModel.addToFavorite();
                }
                break;
            }
            // Id 5 comes from clickListenerFive on labelFour, which is shown while
            // removeFromFavoriteVisible is true.
            case 5:
            {
                // localize variables for thread safety
                TemplatesActionViewModel templateModel = this.templateModel;
                // templateModel != null
                boolean templateModelJavaLangObjectNull = false;

                templateModelJavaLangObjectNull = (templateModel) != (null);
                if (templateModelJavaLangObjectNull) {
                    templateModel.removeFromFavorite();
                }
                break;
            }
            // Id 3 comes from clickListenerThree on labelTwo, which is shown while copyAllowed is
            // true.
            case 3:
            {
                // localize variables for thread safety
                TemplatesActionViewModel templateModel = this.templateModel;
                // templateModel != null
                boolean templateModelJavaLangObjectNull = false;

                templateModelJavaLangObjectNull = (templateModel) != (null);
                if (templateModelJavaLangObjectNull) {
                    templateModel.copy();
                }
                break;
            }
            // Id 6 comes from clickListenerSix on labelSix, which is shown while deleteAllowed is
            // true.
            case 6:
            {
                // localize variables for thread safety
                TemplatesActionViewModel templateModel = this.templateModel;
                // templateModel != null
                boolean templateModelJavaLangObjectNull = false;

                templateModelJavaLangObjectNull = (templateModel) != (null);
                if (templateModelJavaLangObjectNull) {
                    templateModel.remove();
                }
                break;
            }
        }
    }

    /**
     * Snapshots the pending bits and clears them under the lock, so changes that arrive while the
     * views are being updated set fresh bits and trigger another pass instead of being lost. Each
     * LiveData is then processed only if its own bit, the model bit 0x40 or the full bit 0x80 is
     * set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TemplatesActionViewModel templateModel = this.templateModel;
        LiveData<java.lang.Boolean> templateModelEditAllowed = null;
        LiveData<java.lang.Boolean> templateModelRemoveFromFavoriteVisible = null;
        LiveData<java.lang.Boolean> templateModelDeleteAllowed = null;
        LiveData<java.lang.Boolean> templateModelCopyAllowed = null;
        LiveData<java.lang.Boolean> templateModelCreateAllowed = null;
        LiveData<java.lang.Boolean> templateModelAddToFavoriteVisible = null;
        java.lang.Boolean templateModelEditAllowedGetValue = null;
        java.lang.Boolean templateModelRemoveFromFavoriteVisibleGetValue = null;
        java.lang.Boolean templateModelDeleteAllowedGetValue = null;
        java.lang.Boolean templateModelCopyAllowedGetValue = null;
        java.lang.Boolean templateModelCreateAllowedGetValue = null;
        java.lang.Boolean templateModelAddToFavoriteVisibleGetValue = null;
        boolean templateModelEditAllowedUnboxed = false;
        boolean templateModelRemoveFromFavoriteVisibleUnboxed = false;
        boolean templateModelDeleteAllowedUnboxed = false;
        boolean templateModelCopyAllowedUnboxed = false;
        boolean templateModelCreateAllowedUnboxed = false;
        boolean templateModelAddToFavoriteVisibleUnboxed = false;
        int templateModelEditAllowedVisibility = 0;
        int templateModelRemoveFromFavoriteVisibleVisibility = 0;
        int templateModelDeleteAllowedVisibility = 0;
        int templateModelCopyAllowedVisibility = 0;
        int templateModelCreateAllowedVisibility = 0;
        int templateModelAddToFavoriteVisibleVisibility = 0;

        // 0xff is the union of every mask used below, so when none of its bits is set this method
        // changes nothing.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 is the editAllowed bit 0x1 plus the model bit 0x40 and the full bit 0x80.
            // For example, after only editAllowed changes, dirtyFlags is 0x1, so this block and
            // labelFive's update run while the other five blocks are skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (templateModel != null) {
                    // read templateModel.editAllowed
                    templateModelEditAllowed = templateModel.getEditAllowed();
                }
                // Re-registers slot 0 on the current LiveData so that changes from a new model are
                // observed. Passing null, when the model is null, unregisters the observer on the
                // old LiveData.
                updateLiveDataRegistration(0, templateModelEditAllowed);


                if (templateModelEditAllowed != null) {
                    // read templateModel.editAllowed.getValue()
                    templateModelEditAllowedGetValue = templateModelEditAllowed.getValue();
                }
                // safeUnbox turns a null value, such as a LiveData with nothing set yet, into
                // false, so the label is hidden with GONE instead of failing on unboxing.
                templateModelEditAllowedUnboxed = ViewDataBinding.safeUnbox(templateModelEditAllowedGetValue);
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (templateModelEditAllowedUnboxed) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // read templateModel.editAllowed ? View.VISIBLE : View.GONE
                templateModelEditAllowedVisibility = templateModelEditAllowedUnboxed ? View.VISIBLE : View.GONE;
            }
            // Same steps for removeFromFavoriteVisible in slot 1, feeding labelFour.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (templateModel != null) {
                    // read templateModel.removeFromFavoriteVisible
                    templateModelRemoveFromFavoriteVisible = templateModel.getRemoveFromFavoriteVisible();
                }
                updateLiveDataRegistration(1, templateModelRemoveFromFavoriteVisible);


                if (templateModelRemoveFromFavoriteVisible != null) {
                    // read templateModel.removeFromFavoriteVisible.getValue()
                    templateModelRemoveFromFavoriteVisibleGetValue = templateModelRemoveFromFavoriteVisible.getValue();
                }
                templateModelRemoveFromFavoriteVisibleUnboxed = ViewDataBinding.safeUnbox(templateModelRemoveFromFavoriteVisibleGetValue);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (templateModelRemoveFromFavoriteVisibleUnboxed) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // read templateModel.removeFromFavoriteVisible ? View.VISIBLE : View.GONE
                templateModelRemoveFromFavoriteVisibleVisibility = templateModelRemoveFromFavoriteVisibleUnboxed ? View.VISIBLE : View.GONE;
            }
            // Same steps for deleteAllowed in slot 2, feeding labelSix.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (templateModel != null) {
                    // read templateModel.deleteAllowed
                    templateModelDeleteAllowed = templateModel.getDeleteAllowed();
                }
                updateLiveDataRegistration(2, templateModelDeleteAllowed);


                if (templateModelDeleteAllowed != null) {
                    // read templateModel.deleteAllowed.getValue()
                    templateModelDeleteAllowedGetValue = templateModelDeleteAllowed.getValue();
                }
                templateModelDeleteAllowedUnboxed = ViewDataBinding.safeUnbox(templateModelDeleteAllowedGetValue);
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (templateModelDeleteAllowedUnboxed) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // read templateModel.deleteAllowed ? View.VISIBLE : View.GONE
                templateModelDeleteAllowedVisibility = templateModelDeleteAllowedUnboxed ? View.VISIBLE : View.GONE;
            }
            // Same steps for copyAllowed in slot 3, feeding labelTwo.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (templateModel != null) {
                    // read templateModel.copyAllowed
                    templateModelCopyAllowed = templateModel.getCopyAllowed();
                }
                updateLiveDataRegistration(3, templateModelCopyAllowed);


                if (templateModelCopyAllowed != null) {
                    // read templateModel.copyAllowed.getValue()
                    templateModelCopyAllowedGetValue = templateModelCopyAllowed.getValue();
                }
                templateModelCopyAllowedUnboxed = ViewDataBinding.safeUnbox(templateModelCopyAllowedGetValue);
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (templateModelCopyAllowedUnboxed) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // read templateModel.copyAllowed ? View.VISIBLE : View.GONE
                templateModelCopyAllowedVisibility = templateModelCopyAllowedUnboxed ? View.VISIBLE : View.GONE;
            }
            // Same steps for createAllowed in slot 4, feeding labelThree.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (templateModel != null) {
                    // read templateModel.createAllowed
                    templateModelCreateAllowed = templateModel.getCreateAllowed();
                }
                updateLiveDataRegistration(4, templateModelCreateAllowed);


                if (templateModelCreateAllowed != null) {
                    // read templateModel.createAllowed.getValue()
                    templateModelCreateAllowedGetValue = templateModelCreateAllowed.getValue();
                }
                templateModelCreateAllowedUnboxed = ViewDataBinding.safeUnbox(templateModelCreateAllowedGetValue);
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (templateModelCreateAllowedUnboxed) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // read templateModel.createAllowed ? View.VISIBLE : View.GONE
                templateModelCreateAllowedVisibility = templateModelCreateAllowedUnboxed ? View.VISIBLE : View.GONE;
            }
            // Same steps for addToFavoriteVisible in slot 5, feeding labelOne.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (templateModel != null) {
                    // read templateModel.addToFavoriteVisible
                    templateModelAddToFavoriteVisible = templateModel.getAddToFavoriteVisible();
                }
                updateLiveDataRegistration(5, templateModelAddToFavoriteVisible);


                if (templateModelAddToFavoriteVisible != null) {
                    // read templateModel.addToFavoriteVisible.getValue()
                    templateModelAddToFavoriteVisibleGetValue = templateModelAddToFavoriteVisible.getValue();
                }
                templateModelAddToFavoriteVisibleUnboxed = ViewDataBinding.safeUnbox(templateModelAddToFavoriteVisibleGetValue);
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (templateModelAddToFavoriteVisibleUnboxed) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // read templateModel.addToFavoriteVisible ? View.VISIBLE : View.GONE
                templateModelAddToFavoriteVisibleVisibility = templateModelAddToFavoriteVisibleUnboxed ? View.VISIBLE : View.GONE;
            }

        }
        // The listeners are final and do not depend on the model, so they are attached only on a
        // full pass (0x80), normally once after construction. Each label gets the listener whose
        // action matches the flag that controls its visibility.
        if ((dirtyFlags & 0x80L) != 0) {

            this.labelOne.setOnClickListener(this.clickListenerFour);
            this.labelTwo.setOnClickListener(this.clickListenerThree);
            this.labelThree.setOnClickListener(this.clickListenerTwo);
            this.labelFour.setOnClickListener(this.clickListenerFive);
            this.labelFive.setOnClickListener(this.clickListenerOne);
            this.labelSix.setOnClickListener(this.clickListenerSix);
        }
        // Each visibility is written under the same mask that computed it. This keeps a skipped
        // block from overwriting a label with the local's initial 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.labelOne.setVisibility(templateModelAddToFavoriteVisibleVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.labelTwo.setVisibility(templateModelCopyAllowedVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.labelThree.setVisibility(templateModelCreateAllowedVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.labelFour.setVisibility(templateModelRemoveFromFavoriteVisibleVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.labelFive.setVisibility(templateModelEditAllowedVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.labelSix.setVisibility(templateModelDeleteAllowedVisibility);
        }
    }

    /**
     * True whenever any bit of dirtyFlags is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x80 rather than ORing it in. Because 0x80 is part of every mask, this alone makes
     * the next pass re-read all six LiveData and reapply the listeners and every visibility.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Stores the model before marking bit 0x40, so the next executeBindings sees the new model and
     * re-registers all six slots on its LiveData. Id 28 is the same variable id that setVariable
     * accepts.
     */
    public void setTemplateModel(TemplatesActionViewModel TemplateModel) {
        this.templateModel = TemplateModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Routes a change from registration slot localFieldId to its handler. The slot numbers are
     * those passed to updateLiveDataRegistration in executeBindings, and an unknown slot returns
     * false so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEditAllowedChanged((LiveData<Boolean>) object, fieldId);
            case 1:
                return onRemoveFromFavoriteVisibleChanged((LiveData<Boolean>) object, fieldId);
            case 2:
                return onDeleteAllowedChanged((LiveData<Boolean>) object, fieldId);
            case 3:
                return onCopyAllowedChanged((LiveData<Boolean>) object, fieldId);
            case 4:
                return onCreateAllowedChanged((LiveData<Boolean>) object, fieldId);
            case 5:
                return onAddToFavoriteVisibleChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true only for variable id 28, after applying it through setTemplateModel. Any other
     * id leaves the binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setTemplateModel((TemplatesActionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
