/*
 * Exercises what g.a returns for MainActivity and for one of its support fragments. Storage is
 * already granted, and only WRITE is marked as needing a rationale. The activity test follows the
 * dialog from showing to the request, and the fragment test checks that requests reach the
 * activity.
 */
package pub.devrel.easypermissions.a;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.melrolin.downloader.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    private MainActivity activity;

    @Before
    public void launchWithStorageGranted() {
        // Granted, so the launch itself asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // setupActivity also adds the tab fragments that the second test uses.
        activity = Robolectric.setupActivity(MainActivity.class);
        // Only WRITE gets the rationale flag. READ stays false, and the list checks below rely on
        // that.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
    }

    @Test
    public void activityShowsRationaleThenAsksOnPositiveButton() {
        g<?> helper = g.a(activity);
        // The helper's b() must be the activity itself, which is the dialog's Context.
        assertSame(activity, helper.b());
        // Expected false while every listed permission has its rationale flag set, and true once
        // READ, whose flag is unset, joins the list.
        assertFalse(helper.a(Arrays.asList(WRITE_EXTERNAL_STORAGE)));
        assertTrue(helper.a(Arrays.asList(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)));

        helper.b("why", "OK", "No", 0, 7, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("why", shadowOf(dialog).getMessage().toString());
        // This null check means something only because the @Before launch requested nothing.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request must keep the code 7 and the permission order passed to b.
        assertEquals(7, request.requestCode);
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
    }

    @Test
    public void supportFragmentAsksThroughItsActivity() {
        // The first tab fragment is attached to the activity, so its getActivity is the same
        // object.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        g<Fragment> helper = g.a(fragment);
        assertSame(activity, helper.b());
        assertTrue(helper.a(WRITE_EXTERNAL_STORAGE));

        helper.a(9, READ_EXTERNAL_STORAGE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The support library puts the fragment's index in the upper 16 bits of the code that the
        // activity sees, so only the low 16 bits hold 9.
        assertEquals(9, request.requestCode & 0xffff);
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE}, request.requestedPermissions);
    }
}
