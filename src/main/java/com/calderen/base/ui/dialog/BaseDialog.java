/*
 * Title-less dialog whose layout is set in the constructor, so subclasses can look views up right
 * after calling super.
 */
package com.calderen.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int layoutRes) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutRes);
    }

    public void setNoBackDissmiss() {
        // Back no longer closes the dialog.
        setCancelable(false);
    }
}
