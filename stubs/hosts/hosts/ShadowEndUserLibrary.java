/*
 * Host stand-in (Robolectric shadow): the certificate authority's native library (EUSignJava),
 * a device library that is not rebuilt here.
 */
package hosts;

import org.robolectric.annotation.Implements;

@Implements(className = "com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserLibrary")
public class ShadowEndUserLibrary {
}
