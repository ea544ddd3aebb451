/*
 * Main screen for a signed-in driver: a left drawer menu, a two-page pager, and the handler for
 * the presenter's results and for pushes from EventBus. Presenter callbacks hide the loading
 * dialog and hand data to the home fragment or the register fragment, which is chosen by the
 * app-wide isShowRegister() flag. Going online or offline goes through the presenter, then
 * refreshes home info, plays a sound, stores the online flag in ServeverBaseApplication and posts
 * a float-window status event. Pushed events are handled on the main thread: new orders,
 * cancellations, forced logout, token expiry, payment and update checks. The EventBus registration
 * and the location service are tied to onCreate and onDestroy.
 */
package com.calderen.designated.mvp.view.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.calderen.base.application.ServeverBaseApplication;
import com.calderen.base.bean.BaseBean;
import com.calderen.base.log.MyLog;
import com.calderen.base.navmap.util.AMapUtil;
import com.calderen.base.ui.adapter.ServeverMainMenuAdapter;
import com.calderen.base.ui.base.activity.BaseActivity;
import com.calderen.base.ui.base.adapter.BaseRecyclerAdapter;
import com.calderen.base.ui.base.adapter.ViewPagerAdapter;
import com.calderen.base.ui.base.basemvp.BaseMvpActivity;
import com.calderen.base.ui.bean.ColorBean;
import com.calderen.base.ui.bean.auth.DriverCertVO;
import com.calderen.base.ui.dialog.IconAskDialog;
import com.calderen.base.ui.dialog.NormalDialog;
import com.calderen.base.ui.enums.ValetDriverBusinessTypeEnum;
import com.calderen.base.ui.mvp.view.auth.authIndex.AuthIndexIndexActivity;
import com.calderen.base.ui.mvp.view.login.ServeverLoginActivity;
import com.calderen.base.ui.mvp.view.setting.SettingActivity;
import com.calderen.base.ui.mvp.view.web.WebActivity;
import com.calderen.base.ui.util.VibrateUtil;
import com.calderen.base.ui.widget.ScrollViewPager;
import com.calderen.bean.AppVersionVO;
import com.calderen.bean.EventBusBean;
import com.calderen.bean.MainMenuBean;
import com.calderen.bean.driverInfo.ValetDriverInfoVO;
import com.calderen.designated.R;
import com.calderen.designated.SpecialApplication;
import com.calderen.designated.bean.SpecialCancelOrderPushBean;
import com.calderen.designated.bean.home.AppHomeVO;
import com.calderen.designated.bean.order.ProductInfoBean;
import com.calderen.designated.bean.pushMessage.PushNewOrderBean;
import com.calderen.designated.enums.ChannelTypeEnum;
import com.calderen.designated.enums.DriverErrorCode;
import com.calderen.designated.mvp.presenter.main.MainPresenter;
import com.calderen.designated.mvp.view.invite.SpecialMyInviteInfoActivity;
import com.calderen.designated.mvp.view.main.dialog.CancelDialog;
import com.calderen.designated.mvp.view.main.dialog.TaskRemindTimeDialog;
import com.calderen.designated.mvp.view.main.fragment.MainHomeFragment;
import com.calderen.designated.mvp.view.main.fragment.MainRegisterFragment;
import com.calderen.designated.mvp.view.message.MessageCenterActivity;
import com.calderen.designated.mvp.view.near.NearDriverActivity;
import com.calderen.designated.mvp.view.order.DriverCallOrderActivity;
import com.calderen.designated.mvp.view.order.DriverCallOrderTypeActivity;
import com.calderen.designated.mvp.view.review.ReviewActivity;
import com.calderen.designated.mvp.view.task.TaskActivity;
import com.calderen.designated.mvp.view.task.TaskAlipayActivity;
import com.calderen.designated.mvp.view.task.TaskTencentActivity;
import com.calderen.designated.mvp.view.trip.TripActivity;
import com.calderen.designated.mvp.view.userCenter.UserCenterActivity;
import com.calderen.designated.mvp.view.wallet.WalletActivity;
import com.calderen.designated.mvp.view.wallet.WalletRechargeActivity;
import com.calderen.designated.service.SpecialUpLoadLocationService;
import com.calderen.util.AppUtil;
import com.calderen.util.DateUtils;
import com.calderen.util.DensityUtil;
import com.calderen.util.ScreenUtils;
import com.calderen.util.StringFormatUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class MainActivity extends BaseMvpActivity<MainView, MainPresenter> implements MainView {

    /**
     * Marker put in perMissionType by onLine(), so that a later permission grant knows it must
     * finish going online.
     */
    private final static int PERMISSION_TYPE = 1;

    @BindView(R.id.drawerlayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.iv_left_dot)
    ImageView ivLeftDot;
    @BindView(R.id.iv_main_right)
    ImageView ivMainRight;
    @BindView(R.id.ly_menu)
    LinearLayout lyMenu;
    @BindView(R.id.ly_help_tip)
    LinearLayout ly_help_tip;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.sviewpager)
    ScrollViewPager scrollViewPager;

    /**
     * Menu entries whose display names are the keys: the click listener and showDot() match them
     * by exact string, so a name changed in initMenu() must also change there.
     */
    private List<MainMenuBean> menus;
    private ServeverMainMenuAdapter mainMenuAdapter;
    /**
     * Kept across pushes so an open reminder can be reused by noticeNewOrder() and dismissed by
     * closeNewOrder().
     */
    private TaskRemindTimeDialog taskRemindTimeDialog;
    /**
     * Set only by the remote-login branch of eventMsg(); once it is non-null, the TOKEN_OUT_TIME
     * branch shows no toast and does no redirect.
     */
    private IconAskDialog offLineDialog;
    /**
     * -1 means no action waits on permissions; allPerMissionAgree() puts it back to -1 after each
     * grant.
     */
    private int perMissionType = -1;

    private List<Fragment> fragmentList;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Index 0 of the pager; gets home info and driver detail results.
     */
    private MainHomeFragment fragmentHome;
    /**
     * Index 1 of the pager; gets vehicle colour results from queryColors().
     */
    private MainRegisterFragment fragmentRegister;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setCustomDensity runs before setContentView so the layout is inflated with the adjusted
        // density. Location upload and the update check start here only when isPerMissionAgree()
        // is already true. Otherwise allPerMissionAgree() starts them after the grant.
        super.onCreate(savedInstanceState);
        // 适配修改
        ScreenUtils.setCustomDensity(this);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_main);
        setAndroidNativeLightStatusBar(this, false);
        setUserInfo();
        initMenu();
        initFragments();
        finishActivityStack();
        if (isPerMissionAgree()) {
            startUploadLocation();
            startCheckUpdate();
        }
        openFloatWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Back sends the user to the launcher with a HOME intent and never calls super, so this
     * activity is not finished by Back and stays in its task.
     */
    @Override
    public void onBackPressed() {

        Intent home = new Intent();
        home.setAction(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate: drops the EventBus subscription, stops the location upload service and
        // float window, and silences any vibration or voice prompt still running.
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        stopUploadLocation();
        closeFloatWindow();
        closeAllNotice();
    }

    /**
     * Stops both kinds of new-order alert; called when the order reminder is answered, on a
     * passenger cancel and on destroy.
     */
    public void closeAllNotice() {
        VibrateUtil.cancel();
        closeSpeech();
    }

    /**
     * Reads the cached driver from SpecialApplication. An empty driver name falls back to a string
     * made from the stored phone number. The score is formatted with one decimal and, when a type
     * name exists, followed by a space and that name, for example "4.9 " plus the type name. The
     * store name is set whenever the info bean exists, even if its driver part is null.
     */
    private void setUserInfo() {
        ValetDriverInfoVO driverBean = SpecialApplication.getInstance().getUserInfoBean();
        if (driverBean != null) {
            if (driverBean.getDriver() != null) {
                if (TextUtils.isEmpty(driverBean.getDriver().getDriverName())) {
                    tv_name.setText(StringFormatUtil.getPhoneLast4(SpecialApplication.getInstance().getPhone()));
                } else {
                    tv_name.setText(driverBean.getDriver().getDriverName());
                }
                String score = StringFormatUtil.formatOneDot(driverBean.getDriver().getScore().floatValue());
                if(driverBean.getDriverTypeName()!=null){
                    score = score+" "+ driverBean.getDriverTypeName();
                }
                tv_score.setText(score);
            }
            tv_home.setText(driverBean.getStoreName());
        }
    }

    /**
     * Drawer width is 0.618 of screen width, truncated by the int cast: 1080 px gives 667. In
     * register mode the help tip is hidden and only the "资质" entry is shown. Otherwise six entries
     * appear and the tip is visible.
     */
    private void initMenu() {
        //设置宽度
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) lyMenu.getLayoutParams();
        layoutParams.width = (int) (DensityUtil.getScreenWidth(this) * 0.618);
        lyMenu.setLayoutParams(layoutParams);

        menus = new ArrayList<>();

        if (ServeverBaseApplication.getInstance().isShowRegister()) {//显示资质信息
            ly_help_tip.setVisibility(View.GONE);
            menus.add(new MainMenuBean(R.mipmap.icon_menu_driver, "资质"));
        } else {
            ly_help_tip.setVisibility(View.VISIBLE);
            menus.add(new MainMenuBean(R.mipmap.icon_menu_travel, "行程"));
            menus.add(new MainMenuBean(R.mipmap.icon_menu_wallet, "钱包"));
            menus.add(new MainMenuBean(R.mipmap.icon_menu_near_driver, "周边司机"));
            menus.add(new MainMenuBean(R.mipmap.icon_menu_assess, "评价"));
            menus.add(new MainMenuBean(R.mipmap.icon_menu_driver, "资质"));
            menus.add(new MainMenuBean(R.mipmap.icon_menu_message, "消息"));
        }

        mainMenuAdapter = new ServeverMainMenuAdapter(this, menus);
        setRecyclerViewLinearManager(recyclerView, RecyclerView.VERTICAL);
        recyclerView.setAdapter(mainMenuAdapter);
        // The status bar flag goes to true while the drawer is open and back to false on close,
        // matching the false set in onCreate.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                setAndroidNativeLightStatusBar(MainActivity.this, true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                setAndroidNativeLightStatusBar(MainActivity.this, false);
            }
        });
        // Routes by entry name to the target screen; a name with no branch opens nothing, and the
        // drawer closes after every click either way.
        mainMenuAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(BaseBean model, int pos) {
                MainMenuBean mainMenuBean = (MainMenuBean) model;
                if (mainMenuBean.getName().equals("行程")) {
                    BaseActivity.startActivity(MainActivity.this, TripActivity.class);
                } else if (mainMenuBean.getName().equals("钱包")) {
                    BaseActivity.startActivity(MainActivity.this, WalletActivity.class);
                } else if (mainMenuBean.getName().equals("周边司机")) {
                    BaseActivity.startActivity(MainActivity.this, NearDriverActivity.class);
                } else if (mainMenuBean.getName().equals("评价")) {
                    BaseActivity.startActivity(MainActivity.this, ReviewActivity.class);
                } else if (mainMenuBean.getName().equals("资质")) {
                    BaseActivity.startActivity(MainActivity.this, AuthIndexIndexActivity.class);
                } else if (mainMenuBean.getName().equals("我的邀请")) {
                    BaseActivity.startActivity(MainActivity.this, SpecialMyInviteInfoActivity.class);
                } else if (mainMenuBean.getName().equals("消息")) {
                    BaseActivity.startActivity(MainActivity.this, MessageCenterActivity.class);
                }
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });
    }

    /**
     * The list order fixes the page index: home is 0 and register is 1. With an offscreen limit of
     * 2 both pages stay alive, and setScrool(false) is set so the user cannot page between them.
     */
    private void initFragments() {
        fragmentList = new ArrayList<>();
        fragmentHome = new MainHomeFragment();
        fragmentRegister = new MainRegisterFragment();
        fragmentList.add(fragmentHome);
        fragmentList.add(fragmentRegister);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        scrollViewPager.setAdapter(viewPagerAdapter);
        scrollViewPager.setOffscreenPageLimit(2);
        scrollViewPager.setScrool(false);
        changeToHome();
    }

    /**
     * Only page 0 is ever selected in this class.
     */
    private void changeToHome() {
        scrollViewPager.setCurrentItem(0);
    }

    @Override
    public void findDriverDetailSuccess(DriverCertVO result) {
        findDriverDetail(result);
    }

    @Override
    public void findDriverDetailFail(boolean isException, int code, String msg) {
        findDriverDetail(null);
    }

    private void findDriverDetail(DriverCertVO result) {
        hideLoadDialog();
        fragmentHome.findDriverDetailSuccess(result);
    }

    @Override
    public void getFirstPageInfoSuccess(AppHomeVO appHomeVO) {
        hideLoadDialog();
        showDot("消息", appHomeVO.getMessageNum() > 0);
        updateLeftDot();
        fragmentHome.getHomeInfoSuccess(appHomeVO);
        if (appHomeVO.onLine != ServeverBaseApplication.getInstance().isOnLine()) {
            ServeverBaseApplication.getInstance().setOnLine(appHomeVO.onLine);
            EventBus.getDefault().post(new EventBusBean("SETVEVER_EVENT_FLOAT_WINDOW_UPDATE_STATUS", null));
        }

    }

    @Override
    public void getFirstPageInfoFail(boolean isException, int code, String msg) {
        hideLoadDialog();
        fragmentHome.getHomeInfoFail(isException, code, msg);
    }

    @Override
    public void onLineSuccess() {
        getHomeInfo();
        ServeverBaseApplication.getInstance().setOnLine(true);
        speech(R.raw.online);
        EventBus.getDefault().post(new EventBusBean("SETVEVER_EVENT_FLOAT_WINDOW_UPDATE_STATUS", null));
    }

    @Override
    public void onLineFail(boolean isException, int code, String msg) {
        hideLoadDialog();
        // The wallet error gets its own dialog; any other failure only shows the server message as
        // a toast.
        if (code == DriverErrorCode.DRIVER_WALLET_AMOUNT_INSUFFICIENT.getCode()) {
            driverWalletAmountInsufficient(msg);
        } else {
            showToast(msg);
        }
    }

    /**
     * msg carries the minimum balance in cents as an integer string: "5000" parses to 5000, is
     * divided by 100 to 50.0, and is shown formatted with the currency unit. The dialog opens on
     * the top activity, its left button does nothing and its right button opens wallet recharge.
     */
    private void driverWalletAmountInsufficient(String msg) {
        IconAskDialog iconAskDialog = new IconAskDialog(getTopActivity());
        iconAskDialog.show();
        double amount = Long.parseLong(msg);
        iconAskDialog.setContent("温馨提示", "您的钱包余额不足最低要求，无法听单，请先充值足够余额，最低要求 <font color='#FF5C5C'>" + StringFormatUtil.formatMoney(amount / 100) + "元</font>", "", "前往充值", R.mipmap.icon_hert_tip, R.drawable.base_btn_gray_selector_r12, R.drawable.base_bg_r12_ff5c5c_selecter);
        iconAskDialog.setOnOfflineListener(new IconAskDialog.OnIconListener() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {
                BaseActivity.startActivity(MainActivity.this, WalletRechargeActivity.class);
            }
        });
    }

    @Override
    public void offLineSuccess() {
        getHomeInfo();
        speech(R.raw.offline);
        ServeverBaseApplication.getInstance().setOnLine(false);
        EventBus.getDefault().post(new EventBusBean("SETVEVER_EVENT_FLOAT_WINDOW_UPDATE_STATUS", null));
    }

    @Override
    public void offLineFail(boolean isException, int code, String msg) {
        hideLoadDialog();
        showToast(msg);
    }

    /**
     * Register mode asks for driver detail, the normal mode asks for first-page info; both results
     * end in fragmentHome.
     */
    public void getHomeInfo() {
        if (ServeverBaseApplication.getInstance().isShowRegister()) {
            mPresenter.findDriverDetail();
        } else {
            mPresenter.getFirstPageInfo();
        }
    }

    public void onLine() {
        // The marker is set before the permission check, so if the check has to ask the user,
        // allPerMissionAgree() will call the presenter instead.
        perMissionType = PERMISSION_TYPE;
        if (isPerMissionAgree()) {
            showLoadingDialog();
            mPresenter.onLine();
        }
    }

    public void offLine() {
        showLoadingDialog();
        mPresenter.offLine();
    }

    /**
     * The bundle always carries the order id. A quick order on the ChannelTypeEnum TENCENT_DRIVER
     * code opens the first special task screen. One of the three listed ALI channel codes with an
     * empty destination name opens the second. Any other case, a null channel type included, opens
     * TaskActivity.
     */
    private void confirmOrder(PushNewOrderBean pushNewOrderBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderId", pushNewOrderBean.getId());
        if (pushNewOrderBean.getChannelType() != null && pushNewOrderBean.getChannelType() == (ChannelTypeEnum.TENCENT_DRIVER.getCode()) && pushNewOrderBean.isQuickOrder()) {
            startActivity(MainActivity.this, TaskTencentActivity.class, bundle);
        } else if (pushNewOrderBean.getChannelType() != null && (pushNewOrderBean.getChannelType() == (ChannelTypeEnum.ALI.getCode())
                || pushNewOrderBean.getChannelType() == (ChannelTypeEnum.ALI_DRIVER.getCode())
                || pushNewOrderBean.getChannelType() == (ChannelTypeEnum.ALI_PARTNER.getCode()))
                && TextUtils.isEmpty(pushNewOrderBean.getDestinationName())) {
            startActivity(MainActivity.this, TaskAlipayActivity.class, bundle);
        } else {
            startActivity(MainActivity.this, TaskActivity.class, bundle);
        }
    }

    /**
     * Brings MainActivity forward, opens the login screen and finishes this instance; the
     * LOGIN_OUT and TOKEN_OUT_TIME branches repeat the same three steps.
     */
    private void logout() {
        startActivity(this, MainActivity.class);
        startActivity(this, ServeverLoginActivity.class);
        finish();
    }

    @Override
    public void getColorsSuccess(List<ColorBean> colors) {
        // The register fragment gets the colours only when it exists; the loading dialog is hidden
        // in either case.
        if (fragmentRegister != null) {
            fragmentRegister.getColorsSuccess(colors);
        }
        hideLoadDialog();
    }

    @Override
    public void getColorsFail(boolean isException, int code, String msg) {
        if (fragmentRegister != null) {
            fragmentRegister.getColorsFail(isException, code, msg);
        }
        hideLoadDialog();
    }

    @Override
    public void getServiceProductsSuccess(ProductInfoBean productInfoBean) {
        hideLoadDialog();
        if (productInfoBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("productInfo", productInfoBean);
            startActivity(this, DriverCallOrderActivity.class, bundle);
        } else {
            IconAskDialog iconAskDialog = new IconAskDialog(this);
            iconAskDialog.show();
            iconAskDialog.setContent("温馨提示", "该地区暂未提供代驾服务，不能进行司机开单", "", "确认", R.mipmap.icon_hert_tip, R.drawable.base_btn_gray_selector_r12, R.drawable.base_btn_blue_selector_r12);
            iconAskDialog.setOnOfflineListener(new IconAskDialog.OnIconListener() {
                @Override
                public void onLeft() {

                }

                @Override
                public void onRight() {

                }
            });
        }
    }

    @Override
    public void getServiceProductsFail(boolean isException, int code, String msg) {
        hideLoadDialog();
        showToast(msg);
    }

    /**
     * 司机直接开单方式
     */
    public void lockRoute() {
        // The result comes back through postLockRouteSuccess or postLockRouteFail; success opens
        // the order type screen.
        mPresenter.lockRoute();
    }

    @Override
    public void postLockRouteSuccess() {
        hideLoadDialog();
        startActivity(this, DriverCallOrderTypeActivity.class);
    }

    @Override
    public void postLockRouteFail(boolean isException, int code, String msg) {
        hideLoadDialog();
        showToast(msg);
    }

    @Override
    protected void allPerMissionAgree() {
        super.allPerMissionAgree();
        startUploadLocation();
        startCheckUpdate();
        if (perMissionType == PERMISSION_TYPE) {
            showLoadingDialog();
            mPresenter.onLine();
        }
        perMissionType = -1;
    }

    @Override
    protected void somePerMissionNotAgree() {
        // A refusal sends the driver offline, then shows a dialog that outside touches and Back do
        // not close; its right button opens the system app settings.
        super.somePerMissionNotAgree();
        mPresenter.offLine();
        showNormalActionDialogNoOutsideCancel("权限获取失败", "您拒绝了权限申请，请到系统应用设置中开启相关权限！", "再想想", "去开启", new NormalDialog.OnActionClickListener() {
            @Override
            public void onLeftClick(NormalDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(NormalDialog dialog) {
                goAppOsSettingActivity();
                dialog.dismiss();
            }
        }).setNoBackDissmiss();
    }


    /**
     * Sets the flag on the first entry with the given name; if none matches, for example "消息" in
     * register mode, nothing changes but the list is still redrawn.
     */
    private void showDot(String name, boolean showdot) {
        for (MainMenuBean driverMenuBean : menus) {
            if (driverMenuBean.getName().equals(name)) {
                driverMenuBean.setShowDot(showdot);
                break;
            }
        }
        mainMenuAdapter.notifyDataSetChanged();
    }

    /**
     * 更新左上角小点显示
     */
    private void updateLeftDot() {
        // The top-left dot shows if any menu entry has its dot set, so it summarises the drawer
        // for the driver while the drawer is closed.
        boolean showLeftDot = false;
        for (MainMenuBean item : menus) {
            if (item.isShowDot()) {
                showLeftDot = true;
                break;
            }
        }
        showLeftDot(showLeftDot);
    }

    public void showLeftDot(boolean show) {
        // The null check covers a call made when the bound view is not available.
        if (ivLeftDot != null) {
            if (show) {
                ivLeftDot.setVisibility(View.VISIBLE);
            } else {
                ivLeftDot.setVisibility(View.GONE);
            }
        }
    }


    @OnClick(R.id.iv_main_left)
    public void onClickMainLeft(View view) {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    @OnClick(R.id.iv_main_right)
    public void onClickMainRight(View view) {
        showToast("构建中");
    }

    @OnClick(R.id.tv_update_user_info)
    public void onClickUpdateUserInfo(View view) {
        // Only writes a debug log; no screen is opened.
        MyLog.d("666");

    }

    @OnClick(R.id.ly_user_info)
    public void onClickUserInfo(View view) {
        startActivity(this, UserCenterActivity.class);
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    @OnClick(R.id.ly_help_tip)
    public void onClickHelpTip(View view) {
        // Opens the web page for the help URL stored in ServeverBaseApplication, with the title
        // passed in the bundle.
        Bundle bundle = new Bundle();
        bundle.putString("title", "小技巧");
        bundle.putString("url", ServeverBaseApplication.getInstance().getHelpURL());
        startActivity(this, WebActivity.class, bundle);
    }

    @OnClick(R.id.tv_setting)
    public void onClickSetting(View view) {
        startActivity(this, SettingActivity.class);
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    public void queryColors() {
        // The result goes to getColorsSuccess or getColorsFail, which forward it to the register
        // fragment.
        showLoadingDialog();
        mPresenter.queryColors();
    }

    public void getServiceProducts() {
        // The area code is held by ServeverBaseApplication; while it is null no request is sent
        // and the driver is told to enable location and retry in a few seconds.
        if (ServeverBaseApplication.getInstance().getAdCode() != null) {
            showLoadingDialog();
            mPresenter.getServiceProducts(ServeverBaseApplication.getInstance().getAdCode());
        } else {
            IconAskDialog iconAskDialog = new IconAskDialog(getTopActivity());
            iconAskDialog.show();
            iconAskDialog.setContent("提示", "请先开启系统定位权限，稍等几秒后重试！", "", "我知道了", R.mipmap.icon_hert_tip, R.drawable.base_btn_gray_selector_r12, R.drawable.base_bg_r12_ff5c5c_selecter);
            iconAskDialog.setOnOfflineListener(new IconAskDialog.OnIconListener() {
                @Override
                public void onLeft() {

                }

                @Override
                public void onRight() {

                }
            });
        }
    }

    private boolean isPerMissionAgree() {
        // Asks for the two location permissions and the two storage permissions together; it
        // returns the negation of requestPermissionByType's result.
        return !requestPermissionByType(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, false);
    }

    private void startUploadLocation() {
        // SpecialUpLoadLocationService runs from onCreate or from the permission grant until
        // stopUploadLocation() in onDestroy.
        startService(new Intent(this, SpecialUpLoadLocationService.class));
    }

    private void stopUploadLocation() {
        stopService(new Intent(this, SpecialUpLoadLocationService.class));
    }

    private void noticeNewOrder(PushNewOrderBean pushNewOrderBean) {
        // Vibration starts before the distance is known and runs until VibrateUtil.cancel(), which
        // is called by closeAllNotice() or by the empty-result branch below.
        VibrateUtil.vibrate(new long[]{0, 500, 500, 1000}, 1);
        List<LatLonPoint> startPoints = new ArrayList<>();

        // The start point is the driver's last position cached in ServeverBaseApplication; the end
        // point is the order's departure, so the result is the distance to the pickup.
        LatLonPoint currentPoint = new LatLonPoint(ServeverBaseApplication.getInstance().getLatitude(), ServeverBaseApplication.getInstance().getLongitude());
        startPoints.add(currentPoint);

        LatLonPoint endPoint = new LatLonPoint(pushNewOrderBean.getDepartureLatitude(), pushNewOrderBean.getDepartureLongitude());

        AMapUtil.caluPointsDistance(this, startPoints, endPoint, new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
                // When the distance search returns nothing, no dialog or speech follows and the
                // vibration started above stops.
                if (distanceResult != null && distanceResult.getDistanceResults() != null
                        && distanceResult.getDistanceResults().size() > 0) {
                    // Only the first result is used, since one start point was sent; its distance
                    // is cast to int, and both values are stored on the bean before setData so the
                    // dialog can show them.
                    int mi = (int) distanceResult.getDistanceResults().get(0).getDistance();
                    float time = distanceResult.getDistanceResults().get(0).getDuration();
                    MyLog.d("mi:" + mi + ",time:" + time);
                    pushNewOrderBean.setMi(mi);
                    pushNewOrderBean.setTime(time);
                    // A dialog still showing is reused; else a new one goes on the activity on top.
                    if (taskRemindTimeDialog == null || !taskRemindTimeDialog.isShowing()) {
                        taskRemindTimeDialog = new TaskRemindTimeDialog(getTopActivity());

                    }
                    // Back does not close the reminder; the driver leaves it only through its two
                    // callbacks.
                    taskRemindTimeDialog.setNoBackDissmiss();
                    taskRemindTimeDialog.show();
                    taskRemindTimeDialog.setData(pushNewOrderBean);
                    taskRemindTimeDialog.setOnOrderTimeListener(new TaskRemindTimeDialog.OnOrderTimeListener() {
                        @Override
                        public void onTime() {
                            closeAllNotice();
                            confirmOrder(pushNewOrderBean);
                        }

                        @Override
                        public void backClick() {
                            closeAllNotice();
                        }
                    });

                    // Voice prompt for the new order, started after the dialog is shown;
                    // closeAllNotice() stops it.
                    speech(R.raw.neworder, true);

                } else {
                    VibrateUtil.cancel();
                }

            }
        });


    }

    private void closeNewOrder() {
        // Silences alerts first, then dismisses the reminder if one was ever created.
        closeAllNotice();
        if (taskRemindTimeDialog != null) {
            taskRemindTimeDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(EventBusBean eventBusBean) {
        if (eventBusBean.getType().equals(ValetDriverBusinessTypeEnum.NEW_ORDER.toString())) {
            noticeNewOrder((PushNewOrderBean) eventBusBean.getObject());
            // The home data is refreshed at once, while the reminder waits for the distance search
            // to return.
            getHomeInfo();
        } else if (eventBusBean.getType().equals("EXTRUSION_OFF_LINE")) {
            // Forced offline because of a login elsewhere: the float window closes and
            // MainActivity comes forward. Then a dialog that outside touches cannot dismiss offers
            // exit or re-login. Exit finishes and ends the process with System.exit(0); re-login
            // goes through logout().
            closeFloatWindow();
            String message = (String) eventBusBean.getObject();
            startActivity(this, MainActivity.class);
            offLineDialog = new IconAskDialog(this);
            offLineDialog.show();
            offLineDialog.setCancelOutSide(false);
            offLineDialog.setCancelType(false, false);
            offLineDialog.setContent("异地登录", message, "退出", "重新登录", R.mipmap.icon_login_out, R.drawable.base_btn_gray_selector_r12, R.drawable.smooth_color_fcba8a_f38181_r50_color);
            offLineDialog.setOnOfflineListener(new IconAskDialog.OnIconListener() {
                @Override
                public void onLeft() {
                    finish();
                    System.exit(0);
                }

                @Override
                public void onRight() {
                    logout();
                }
            });
        } else if (eventBusBean.getType().equals("LOGIN_OUT")) {
            startActivity(this, MainActivity.class);
            startActivity(this, ServeverLoginActivity.class);
            finish();
        } else if (eventBusBean.getType().equals("TOKEN_OUT_TIME")) {
            // Skipped when a remote-login dialog exists, so the expiry redirect does not replace
            // that dialog.
            if (offLineDialog == null) {
                showToast((String) eventBusBean.getObject());
                startActivity(this, MainActivity.class);
                startActivity(this, ServeverLoginActivity.class);
                finish();
            }
        } else if (eventBusBean.getType().equals("PASSENGER_CANCEL_ORDER")) {
            // Fees arrive in cents and are divided by 100 as doubles: 1250 gives 12.5 before
            // formatMoney2. The dialog's button posts CANCEL_ORDER_CLOSE_TASK_ACTIVITY for other
            // subscribers. This branch also closes the new-order reminder and stops its alerts.
            SpecialCancelOrderPushBean cancelOrderBean = (SpecialCancelOrderPushBean) eventBusBean.getObject();
            CancelDialog cancelDialog = new CancelDialog(getTopActivity());
            cancelDialog.show();
            cancelDialog.setNoBackDissmiss();
            cancelDialog.setContent(cancelOrderBean.getTitle(), "用户已取消行程，原因：\"" + cancelOrderBean.getReason() + "\"", "", "知道了");
            String startupTime = DateUtils.formateDate("yyyy年MM月dd日 HH:mm:ss", cancelOrderBean.getStartupTime());
            String departure = cancelOrderBean.getDeparture();
            String destination = cancelOrderBean.getDestination();
            String idlingFee = StringFormatUtil.formatMoney2((double) cancelOrderBean.getIdlingCommission() / 100);
            String waitingFee = StringFormatUtil.formatMoney2((double) cancelOrderBean.getWaitingCommission() / 100);
            String totalFee = StringFormatUtil.formatMoney2((double) cancelOrderBean.getTotalCommission() / 100);
            cancelDialog.setData(startupTime, departure, destination, idlingFee, waitingFee, totalFee);
            cancelDialog.setOnCancelOrderListener(new CancelDialog.OnCancelOrderListener() {
                @Override
                public void onCancel() {
                    EventBus.getDefault().post(new EventBusBean("CANCEL_ORDER_CLOSE_TASK_ACTIVITY", null));
                }
            });
            getHomeInfo();
            closeNewOrder();
            speech(R.raw.ordercancel);
        } else if (eventBusBean.getType().equals("FIRM_CANCEL_ORDER")) {
            // Same dialog and cent-to-yuan conversion as the passenger branch, with other wording
            // and sound; unlike that branch it does not call closeNewOrder().
            SpecialCancelOrderPushBean cancelOrderBean = (SpecialCancelOrderPushBean) eventBusBean.getObject();
            CancelDialog cancelDialog = new CancelDialog(getTopActivity());
            cancelDialog.show();
            cancelDialog.setNoBackDissmiss();
            cancelDialog.setContent(cancelOrderBean.getTitle(), "管理员已取消行程，原因：\"" + cancelOrderBean.getReason() + "\"", "", "知道了");
            String startupTime = DateUtils.formateDate("yyyy年MM月dd日 HH:mm:ss", cancelOrderBean.getStartupTime());
            String departure = cancelOrderBean.getDeparture();
            String destination = cancelOrderBean.getDestination();
            String idlingFee = StringFormatUtil.formatMoney2((double) cancelOrderBean.getIdlingCommission() / 100);
            String waitingFee = StringFormatUtil.formatMoney2((double) cancelOrderBean.getWaitingCommission() / 100);
            String totalFee = StringFormatUtil.formatMoney2((double) cancelOrderBean.getTotalCommission() / 100);
            cancelDialog.setData(startupTime, departure, destination, idlingFee, waitingFee, totalFee);
            cancelDialog.setOnCancelOrderListener(new CancelDialog.OnCancelOrderListener() {
                @Override
                public void onCancel() {
                    EventBus.getDefault().post(new EventBusBean("CANCEL_ORDER_CLOSE_TASK_ACTIVITY", null));
                }
            });
            getHomeInfo();
            speech(R.raw.admincancel);
        } else if (eventBusBean.getType().equals("PAY_SUCCESS")) {
            // Only a voice prompt; no screen or data changes.
            speech(R.raw.money);
        } else if (eventBusBean.getType().equals("SERVEVER_EVENT_CHECK_UPDATE")) {
            // The update dialog appears only when the pushed version code is strictly greater than
            // the installed one; a null payload or an equal or lower code only logs.
            AppVersionVO appIndexBean = (AppVersionVO) eventBusBean.getObject();
            if (appIndexBean != null && appIndexBean.getVersionCode() > AppUtil.getVersionCode(this)) {
                showUpdateDialog(appIndexBean);
            } else {
                MyLog.d("已经是最新版本了");
            }
        }
    }

    @OnClick(R.id.ly_main_home)
    public void onClickHome(View view){}
}
