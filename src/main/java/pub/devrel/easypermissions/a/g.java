package pub.devrel.easypermissions.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import java.util.List;

/**
 * Delegate class which handles the various ways permissions are requested and checked
 * across different API levels.
 */
public abstract class g<T> {


    /**
     * Host fixed at construction and returned unchanged by c().
     */
    private T host;

    public g(T host) {
        this.host = host;
    }

    /**
     * Factory method to create a {@link g} for {@link Activity} parent.
     */
    public static g<? extends Activity> a(Activity activity) {
        // The version check comes first, so below M every host type gets f.
        // android.support.v7.app.AppCompatActivity is tested before the plain Activity case.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            return new f<>(activity);
        } else if (activity instanceof android.support.v7.app.AppCompatActivity) {
            return new b((android.support.v7.app.AppCompatActivity) activity);
        } else {
            return new a(activity);
        }
    }

    /**
     * Factory method to create a {@link g} for {@link Fragment} parent.
     */
    public static g<Fragment> a(Fragment fragment) {
        // Same rule for framework fragments: below M the result is always f.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            return new f<>(fragment);
        } else {
            return new e(fragment);
        }
    }

    /**
     * Factory method to create a {@link g} for {@link android.support.v4.app.Fragment} parent.
     */
    public static g<android.support.v4.app.Fragment> a(android.support.v4.app.Fragment fragment) {
        // Same rule for support fragments: below M the result is always f.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            return new f<>(fragment);
        } else {
            return new h(fragment);
        }
    }

    /**
     * Request permissions immediately
     */
    public abstract void a(int requestCode, String... perms);

    /**
     * Request permissions with rationale provided
     */
    public abstract void a(String rationale,
                           String positiveButton,
                           String negativeButton,
                           int theme,
                           int requestCode,
                           String... perms);


    /**
     * Per-permission check; {@link #b(String)} is its negation.
     */
    public abstract boolean a(String perm);

    /**
     * @return {@code true} if {@link #b(String)} holds for at least one of the given permissions
     */
    public boolean a(List<String> deniedPerms) {
        // Stops at the first match. An empty list returns false.
        for (String deniedPerm : deniedPerms) {
            if (b(deniedPerm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get the context.
     */
    public abstract Context b();

    /**
     * Return {@code true} if {@link #a(String)} holds for at least one of the perms.
     */
    private boolean a(String... perms) {
        // Stops at the first match. An empty array returns false, so b(...) falls through to the
        // direct request.
        for (String perm : perms) {
            if (a(perm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Request the specified permissions, using the rationale variant if
     * {@link #a(String)} holds for any of them and the direct request otherwise.
     */
    public void b(String rationale,
                  String positiveButton,
                  String negativeButton,
                  int theme,
                  int permissionCode,
                  String... perms) {

        // One permission that satisfies a(String) is enough to send the whole set through the
        // rationale variant.
        if (a(perms)) {
            a(rationale, positiveButton, negativeButton, theme,
                    permissionCode, perms);
        } else {
            a(permissionCode, perms);
        }
    }

    /**
     * @return the negation of {@link #a(String)}
     */
    public boolean b(String perm) {
        return !a(perm);
    }

    /**
     * Get the host, either an activity or fragment.
     */
    public T c() {
        return host;
    }
}
