package com.tordera.certificateAuthority.endUser.libraries.signJava;

/**
 * Signing time of verified data, as part of EndUserSignInfo. The plain verification does not
 * report the time, so it is left empty there.
 */
public class EndUserTimeInfo {
}
