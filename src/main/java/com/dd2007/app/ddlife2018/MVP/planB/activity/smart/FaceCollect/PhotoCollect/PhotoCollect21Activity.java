/*
 * Declares another activity with an empty body; everything comes from PlainActivity.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.FaceCollect.PhotoCollect;

public class PhotoCollect21Activity extends com.dd2007.app.ddlife2018.base.PlainActivity {}
