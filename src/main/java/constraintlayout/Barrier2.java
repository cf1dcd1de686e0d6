/*
 * Places a layout barrier at the outermost edge of a set of referenced widgets on one side, chosen
 * by mode: 0 left, 1 right, 2 top, 3 bottom. When the parent has optimization 2 enabled,
 * prepareResolution gathers the referenced widgets' matching resolution nodes into widgets and
 * makes the barrier node depend on them. resolve then picks the extreme offset once every one of
 * those nodes is resolved, and resetResolution empties the list. addToSystem expresses the same
 * placement as barrier constraints in an equation system. In both paths the opposite edge is set
 * to the barrier edge, so the barrier has no width or height.
 */
package constraintlayout;

import java.util.ArrayList;

import solver.EquationSystem;
import solver.Variable;

public class Barrier2 extends HelperWidgetBase {
    /**
     * Values outside 0..3 make resolve and prepareResolution return early, and addToSystem then
     * only creates the four edge variables.
     */
    private int mode = 0;

    /**
     * Filled by prepareResolution and read by resolve; the capacity of four is only a sizing hint.
     */
    private ArrayList<ResolvableAnchor> widgets = new ArrayList<>(4);
    /**
     * When false, only referenced widgets whose isAllowedInBarrier returns true are counted.
     */
    private boolean applyToAll = true;

    public boolean getApplyToAll() {
        return this.applyToAll;
    }

