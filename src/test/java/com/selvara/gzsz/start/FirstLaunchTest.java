/*
 * Follows the first launch with consent not yet given. The privacy dialog appears about two
 * seconds after launch and cannot be cancelled. Agreeing starts the permission activity, then the
 * guide, and stores that consent was given. Refusing ends the app through System.exit, which
 * ExitGuard catches. Nothing further is started, and the consent flag stays at its default so the
 * dialog is shown again next time.
 */
package com.selvara.gzsz.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gzsz.R;
import com.selvara.gzsz.ui.activity.GuideActivity;
import com.selvara.gzsz.util.permission.PermissionUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.GatewayStandIn;

/** Job 2: the first launch asks for consent, then permissions, then opens the guide. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared();
    }

    /**
     * The dialog is found by its fragment tag; null means it has not been added yet.
     */
    private static DialogFragment privacyDialog(Activity launcher) {
        return (DialogFragment) ((FragmentActivity) launcher).getSupportFragmentManager().findFragmentByTag("privacy_dialog");
    }

    @Test
    public void consentAsksPermissionsThenOpensGuide() {
        Activity launcher = Host.launch();
        // Together with the next wait this pins the dialog's delay: it is absent at 1900 ms and
        // present by 2100 ms.
        Host.idle(1900);
        assertNull(privacyDialog(launcher));
        Host.idle(200);
        DialogFragment dialog = privacyDialog(launcher);
        assertNotNull(dialog);
        assertFalse(dialog.isCancelable());
        assertTrue(Host.texts(dialog.getDialog().getWindow().getDecorView()).contains("同意"));

        dialog.getDialog().findViewById(R.id.btn_ok).performClick();
        Host.idle(100);
        // The activity the agree click started is brought up so it can receive the permission
        // result.
        Activity permission = Host.follow();
        assertTrue(permission instanceof PermissionUtils.PermissionActivity);
        // The system answers the request: refused (the launch goes on either way).
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        Host.idle(100);

        Intent next = Host.nextStarted();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        assertFalse(PreferenceUtil.getBoolean("is_need_show_auth_dialog", true));
    }

    @Test
    public void refusingExitsTheApp() {
        Activity launcher = Host.launch();
        Host.idle(2100);
        // ExitGuard turns the app's exit into a recorded status, and closing it restores the
        // previous security manager even if an assertion fails.
        try (ExitGuard exit = new ExitGuard()) {
            privacyDialog(launcher).getDialog().findViewById(R.id.btn_refuse).performClick();
            // Status 0 is what the refuse button passes to System.exit.
            assertEquals(Integer.valueOf(0), exit.status);
        }
        assertTrue(launcher.isFinishing());
        assertNull(Host.nextStarted());
        // The flag reads as its default true here, so consent will be asked again on the next
        // launch.
        assertTrue(PreferenceUtil.getBoolean("is_need_show_auth_dialog", true));
    }
}
