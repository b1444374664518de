/*
 * Routes permission calls for a framework Fragment through the fragment's own API 23 methods, and
 * borrows the static rationale dialog from a.
 */
package pub.devrel.easypermissions.a;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;

/**
 * Permissions delegate for a framework {@link Fragment} from M on; the answer comes back to the
 * fragment.
 */
@TargetApi(Build.VERSION_CODES.M)
class e extends g<Fragment> {

    public e(Fragment host) {
        super(host);
    }

    @Override
    public void a(int requestCode, String... perms) {
        // Fragment.requestPermissions exists from API 23, hence the TargetApi mark. The answer
        // goes to the fragment's onRequestPermissionsResult.
        c().requestPermissions(perms, requestCode);
    }

    @Override
    public void a(String rationale,
                  String positiveButton,
                  String negativeButton,
                  int theme,
                  int requestCode,
                  String... perms) {
        a.a(this, rationale, positiveButton, negativeButton, theme, requestCode, perms);
    }

    @Override
    public boolean a(String perm) {
        return c().shouldShowRequestPermissionRationale(perm);
    }

    @Override
    public Context b() {
        // The dialog needs this Context, so the fragment must be attached; a detached fragment has
        // no activity.
        return c().getActivity();
    }
}
