package com.dd2007.app.ddlife2018.household;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import java.time.Duration;

import backend.State;

@RunWith(RobolectricTestRunner.class)
public class FaceCollectTest extends HouseholdTestBase {

    private static FaceCollectHomeNewActivity openLoaded() throws Exception {
        FaceCollectHomeNewActivity activity = Robolectric.buildActivity(FaceCollectHomeNewActivity.class).setup().get();
        waitFor(() -> "王小明".equals(text(activity, R.id.tv_owner_name)));
        return activity;
    }

    private static void acceptAgreement(Activity activity) {
        ((CheckBox) activity.findViewById(R.id.cb_is_choose)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(activity, R.id.tv_acquisition_faces);
    }

    /** The member row's view of that id, by the member's name. */
    private static View memberRow(Activity activity, String name, int id) {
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

        click(activity, R.id.tv_acquisition_faces);
        assertEquals("请确认人脸识别服务协议", toastText());
        acceptAgreement(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_collect_finish).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txt_no_personnel).getVisibility());
        assertEquals("查看详情", ((TextView) memberRow(activity, "李小红", R.id.tv_member_state)).getText().toString());
        TextView collect = (TextView) memberRow(activity, "王小刚", R.id.tv_member_state);
        assertEquals("采集人脸", collect.getText().toString());

        collect.performClick();
        idle();
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertEquals(2003, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        activity.onRequestPermissionsResult(2003, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoCollect21Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("per8003", ((SaveFaceRequest) next.getSerializableExtra("selectHomeBean")).getId());
    }

    @Test
    public void galleryPhotoBecomesOwnersFaceAwaitingApproval() throws Exception {
        loginSeedUserWithHouse();
        FaceCollectHomeNewActivity activity = openLoaded();
        acceptAgreement(activity);
        click(activity, R.id.tv_member_btn_up);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("me.png"))));

        waitFor(() -> "待审核".equals(text(activity, R.id.tv_oneself_btn)));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_member_btn_up).getVisibility());
        JsonObject face = backend.state().find("householdFaces", "personId", "per8001");
        assertEquals("2", State.str(face, "audit"));
        assertNotNull(backend.state().find("householdFacePhotos", "url", State.str(face, "filePath")));
    }

    @Test
    public void addMemberOpensItsScreenWithTheHouse() throws Exception {
        AppConfig.modeSwitch = 1;
        loginSeedUserWithHouse();
        FaceCollectHomeNewActivity activity = openLoaded();
        acceptAgreement(activity);
        waitFor(() -> activity.findViewById(R.id.tv_addmember).getVisibility() == View.VISIBLE);
        click(activity, R.id.tv_addmember);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddMemberActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("owner", next.getStringExtra("add_mark"));
        assertEquals("s6001", ((NewHomeBean.Data) next.getSerializableExtra("current_house")).getSpaceId());
        Activity screen = Robolectric.buildActivity(AddMemberActivity.class, next).setup().get();
        assertEquals("添加成员", screen.getTitle().toString());
    }
}
