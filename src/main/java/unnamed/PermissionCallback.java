/*
 * Reports whether the permissions were granted, along with the lists of granted and refused ones.
 */
package unnamed;

import java.util.List;

/**
 * Result of BaseSettingPanel.requestPermission.
 */
public interface PermissionCallback {
    void onPermissionResult(boolean isGranted, List<String> successList, List<String> failList);
}
