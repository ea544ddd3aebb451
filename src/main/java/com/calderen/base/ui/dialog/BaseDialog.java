package com.calderen.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A dialog without a title bar that shows one layout.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int layoutRes) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutRes);
    }

    public void setNoBackDissmiss() {
        setCancelable(false);
    }
}
