// Stand-in for pub.devrel.easypermissions.AppSettingsDialog (Google's EasyPermissions, served only
// in its AndroidX builds): a dialog that sends the user to this app's system settings screen to
// turn on permissions that can no longer be asked for.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

public class AppSettingsDialog {

    private final PermissionHost host;

    private AppSettingsDialog(PermissionHost host) {
        this.host = host;
    }

    public void show() {
        final Activity activity = host.getActivity();
        new AlertDialog.Builder(activity)
                .setTitle("需要权限")
                .setMessage("所需的权限已被拒绝，应用可能无法正常使用。请在应用设置中开启权限。")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unlike the library, which gets onActivityResult called on return, this
                        // plain start reports nothing back.
                        host.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {

        private final PermissionHost host;

        public Builder(Fragment fragment) {
            this.host = PermissionHost.of(fragment);
        }

        public Builder(Activity activity) {
            this.host = PermissionHost.of(activity);
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(host);
        }
    }
}
