/*
 * Only narrows the host to AppCompatActivity. Requests, rationale checks and the dialog all come
 * unchanged from a.
 */
package pub.devrel.easypermissions.a;

import android.support.v7.app.AppCompatActivity;

/**
 * Permissions delegate for an {@link AppCompatActivity} from M on; it asks as for any activity.
 */
class b extends a {

    public b(AppCompatActivity host) {
        super(host);
    }
}
