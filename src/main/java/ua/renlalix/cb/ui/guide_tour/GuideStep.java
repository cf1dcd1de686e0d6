/*
 * Immutable description of one tour step: the rectangle to highlight, an optional alternative
 * focus rectangle, the tooltip's title and text, and whether the tooltip sits above or below.
 * GuideTour reads these values when it builds spotlight targets and tooltips.
 */
package ua.renlalix.cb.ui.guide_tour;

import android.graphics.Rect;

public class GuideStep {

    private final String title;
    private final Rect targetRect;
    /**
     * May be null; GuideTour uses it in place of targetRect only when the target overlaps the
     * bottom button row.
     */
    private final Rect focusRect;
    private final String description;
    private final Placement placement;

    /**
     * Defaults to no focus rect and a tooltip below the target.
     */
    public GuideStep(Rect targetRect, String title, String description) {
        this(targetRect, null, title, description, Placement.BOTTOM);
    }

    public Placement getPlacement() {
        return placement;
    }

    public Rect getFocusRect() {
        return focusRect;
    }

    public String getTitle() {
        return title;
    }

    public Rect getTargetRect() {
        return targetRect;
    }

    public String getDescription() {
        return description;
    }

    public GuideStep(Rect targetRect, Rect focusRect, String title, String description, Placement placement) {
        this.targetRect = targetRect;
        this.focusRect = focusRect;
        this.title = title;
        this.description = description;
        this.placement = placement;
    }

    public enum Placement {
        TOP, BOTTOM
    }
}
