/*
 * An empty class with no members, annotations or behaviour.
 */
package ua.renlalix.cb.ui.fea_requests;

public class FeaRequestsModule {
}
