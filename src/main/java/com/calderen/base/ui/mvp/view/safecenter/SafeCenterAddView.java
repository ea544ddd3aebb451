/*
 * Callbacks the contact presenter calls for both save and delete answers.
 */
package com.calderen.base.ui.mvp.view.safecenter;

public interface SafeCenterAddView {
    void contactSuccess(String msg);

    void contactFail(boolean isNetError, int errorCode, String errorMsg);
}
