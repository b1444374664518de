/*
 * Serves as the permission delegate below API 23: both request methods throw, since such versions
 * grant permissions at install time. The per-permission check a(String) always returns false, and
 * b() resolves a Context from whichever host type was wrapped.
 */
package pub.devrel.easypermissions.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

/**
 * Handles interactions for older OS versions for {@link g}
 */
class f<T> extends g<T> {

    public f(T host) {
        super(host);
    }

    @Override
    public void a(int requestCode, String... perms) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public void a(String rationale,
                  String positiveButton,
                  String negativeButton,
                  int theme,
                  int requestCode,
                  String... perms) {

        throw new IllegalStateException("Should never be requesting permissions on API < 23!");

    }

    @Override
    public boolean a(String perm) {
        // With false here, g.b(String) is true for every permission, and g's combined request
        // method picks the direct request, which throws in this class.
        return false;
    }

    @Override
    public Context b() {
        Context ctx;
        // Host types are tested in order: Activity, then support Fragment, then platform Fragment;
        // a fragment's getActivity is null when it is not attached, and any other host type
        // throws.
        if (c() instanceof Activity) {
            ctx = (Activity) c();
        } else if (c() instanceof android.support.v4.app.Fragment) {
            ctx = ((android.support.v4.app.Fragment) c()).getActivity();
        } else if (c() instanceof Fragment) {
            ctx = ((Fragment) c()).getActivity();
        } else {
            throw new IllegalStateException("Unknown host: " + c());
        }
        return ctx;
    }

}
