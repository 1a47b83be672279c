/*
 * Drives the profile screen under Robolectric against the shop server that ShopServerRule runs,
 * and checks each change both in the server's stored user and on screen. Each test logs in as the
 * member first. Server state is read only through serverUser, which copies user 1001 while holding
 * the state's lock. The avatar test answers the picker the profile starts, then polls until the
 * server records an image URL and compares the served bytes with the picked file. The nickname
 * test runs the edit screen on the intent the profile started, checks the empty-name refusal and
 * then a save, and resumes the profile to see the new name.
 */
package com.briviza.zhongbanglian.account;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.ShopServerRule;
import com.briviza.zhongbanglian.activity.EditNickNameActivity;
import com.briviza.zhongbanglian.activity.UserProfileActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import me.pelsatix.imagepicker.view.ImagePickerActivity;

/**
 * The signed-in user changes the avatar (picker → upload → updateFaceimg) and the nickname
 * (EditNickNameActivity) from the profile screen the Mine header opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public final ShopServerRule mShop = new ShopServerRule();
    /**
     * Holds the picked image; JUnit deletes the folder after each test, so every test copies its
     * own file.
     */
    @Rule
    public final TemporaryFolder mFolder = new TemporaryFolder();

    /**
     * Clones under the state's lock because the server thread may be writing the same record;
     * callers get a snapshot that cannot change mid-assertion.
     */
    private JSONObject serverUser() {
        synchronized (mShop.server().getState()) {
            return (JSONObject) mShop.server().getState().userByUid("1001").clone();
        }
    }

    @Test
    public void pickedImageIsUploadedAndBecomesTheAvatar() throws Exception {
        // The login gives the profile screen's requests an auth; without it the upload could not
        // be tied to user 1001.
        mShop.login("13800000001", "member123");
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, new Intent()).setup().get();
        profile.findViewById(R.id.id_avatar_imageView).performClick();
        // Tapping the avatar only starts the picker, and nothing runs it, so the test answers for
        // it below.
        Intent picker = shadowOf(profile).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());

        File image = mFolder.newFile("face.png");
        // Copies the shop's sample image so the bytes uploaded can later be compared with what the
        // shop serves back.
        Files.write(image.toPath(), Files.readAllBytes(new File("stubs/server/shopserver/files/shop.png").toPath()));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(image.getAbsolutePath());
        // Delivers the picker's result to the profile as onActivityResult, with the chosen path in
        // the list under EXTRA_OUTPUT_LIST.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImagePickerActivity.EXTRA_OUTPUT_LIST, picked));
        // The upload and the updateFaceimg call finish off the main thread, so this polls for up
        // to 10000 ms until face_img is no longer empty.
        ShopServerRule.idleUntil(new ShopServerRule.Condition() {
            @Override
            public boolean holds() {
                return !serverUser().getString("face_img").isEmpty();
            }
        }, 10000);

        // The avatar is the uploaded file, served back by the shop.
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        try (InputStream in = new URL(serverUser().getString("face_img")).openStream()) {
            // Copies one byte at a time until read returns -1 at the end of the stream.
            for (int b = in.read(); b != -1; b = in.read()) {
                served.write(b);
            }
        }
        assertArrayEquals(Files.readAllBytes(image.toPath()), served.toByteArray());
    }

    @Test
    public void nicknameIsSavedAndShownOnTheProfile() throws Exception {
        mShop.login("13800000001", "member123");
        ActivityController<UserProfileActivity> controller =
                Robolectric.buildActivity(UserProfileActivity.class, new Intent()).setup();
        UserProfileActivity profile = controller.get();
        profile.findViewById(R.id.id_nickName_itemView).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivity();
        // Built from the intent the profile started, so the field holds whatever the profile
        // passed, here the current nickname.
        final EditNickNameActivity activity = Robolectric.buildActivity(EditNickNameActivity.class, edit).setup().get();
        EditText field = activity.findViewById(R.id.id_nickname_editText);
        assertEquals("Member One", field.getText().toString());

        // An empty name is refused on the edit screen itself: the toast is already there after one
        // idle, and the screen stays open.
        field.setText("");
        activity.findViewById(R.id.id_save_button).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getString(R.string.string_user_profile_empty_text), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        field.setText("Tea Lover");
        activity.findViewById(R.id.id_save_button).performClick();
        // The screen closes only after the server accepts the name, so waiting for it to finish
        // also waits for the request.
        ShopServerRule.waitForFinish(activity);
        assertEquals(activity.getString(R.string.string_user_update_nickname_text), ShadowToast.getTextOfLatestToast());
        assertEquals("Tea Lover", serverUser().getString("nick_name"));
        // The assertion below reads the profile's name after this pause and resume, so the new
        // name must be shown by the time the profile is resumed.
        controller.pause().resume();
        assertEquals("Tea Lover", ((TextView) profile.findViewById(R.id.id_nickName_textView)).getText().toString());
    }
}
