/*
 * Drives the profile screen and its nickname and signature editors, then calls MineSession.login
 * again to read the profile back from the gateway and check that each edit was stored. Each test
 * first resets the shared GatewayStandIn, logs in, zeroes the click clock and registers a new
 * MineSession on the EventBus. The @After hook unregisters that recorder, so event codes never
 * carry over between tests. Screens are started with Host.start, and their results are fed back by
 * hand with receiveResult. Host.idle(600) pauses separate repeated clicks so that
 * MethodUtils.isFastClick lets them through.
 */
package com.selvara.gome.gmine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.selvara.gome.glogin.entity.response.UserProfileBean;
import com.selvara.gome.gmine.ui.activity.UpdateNickNameActivity;
import com.selvara.gome.gmine.ui.activity.UpdateSignActivity;
import com.selvara.gzsz.R;
import com.selvara.gzsz.start.Host;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.GatewayStandIn;

/** Job 2: the profile screen and its nickname and signature screens send their edits to user/update and update_avatar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private MineSession session;

    /**
     * Only calls GatewayStandIn.shared() so the shared gateway exists before any test; each test
     * then calls reset() on it.
     */
    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared();
    }

    @Before
    public void login() throws Exception {
        // Reset comes before login, so login reads the starting profile rather than edits saved by
        // an earlier test.
        GatewayStandIn.shared().reset();
        MineSession.login();
        // Zeroed after login and before the first click, so a test's first tap is not taken as a
        // repeat of a tap from the previous test.
        MineSession.newClock();
        // Created last, so its list only holds events posted after login returned.
        session = new MineSession();
    }

    @After
    public void quiet() {
        // Without this, the old recorder would stay registered on the default bus and keep adding
        // to a list no later test reads.
        EventBus.getDefault().unregister(session);
    }

    /** The profile screen as the tab opens it: by class name, through LoginUtils. */
    private static Activity profile() {
        // The activity is named by a string rather than a class literal, and the user's id is
        // passed as the "id" extra.
        return Host.start(new Intent().setClassName(Host.app(), "com.selvara.gome.gmine.ui.activity.PersonaiInformationActivity")
                .putExtra("id", MineSession.UID));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search of the view tree that returns the first NumberPicker it meets, or null if
     * there is none; this finds the dialog's picker without relying on a view id.
     */
    private static NumberPicker firstPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = firstPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Sets the latest dialog's first NumberPicker to value, then clicks every touchable TextView
     * that reads 确定; for the gender dialog, 0 yields 女, and for the date dialog, 1990 is the year,
     * as the waits that follow check.
     */
    private static void pick(int value) {
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        firstPicker(root).setValue(value);
        for (View v : root.getTouchables()) {
            // contentEquals compares directly against the CharSequence, without first turning a
            // styled text into a String.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
    }

    /**
     * Three edits are made, and each must post code 1118481, so waiting for three events means all
     * three updates have answered.
     */
    @Test
    public void genderBirthdayAndAvatarReachTheUser() throws Exception {
        Activity screen = profile();
        assertEquals("折友小王", text(screen, R.id.personi_information_user_nickname));
        assertEquals(MineSession.UID, text(screen, R.id.personi_information_user_id));
        assertEquals("男", text(screen, R.id.personi_information_sex));

        screen.findViewById(R.id.personi_information_sex_lay).performClick();
        pick(0);
        // Waits on the label instead of asserting at once, because the label may change only after
        // the asynchronous update.
        Host.until(() -> "女".equals(text(screen, R.id.personi_information_sex)));

        // Spaced 600 ms from the last click so the click guard does not drop the date row's click.
        Host.idle(600);
        screen.findViewById(R.id.personi_information_date_lay).performClick();
        pick(1990);
        Host.until(() -> text(screen, R.id.personi_information_date).startsWith("1990-"));

        screen.findViewById(R.id.item_user_header).performClick();
        // The avatar row starts the image selector for a result; the test captures that intent and
        // runs the selector itself.
        Intent selector = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ISListActivity.class.getName(), selector.getComponent().getClassName());
        // The device holds one 300x200 picture; the selector crops it as the profile asks.
        File picture = new File(screen.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registering Images under the MediaStore authority makes the selector's gallery query
        // return the single PNG path.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Images(picture.getPath()));
        Activity picker = Host.start(selector);
        // The content root's first child holds the photo grid as its second child; clicking item 0
        // selects the only picture.
        ViewGroup content = picker.findViewById(android.R.id.content);
        ((GridView) ((ViewGroup) content.getChildAt(0)).getChildAt(1)).performItemClick(null, 0, 0);
        // Handing the selector's result back to the profile is what triggers the crop and upload.
        shadowOf(screen).receiveResult(selector, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Host.until(() -> session.events.size() == 3);
        assertTrue(session.events.stream().allMatch(code -> code == 1118481));

        // A fresh login reads the profile from the gateway, so these checks see what was saved,
        // not what the screen shows.
        UserProfileBean stored = MineSession.login();
        assertEquals("0", stored.gender);
        assertTrue(stored.birth_day.startsWith("1990-"));
        assertTrue(stored.avatar.startsWith("data:image/jpeg;base64,"));
        // The avatar is a data URL, and the Base64 after the first comma is decoded: the 300x200
        // source arrives as 200x200, cropped square.
        byte[] avatar = Base64.decode(stored.avatar.substring(stored.avatar.indexOf(',') + 1), Base64.DEFAULT);
        Bitmap uploaded = BitmapFactory.decodeByteArray(avatar, 0, avatar.length);
        assertEquals(200, uploaded.getWidth());
        assertEquals(200, uploaded.getHeight());
    }

    /** The device's image store: one picture. */
    private static class Images extends ContentProvider {
        private final String path;

        Images(String path) {
            this.path = path;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Edits the nickname, then the signature; each comes back as a result extra ("nick_name",
     * "signature") and posts one event, hence two events at the end.
     */
    @Test
    public void nicknameAndSignatureAreSaved() {
        Activity screen = profile();
        screen.findViewById(R.id.personai_information_nickname_layout).performClick();
        Intent nickIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity nick = Host.start(nickIntent);
        assertTrue(nick instanceof UpdateNickNameActivity);
        assertEquals("折友小王", ((EditText) nick.findViewById(R.id.update_nick_name_edit)).getText().toString());
        ((EditText) nick.findViewById(R.id.update_nick_name_edit)).setText("小王_01");
        Host.idle(600);
        nick.findViewById(R.id.title_bar_right_layout).performClick();
        Host.until(nick::isFinishing);
        Intent nickResult = shadowOf(nick).getResultIntent();
        assertEquals("小王_01", nickResult.getStringExtra("nick_name"));
        // Feeding the editor's result back is what updates the profile's nickname label.
        shadowOf(screen).receiveResult(nickIntent, Activity.RESULT_OK, nickResult);
        assertEquals("小王_01", text(screen, R.id.personi_information_user_nickname));

        Host.idle(600);
        screen.findViewById(R.id.personi_information_user_sign_layout).performClick();
        Activity sign = Host.start(shadowOf(screen).getNextStartedActivityForResult().intent);
        assertTrue(sign instanceof UpdateSignActivity);
        ((EditText) sign.findViewById(R.id.update_sign_edit)).setText("每天都有好券");
        // Six characters typed against a limit of 30 make the counter read 6/30.
        assertEquals("6/30", text(sign, R.id.update_sign_tv));
        Host.idle(600);
        sign.findViewById(R.id.title_bar_right_layout).performClick();
        Host.until(sign::isFinishing);
        assertEquals("每天都有好券", shadowOf(sign).getResultIntent().getStringExtra("signature"));
        assertEquals(2, session.events.size());

        UserProfileBean stored = MineSession.login();
        assertEquals("小王_01", stored.nick_name);
        assertEquals("每天都有好券", stored.signature);
    }

    /**
     * Opens the editor directly and tries two names: one with a space, refused with a format
     * toast, and one of eleven characters, refused as too long; neither sets a result, and the
     * stored nickname stays.
     */
    @Test
    public void aNicknameOutsideTheRuleIsRefused() {
        Activity nick = Host.start(new Intent(Host.app(), UpdateNickNameActivity.class));
        EditText edit = nick.findViewById(R.id.update_nick_name_edit);
        edit.setText("张 三");
        nick.findViewById(R.id.title_bar_right_layout).performClick();
        Host.idle(100);
        assertEquals("昵称格式不正确", toast());

        edit.setText("一二三四五六七八九十一");
        // Idles before the second save so it is not seen as a fast click; the first save needs no
        // pause because @Before zeroed the clock.
        Host.idle(600);
        nick.findViewById(R.id.title_bar_right_layout).performClick();
        Host.idle(100);
        assertEquals("请输入少于10个字符的昵称", toast());
        assertNull(shadowOf(nick).getResultIntent());
        assertEquals("折友小王", MineSession.login().nick_name);
    }

    /**
     * Reads the message TextView of the latest toast; this fails with an exception if no toast has
     * been shown.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }
}
