// Part of the stand-in for Google's EasyPermissions (served only in its AndroidX builds): the
// fragment or activity a request comes from, and the platform calls made on its behalf.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

abstract class PermissionHost {

    /** The host itself (the object that may implement PermissionCallbacks). */
    abstract Object get();

    abstract Activity getActivity();

    abstract boolean shouldShowRationale(String perm);

    /** Asks the platform; its answer comes back to the host's onRequestPermissionsResult. */
    abstract void requestPermissions(String[] perms, int requestCode);

    abstract void startActivity(Intent intent);

    static PermissionHost of(final Fragment fragment) {
        return new PermissionHost() {
            @Override
            Object get() {
                return fragment;
            }

            @Override
            Activity getActivity() {
                return fragment.getActivity();
            }

            @Override
            boolean shouldShowRationale(String perm) {
                return fragment.shouldShowRequestPermissionRationale(perm);
            }

            @Override
            void requestPermissions(String[] perms, int requestCode) {
                fragment.requestPermissions(perms, requestCode);
            }

            @Override
            void startActivity(Intent intent) {
                fragment.startActivity(intent);
            }
        };
    }

    static PermissionHost of(final Activity activity) {
        return new PermissionHost() {
            @Override
            Object get() {
                return activity;
            }

            @Override
            Activity getActivity() {
                return activity;
            }

            @Override
            boolean shouldShowRationale(String perm) {
                return ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
            }

            @Override
            void requestPermissions(String[] perms, int requestCode) {
                ActivityCompat.requestPermissions(activity, perms, requestCode);
            }

            @Override
            void startActivity(Intent intent) {
                activity.startActivity(intent);
            }
        };
    }
}
