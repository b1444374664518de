/*
 * Turns permission calls for an activity into ActivityCompat calls. It also holds the rationale
 * dialog that the fragment delegates e and h reuse. The dialog holds back the actual request until
 * its positive button is pressed.
 */
package pub.devrel.easypermissions.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

/**
 * Permissions delegate for a plain {@link Activity} from M on.
 */
class a extends g<Activity> {

    public a(Activity host) {
        super(host);
    }

    @Override
    public void a(int requestCode, String... perms) {
        // ActivityCompat delivers the user's answer to the activity's onRequestPermissionsResult,
        // tagged with requestCode.
        ActivityCompat.requestPermissions(c(), perms, requestCode);
    }

    @Override
    public void a(String rationale,
                  String positiveButton,
                  String negativeButton,
                  int theme,
                  int requestCode,
                  String... perms) {
        // This resolves to the static a below, not to itself, because this is a g; activity and
        // fragment delegates therefore share one dialog.
        a(this, rationale, positiveButton, negativeButton, theme, requestCode, perms);
    }

    @Override
    public boolean a(String perm) {
        // True when the user denied the permission earlier without choosing not to be asked again.
        // False before the first request.
        return ActivityCompat.shouldShowRequestPermissionRationale(c(), perm);
    }

    @Override
    public Context b() {
        return c();
    }

    /**
     * Shows the rationale in a dialog of the given theme (0 for the default); the positive button
     * requests perms through the delegate, the negative one only closes the dialog.
     */
    static void a(final g<?> delegate,
                  String rationale,
                  String positiveButton,
                  String negativeButton,
                  int theme,
                  final int requestCode,
                  final String... perms) {
        // delegate.b() supplies the dialog's Context; for e and h that is the fragment's activity.
        new AlertDialog.Builder(delegate.b(), theme)
                .setMessage(rationale)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Calls back into the delegate's own request method, so a fragment
                        // delegate requests through its fragment. Nothing is requested if the
                        // dialog is cancelled.
                        delegate.a(requestCode, perms);
                    }
                })
                .setNegativeButton(negativeButton, null)
                .show();
    }
}
