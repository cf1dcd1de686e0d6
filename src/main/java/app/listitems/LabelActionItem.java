/*
 * Describes one action card by Android resource ids, fixed at construction, plus a mutable
 * selected flag. The four-argument constructor and of() both pass 0 for backgroundRes, which the
 * adapter reads as "build a coloured rounded background". The four-argument constructor also
 * passes 0 for subtitleRes, read as "no subtitle". Only the six-argument constructor can set a
 * background drawable.
 */
package app.listitems;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import ua.renlalix.cb.core.entity.AppActionItem;

public class LabelActionItem implements AppActionItem {
    private final int id;
    private final int iconRes;
    private final int colorRes;
    private final int backgroundRes;
    private final int titleRes;
    private final int subtitleRes;
    /**
     * Not part of getId, so ActionItemDiffCallback ignores it; changing only this flag won't cause
     * a card to be rebound.
     */
    private boolean selected;

    public LabelActionItem(int id, @DrawableRes int iconRes, @ColorRes int colorRes, @StringRes int titleRes) {
        this(id, iconRes, colorRes, 0, titleRes, 0);
    }

    public static LabelActionItem of(int id, @DrawableRes int iconRes, @ColorRes int colorRes, @StringRes int titleRes, @StringRes int subtitleRes) {
        return new LabelActionItem(id, iconRes, colorRes, 0, titleRes, subtitleRes);
    }

    public LabelActionItem(int id, @DrawableRes int iconRes, @ColorRes int colorRes, @DrawableRes int backgroundRes, @StringRes int titleRes, @StringRes int subtitleRes) {
        this.id = id;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
        this.backgroundRes = backgroundRes;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
    }

    public int getSubtitleRes() {
        return subtitleRes;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
