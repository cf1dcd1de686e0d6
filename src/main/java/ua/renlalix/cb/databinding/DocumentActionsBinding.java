/*
 * Binds a document-details action bar to a DetailsActionsViewModel and a ThemeManager. Six kinds
 * of action view (send, send to sign, sign, cancel, edit, remove) are shown or hidden from
 * observable flags on the model, and the theme's tint colour is applied to the buttons, icons and
 * texts. Setters and observable-change callbacks only OR bits into a shared dirtyFlags mask under
 * a lock and request a rebind. executeBindings later takes and clears that mask and updates just
 * the views whose bits are set. Clicks go through ClickListener objects carrying a numeric id back
 * into _internalCallbackOnClick, which forwards to the matching model method.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.binding.rates.ClickListener;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.ui.core.models.DetailsActionsViewModel;

/**
 * The four buttons, two containers, the buttons layout and the uiModel and tm variables are
 * inherited from ActionButtonsBinding; this class adds the header views, the click listeners and
 * the dirty-bit logic.
 */
public class DocumentActionsBinding extends ActionButtonsBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener signListener;

    /**
     * Low bits mark what changed: 1 canSend, 2 canSendToSign, 4 canRemove, 8 the slot-3
     * send-to-sign state, 16 canSign, 32 canCancel, 64 canEdit, 128 a new model, 256 a new theme
     * manager, 512 a full invalidation. Starting at -1 sets every bit, so hasPendingBindings
     * reports work even before the constructor's invalidateAll. Higher bits exist only in
     * executeBindings' local copy, where they record branch results.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView statusIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView statusText;

    /**
     * Each listener carries the id that _internalCallbackOnClick switches on: send 4, remove 1,
     * edit 2, cancel 6, send to sign 5, and signListener 3.
     */
    private final View.OnClickListener sendListener;
    private final View.OnClickListener removeListener;
    private final View.OnClickListener editListener;
    private final View.OnClickListener cancelListener;
    private final View.OnClickListener sendToSignListener;

    /**
     * mapBindings walks the inflated hierarchy into a 12-element array of bound views, which the
     * private constructor then casts by index.
     */
    public DocumentActionsBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds));
    }

    private DocumentActionsBinding(DataBindingComponent component, View view, Object[] objs) {
        // The 7 passed up is the number of observable slots used with updateRegistration, matching
        // indices 0 to 6 in onFieldChange. The array indices decide which inflated view becomes
        // each inherited field, so a different layout order would break these casts.
        super(component, view, 7, (MaterialButton) objs[11], (LinearLayout) objs[4], (LinearLayout) objs[1],
                (MaterialButton) objs[9], (MaterialButton) objs[10], (MaterialButton) objs[8], (RelativeLayout) objs[7]);

        this.firstButton.setTag(null);
        this.firstContainer.setTag(null);

        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        this.iconView = (AppCompatImageView) objs[2];
        this.iconView.setTag(null);
        this.titleView = (AppCompatTextView) objs[3];
        this.titleView.setTag(null);
        this.statusIcon = (AppCompatImageView) objs[5];
        this.statusIcon.setTag(null);
        this.statusText = (AppCompatTextView) objs[6];
        this.statusText.setTag(null);
        this.secondContainer.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.buttonsLayout.setTag(null);
        setRootTag(view);

        // These ids must stay in step with the cases in _internalCallbackOnClick, or a click would
        // reach the wrong model method.
        sendListener = new ClickListener(this, 4);
        removeListener = new ClickListener(this, 1);
        editListener = new ClickListener(this, 2);
        cancelListener = new ClickListener(this, 6);
        sendToSignListener = new ClickListener(this, 5);
        signListener = new ClickListener(this, 3);

        // invalidateAll sets only bit 512, which every mask in executeBindings contains. The first
        // pass therefore computes every visibility and the tint, and attaches the click listeners,
        // which are attached only when that bit is set.
        invalidateAll();
    }

    /**
     * The model is read at click time rather than captured when the listener is built, so clicks
     * follow a model swapped in later by setModel. With no model, or with an unknown id, the click
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        switch (i) {
            case 1: {
                DetailsActionsViewModel variable = this.uiModel;
                if (!(variable == null)) {
                    variable.onClickRemove();
                }
                break;
            }
            case 2: {
                DetailsActionsViewModel variable = this.uiModel;
                if (!(variable == null)) {
                    variable.onClickEdit();
                }
                break;
            }
            case 3: {
                DetailsActionsViewModel variable = this.uiModel;
                if (!(variable == null)) {
                    variable.onClickSign();
                }
                break;
            }
            case 4: {
                DetailsActionsViewModel variable = this.uiModel;
                if (!(variable == null)) {
                    variable.onClickSend();
                }
                break;
            }
            case 5: {
                DetailsActionsViewModel variable = this.uiModel;
                if (!(variable == null)) {
                    variable.onClickSendToSign();
                }
                break;
            }
            case 6: {
                DetailsActionsViewModel variable = this.uiModel;
                if (!(variable == null)) {
                    variable.onClickCancel();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Works in three stages. First it reads each observable whose bits are dirty and records the
     * results as high bits in the local mask. Then it chains those results into the combined root
     * and buttons-row visibilities. Last it touches only the views whose mask bits are set. Values
     * left at 0 in skipped branches equal View.VISIBLE but are never applied, because each setter
     * below is guarded by the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen together under the lock, so a flag set by another thread after
        // this point survives for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DetailsActionsViewModel model = this.uiModel;
        ThemeManager themeManager = this.tm;
        ObservableBoolean canEdit;
        int secondButtonVisibility;
        ObservableBoolean canRemove;
        ObservableBoolean canCancel;
        boolean cannotSend;
        ObservableBoolean canSendToSign;
        int secondContainerVisibility;
        int firstContainerVisibility;
        boolean canSendValue;
        int fourthButtonVisibility;
        boolean canSignValue;
        boolean canEditValue;
        int thirdButtonVisibility;
        boolean canSendToSignValue;
        int firstButtonVisibility;
        boolean canRemoveValue;
        ObservableBoolean canSign;
        ObservableBoolean canSend;
        boolean canCancelValue;
        // 0x2ff is every low bit except the theme bit 256, so a theme-only change skips all model
        // reads.
        if ((0x2ffL & dirtyFlags) != 0L) {
            // 0x2f7 gathers the bits that can change root visibility: send, send to sign, remove,
            // sign, cancel, edit, model and full invalidation. canSend is read here because the
            // root chain below starts from it.
            if ((dirtyFlags & 0x2f7L) != 0L) {
                if (model != null) {
                    canSend = model.isCanSend();
                } else {
                    canSend = null;
                }
                // Registering slot 0 to the current canSend observable makes a later change to it
                // call onChangeCanSend.
                updateRegistration(0, canSend);
                if (canSend != null) {
                    canSendValue = canSend.get();
                } else {
                    canSendValue = false;
                }
                if ((dirtyFlags & 0x281L) != 0L) {
                    dirtyFlags |= canSendValue ? 536870912L : 268435456L;
                }
                // A null model or null observable reads as false, so with no model every action
                // counts as unavailable and cannotSend is true.
                cannotSend = !canSendValue;
                // Bit 0x8000000000 tells the root chain to go on and check canEdit. Bit
                // 0x4000000000 means send alone keeps the root visible.
                if ((dirtyFlags & 0x2f7L) != 0L) {
                    if (cannotSend) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                // The extra 0x281 test leaves the send button's value at VISIBLE when this block
                // ran only because some other root-related flag changed; the guarded setter below
                // skips it anyway.
                if ((dirtyFlags & 0x281L) != 0L && !canSendValue) {
                    // A hidden send button takes up no space.
                    secondButtonVisibility = View.GONE;
                } else {
                    secondButtonVisibility = View.VISIBLE;
                }
            } else {
                canSend = null;
                canSendValue = false;
                cannotSend = false;
                secondButtonVisibility = 0;
            }
            // 0x282 is canSendToSign plus model and full invalidation. The value read here drives
            // only the third button; the root chain re-reads the flag itself when it needs it.
            long sendToSignFlags = dirtyFlags & 0x282L;
            if (sendToSignFlags != 0L) {
                if (model != null) {
                    canSendToSign = model.isCanSendToSign();
                } else {
                    canSendToSign = null;
                }
                updateRegistration(1, canSendToSign);
                if (canSendToSign != null) {
                    canSendToSignValue = canSendToSign.get();
                } else {
                    canSendToSignValue = false;
                }
                if (sendToSignFlags != 0L) {
                    dirtyFlags |= canSendToSignValue ? 2147483648L : 1073741824L;
                }
                if (!canSendToSignValue) {
                    thirdButtonVisibility = View.GONE;
                } else {
                    thirdButtonVisibility = View.VISIBLE;
                }
            } else {
                canSendToSign = null;
                canSendToSignValue = false;
                thirdButtonVisibility = 0;
            }
            long removeFlags = dirtyFlags & 0x284L;
            if (removeFlags != 0L) {
                if (model != null) {
                    canRemove = model.isCanRemove();
                } else {
                    canRemove = null;
                }
                updateRegistration(2, canRemove);
                if (canRemove != null) {
                    canRemoveValue = canRemove.get();
                } else {
                    canRemoveValue = false;
                }
                if (removeFlags != 0L) {
                    dirtyFlags |= canRemoveValue ? 34359738368L : 17179869184L;
                }
                if (!canRemoveValue) {
                    // The remove container keeps its space while it is hidden.
                    secondContainerVisibility = View.INVISIBLE;
                } else {
                    secondContainerVisibility = View.VISIBLE;
                }
            } else {
                canRemove = null;
                canRemoveValue = false;
                secondContainerVisibility = 0;
            }
            // 0x2b9 covers sign, send, cancel, bit 8, model and full invalidation, so canSign is
            // read both for the fourth button (0x290) and for the buttons-row check. When sign is
            // false, the 0x4000000 bit set below asks for canSend to be re-read later.
            if ((dirtyFlags & 0x2b9L) != 0L) {
                if (model != null) {
                    canSign = model.isCanSign();
                } else {
                    canSign = null;
                }
                updateRegistration(4, canSign);
                if (canSign != null) {
                    canSignValue = canSign.get();
                } else {
                    canSignValue = false;
                }
                if ((dirtyFlags & 0x290L) != 0L) {
                    dirtyFlags |= canSignValue ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x2b9L) != 0L) {
                    if (canSignValue) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x290L) != 0L && !canSignValue) {
                    fourthButtonVisibility = View.GONE;
                } else {
                    fourthButtonVisibility = View.VISIBLE;
                }
            } else {
                canSign = null;
                canSignValue = false;
                fourthButtonVisibility = 0;
            }
            // The cancel result is stored as 0x2000 or 0x1000 in the local mask, and the cancel
            // button collapses with GONE when unavailable.
            long cancelFlags = dirtyFlags & 0x2a0L;
            if (cancelFlags != 0L) {
                if (model != null) {
                    canCancel = model.isCanCancel();
                } else {
                    canCancel = null;
                }
                updateRegistration(5, canCancel);
                if (canCancel != null) {
                    canCancelValue = canCancel.get();
                } else {
                    canCancelValue = false;
                }
                if (cancelFlags != 0L) {
                    if (canCancelValue) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if (!canCancelValue) {
                    firstButtonVisibility = View.GONE;
                } else {
                    firstButtonVisibility = View.VISIBLE;
                }
            } else {
                canCancel = null;
                canCancelValue = false;
                firstButtonVisibility = 0;
            }
            // Edit uses INVISIBLE like the remove container, so both containers keep their
            // positions whether or not their action is available.
            long editFlags = dirtyFlags & 0x2c0L;
            if (editFlags != 0L) {
                if (model != null) {
                    canEdit = model.isCanEdit();
                } else {
                    canEdit = null;
                }
                updateRegistration(6, canEdit);
                if (canEdit != null) {
                    canEditValue = canEdit.get();
                } else {
                    canEditValue = false;
                }
                if (editFlags != 0L) {
                    dirtyFlags |= canEditValue ? 2048L : 1024L;
                }
                firstContainerVisibility = canEditValue ? View.VISIBLE : View.INVISIBLE;
            } else {
                canEditValue = false;
                canEdit = null;
                firstContainerVisibility = 0;
            }
        } else {
            // Only the theme bit can be dirty here, so every value is a placeholder that the
            // guarded setters skip.
            canSign = null;
            canSendToSign = null;
            canCancel = null;
            canRemove = null;
            canEdit = null;
            canSend = null;
            secondButtonVisibility = 0;
            thirdButtonVisibility = 0;
            firstButtonVisibility = 0;
            fourthButtonVisibility = 0;
            firstContainerVisibility = 0;
            canRemoveValue = false;
            secondContainerVisibility = 0;
            cannotSend = false;
            canSendToSignValue = false;
            canEditValue = false;
            canSignValue = false;
            canCancelValue = false;
            canSendValue = false;
        }
        int tintColor;
        // With no ThemeManager or no colours the tint falls back to 0, a fully transparent colour
        // int, and that value is applied as it is.
        if ((dirtyFlags & 0x300L) != 0L) {
            ThemeColors colors;
            if (themeManager != null) {
                colors = themeManager.getColors();
            } else {
                colors = null;
            }
            if (colors != null) {
                tintColor = colors.getTintColor();
            } else {
                tintColor = 0;
            }
        } else {
            tintColor = 0;
        }

        // The root is hidden only when no action at all is available
        boolean noSendOrEdit;
        // The root check is a chain of ANDs that reads each next flag only if all earlier ones
        // were false, each step signalled by a high bit set by the step before. canEdit is re-read
        // here because the edit block above runs only for the bits in 0x2c0, so a send-only change
        // would otherwise leave canEditValue unset.
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            ObservableBoolean canEditObservable = model != null ? model.isCanEdit() : canEdit;
            updateRegistration(6, canEditObservable);
            if (canEditObservable != null) {
                canEditValue = canEditObservable.get();
            }
            if ((dirtyFlags & 0x2c0L) != 0L) {
                dirtyFlags |= canEditValue ? 2048L : 1024L;
            }
            noSendOrEdit = !canEditValue;
        } else {
            noSendOrEdit = false;
        }
        // noSendOrEdit ends true only when send and edit are both unavailable; bit 0x20000 then
        // asks for canRemove.
        long sendOrEditFlags = dirtyFlags & 0x2f7L;
        if (sendOrEditFlags != 0L) {
            if (!cannotSend) {
                noSendOrEdit = false;
            }
            if (sendOrEditFlags != 0L) {
                if (noSendOrEdit) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            noSendOrEdit = false;
        }
        boolean noSendEditOrRemove;
        if ((dirtyFlags & 0x20000L) != 0L) {
            ObservableBoolean canRemoveObservable = model != null ? model.isCanRemove() : canRemove;
            updateRegistration(2, canRemoveObservable);
            if (canRemoveObservable != null) {
                canRemoveValue = canRemoveObservable.get();
            }
            if ((dirtyFlags & 0x284L) != 0L) {
                dirtyFlags |= canRemoveValue ? 34359738368L : 17179869184L;
            }
            noSendEditOrRemove = !canRemoveValue;
        } else {
            noSendEditOrRemove = false;
        }
        // For example, with canSend false, canEdit false and canRemove true: bit 0x8000000000 is
        // set, noSendOrEdit is true, 0x20000 is set, canRemove reads true and noSendEditOrRemove
        // is false. No further flags are read, and the root stays VISIBLE.
        long sendEditRemoveFlags = dirtyFlags & 0x2f7L;
        if (sendEditRemoveFlags != 0L) {
            if (!noSendOrEdit) {
                noSendEditOrRemove = false;
            }
            if (sendEditRemoveFlags != 0L) {
                dirtyFlags |= noSendEditOrRemove ? 33554432L : 16777216L;
            }
        } else {
            noSendEditOrRemove = false;
        }
        boolean noSignEither;
        // 0x2000000 is set only when send, edit and remove are all unavailable, so only then is
        // canSign consulted for the root.
        if ((0x2000000L & dirtyFlags) != 0L) {
            if (model != null) {
                canSign = model.isCanSign();
            }
            updateRegistration(4, canSign);
            if (canSign != null) {
                canSignValue = canSign.get();
            }
            if ((dirtyFlags & 0x290L) != 0L) {
                dirtyFlags |= canSignValue ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x2b9L) != 0L) {
                if (canSignValue) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            noSignEither = !canSignValue;
        } else {
            noSignEither = false;
        }
        long signFlags = dirtyFlags & 0x2f7L;
        if (signFlags != 0L) {
            if (!noSendEditOrRemove) {
                noSignEither = false;
            }
            if (signFlags != 0L) {
                dirtyFlags |= noSignEither ? 2199023255552L : 1099511627776L;
            }
        } else {
            noSignEither = false;
        }
        // 0x4000000 is set when canSign is false. canSend is re-read because the first block skips
        // it when only bit 8 was dirty, yet the buttons-row check below still needs it.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (model != null) {
                canSend = model.isCanSend();
            }
            updateRegistration(0, canSend);
            if (canSend != null) {
                canSendValue = canSend.get();
            }
            if ((dirtyFlags & 0x281L) != 0L) {
                dirtyFlags |= canSendValue ? 536870912L : 268435456L;
            }
        }
        boolean noCancelEither;
        // 0x20000000000 means send, edit, remove and sign are all unavailable, so canCancel is the
        // next link in the root chain.
        if ((dirtyFlags & 0x20000000000L) != 0L) {
            if (model != null) {
                canCancel = model.isCanCancel();
            }
            updateRegistration(5, canCancel);
            if (canCancel != null) {
                canCancelValue = canCancel.get();
            }
            if ((dirtyFlags & 0x2a0L) != 0L) {
                dirtyFlags |= canCancelValue ? 8192L : 4096L;
            }
            noCancelEither = !canCancelValue;
        } else {
            noCancelEither = false;
        }
        // From here canSendValue means "can sign or can send"
        long signOrSendFlags = dirtyFlags & 0x2b9L;
        // When neither sign nor send is available, bit 16384 is set and asks for canCancel below.
        if (signOrSendFlags != 0L) {
            if (canSignValue) {
                canSendValue = true;
            }
            if (signOrSendFlags != 0L) {
                dirtyFlags |= canSendValue ? 32768L : 16384L;
            }
        } else {
            canSendValue = false;
        }
        // noCancelEither holds only if the whole chain so far was unavailable; 0x2000000000 then
        // asks for canSendToSign, the last link.
        long cancelChainFlags = dirtyFlags & 0x2f7L;
        if (cancelChainFlags != 0L) {
            if (!noSignEither) {
                noCancelEither = false;
            }
            if (cancelChainFlags != 0L) {
                dirtyFlags |= noCancelEither ? 137438953472L : 68719476736L;
            }
        } else {
            noCancelEither = false;
        }
        boolean noActions;
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            if (model != null) {
                canSendToSign = model.isCanSendToSign();
            }
            updateRegistration(1, canSendToSign);
            if (canSendToSign != null) {
                canSendToSignValue = canSendToSign.get();
            }
            if ((dirtyFlags & 0x282L) != 0L) {
                dirtyFlags |= canSendToSignValue ? 2147483648L : 1073741824L;
            }
            noActions = !canSendToSignValue;
        } else {
            noActions = false;
        }
        // canCancel is re-read because its own block runs only for the bits in 0x2a0, which lacks
        // the send, sign and bit-8 changes that can also lead here.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (model != null) {
                canCancel = model.isCanCancel();
            }
            updateRegistration(5, canCancel);
            if (canCancel != null) {
                canCancelValue = canCancel.get();
            }
            if ((dirtyFlags & 0x2a0L) != 0L) {
                dirtyFlags |= canCancelValue ? 8192L : 4096L;
            }
        }
        // From here canCancelValue means "can sign, send or cancel"
        long signSendCancelFlags = dirtyFlags & 0x2b9L;
        // 4294967296 is set when none of sign, send or cancel is available, and asks for the
        // slot-3 send-to-sign state.
        if (signSendCancelFlags != 0L) {
            if (canSendValue) {
                canCancelValue = true;
            }
            if (signSendCancelFlags != 0L) {
                dirtyFlags |= canCancelValue ? 8589934592L : 4294967296L;
            }
        } else {
            canCancelValue = false;
        }
        // The root uses GONE, so with no action available the whole bar takes no space.
        long rootFlags = dirtyFlags & 0x2f7L;
        int rootVisibility;
        if (rootFlags != 0L) {
            if (!noCancelEither) {
                noActions = false;
            }
            if (rootFlags != 0L) {
                dirtyFlags |= noActions ? 2097152L : 1048576L;
            }
            if (noActions) {
                rootVisibility = View.GONE;
            } else {
                rootVisibility = View.VISIBLE;
            }
        } else {
            rootVisibility = 0;
        }
        boolean sendToSignStateValue;
        // Slot 3 is a separate registration of the model's isCanSendToSign, used only for the
        // buttons row. Its change sets bit 8, which is in 0x2b9 but not in 0x2f7 or 0x282, so it
        // refreshes the row without recomputing the third button or the root.
        if ((0x100000000L & dirtyFlags) != 0L) {
            ObservableBoolean sendToSignState = model != null ? model.isCanSendToSign() : null;
            updateRegistration(3, sendToSignState);
            if (sendToSignState != null) {
                sendToSignStateValue = sendToSignState.get();
            } else {
                sendToSignStateValue = false;
            }
        } else {
            sendToSignStateValue = false;
        }
        // The row is visible if any of sign, send, cancel or send to sign is available. For
        // example, canSign false and canSend true make canSendValue true, then canCancelValue
        // true, then the row VISIBLE, without reading the remaining flags.
        long buttonsLayoutFlags = dirtyFlags & 0x2b9L;
        int buttonsLayoutVisibility;
        if (buttonsLayoutFlags != 0L) {
            if (canCancelValue) {
                sendToSignStateValue = true;
            }
            if (buttonsLayoutFlags != 0L) {
                dirtyFlags |= sendToSignStateValue ? 524288L : 262144L;
            }
            if (!sendToSignStateValue) {
                buttonsLayoutVisibility = View.GONE;
            } else {
                buttonsLayoutVisibility = View.VISIBLE;
            }
        } else {
            buttonsLayoutVisibility = 0;
        }

        // batch finished
        if ((0x200L & dirtyFlags) != 0L) {
            // field ActionButtonsBinding.firstButton
            this.firstButton.setOnClickListener(cancelListener);
            // field ActionButtonsBinding.firstContainer
            this.firstContainer.setOnClickListener(editListener);
            // field ActionButtonsBinding.secondContainer
            this.secondContainer.setOnClickListener(removeListener);
            // field ActionButtonsBinding.secondButton
            this.secondButton.setOnClickListener(sendListener);
            // field ActionButtonsBinding.thirdButton
            this.thirdButton.setOnClickListener(sendToSignListener);
            // field ActionButtonsBinding.fourthButton
            this.fourthButton.setOnClickListener(signListener);
        }
        // Each visibility setter runs only when its own flag, the model or a full invalidation is
        // dirty.
        if ((dirtyFlags & 0x2a0L) != 0L) {
            // field ActionButtonsBinding.firstButton
            this.firstButton.setVisibility(firstButtonVisibility);
        }
        // Tint is applied only on a theme change or full invalidation, so swapping the model
        // leaves colours as they are.
        if ((dirtyFlags & 0x300L) != 0L) {
            ViewBindingAdapters.bindButtonTintColor(firstButton, tintColor);
            ViewBindingAdapters.bindImageViewTint(iconView, tintColor);
            titleView.setTextColor(tintColor);
            ViewBindingAdapters.bindImageViewTint(statusIcon, tintColor);
            statusText.setTextColor(tintColor);
            ViewBindingAdapters.bindButtonTintColor(secondButton, tintColor);
            ViewBindingAdapters.bindButtonTintColor(thirdButton, tintColor);
            ViewBindingAdapters.bindButtonTintColor(fourthButton, tintColor);
        }
        if ((dirtyFlags & 0x2c0L) != 0L) {
            this.firstContainer.setVisibility(firstContainerVisibility);
        }
        if ((dirtyFlags & 0x2f7L) != 0L) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x284L) != 0L) {
            // field ActionButtonsBinding.secondContainer
            this.secondContainer.setVisibility(secondContainerVisibility);
        }
        if ((dirtyFlags & 0x281L) != 0L) {
            // field ActionButtonsBinding.secondButton
            this.secondButton.setVisibility(secondButtonVisibility);
        }
        if ((dirtyFlags & 0x282L) != 0L) {
            // field ActionButtonsBinding.thirdButton
            this.thirdButton.setVisibility(thirdButtonVisibility);
        }
        if ((dirtyFlags & 0x290L) != 0L) {
            // field ActionButtonsBinding.fourthButton
            this.fourthButton.setVisibility(fourthButtonVisibility);
        }
        if ((dirtyFlags & 0x2b9L) != 0L) {
            // field ActionButtonsBinding.buttonsLayout
            this.buttonsLayout.setVisibility(buttonsLayoutVisibility);
        }
    }

    /**
     * Returns true while any bit remains, including bits set by change callbacks after the last
     * pass.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 512 alone already selects every branch.
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    /**
     * Bit 128 is in every model-related mask but not in 0x300, so a new model recomputes all
     * visibilities and re-registers its observables while the tint stays as it is.
     */
    public void setModel(DetailsActionsViewModel model) {
        this.uiModel = model;
        synchronized (this) {
            dirtyFlags |= 128L;
        }
        // 28 is the same variable id that setVariable accepts for the model.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * index is the slot given to updateRegistration. A true result tells the base class that a
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int index, Object o, int fieldId) {
        switch (index) {
            case 0:
                return onChangeCanSend((ObservableBoolean) o, fieldId);
            case 1:
                return onChangeCanSendToSign((ObservableBoolean) o, fieldId);
            case 2:
                return onChangeCanRemove((ObservableBoolean) o, fieldId);
            case 3:
                return onChangeSendToSignState((ObservableBoolean) o, fieldId);
            case 4:
                return onChangeCanSign((ObservableBoolean) o, fieldId);
            case 5:
                return onChangeCanCancel((ObservableBoolean) o, fieldId);
            case 6:
                return onChangeCanEdit((ObservableBoolean) o, fieldId);
        }
        return false;
    }

    /**
     * Each handler ORs its slot's bit only for field id 0 and returns false for any other id. For
     * example, cancel sets 32, which appears in 0x2a0, 0x2b9 and 0x2f7, so the cancel button, the
     * buttons row and the root are all recomputed.
     */
    private boolean onChangeCanCancel(ObservableBoolean view, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanEdit(ObservableBoolean view, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanRemove(ObservableBoolean view, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanSend(ObservableBoolean view, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanSendToSign(ObservableBoolean view, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanSign(ObservableBoolean view, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 feeds only the buttons-row mask 0x2b9.
     */
    private boolean onChangeSendToSignState(ObservableBoolean view, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 256 is only in mask 0x300, so a theme change re-applies the tint and nothing else.
     */
    public void setTm(ThemeManager tm) {
        this.tm = tm;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    /**
     * Returns false for ids other than the model and theme manager ids, letting the caller see
     * that the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setModel((DetailsActionsViewModel) variable);
        } else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
