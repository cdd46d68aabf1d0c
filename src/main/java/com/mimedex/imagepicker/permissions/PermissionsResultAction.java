package com.mimedex.imagepicker.permissions;

/**
 * Told by PermissionsManager whether all the asked permissions were granted, or which one was not.
 */
public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
