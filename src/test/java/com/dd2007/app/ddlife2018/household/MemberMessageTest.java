/*
 * Drives the member-detail screen under Robolectric against the backend. Each test logs in a
 * seeded user with a house, fetches that house's listing from the server, and passes it to the
 * activity as intent extras, together with whether the page is the user's own and which member
 * index to show. Assertions read the screen's text views and then query the backend, so they check
 * both what is displayed and what the server recorded after a delete or a save.
 */
package com.dd2007.app.ddlife2018.household;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dd2007.app.ddlife2018.MVP.planB.activity.housingCertification.member_message.MemberMessageActivity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.Member;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.NewHomeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.State;
import backend.routes.HouseholdRoutes;

@RunWith(RobolectricTestRunner.class)
public class MemberMessageTest extends HouseholdTestBase {

    /** The house s6001 with its owner and members, as the server lists it. */
    private NewHomeBean.Data house(String token) throws Exception {
        // Posts the property-list route for space s6001 with the session token and parses the
        // reply. It is called again after a delete, so the check sees the server's current member
        // list rather than the copy the activity was given.
        return BaseEntity.parseToT(post(HouseholdRoutes.PROPERTY_LIST, "token", token, "spaceId", "s6001"), NewHomeBean.class).getData();
    }

    /**
     * Linear scan by exact name match. A name listed twice yields its first position. It returns
     * -1 when no member has the name, which is how the delete test proves removal.
     */
    private static int indexOf(List<Member> members, String name) {
        for (int i = 0; i < members.size(); i++) {
            if (name.equals(members.get(i).getName())) return i;
        }
        return -1;
    }

    /**
     * The activity reads three extras: the house, the own-page flag and the member's position in
     * the house's member list. setup() runs the lifecycle through resume, so the views are filled
     * before the caller asserts.
     */
    private static MemberMessageActivity open(NewHomeBean.Data house, boolean self, int position) {
        Intent intent = new Intent().putExtra("current_house", house).putExtra("my_message", self).putExtra("position", position);
        return Robolectric.buildActivity(MemberMessageActivity.class, intent).setup().get();
    }

    @Test
    public void memberDetailsRevealIdCallAndDelete() throws Exception {
        String token = loginSeedUserWithHouse();
        NewHomeBean.Data house = house(token);
        // The member is located by name in the server's list rather than by a fixed index, so the
        // test does not depend on the list's order.
        MemberMessageActivity activity = open(house, false, indexOf(house.getMember(), "李小红"));
        assertEquals("成员信息", text(activity, R.id.tv_base_title));
        assertEquals("李小红", text(activity, R.id.tv_name));
        assertEquals("房间:翠湖花园-1栋-1单元-101", text(activity, R.id.tv_room));
        assertEquals("性别:女", text(activity, R.id.tv_sex));
        assertEquals("来市日期:2015-09-01", text(activity, R.id.tv_comeTime));
        // The ID number starts masked, with only its first four and last four digits shown.
        assertEquals("身份证号:3201**********1234", text(activity, R.id.tv_cardId));
        // Tapping the eye icon swaps in the full, unmasked number.
        click(activity, R.id.iv_isHide);
        assertEquals("身份证号:320102199003071234", text(activity, R.id.tv_cardId));

        // The call icon starts a dial intent carrying the member's stored phone, so nothing is
        // called without the user.
        click(activity, R.id.im_call);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());

        // Deletion goes through a confirm dialog. Only its positive button sends the request, and
        // the activity finishing signals that the reply has arrived.
        click(activity, R.id.deleteMember);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        assertEquals(-1, indexOf(house(token).getMember(), "李小红"));
        // Removing the member must also drop the face record tied to that person id on the
        // backend.
        assertNull(backend.state().find("householdFaces", "personId", "per8002"));
    }

    @Test
    public void ownPageSavesIdNumberOnce() throws Exception {
        String token = loginSeedUserWithHouse();
        MemberMessageActivity activity = open(house(token), true, 0);
        assertEquals("我的信息", text(activity, R.id.tv_base_title));
        // On the own page the delete button is hidden and the editable ID row is shown instead.
        assertEquals(View.GONE, activity.findViewById(R.id.deleteMember).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_et_userIDCard2).getVisibility());

        EditText idField = activity.findViewById(R.id.et_userIDCard2);
        idField.setText("320102199501011234");
        // Draining the looper lets the text-change handling run, so the save dialog exists before
        // getLatestDialog is read.
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save_idcard_save).performClick();
        // The reply arrives off the main thread, so success is detected by the read-only ID row
        // becoming visible again.
        waitFor(() -> activity.findViewById(R.id.ll_et_userIDCard1).getVisibility() == View.VISIBLE);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("身份证号:3201**********1234", text(activity, R.id.tv_cardId));
        // After one save the field stops taking focus, so the number cannot be edited a second
        // time on this page.
        assertFalse(idField.isFocusable());
        assertEquals("320102199501011234", State.str(backend.state().find("householdPersons", "personId", "per8001"), "idcard"));
    }
}
