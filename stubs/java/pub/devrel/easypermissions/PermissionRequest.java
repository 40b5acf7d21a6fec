// Stand-in for pub.devrel.easypermissions.PermissionRequest (Google's EasyPermissions, served only
// in its AndroidX builds): a permission request from a fragment or activity, with its rationale
// dialog's texts.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.support.v4.app.Fragment;

public final class PermissionRequest {

    final PermissionHost host;
    final int requestCode;
    final String[] perms;
    final String rationale;
    final String positiveButtonText;
    final String negativeButtonText;

    private PermissionRequest(Builder b) {
        host = b.host;
        requestCode = b.requestCode;
        perms = b.perms;
        rationale = b.rationale;
        positiveButtonText = b.positiveButtonText;
        negativeButtonText = b.negativeButtonText;
    }

    public static final class Builder {

        private final PermissionHost host;
        private final int requestCode;
        private final String[] perms;
        private String rationale;
        private String positiveButtonText;
        private String negativeButtonText;

        public Builder(Fragment fragment, int requestCode, String... perms) {
            this(PermissionHost.of(fragment), requestCode, perms);
        }

        public Builder(Activity activity, int requestCode, String... perms) {
            this(PermissionHost.of(activity), requestCode, perms);
        }

        private Builder(PermissionHost host, int requestCode, String... perms) {
            this.host = host;
            this.requestCode = requestCode;
            this.perms = perms;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setPositiveButtonText(String text) {
            this.positiveButtonText = text;
            return this;
        }

        public Builder setNegativeButtonText(String text) {
            this.negativeButtonText = text;
            return this;
        }

        /**
         * A rationale that is never set stays null in this stub, so the dialog gets no message,
         * unlike the library, whose build() falls back to its own default rationale text.
         */
        public PermissionRequest build() {
            return new PermissionRequest(this);
        }
    }
}
