/*
 * Copies three style resource ids from R; pass them wherever a style or theme resource id is
 * expected.
 */
package app.res;

import ua.renlalix.cb.R;

/**
 * Android style resource ids; each constant is the id the resource table assigns to that style.
 */
public final class StyleRes {
    public static final int DialogAnimation_2 = R.style.DialogAnimation_2;
    public static final int Dialog_No_Border = R.style.Dialog_No_Border;
    public static final int ExpandableView = R.style.ExpandableView;
}
