/*
 * Covers the face collection home screen for the seed user and house, whose owner and member list
 * the server returns. Most tests open the screen and wait for the owner's name, then tick the
 * agreement and press the collect button to reveal the member list. memberRow finds a member's
 * view in that list by the member's name. From there the tests follow a member row into permission
 * handling and the photo capture screen, reload with no members, and upload an owner photo. The
 * photo test then carries the result into the points shop, and the last test opens the add-member
 * screen.
 */
package com.dd2007.app.ddlife2018.household;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.ddlife2018.MVP.activity.shopIntegral.integral.IntegralShopActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.housingCertification.add_member.AddMemberActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.FaceCollect.FaceCollectHomeNew.FaceCollectHomeNewActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.FaceCollect.PhotoCollect.PhotoCollect21Activity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.NewHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.requestBody.SaveFaceRequest;
import com.dd2007.app.ddlife2018.tools.AppConfig;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import backend.State;

@RunWith(RobolectricTestRunner.class)
public class FaceCollectTest extends HouseholdTestBase {

    private static FaceCollectHomeNewActivity openLoaded() throws Exception {
        // The owner's details load from the server after setup, so the test polls for the seed
        // owner's name before returning.
        FaceCollectHomeNewActivity activity = Robolectric.buildActivity(FaceCollectHomeNewActivity.class).setup().get();
        waitFor(() -> "王小明".equals(text(activity, R.id.tv_owner_name)));
        return activity;
    }

    private static void acceptAgreement(Activity activity) {
        ((CheckBox) activity.findViewById(R.id.cb_is_choose)).setChecked(true);
        // Advancing the main looper clock by a second runs delayed main-thread tasks due in that
        // time before the collect button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(activity, R.id.tv_acquisition_faces);
    }

