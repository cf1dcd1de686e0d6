/*
 * Integer resource identifiers for text looked up elsewhere: day and month plurals, titles for the
 * smart ID sign and revoke dialogs, order sending results and a badge content description.
 */
package app.mapper;

/**
 * Resource's identifiers.
 */
public final class MessageResourceIds {
  public static final int mtrl_badge_content_description = 2131820564;

  public static final int plurals_days = 2131820566;

  public static final int plurals_days_from = 2131820567;

  public static final int plurals_days_term_to_work = 2131820569;

  public static final int plurals_months = 2131820570;

  public static final int plurals_months_from = 2131820571;

  public static final int smart_id_revoke_dialog_title = 2131820588;

  public static final int smart_id_sign_dialog_title = 2131820589;

  public static final int send_credit_order_complete = 2131820580;

  public static final int send_order_failure = 2131820581;
}
