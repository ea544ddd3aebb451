/*
 * IconAskDialog with the same layout and behavior, plus listener types that hand the dialog back
 * to callers of BaseActivity's dialog helpers.
 */
package com.calderen.base.ui.dialog;

import android.content.Context;

public class NormalDialog extends IconAskDialog {

    public interface OnOkClickListener {
        void onOkClick(NormalDialog dialog);
    }

    public interface OnActionClickListener {
        void onLeftClick(NormalDialog dialog);

        void onRightClick(NormalDialog dialog);
    }

    public NormalDialog(Context context) {
        super(context);
    }
}
