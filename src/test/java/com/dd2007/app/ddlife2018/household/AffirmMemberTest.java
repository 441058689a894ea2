/*
 * Drives the screen opened from a scanned house QR code, with its payload built from one template
 * whose only variable is the type field. Each test logs in a phone, opens the screen, fills the
 * form through the view ids and the sex dialog, and confirms. It then reads the test server's
 * stored records to check what the screen sent. The member test also walks the form's validation
 * order and reopens the screen to see the saved data loaded back.
 */
package com.dd2007.app.ddlife2018.household;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.dd2007.app.ddlife2018.MVP.planB.activity.housingCertification.affirm_member.AffirmMemberActivity;
import com.dd2007.app.ddlife2018.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;

@RunWith(RobolectricTestRunner.class)
public class AffirmMemberTest extends HouseholdTestBase {

    /**
     * The project, space, full name and owner mobile are fixed for every test. The %s takes the
     * person type, "member" or "tenant" here.
     */
    private static final String QR = "{\"projectId\":\"p1001\",\"spaceId\":\"s6001\",\"fullName\":\"翠湖花园-1栋-1单元-101\",\"ownerMobile\":\"13800000000\",\"type\":\"%s\"}";

    private static AffirmMemberActivity open(String type) {
        Intent intent = new Intent().putExtra("qr_data", String.format(QR, type));
        // setup() runs the activity through create, start and resume, so its views and any initial
        // requests exist when this returns.
        return Robolectric.buildActivity(AffirmMemberActivity.class, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Picks item which from the most recently shown dialog, which assumes the sex field opens a
     * new AlertDialog on each click. The idle lets the choice's main-thread work finish.
     */
    private static void chooseSex(Activity activity, int which) {
        click(activity, R.id.txt_sex);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(which);
        idle();
    }

    @Test
    public void scannedMemberConfirmsIdentityAndJoinsTheHouse() throws Exception {
        login("13900000009");
        AffirmMemberActivity activity = open("member");
        assertEquals("翠湖花园-1栋-1单元-101", text(activity, R.id.zhName));
        // The identity phone is filled from the logged-in user, not from the QR's owner mobile.
        assertEquals("13900000009", text(activity, R.id.txt_identity_phone));

        // Validation stops at the first problem, so each confirm shows one toast and the fields
        // are filled in order: name, then ID, then sex.
        click(activity, R.id.btn_affirm);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.txt_identity_name, "赵小芳");
        // This ID has 17 digits and is rejected as malformed. The 18-digit one below passes on to
        // the sex check.
        type(activity, R.id.txt_identity_id, "32010219950101123");
        click(activity, R.id.btn_affirm);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.txt_identity_id, "320102199501011236");
        click(activity, R.id.btn_affirm);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        // Dialog item 1 is stored on the server as sex "2" and shown as "女" when the screen is
        // reopened.
        chooseSex(activity, 1);
        type(activity, R.id.txt_mz, "汉");
        click(activity, R.id.btn_affirm);

        // Saving goes through the server, and the screen finishes only on success, so finishing is
        // the signal to check the records.
        waitFor(activity::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject member = backend.state().find("householdPersons", "idcard", "320102199501011236");
        assertEquals("s6001", State.str(member, "spaceId"));
        // The QR type "member" is saved as personType "ownerMember", under the QR's spaceId.
        assertEquals("ownerMember", State.str(member, "personType"));
        assertEquals("2", State.str(member, "sex"));

        AffirmMemberActivity again = open("member");
        // The fields are filled asynchronously from the saved record, so the test waits for the
        // name before reading the rest.
        waitFor(() -> "赵小芳".equals(text(again, R.id.txt_identity_name)));
        assertEquals("320102199501011236", text(again, R.id.txt_identity_id));
        assertEquals("女", text(again, R.id.txt_sex));
        assertEquals("汉", text(again, R.id.txt_mz));
    }

    @Test
    public void tenantUploadsFacePhotoAndIsSavedAsTenant() throws Exception {
        login("13900000008");
        AffirmMemberActivity activity = open("tenant");
        assertEquals("确认租客信息", text(activity, R.id.tv_base_title));
        click(activity, R.id.txt_up_face);
        // The face picture is picked with GET_CONTENT for a result. The test answers that request
        // itself with a PNG file URI.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("face.png"))));
        waitFor(() -> activity.findViewById(R.id.ll_face_picture).getVisibility() == View.VISIBLE);
        // The upload happens before confirming and is checked through the first stored face photo,
        // which carries the QR's projectId.
        JsonObject photo = backend.state().all("householdFacePhotos").get(0);
        assertEquals("p1001", State.str(photo, "projectId"));

        type(activity, R.id.txt_identity_name, "孙租客");
        type(activity, R.id.txt_identity_id, "320102198805051230");
        // The form is confirmed without filling txt_mz, and the save still succeeds.
        chooseSex(activity, 0);
        click(activity, R.id.btn_affirm);
        waitFor(activity::isFinishing);
        JsonObject tenant = backend.state().find("householdPersons", "name", "孙租客");
        assertEquals("tenant", State.str(tenant, "personType"));
        JsonObject face = backend.state().find("householdFaces", "personId", State.str(tenant, "personId"));
        assertNotNull(face);
        // The face record is tied to the saved tenant's personId. Its path ends in the photo's id
        // plus ".jpg", although the picked file was a PNG.
        assertTrue(State.str(face, "filePath").endsWith(State.str(photo, "photoId") + ".jpg"));
    }
}
