/*
 * Connects a dialog's text views and one clickable view to the dialog's own fields and handler,
 * then undoes that wiring in unbind. The constructor looks up each id in the source view, assigns
 * the view to the dialog, and keeps the clickable view so its listener can be removed later.
 * Construct it once when the views exist and call unbind once; a second unbind throws
 * IllegalStateException.
 */
package com.calderen.designated.mvp.view.main.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.designated.R;

public class TaskRemindTimeDialog_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null between construction and unbind, null afterwards.
   */
  private TaskRemindTimeDialog target;

  /**
   * Kept only so unbind can detach the click listener; the dialog gets no field for this view.
   */
  private View lyGetView;

  public TaskRemindTimeDialog_ViewBinding(TaskRemindTimeDialog target) {
    // Searches the whole window's decor view, so getWindow() must already return a window or this
    // line throws NullPointerException.
    this(target, target.getWindow().getDecorView());
  }

  public TaskRemindTimeDialog_ViewBinding(final TaskRemindTimeDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not the requested class; the quoted
    // text names the field in that error.
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_expense_type = Utils.findRequiredViewAsType(source, R.id.tv_expense_type, "field 'tv_expense_type'", TextView.class);
    target.tv_price_type = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tv_price_type'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_dest_length = Utils.findRequiredViewAsType(source, R.id.tv_dest_length, "field 'tv_dest_length'", TextView.class);
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
    target.tv_total_length = Utils.findRequiredViewAsType(source, R.id.tv_total_length, "field 'tv_total_length'", TextView.class);
    target.tv_start_address = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tv_start_address'", TextView.class);
    target.tv_end_address = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tv_end_address'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_get, "method 'onClickGet'");
    lyGetView = view;
    // A debouncing listener drops rapid repeat taps, so a double tap reaches onClickGet only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGet(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskRemindTimeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call stops at the guard above.
    this.target = null;

    target.tv_order_type = null;
    target.tv_time = null;
    target.tv_expense_type = null;
    target.tv_price_type = null;
    target.tv_amount = null;
    target.tv_dest_length = null;
    target.tv_total_time = null;
    target.tv_total_length = null;
    target.tv_start_address = null;
    target.tv_end_address = null;
    target.tv_count = null;

    // Removing the listener drops the anonymous instance that holds the dialog.
    lyGetView.setOnClickListener(null);
    lyGetView = null;
  }
}
