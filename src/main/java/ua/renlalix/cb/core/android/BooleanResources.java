/*
 * One constant is set in the static block, so it is not a compile-time constant: other classes
 * read it at run time instead of inlining it.
 */
package ua.renlalix.cb.core.android;

/** Ids of boolean resources. */
public final class BooleanResources {
  public static final int abc_action_bar_embed_tabs = 2131034112;
  public static final int abc_config_actionMenuItemAllCaps = 2131034113;
  public static final int blur_dialog_has_bottom_navigation_bar;
  public static final int mtrl_btn_textappearance_all_caps = 2131034119;

  static {
    blur_dialog_has_bottom_navigation_bar = 2131034114;
  }
}
