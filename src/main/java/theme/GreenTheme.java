package theme;

/**
 * The light green theme as the auth screens and HomeActivity check for it (instanceof);
 * implemented by ThemeLightGreen.
 */
public interface GreenTheme extends ThemeColors {
}
