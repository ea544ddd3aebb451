package com.calderen.base.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture that shows the driver's online state on the home page.
 */
public class AnimalView extends ImageView {

    public AnimalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
