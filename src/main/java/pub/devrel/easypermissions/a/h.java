/*
 * Same routing as e, but for a support Fragment, whose requestPermissions goes through the host
 * FragmentActivity and so works on older API levels.
 */
package pub.devrel.easypermissions.a;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Permissions delegate for a support {@link Fragment} from M on; the answer comes back to the
 * fragment.
 */
class h extends g<Fragment> {

    public h(Fragment host) {
        super(host);
    }

    @Override
    public void a(int requestCode, String... perms) {
        // The support library lets the caller's code use only the lower 16 bits and adds the
        // fragment's index above them. PermissionHelperTest masks with 0xffff for that reason.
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
        // Null while the fragment is detached, and then the rationale dialog has no Context to
        // use.
        return c().getActivity();
    }
}
