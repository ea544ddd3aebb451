/*
 * Drives the contact add and edit screen. Each test builds the activity, types a name and phone,
 * clicks submit, waits on the test server, then checks the latest toast and the server's stored
 * contacts. Add mode is opened with no extras. Edit mode passes id, name and phone extras, which
 * prefill the fields and show the delete button.
 */
package com.calderen.base.ui.mvp.view.safecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calderen.DriverAppTest;
import com.calderen.base.ui.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class SafeCenterAddActivityTest extends DriverAppTest {

    private static SafeCenterAddActivity open(Intent intent) {
        return Robolectric.buildActivity(SafeCenterAddActivity.class, intent).setup().get();
    }

    private static String submit(SafeCenterAddActivity activity, String name, String phone) throws Exception {
        // Pending main-looper work runs first so the screen has settled before its fields change.
        // The helper returns the newest toast, so each call's expected message must differ from
        // the one before to be told apart.
        ShadowLooper.idleMainLooper();
        activity.etName.setText(name);
        activity.etPhone.setText(phone);
        activity.findViewById(R.id.tv_submit).performClick();
        awaitServer();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void addsThenCloses() throws Exception {
        SafeCenterAddActivity activity = open(null);
        assertFalse(activity.tvDelete.isShown());
        // An empty phone gives the missing-field prompt and a three-digit phone gives the format
        // prompt; neither closes the screen. Only the valid number saves, finishes the screen and
        // is stored under id 1.
        assertEquals("请输入联系人姓名和手机号", submit(activity, "张三", ""));
        assertEquals("请输入正确的手机号", submit(activity, "张三", "123"));
        assertFalse(activity.isFinishing());
        assertEquals("保存成功", submit(activity, "张三", "13800001111"));
        assertTrue(activity.isFinishing());
        assertEquals("{1={id=1, name=张三, phone=13800001111}}", server.getContacts().toString());
    }

    @Test
    public void editsAndDeletes() throws Exception {
        Intent intent = new Intent(app, SafeCenterAddActivity.class).putExtra("id", 5L).putExtra("name", "李四").putExtra("phone", "13900002222");
        SafeCenterAddActivity activity = open(intent);
        assertEquals("李四13900002222", text(activity, R.id.et_name) + text(activity, R.id.et_phone));
        assertTrue(activity.tvDelete.isShown());
        // Saving in edit mode rewrites contact 5 in place; no new id is added.
        submit(activity, "李四", "13900003333");
        assertEquals("{5={id=5, name=李四, phone=13900003333}}", server.getContacts().toString());

        activity = open(intent);
        activity.tvDelete.performClick();
        awaitServer();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