    public void setApplyToAll(boolean applyToAll) {
        this.applyToAll = applyToAll;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void resetResolution() {
        super.resetResolution();
        this.widgets.clear();
    }

    @Override
    public void resolve() {
        ResolvableAnchor barrierNode = null;
        // Left and top barriers keep the smallest offset, so they start from Float.MAX_VALUE;
        // right and bottom barriers keep the largest, so their cases start from 0.
        float offset = Float.MAX_VALUE;
        switch(this.mode) {
            case 0:
                barrierNode = left.getResolution();
                break;
            case 1:
                offset = 0.0F;
                barrierNode = right.getResolution();
                break;
            case 2:
                barrierNode = top.getResolution();
                break;
            case 3:
                offset = 0.0F;
                barrierNode = bottom.getResolution();
                break;
            default:
                return;
        }

        ResolvableAnchor target = null;

        for(int i = 0; i < this.widgets.size(); ++i) {
            ResolvableAnchor node = this.widgets.get(i);
            // Any node not yet in state 1 leaves the barrier unresolved for this call.
            if (node.state != 1) {
                return;
            }

            // With offsets 10, 30 and 20, right or bottom picks 30 and left or top picks 10,
            // taking the target from the same node.
            if (this.mode != 0 && this.mode != 2) {
                if (node.offset > offset) {
                    target = node.target;
                    offset = node.offset;
                }
            } else if (node.offset < offset) {
                target = node.target;
                offset = node.offset;
            }
        }

        EquationSystem.countBarrierResolution();
        // With an empty list the target stays null and the offset keeps its start value,
        // Float.MAX_VALUE or 0.
        barrierNode.target = target;
        barrierNode.offset = offset;
        barrierNode.markResolved();
        // The opposite edge resolves to the same target and offset, which collapses the barrier to
        // a line.
        switch(this.mode) {
            case 0:
                right.getResolution().resolveTo(target, offset);
                break;
            case 1:
                left.getResolution().resolveTo(target, offset);
                break;
            case 2:
                bottom.getResolution().resolveTo(target, offset);
                break;
            case 3:
                top.getResolution().resolveTo(target, offset);
        }

    }

    @Override
    public void addToSystem(EquationSystem system) {
        // Puts the edges in left, right, top, bottom slot order, so anchors[mode] matches the mode
        // numbering; the loops below index each referenced widget's anchors by mode in the same
        // way.
        this.anchors[0] = this.left;
        this.anchors[2] = this.top;
        this.anchors[1] = this.right;
        this.anchors[3] = this.bottom;

        for(int i = 0; i < this.anchors.length; ++i) {
            this.anchors[i].variable = system.createVariable(this.anchors[i]);
        }

        if (this.mode >= 0 && this.mode < 4) {
            Variable barrierVariable = this.anchors[this.mode].variable;

            // Set when any counted widget is MATCH_CONSTRAINT along the barrier's axis, horizontal
            // for modes 0 and 1 and vertical for 2 and 3; the scan stops at the first one.
            boolean hasMatchConstraint = false;
            for(int i = 0; i < this.referencedWidgetCount; ++i) {
                LayoutWidget widget = this.referencedWidgets[i];
                if (this.applyToAll || widget.isAllowedInBarrier()) {
                    if ((this.mode == 0 || this.mode == 1) && widget.getHorizontalBehaviour() == LayoutWidget.DimensionMode.MATCH_CONSTRAINT) {
                        hasMatchConstraint = true;
                        break;
                    }

                    if ((this.mode == 2 || this.mode == 3) && widget.getVerticalBehaviour() == LayoutWidget.DimensionMode.MATCH_CONSTRAINT) {
                        hasMatchConstraint = true;
                        break;
                    }
                }
            }

            // A parent that wraps content on that axis clears the flag, whatever the widgets are.
            if (this.mode != 0 && this.mode != 1) {
                if (this.getParent().getVerticalBehaviour() == LayoutWidget.DimensionMode.WRAP_CONTENT) {
                    hasMatchConstraint = false;
                }
            } else if (this.getParent().getHorizontalBehaviour() == LayoutWidget.DimensionMode.WRAP_CONTENT) {
                hasMatchConstraint = false;
            }

            // Each counted widget's edge on the barrier's side gets a fresh variable. Right and
            // bottom barriers link to it through addGreaterBarrier, left and top through
            // addLowerBarrier, and both pass the flag on.
            for(int i = 0; i < this.referencedWidgetCount; ++i) {
                LayoutWidget widget = this.referencedWidgets[i];
                if (this.applyToAll || widget.isAllowedInBarrier()) {
                    Variable variable = system.createVariable(widget.anchors[this.mode]);
                    widget.anchors[this.mode].variable = variable;
                    if (this.mode != 0 && this.mode != 2) {
                        system.addGreaterBarrier(barrierVariable, variable, hasMatchConstraint);
                    } else {
                        system.addLowerBarrier(barrierVariable, variable, hasMatchConstraint);
                    }
                }
            }

            // In every mode the opposite edge is set equal to the barrier edge with zero offset.
            // Only when no match constraint was found is a barrier edge also tied to a parent
            // edge.
            if (this.mode == 0) {
                system.addEquality(this.right.variable, this.left.variable, 0, 6);
                if (!hasMatchConstraint) {
                    system.addEquality(this.left.variable, this.parent.right.variable, 0, 5);
                }
            } else if (this.mode == 1) {
                system.addEquality(this.left.variable, this.right.variable, 0, 6);
                if (!hasMatchConstraint) {
                    system.addEquality(this.left.variable, this.parent.left.variable, 0, 5);
                }
            } else if (this.mode == 2) {
                system.addEquality(this.bottom.variable, this.top.variable, 0, 6);
                if (!hasMatchConstraint) {
                    system.addEquality(this.top.variable, this.parent.bottom.variable, 0, 5);
                }
            } else if (this.mode == 3) {
                system.addEquality(this.top.variable, this.bottom.variable, 0, 6);
                if (!hasMatchConstraint) {
                    system.addEquality(this.top.variable, this.parent.top.variable, 0, 5);
                }
            }

        }
    }

    @Override
    public void prepareResolution(int level) {
        // Runs only for a parent that has optimization 2 enabled; the cast requires that parent to
        // be a LayoutWidgetContainer.
        if (this.parent != null) {
            if (((LayoutWidgetContainer) this.parent).hasOptimization(2)) {
                ResolvableAnchor barrierNode = null;
                switch(this.mode) {
                    case 0:
                        barrierNode = left.getResolution();
                        break;
                    case 1:
                        barrierNode = right.getResolution();
                        break;
                    case 2:
                        barrierNode = top.getResolution();
                        break;
                    case 3:
                        barrierNode = bottom.getResolution();
                        break;
                    default:
                        return;
                }

                barrierNode.setType(5);
                // The two edges on the other axis resolve at once to no target and offset 0.
                if (this.mode != 0 && this.mode != 1) {
                    left.getResolution().resolveTo(null, 0.0F);
                    right.getResolution().resolveTo(null, 0.0F);
                } else {
                    top.getResolution().resolveTo(null, 0.0F);
                    bottom.getResolution().resolveTo(null, 0.0F);
                }

                // Cleared first, so repeated preparation rebuilds the list instead of appending
                // duplicates.
                this.widgets.clear();

                for(int i = 0; i < this.referencedWidgetCount; ++i) {
                    ResolvableNode node = null;
                    LayoutWidget widget = this.referencedWidgets[i];
                    if (this.applyToAll || widget.isAllowedInBarrier()) {
                        switch(this.mode) {
                            case 0:
                                node = widget.left.getResolution();
                                break;
                            case 1:
                                node = widget.right.getResolution();
                                break;
                            case 2:
                                node = widget.top.getResolution();
                                break;
                            case 3:
                                node = widget.bottom.getResolution();
                        }

                        // Widgets whose chosen edge yields no node are skipped. Each kept node is
                        // listed and records the barrier node as a dependent.
                        if (node != null) {
                            ((ArrayList) this.widgets).add(node);
                            node.addDependent(barrierNode);
                        }
                    }
                }

            }
        }
    }

    @Override
    public boolean isAllowedInBarrier() {
        // Always true, so this barrier is counted by another barrier even when that one's
        // applyToAll is false.
        return true;
    }

}
