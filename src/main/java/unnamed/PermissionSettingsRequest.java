/*
 * Pairs the request's host with its checker, so code that forwards the user to the settings screen
 * can reach both.
 */
package unnamed;

/** The scope in which a request sends the user to the app settings (PermissionX ForwardScope). */
public class PermissionSettingsRequest {
    public final PermissionHost host;
    public final PermissionChecker checker;

    public PermissionSettingsRequest(PermissionHost host, PermissionChecker checker) {
        this.host = host;
        this.checker = checker;
    }
}
