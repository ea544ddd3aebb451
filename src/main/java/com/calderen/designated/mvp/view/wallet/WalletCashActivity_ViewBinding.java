/*
 * Wires WalletCashActivity's views to its fields and routes clicks to its handler methods through
 * ButterKnife. The constructor looks up each view by ID in a source view, casts it into the
 * activity's field, and attaches a debounced click listener where a handler exists. unbind
 * reverses all of that and must be called at most once. Seven views carry listeners, and they are
 * kept here so their listeners can be detached later.
 */
package com.calderen.designated.mvp.view.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.base.ui.widget.MoneyEditText;
import com.calderen.designated.R;

public class WalletCashActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  private WalletCashActivity target;

  /**
   * This and the six fields below hold the views that got click listeners. unbind uses them to
   * detach the listeners even for views that have no field in the activity.
   */
  private View rlBankInfoView;

  private View rlAddBankView;

  private View tvSubmitView;

  private View rlAuthView;

  private View lySelectPlatformView;

  private View tvAllView;

  private View ivCloseView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the lookups fail.
   */
  public WalletCashActivity_ViewBinding(WalletCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the ID is missing from source. castView throws if the view is
   * not of the given class. The description strings only appear in those error messages.
   */
  public WalletCashActivity_ViewBinding(final WalletCashActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener, or only a listener.
    View view;
    target.lyApplyTip = Utils.findRequiredViewAsType(source, R.id.ly_apply_tip, "field 'lyApplyTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bank_info, "field 'rlBankInfo' and method 'onClickBankInfoUpdate'");
    target.rlBankInfo = Utils.castView(view, R.id.rl_bank_info, "field 'rlBankInfo'", RelativeLayout.class);
    rlBankInfoView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main looper
    // runs again. A double tap therefore calls onClickBankInfoUpdate only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBankInfoUpdate(p0);
      }
    });
    target.lyBank = Utils.findRequiredViewAsType(source, R.id.ly_bank, "field 'lyBank'", LinearLayout.class);
    target.lyFast = Utils.findRequiredViewAsType(source, R.id.ly_fast, "field 'lyFast'", LinearLayout.class);
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_bank, "field 'rlAddBank' and method 'onClickAddBank'");
    target.rlAddBank = Utils.castView(view, R.id.rl_add_bank, "field 'rlAddBank'", RelativeLayout.class);
    rlAddBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddBank(p0);
      }
    });
    target.metMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'metMoney'", MoneyEditText.class);
    target.tvFastType = Utils.findRequiredViewAsType(source, R.id.tv_fast_type, "field 'tvFastType'", TextView.class);
    target.ivFastIcon = Utils.findRequiredViewAsType(source, R.id.iv_fast_icon, "field 'ivFastIcon'", ImageView.class);
    target.tvApplyTip = Utils.findRequiredViewAsType(source, R.id.tv_apply_tip, "field 'tvApplyTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClickSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit(p0);
      }
    });
    target.tvBalanceAmount = Utils.findRequiredViewAsType(source, R.id.tv_balance_amount, "field 'tvBalanceAmount'", TextView.class);
    target.tvLimitTimes = Utils.findRequiredViewAsType(source, R.id.tv_limit_times, "field 'tvLimitTimes'", TextView.class);
    target.tvRang = Utils.findRequiredViewAsType(source, R.id.tv_rang, "field 'tvRang'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_auth, "field 'rlAuth' and method 'onClickAuth'");
    target.rlAuth = Utils.castView(view, R.id.rl_auth, "field 'rlAuth'", RelativeLayout.class);
    rlAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAuth(p0);
      }
    });
    target.lyPriceRange = Utils.findRequiredViewAsType(source, R.id.ly_price_range, "field 'lyPriceRange'", LinearLayout.class);
    // lySelectPlatform, tvAll and ivClose have no activity field; they are bound only so their
    // clicks reach the handlers.
    view = Utils.findRequiredView(source, R.id.ly_select_platform, "method 'onClickFastPlatform'");
    lySelectPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFastPlatform(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClickAll'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the views below can still be nulled
    // on it.
    WalletCashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a second unbind throws instead of running on a cleared
    // activity.
    this.target = null;

    // Nulling the activity's view fields lets the views be released while the activity object is
    // still reachable.
    target.lyApplyTip = null;
    target.rlBankInfo = null;
    target.lyBank = null;
    target.lyFast = null;
    target.ivBankIcon = null;
    target.tvBankNum = null;
    target.tvInfo = null;
    target.rlAddBank = null;
    target.metMoney = null;
    target.tvFastType = null;
    target.ivFastIcon = null;
    target.tvApplyTip = null;
    target.tvSubmit = null;
    target.tvBalanceAmount = null;
    target.tvLimitTimes = null;
    target.tvRang = null;
    target.tvAuth = null;
    target.rlAuth = null;
    target.lyPriceRange = null;

    // Removing the listeners drops their references to the activity, and each view reference is
    // dropped after.
    rlBankInfoView.setOnClickListener(null);
    rlBankInfoView = null;
    rlAddBankView.setOnClickListener(null);
    rlAddBankView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlAuthView.setOnClickListener(null);
    rlAuthView = null;
    lySelectPlatformView.setOnClickListener(null);
    lySelectPlatformView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
