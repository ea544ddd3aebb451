/*
 * Connects a SafeCenterAddActivity to its layout by filling its delete, name and phone view fields
 * and sending clicks on the delete and submit views to onClickDelete and onClickSubmit. The two
 * clicked views are kept so unbind can detach their listeners, and unbind may run only once.
 */
package com.calderen.base.ui.mvp.view.safecenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.base.ui.R;

public class SafeCenterAddActivity_ViewBinding implements Unbinder {
  private SafeCenterAddActivity target;

  private View view2131493363;

  private View view2131493352;

  /**
   * Searches from the window's decor view, so the whole activity hierarchy is covered and the
   * content view must already be set.
   */
  public SafeCenterAddActivity_ViewBinding(SafeCenterAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafeCenterAddActivity_ViewBinding(final SafeCenterAddActivity target, View source) {
    this.target = target;

    View view;
    // tv_delete is both a field and a click target, so it is looked up once and then cast; if the
    // view is missing, the lookup throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClickDelete'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131493363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    view2131493352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafeCenterAddActivity target = this.target;
    // A second unbind call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDelete = null;
    target.etName = null;
    target.etPhone = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, alive.
    view2131493363.setOnClickListener(null);
    view2131493363 = null;
    view2131493352.setOnClickListener(null);
    view2131493352 = null;
  }
}
