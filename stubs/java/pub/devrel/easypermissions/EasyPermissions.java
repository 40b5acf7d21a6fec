// Stand-in for pub.devrel.easypermissions.EasyPermissions (Google's EasyPermissions, served only in
// its AndroidX builds, which this support-library app cannot load): checks and requests runtime
// permissions for a fragment or an activity through the platform's own calls (ContextCompat,
// Fragment.requestPermissions, ActivityCompat) and hands the answers to the PermissionCallbacks the
// code implements.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EasyPermissions {

    public interface PermissionCallbacks {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Already granted: the host is told at once (onPermissionsGranted with every permission). If the
     * platform says a rationale should be shown for one of them, a dialog with the request's
     * rationale comes first: its positive button asks the platform, its negative one reports them
     * all denied. Otherwise the platform is asked at once; its answer comes back to the host's
     * onRequestPermissionsResult.
     */
    public static void requestPermissions(final PermissionRequest request) {
        final PermissionHost host = request.host;
        final String[] perms = request.perms;
        if (hasPermissions(host.getActivity(), perms)) {
            int[] granted = new int[perms.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(request.requestCode, perms, granted, asCallbacks(host));
            return;
        }
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= host.shouldShowRationale(perm);
        }
        if (!showRationale) {
            host.requestPermissions(perms, request.requestCode);
            return;
        }
        Activity activity = host.getActivity();
        new AlertDialog.Builder(activity)
                .setMessage(request.rationale)
                .setCancelable(false)
                .setPositiveButton(request.positiveButtonText != null
                        ? request.positiveButtonText : activity.getString(android.R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                host.requestPermissions(perms, request.requestCode);
                            }
                        })
                .setNegativeButton(request.negativeButtonText != null
                        ? request.negativeButtonText : activity.getString(android.R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PermissionCallbacks callbacks = asCallbacks(host);
                                if (callbacks != null) {
                                    callbacks.onPermissionsDenied(request.requestCode,
                                            new ArrayList<>(Arrays.asList(perms)));
                                }
                            }
                        })
                .show();
    }

    private static PermissionCallbacks asCallbacks(PermissionHost host) {
        Object h = host.get();
        return h instanceof PermissionCallbacks ? (PermissionCallbacks) h : null;
    }

    /** Splits the platform's answer: granted ones to onPermissionsGranted, denied ones to onPermissionsDenied. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  PermissionCallbacks callbacks) {
        // Unlike the library, which takes any number of receivers and also runs methods marked
        // AfterPermissionGranted once all are granted, this stub takes one callbacks object and
        // runs no annotated methods.
        if (callbacks == null) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (!granted.isEmpty()) callbacks.onPermissionsGranted(requestCode, granted);
        if (!denied.isEmpty()) callbacks.onPermissionsDenied(requestCode, denied);
    }

    /**
     * Whether one of these denied permissions can no longer be asked for: the platform no longer
     * wants a rationale shown for it ("don't ask again").
     */
    public static boolean somePermissionPermanentlyDenied(Fragment host, List<String> deniedPermissions) {
        return somePermanentlyDenied(PermissionHost.of(host), deniedPermissions);
    }

    public static boolean somePermissionPermanentlyDenied(Activity host, List<String> deniedPermissions) {
        return somePermanentlyDenied(PermissionHost.of(host), deniedPermissions);
    }

    private static boolean somePermanentlyDenied(PermissionHost host, List<String> deniedPermissions) {
        for (String perm : deniedPermissions) {
            if (!host.shouldShowRationale(perm)) return true;
        }
        return false;
    }
}
