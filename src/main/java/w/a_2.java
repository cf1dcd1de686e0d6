/*
 * Holds fixed int constants under names such as top, bottom, start, end and wrap; being
 * compile-time constants, they are inlined into code that reads them.
 */
package w;

public final class a_2 {
  public static final int bottom = 2131361959;

  public static final int end = 2131362286;

  public static final int gone = 2131362382;

  public static final int invisible = 2131362446;

  public static final int left = 2131362518;

  public static final int packed = 2131362708;

  public static final int parent = 2131362710;

  public static final int percent = 2131362748;

  public static final int right = 2131362845;

  public static final int spread = 2131362972;

  public static final int spread_inside = 2131362973;

  public static final int start = 2131362978;

  public static final int top = 2131363112;

  public static final int wrap = 2131363285;

  /**
   * The private constructor prevents instances, so only the static fields are used.
   */
  private a_2() {
  }
}
