/*
 * Gives three views of the parent binding second names. The constructor passes all five views up
 * unchanged, then stores the icon button, icon layout and caption text again under new fields, so
 * each pair refers to the same object.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The what's-new banner (layout list_item_wats_new) under the names its adapter uses: the icon
 * button closes it, a tap on the tile confirms, and the caption carries the message.
 * IconShadowBinding binds it.
 */
public abstract class WatsNewBinding extends IconShadowBaseBinding {
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final ConstraintLayout confirmButton;
    @NonNull
    public final TextView messageText;

    protected WatsNewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton iconButton, ConstraintLayout iconLayout, TextView captionText, AppCompatImageView ivIcon, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount, iconButton, iconLayout, captionText, ivIcon, valueText);
        // No new views are created, and the other two, ivIcon and valueText, keep only their names
        // in the parent binding.
        this.closeButton = iconButton;
        this.confirmButton = iconLayout;
        this.messageText = captionText;
    }
}
