/*
 * Declares an activity adding no members, so PlainActivity supplies all of its behavior.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.FaceCollect.PeopleDetails;

public class PeopleDetailsActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {}
