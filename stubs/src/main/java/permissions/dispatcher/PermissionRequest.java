// Stand-in for the PermissionsDispatcher library's PermissionRequest: a pending request the rationale goes on with or drops.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
