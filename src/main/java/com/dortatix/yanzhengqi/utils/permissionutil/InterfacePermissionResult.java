/*
 * Two no-argument callbacks, onGranted and onDenied, so an implementer can receive either outcome.
 */
package com.dortatix.yanzhengqi.utils.permissionutil;

public interface InterfacePermissionResult {
    void onGranted();
    void onDenied();
}
