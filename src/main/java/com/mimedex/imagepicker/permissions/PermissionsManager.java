/*
 * Singleton that asks for the permissions the app does not hold yet and queues the caller's action
 * until the activity passes on the system's answer. When every permission is already held, the
 * action runs at once. Otherwise it waits in a shared list that the next notifyPermissionsChange
 * empties, so all queued actions get the same outcome. Both methods synchronize on the instance.
 */
package com.mimedex.imagepicker.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions not held yet and runs the waiting actions when the activity passes the
 * result on through notifyPermissionsChange.
 */
public class PermissionsManager {
    private static final PermissionsManager INSTANCE = new PermissionsManager();
    private final List<PermissionsResultAction> mPending = new ArrayList<>();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                                     PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            action.onGranted();
        } else {
            mPending.add(action);
            // Every request uses code 1, so a result cannot be matched to a particular call.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
        }
    }

    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        String denied = null;
        // Stops at the shorter array so neither is read past its end, and the first refused
        // permission becomes the one reported.
        for (int i = 0; i < permissions.length && i < results.length; i++) {
            if (results[i] != PackageManager.PERMISSION_GRANTED) {
                denied = permissions[i];
                break;
            }
        }
        // The list is copied and cleared before any action runs, so an action that asks again is
        // queued for the next result, not this one.
        List<PermissionsResultAction> actions = new ArrayList<>(mPending);
        mPending.clear();
        for (PermissionsResultAction action : actions) {
            if (denied == null) {
                action.onGranted();
            } else {
                action.onDenied(denied);
            }
        }
    }
}
