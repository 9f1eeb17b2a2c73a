/*
 * An immutable bundle of a host, a checker and an int kind, all fixed at construction.
 */
package unnamed;

/** The scope in which a request explains its permissions before asking (PermissionX ExplainScope). */
public class PermissionDialogRequest {
    public final PermissionHost host;
    public final PermissionChecker checker;
    public final int kind;

    public PermissionDialogRequest(PermissionHost host, PermissionChecker checker, int kind) {
        this.host = host;
        this.checker = checker;
        this.kind = kind;
    }
}
