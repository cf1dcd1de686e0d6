/*
 * Row containing only an indeterminate progress bar, tinted once at construction with the given
 * color int; it has no bind logic.
 */
package ua.renlalix.cb.presentation.core.recycler.holders;

import android.content.res.ColorStateList;
import android.view.ViewGroup;

import app.res.LayoutIds;

import ua.renlalix.cb.presentation.databinding.ProgressLayoutBinding;

public class ProgressViewHolder extends BindingViewHolder<ProgressLayoutBinding, String> {
    public ProgressViewHolder(ViewGroup parent, int progressColor) {
        super(inflate(LayoutIds.list_item_progress, parent));
        // 0 keeps the default tint
        if (progressColor != 0) {
            // valueOf builds a single-color list that is used for every view state.
            binding.progressBar.setIndeterminateTintList(ColorStateList.valueOf(progressColor));
        }
    }
}
