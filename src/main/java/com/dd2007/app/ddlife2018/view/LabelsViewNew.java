/*
 * Subclasses LabelsView without changing its behaviour, providing only the constructor used when
 * inflating from XML.
 */
package com.dd2007.app.ddlife2018.view;

import android.content.Context;
import android.util.AttributeSet;

import com.donkingliang.labels.LabelsView;

/**
 * The labels of the hot searches.
 */
public class LabelsViewNew extends LabelsView {
    public LabelsViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