    /** The member row's view of that id, by the member's name. */
    private static View memberRow(Activity activity, String name, int id) {
        // Only the rows the RecyclerView has laid out as children are searched. A member scrolled
        // out of view would fail with the AssertionError like an absent one.
        RecyclerView list = activity.findViewById(R.id.rv_member_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_member_name)).getText().toString())) {
                return row.findViewById(id);
            }
        }
        throw new AssertionError("no row for " + name);
    }

    @Test
    public void facesShowAgreementOpensListAndMemberRowOpensCollection() throws Exception {
        loginSeedUserWithHouse();
        FaceCollectHomeNewActivity activity = openLoaded();
        assertEquals("13800000000", text(activity, R.id.tv_owner_mobile));
        assertEquals("采集人脸", text(activity, R.id.tv_oneself_btn));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_collect_face).getVisibility());

        // Clicking before the agreement is ticked only shows the toast, and the list stays hidden
        // until acceptAgreement.
        click(activity, R.id.tv_acquisition_faces);
        assertEquals("请确认人脸识别服务协议", toastText());
        acceptAgreement(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_collect_finish).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txt_no_personnel).getVisibility());
        // A member with a collected face reads "查看详情", while one without reads "采集人脸" and is the
        // one clicked below.
        assertEquals("查看详情", ((TextView) memberRow(activity, "李小红", R.id.tv_member_state)).getText().toString());
        TextView collect = (TextView) memberRow(activity, "王小刚", R.id.tv_member_state);
        assertEquals("采集人脸", collect.getText().toString());

        collect.performClick();
        idle();
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The row asks for camera and storage under request code 2003. The manifest check guards
        // against asking for permissions the app never declares.
        assertEquals(2003, shadowOf(activity).getLastRequestedPermission().requestCode);
        List<String> declared = Arrays.asList(activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        assertTrue(declared.containsAll(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        // Robolectric does not answer the request by itself, so the test grants the permissions to
        // the application and delivers the result with the same code.
        activity.onRequestPermissionsResult(2003, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoCollect21Activity.class.getName(), next.getComponent().getClassName());
        // The capture screen gets the member as a SaveFaceRequest whose id is per8003.
        assertEquals("per8003", ((SaveFaceRequest) next.getSerializableExtra("selectHomeBean")).getId());
    }

    @Test
    public void reloadWithoutMembersShowsNoPersonnel() throws Exception {
        loginSeedUserWithHouse();
        ActivityController<FaceCollectHomeNewActivity> controller = Robolectric.buildActivity(FaceCollectHomeNewActivity.class).setup();
        FaceCollectHomeNewActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_member_list);
        // Waiting for the two seed members makes sure the first load has finished before the
        // server data is changed.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        backend.state().remove("householdPersons", "spaceId", "s6001");
        // The same activity receives a new intent and, as the test requires, reloads, now finding
        // no persons in space s6001.
        controller.newIntent(new Intent(activity, FaceCollectHomeNewActivity.class));
        waitFor(() -> activity.findViewById(R.id.txt_no_personnel).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void galleryPhotoBecomesOwnersFaceAwaitingApproval() throws Exception {
        loginSeedUserWithHouse();
        FaceCollectHomeNewActivity activity = openLoaded();
        acceptAgreement(activity);
        click(activity, R.id.tv_member_btn_up);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picked PNG is uploaded as the owner's face, which ends in an audit state instead of
        // a finished collection.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("me.png"))));

        waitFor(() -> "待审核".equals(text(activity, R.id.tv_oneself_btn)));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_member_btn_up).getVisibility());
        JsonObject face = backend.state().find("householdFaces", "personId", "per8001");
        // The stored face for per8001 has audit "2", matching the owner button's "待审核" label and
        // the hidden upload button. Its filePath must match a stored photo's url.
        assertEquals("2", State.str(face, "audit"));
        assertNotNull(backend.state().find("householdFacePhotos", "url", State.str(face, "filePath")));

        // the points shop's face task is now done and its 15 points are claimed
        IntegralShopActivity shop = Robolectric.buildActivity(IntegralShopActivity.class).setup().get();
        RecyclerView tasks = shop.findViewById(R.id.rv_task_list);
        // The shop loads its task list and balance separately, so the wait covers both: 7 tasks
        // and a balance of 120.
        waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 7 && "120".equals(text(shop, R.id.tv_integrl)));
        // The extra idle lets the RecyclerView lay out its rows, so that the view holder at
        // adapter position 3 exists.
        idle();
        View faceTask = tasks.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("采集人脸信息", ((TextView) faceTask.findViewById(R.id.tv_task_name)).getText().toString());
        faceTask.findViewById(R.id.tv_to_complete).performClick();
        // Completing the face task adds its 15 points: 120 + 15 = 135.
        waitFor(() -> "135".equals(text(shop, R.id.tv_integrl)));
        assertEquals(4, State.num(backend.state().find("pointsDetails", "userId", "u10001"), "ruleType", 0));
    }

    @Test
    public void addMemberOpensItsScreenWithTheHouse() throws Exception {
        // The mode is static and is set before login and opening. The base class resets it to 0
        // after each test, so it does not leak into the others.
        AppConfig.modeSwitch = 1;
        loginSeedUserWithHouse();
        FaceCollectHomeNewActivity activity = openLoaded();
        acceptAgreement(activity);
        waitFor(() -> activity.findViewById(R.id.tv_addmember).getVisibility() == View.VISIBLE);
        click(activity, R.id.tv_addmember);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddMemberActivity.class.getName(), next.getComponent().getClassName());
        // The add-member intent carries the mark "owner" and the current house, whose spaceId is
        // s6001.
        assertEquals("owner", next.getStringExtra("add_mark"));
        assertEquals("s6001", ((NewHomeBean.Data) next.getSerializableExtra("current_house")).getSpaceId());
        // Building the screen from the captured intent checks that those extras are enough for it
        // to start and set its title.
        Activity screen = Robolectric.buildActivity(AddMemberActivity.class, next).setup().get();
        assertEquals("添加成员", screen.getTitle().toString());
    }
}
