/*
 * Binds MainActivity's layout views to its fields by id and wires seven click targets to its
 * handler methods through debouncing listeners. unbind() undoes all of it. Each binder serves one
 * target, and unbind() works exactly once. After it the fields are null and the clicked views no
 * longer reference the activity.
 */
package com.calderen.designated.mvp.view.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.base.ui.widget.ScrollViewPager;
import com.calderen.designated.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View ivMainRightView;

  private View lyHelpTipView;

  private View ivMainLeftView;

  private View tvUpdateUserInfoView;

  private View lyUserInfoView;

  private View tvSettingView;

  private View lyMainHomeView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws IllegalStateException naming the quoted field or method when the id is
    // missing from the layout. The cast step throws when the view has another type.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerLayout'", DrawerLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    target.ivLeftDot = Utils.findRequiredViewAsType(source, R.id.iv_left_dot, "field 'ivLeftDot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_main_right, "field 'ivMainRight' and method 'onClickMainRight'");
    target.ivMainRight = Utils.castView(view, R.id.iv_main_right, "field 'ivMainRight'", ImageView.class);
    // Views with a click handler are also kept in binder fields, used only so unbind() can detach
    // their listeners.
    ivMainRightView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled and its reset posted to the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMainRight(p0);
      }
    });
    target.lyMenu = Utils.findRequiredViewAsType(source, R.id.ly_menu, "field 'lyMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_help_tip, "field 'ly_help_tip' and method 'onClickHelpTip'");
    target.ly_help_tip = Utils.castView(view, R.id.ly_help_tip, "field 'ly_help_tip'", LinearLayout.class);
    lyHelpTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpTip(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.scrollViewPager = Utils.findRequiredViewAsType(source, R.id.sviewpager, "field 'scrollViewPager'", ScrollViewPager.class);
    // These targets have no activity field; only their click handler is wired.
    view = Utils.findRequiredView(source, R.id.iv_main_left, "method 'onClickMainLeft'");
    ivMainLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMainLeft(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_user_info, "method 'onClickUpdateUserInfo'");
    tvUpdateUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdateUserInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_user_info, "method 'onClickUserInfo'");
    lyUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClickSetting'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_main_home, "method 'onClickHome'");
    lyMainHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.drawerLayout = null;
    target.ivHead = null;
    target.tv_name = null;
    target.tv_score = null;
    target.tv_home = null;
    target.ivLeftDot = null;
    target.ivMainRight = null;
    target.lyMenu = null;
    target.ly_help_tip = null;
    target.recyclerView = null;
    target.scrollViewPager = null;

    // Removing each listener drops the view's reference, through the anonymous class, to the
    // activity.
    ivMainRightView.setOnClickListener(null);
    ivMainRightView = null;
    lyHelpTipView.setOnClickListener(null);
    lyHelpTipView = null;
    ivMainLeftView.setOnClickListener(null);
    ivMainLeftView = null;
    tvUpdateUserInfoView.setOnClickListener(null);
    tvUpdateUserInfoView = null;
    lyUserInfoView.setOnClickListener(null);
    lyUserInfoView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    lyMainHomeView.setOnClickListener(null);
    lyMainHomeView = null;
  }
}
