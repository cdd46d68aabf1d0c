/*
 * Checks runtime permissions for an Activity or a support Fragment, then calls the target's
 * annotated handler methods by reflection. needPermission asks only for the permissions not yet
 * held; when none are missing it calls the granted handlers at once. The host must pass its own
 * permission result to onRequestPermissionsResult here, which picks one of the three outcomes. The
 * class keeps no state, so the request code alone links a request to its handlers.
 */
package com.mimedex.imagepicker.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.mimedex.imagepicker.permission.annotation.OnMPermissionDenied;
import com.mimedex.imagepicker.permission.annotation.OnMPermissionGranted;
import com.mimedex.imagepicker.permission.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for an Activity or a support Fragment: the result calls the target's public
 * method annotated with OnMPermissionGranted, OnMPermissionDenied or OnMPermissionNeverAskAgain
 * for the same request code.
 */
public class MPermission {

    public static void needPermission(Object target, int requestCode, String... permissions) {
        Activity activity = activity(target);
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            call(target, OnMPermissionGranted.class, requestCode);
        } else if (target instanceof Fragment) {
            ((Fragment) target).requestPermissions(missing.toArray(new String[0]), requestCode);
        } else {
            // An Activity target gets the result in its own onRequestPermissionsResult and must
            // pass it on to the static method below.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        // Starts as granted, so an empty grantResults array dispatches the granted handlers.
        Class<? extends Annotation> outcome = OnMPermissionGranted.class;
        for (int i = 0; i < grantResults.length; i++) {
            // The first refused permission decides the outcome; later entries are not looked at.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // Android shows no rationale once the user chose "never ask again".
                outcome = ActivityCompat.shouldShowRequestPermissionRationale(activity(target), permissions[i])
                        ? OnMPermissionDenied.class : OnMPermissionNeverAskAgain.class;
                break;
            }
        }
        call(target, outcome, requestCode);
    }

    private static Activity activity(Object target) {
        // Any target that is not a Fragment is cast to Activity, so other types throw
        // ClassCastException.
        return target instanceof Fragment ? ((Fragment) target).getActivity() : (Activity) target;
    }

    private static void call(Object target, Class<? extends Annotation> type, int requestCode) {
        // getMethods lists only public methods, inherited ones included, so handlers must be
        // public. Every method whose annotation value equals the request code is invoked, in no
        // set order.
        for (Method m : target.getClass().getMethods()) {
            Annotation a = m.getAnnotation(type);
            // The code is read from whichever of the three annotation types was found; -1 means
            // none. The null check below stops a request code of -1 from matching methods without
            // the annotation.
            int code = a instanceof OnMPermissionGranted ? ((OnMPermissionGranted) a).value()
                    : a instanceof OnMPermissionDenied ? ((OnMPermissionDenied) a).value()
                    : a instanceof OnMPermissionNeverAskAgain ? ((OnMPermissionNeverAskAgain) a).value() : -1;
            if (a != null && code == requestCode) {
                try {
                    // Called with no arguments, so a handler that declares parameters fails with
                    // IllegalArgumentException, which is rethrown below.
                    m.invoke(target);
                } catch (Exception e) {
                    // Reflection failures become unchecked here, including an exception thrown by
                    // the handler itself (wrapped in InvocationTargetException).
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
