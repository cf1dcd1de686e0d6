/*
 * Host stand-in (Robolectric shadow): Google Play services' map, absent under Robolectric.
 */
package hosts;

import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.annotation.Implements;

@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {
}
