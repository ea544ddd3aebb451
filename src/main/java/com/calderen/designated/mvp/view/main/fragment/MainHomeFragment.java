/*
 * The home tab of MainActivity. It asks the activity to load home data on creation and on
 * pull-to-refresh, and the success and fail methods here fill the page. Accounts that still need
 * registering see the certification panel instead of the work panels. currentOrder, kept from the
 * last successful load, decides whether the trip shortcut opens TaskActivity. The remaining click
 * handlers forward to MainActivity or start other screens.
 */
package com.calderen.designated.mvp.view.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calderen.base.application.ServeverBaseApplication;
import com.calderen.base.ui.base.activity.BaseActivity;
import com.calderen.base.ui.bean.auth.DriverCertVO;
import com.calderen.base.ui.mvp.view.auth.authIndex.AuthIndexIndexActivity;
import com.calderen.base.ui.mvp.view.safecenter.SafeCenterAddActivity;
import com.calderen.base.ui.widget.AnimalView;
import com.calderen.designated.R;
import com.calderen.designated.bean.home.AppHomeVO;
import com.calderen.designated.mvp.view.main.MainActivity;
import com.calderen.designated.mvp.view.task.TaskActivity;
import com.calderen.designated.mvp.view.trip.TripActivity;
import com.calderen.designated.mvp.view.wallet.WalletActivity;
import com.calderen.util.DateUtils;
import com.calderen.util.StringFormatUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MainHomeFragment extends Fragment {
    /**
     * Indexed by certification status, so statuses must be 0 to 3: 2 shows 已认证, and any other
     * value throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] CERT_STATES = {"未提交", "审核中", "已认证", "未通过"};

    RecyclerView recyclerView;
    ImageView ivShadow;
    LinearLayout ly_others;
    RelativeLayout rl_data;
    RelativeLayout rl_actions;
    ImageView iv_shadow_bottom;
    LinearLayout lyTask;
    AnimalView ivAnimal;
    TextView tvMsg;
    TextView tvIncome;
    TextView tvOrderCount;
    TextView tvOnLineTime;
    TextView tvServiceTime;
    TextView tvOnLine;
    AnimalView ivOffLine;
    TextView tvOffLine;
    LinearLayout ly_load_data_root;
    SmartRefreshLayout smartRefreshLayout;
    ImageView ivLine;
    LinearLayout lyBottom;
    LinearLayout lyContent;
    TextView tv_type;
    TextView tv_date;
    TextView tv_start;
    TextView tv_dest;
    TextView tv_amount;
    TextView tv_back_current_task;
    ClassicsHeader cHeader;
    RelativeLayout rlTip;
    LinearLayout ly_no_auth;
    TextView tv_id_card_status;
    TextView tv_driving_card_status;
    TextView tv_auth;

    private Unbinder unbinder;
    /**
     * The trip from the last successful load, or null when there is none.
     */
    private AppHomeVO.CurrentOrder currentOrder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Under SpecialApplication, true means no stored driver. The certification panel then
        // shows and the data, others, actions and bottom panels are hidden.
        boolean register = ServeverBaseApplication.getInstance().isShowRegister();
        ly_no_auth.setVisibility(register ? View.VISIBLE : View.GONE);
        for (View work : new View[]{rl_data, ly_others, rl_actions, lyBottom}) {
            work.setVisibility(register ? View.GONE : View.VISIBLE);
        }
        // Pull-to-refresh reloads through the same MainActivity.getHomeInfo call used for the
        // first display.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> main().getHomeInfo());
        main().getHomeInfo();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the view fields must not be used again until onCreateView binds
        // them anew.
        unbinder.unbind();
    }

    private MainActivity main() {
        // The fragment must be hosted by MainActivity, else this cast throws ClassCastException.
        return (MainActivity) getActivity();
    }

    private void showContent(boolean content) {
        // Ends the refresh spinner on success and failure alike; content=false swaps in the reload
        // panel.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setVisibility(content ? View.VISIBLE : View.GONE);
        ly_load_data_root.setVisibility(content ? View.GONE : View.VISIBLE);
    }

    public void findDriverDetailSuccess(DriverCertVO result) {
        // A null result counts as a failed load and shows the reload panel.
        showContent(result != null);
        if (result != null) {
            tv_id_card_status.setText("身份证：" + CERT_STATES[result.idCardStatus]);
            tv_driving_card_status.setText("驾驶证：" + CERT_STATES[result.drivingCardStatus]);
        }
    }

    public void getHomeInfoSuccess(AppHomeVO home) {
        showContent(true);
        // The tip bar appears only for a non-empty message.
        rlTip.setVisibility(TextUtils.isEmpty(home.message) ? View.GONE : View.VISIBLE);
        tvMsg.setText(home.message);
        // income is in fen: 12345 becomes 123.45 before formatMoney.
        tvIncome.setText(StringFormatUtil.formatMoney(home.income / 100.0));
        tvOrderCount.setText(home.orderCount + "单");
        tvOnLineTime.setText("在线 " + hours(home.onlineTime));
        tvServiceTime.setText("服务 " + hours(home.serviceTime));
        boolean onLine = home.onLine;
        // tvOnLine and ivOffLine show only while offline, and tvOffLine and ivAnimal only while
        // online.
        tvOnLine.setVisibility(onLine ? View.GONE : View.VISIBLE);
        ivOffLine.setVisibility(onLine ? View.GONE : View.VISIBLE);
        tvOffLine.setVisibility(onLine ? View.VISIBLE : View.GONE);
        ivAnimal.setVisibility(onLine ? View.VISIBLE : View.GONE);
        // Saved for onClickRouteTask; a later load without a trip clears it.
        currentOrder = home.currentOrder;
        lyTask.setVisibility(currentOrder == null ? View.GONE : View.VISIBLE);
        if (currentOrder != null) {
            tv_type.setText(currentOrder.typeName);
            tv_date.setText(DateUtils.formateDate("MM月dd日 HH:mm", currentOrder.startupTime));
            tv_start.setText(currentOrder.departure);
            tv_dest.setText(currentOrder.destination);
            // amount is in fen and divided by 100, as income is.
            tv_amount.setText(StringFormatUtil.formatMoney2(currentOrder.amount / 100.0) + "元");
            tv_back_current_task.setText("服务中，点击返回订单");
        }
    }

    public void getHomeInfoFail(boolean isException, int code, String msg) {
        // Any failure shows the reload panel and toasts the message; isException and code go
        // unused.
        showContent(false);
        main().showToast(msg);
    }

    private static String hours(long minutes) {
        // Splits minutes into hours and the remainder: 135 gives 2小时15分.
        return minutes / 60 + "小时" + minutes % 60 + "分";
    }

    public void onClickOnLine(View view) {
        main().onLine();
    }

    public void onClickOffLine(View view) {
        main().offLine();
    }

    public void onClickReload(View view) {
        // Reloads through the same call as pull-to-refresh.
        main().getHomeInfo();
    }

    public void onClickTask(View view) {
        // Both task entry points share one path.
        onClickRouteTask(view);
    }

    public void onClickRouteTask(View view) {
        // With no trip from the last load, only a toast appears.
        if (currentOrder == null) {
            main().showToast("当前没有进行中的行程");
            return;
        }
        Bundle bundle = new Bundle();
        // The long id is boxed and stored under "orderId", the key TaskActivity must read.
        bundle.putSerializable("orderId", currentOrder.id);
        BaseActivity.startActivity(getActivity(), TaskActivity.class, bundle);
    }

    public void onClickAuth(View view) {
        BaseActivity.startActivity(getActivity(), AuthIndexIndexActivity.class);
    }

    public void onClickSafeCenter(View view) {
        BaseActivity.startActivity(getActivity(), SafeCenterAddActivity.class);
    }

    public void onClickModel(View view) {
        // No screen exists for this yet; only a toast appears.
        main().showToast("构建中");
    }

    public void onClickWallet(View view) {
        BaseActivity.startActivity(getActivity(), WalletActivity.class);
    }

    public void onClickTravel(View view) {
        BaseActivity.startActivity(getActivity(), TripActivity.class);
    }

    public void onClickOrders(View view) {
        // Product and route actions are delegated to MainActivity.
        main().getServiceProducts();
    }

    public void onClickRoute(View view) {
        main().lockRoute();
    }
}
