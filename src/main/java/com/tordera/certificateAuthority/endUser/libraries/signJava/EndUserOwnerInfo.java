package com.tordera.certificateAuthority.endUser.libraries.signJava;

/**
 * Signer of verified data, as part of EndUserSignInfo. The plain verification does not report
 * the signer, so it is left empty there.
 */
public class EndUserOwnerInfo {
}
