/*
 * Connects a fragment's layout to its fields and click handlers, then undoes that wiring in
 * unbind. The constructor walks a fixed list of ids in the given source view, assigns 33 views to
 * fragment fields and attaches debounced click listeners to 12 views. Five clickable views are
 * also stored as fields; the other seven get only a listener. Every clickable view is kept in a
 * private field, so unbind can null the fragment's fields and detach each listener. The binder is
 * single use: unbind clears the target, and a second call throws IllegalStateException.
 */
package com.calderen.designated.mvp.view.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.calderen.base.ui.widget.AnimalView;
import com.calderen.designated.R;

public class MainHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
   */
  private MainHomeFragment target;

  /**
   * These twelve private references exist only so unbind can remove the listeners, including on
   * views the fragment never stores.
   */
  private View tvOnLineView;

  private View tvOffLineView;

  private View lyLoadDataRootView;

  private View lyContentView;

  private View tvAuthView;

  private View ivSafeCenterView;

  private View tvModelView;

  private View lyIncomeView;

  private View lyTravelView;

  private View tvDriverCreateOrderView;

  private View tvDriverCallOrderView;

  private View tvRouteTaskView;

  /**
   * The source must be a view tree containing every id below; the first missing or wrongly typed
   * view throws, and fields assigned before it stay set.
   */
  public MainHomeFragment_ViewBinding(final MainHomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so that one lookup serves both the field and the listener.
    View view;
    // The field gets the view only if its class matches the requested type; for example, a plain
    // View at R.id.recyclerview would throw here instead of failing later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.ivShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'ivShadow'", ImageView.class);
    target.ly_others = Utils.findRequiredViewAsType(source, R.id.ly_others, "field 'ly_others'", LinearLayout.class);
    target.rl_data = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rl_data'", RelativeLayout.class);
    target.rl_actions = Utils.findRequiredViewAsType(source, R.id.rl_actions, "field 'rl_actions'", RelativeLayout.class);
    target.iv_shadow_bottom = Utils.findRequiredViewAsType(source, R.id.iv_shadow_bottom, "field 'iv_shadow_bottom'", ImageView.class);
    target.lyTask = Utils.findRequiredViewAsType(source, R.id.ly_task, "field 'lyTask'", LinearLayout.class);
    // The layout element must be an AnimalView from the shared base widget package, or the cast
    // check fails.
    target.ivAnimal = Utils.findRequiredViewAsType(source, R.id.iv_animal, "field 'ivAnimal'", AnimalView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvOnLineTime = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'tvOnLineTime'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    // The lookup text names both the field and the method, so the error names both uses of this
    // view.
    view = Utils.findRequiredView(source, R.id.tv_online, "field 'tvOnLine' and method 'onClickOnLine'");
    // castView checks the type of the view already found rather than searching again.
    target.tvOnLine = Utils.castView(view, R.id.tv_online, "field 'tvOnLine'", TextView.class);
    tvOnLineView = view;
    // The debouncing listener drops rapid repeat taps, so a fast double tap calls onClickOnLine
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnLine(p0);
      }
    });
    // Typed as AnimalView like ivAnimal, so the same layout class rule applies.
    target.ivOffLine = Utils.findRequiredViewAsType(source, R.id.iv_offline, "field 'ivOffLine'", AnimalView.class);
    view = Utils.findRequiredView(source, R.id.tv_offline, "field 'tvOffLine' and method 'onClickOffLine'");
    target.tvOffLine = Utils.castView(view, R.id.tv_offline, "field 'tvOffLine'", TextView.class);
    tvOffLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOffLine(p0);
      }
    });
    // The loading root itself is clickable, so a tap anywhere on it calls onClickReload.
    view = Utils.findRequiredView(source, R.id.ly_load_data_root, "field 'ly_load_data_root' and method 'onClickReload'");
    target.ly_load_data_root = Utils.castView(view, R.id.ly_load_data_root, "field 'ly_load_data_root'", LinearLayout.class);
    lyLoadDataRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReload(p0);
      }
    });
    // Must be a SmartRefreshLayout instance; cHeader below must likewise be that library's
    // ClassicsHeader.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.lyBottom = Utils.findRequiredViewAsType(source, R.id.ly_bottom, "field 'lyBottom'", LinearLayout.class);
    // A tap on the content container goes to onClickTask, and the container is also kept as
    // lyContent.
    view = Utils.findRequiredView(source, R.id.ly_content, "field 'lyContent' and method 'onClickTask'");
    target.lyContent = Utils.castView(view, R.id.ly_content, "field 'lyContent'", LinearLayout.class);
    lyContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTask(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_dest = Utils.findRequiredViewAsType(source, R.id.tv_dest, "field 'tv_dest'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_back_current_task = Utils.findRequiredViewAsType(source, R.id.tv_back_current_task, "field 'tv_back_current_task'", TextView.class);
    target.cHeader = Utils.findRequiredViewAsType(source, R.id.c_header, "field 'cHeader'", ClassicsHeader.class);
    target.rlTip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
    target.ly_no_auth = Utils.findRequiredViewAsType(source, R.id.ly_no_auth, "field 'ly_no_auth'", LinearLayout.class);
    target.tv_id_card_status = Utils.findRequiredViewAsType(source, R.id.tv_id_card_status, "field 'tv_id_card_status'", TextView.class);
    target.tv_driving_card_status = Utils.findRequiredViewAsType(source, R.id.tv_driving_card_status, "field 'tv_driving_card_status'", TextView.class);
    // This is the last view bound both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'tv_auth' and method 'onClickAuth'");
    target.tv_auth = Utils.castView(view, R.id.tv_auth, "field 'tv_auth'", TextView.class);
    tvAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAuth(p0);
      }
    });
    // From here on each view only gets a listener; the fragment has no field for these seven.
    view = Utils.findRequiredView(source, R.id.iv_safe_center, "method 'onClickSafeCenter'");
    ivSafeCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSafeCenter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_model, "method 'onClickModel'");
    tvModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickModel(p0);
      }
    });
    // The income container routes to onClickWallet, not to a handler named after income.
    view = Utils.findRequiredView(source, R.id.ly_income, "method 'onClickWallet'");
    lyIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWallet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_travel, "method 'onClickTravel'");
    lyTravelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTravel(p0);
      }
    });
    // The create-order view is wired to onClickRoute, so a change to either name must keep this
    // pairing.
    view = Utils.findRequiredView(source, R.id.tv_driver_create_order, "method 'onClickRoute'");
    tvDriverCreateOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRoute(p0);
      }
    });
    // The call-order view is wired to onClickOrders.
    view = Utils.findRequiredView(source, R.id.tv_driver_call_order, "method 'onClickOrders'");
    tvDriverCallOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrders(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_route_task, "method 'onClickRouteTask'");
    tvRouteTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRouteTask(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainHomeFragment target = this.target;
    // Any call after the first fails here, because the target was set to null on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound fragment field is null, so fragment code that touches
    // them must run before unbind or check for null.
    target.recyclerView = null;
    target.ivShadow = null;
    target.ly_others = null;
    target.rl_data = null;
    target.rl_actions = null;
    target.iv_shadow_bottom = null;
    target.lyTask = null;
    target.ivAnimal = null;
    target.tvMsg = null;
    target.tvIncome = null;
    target.tvOrderCount = null;
    target.tvOnLineTime = null;
    target.tvServiceTime = null;
    target.tvOnLine = null;
    target.ivOffLine = null;
    target.tvOffLine = null;
    target.ly_load_data_root = null;
    target.smartRefreshLayout = null;
    target.ivLine = null;
    target.lyBottom = null;
    target.lyContent = null;
    target.tv_type = null;
    target.tv_date = null;
    target.tv_start = null;
    target.tv_dest = null;
    target.tv_amount = null;
    target.tv_back_current_task = null;
    target.cHeader = null;
    target.rlTip = null;
    target.ly_no_auth = null;
    target.tv_id_card_status = null;
    target.tv_driving_card_status = null;
    target.tv_auth = null;

    // Each listener is an anonymous instance holding the fragment, so detaching it drops that
    // reference from a view that may still exist.
    tvOnLineView.setOnClickListener(null);
    tvOnLineView = null;
    tvOffLineView.setOnClickListener(null);
    tvOffLineView = null;
    lyLoadDataRootView.setOnClickListener(null);
    lyLoadDataRootView = null;
    lyContentView.setOnClickListener(null);
    lyContentView = null;
    tvAuthView.setOnClickListener(null);
    tvAuthView = null;
    ivSafeCenterView.setOnClickListener(null);
    ivSafeCenterView = null;
    tvModelView.setOnClickListener(null);
    tvModelView = null;
    lyIncomeView.setOnClickListener(null);
    lyIncomeView = null;
    lyTravelView.setOnClickListener(null);
    lyTravelView = null;
    tvDriverCreateOrderView.setOnClickListener(null);
    tvDriverCreateOrderView = null;
    tvDriverCallOrderView.setOnClickListener(null);
    tvDriverCallOrderView = null;
    tvRouteTaskView.setOnClickListener(null);
    tvRouteTaskView = null;
  }
}
