// Stand-in for PermissionsDispatcher (org.permissionsdispatcher:permissionsdispatcher 4.x, not served): PermissionRequest.
package permissions.dispatcher;

/** Handed to a rationale: proceed asks for the permissions, cancel gives up. */
public interface PermissionRequest {

    void proceed();

    void cancel();
}
