package nm;

/**
 * The e-reporting document creation flow's navigation, as its steps hold it; implemented by the
 * flow's router.
 */
public interface Navigator {
}
