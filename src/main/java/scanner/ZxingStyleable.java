/*
 * Groups integer identifiers into arrays, one per view, each followed by constants naming
 * positions within it.
 */
package scanner;

public final class ZxingStyleable {
  public static final int[] zxing_camera_preview = {
    2130969505, 2130969506, 2130969508, 2130969511
  };
  /**
   * Constants index the array just above them: zxing_camera_preview_zxing_use_texture_view = 3
   * picks the fourth of four entries, so reordering an array means renumbering its constants.
   */
  public static final int zxing_camera_preview_zxing_framing_rect_height = 0;
  public static final int zxing_camera_preview_zxing_framing_rect_width = 1;
  public static final int zxing_camera_preview_zxing_preview_scaling_strategy = 2;
  public static final int zxing_camera_preview_zxing_use_texture_view = 3;
  public static final int[] zxing_finder = {
    2130969507, 2130969509, 2130969512, 2130969513
  };
  public static final int zxing_finder_zxing_possible_result_points = 0;
  public static final int zxing_finder_zxing_result_view = 1;
  public static final int zxing_finder_zxing_viewfinder_laser = 2;
  public static final int zxing_finder_zxing_viewfinder_mask = 3;
  public static final int[] zxing_view = {
    2130969510
  };
  public static final int zxing_view_zxing_scanner_layout = 0;
}
