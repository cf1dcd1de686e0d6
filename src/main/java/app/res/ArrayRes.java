/*
 * Integer ids of string-array resources, for Android APIs that take an array resource id.
 */
package app.res;

public final class ArrayRes {
    public static final int days_short_values = 2130903044;
    public static final int languages = 2130903047;
    public static final int months_full_values = 2130903049;
    public static final int months_genitive_values = 2130903050;
}
