/*
 * Saves or deletes a contact on the server and reports both outcomes through the same pair of view
 * callbacks.
 */
package com.calderen.base.ui.mvp.presenter;

import com.calderen.base.ui.base.basemvp.BasePresenter;
import com.calderen.base.ui.mvp.view.safecenter.SafeCenterAddView;

import java.util.Map;

public class SafeCenterAddPresenter extends BasePresenter<SafeCenterAddView> {

    public void save(Long id, String name, String phone) {
        Map<String, Object> params = params("name", name, "phone", phone);
        // A null id is left out of the form, so the request carries only name and phone; a given
        // id is added after them.
        if (id != null) {
            params.put("id", id);
        }
        // The reply's data is converted to a String and passed to contactSuccess as the message
        // the screen shows.
        post("driver/contact/save", params, String.class, mView::contactSuccess, mView::contactFail);
    }

    public void delete(long id) {
        post("driver/contact/delete", params("id", id), String.class, mView::contactSuccess, mView::contactFail);
    }
}
