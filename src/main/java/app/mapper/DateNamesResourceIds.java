/*
 * Integer resource identifiers for month and quarter name resources, kept as constants.
 */
package app.mapper;

/**
 * Resource's identifiers.
 */
public final class DateNamesResourceIds {
  public static final int month_names = 2130903048;

  public static final int quarter_cumulative_names = 2130903051;

  public static final int quarter_names = 2130903052;
}
