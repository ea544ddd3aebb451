/*
 * Wires a SettingActivity to its layout by looking up four text views into the activity's fields
 * and giving five views debounced click listeners. Those listeners call onClickExit,
 * onClickCleanCache, onClickChangePwd, onClickCheckUpdate and onClickAboutUs. Each clicked view is
 * kept in its own field so unbind can remove its listener. unbind may run once: it nulls the view
 * fields and listeners, and a second call throws.
 */
package com.calderen.base.ui.mvp.view.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.base.ui.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131493363;

  private View view2131493354;

  private View view2131493353;

  private View view2131493351;

  private View view2131493340;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // tv_submit is both the tvSubmit field and the logout click target, so a single lookup serves
    // both; a missing view throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClickExit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131493363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExit(p0);
      }
    });
    // These rows are only click targets, so they get no activity field and are kept here only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_clean_cache, "method 'onClickCleanCache'");
    view2131493354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCleanCache(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pwd, "method 'onClickChangePwd'");
    view2131493353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePwd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_update, "method 'onClickCheckUpdate'");
    view2131493351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckUpdate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onClickAboutUs'");
    view2131493340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAboutUs(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target before the fields makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCache = null;
    target.tvVersion = null;
    target.tvPhone = null;
    target.tvSubmit = null;

    // Detaching each listener drops the views' references to the anonymous listeners that point
    // back at the activity.
    view2131493363.setOnClickListener(null);
    view2131493363 = null;
    view2131493354.setOnClickListener(null);
    view2131493354 = null;
    view2131493353.setOnClickListener(null);
    view2131493353 = null;
    view2131493351.setOnClickListener(null);
    view2131493351 = null;
    view2131493340.setOnClickListener(null);
    view2131493340 = null;
  }
}
