/*
 * Adds nothing to ImageView and has only the constructor that layout inflation calls, so it is
 * created from XML.
 */
package com.calderen.base.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AnimalView extends ImageView {

    public AnimalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
