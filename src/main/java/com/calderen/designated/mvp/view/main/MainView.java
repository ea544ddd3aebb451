/*
 * Callbacks that MainPresenter drives for the main screen. There is one success and one Fail
 * method per request: driver detail, home info, going online, going offline, colours, service
 * products and route locking.
 */
package com.calderen.designated.mvp.view.main;

import com.calderen.base.ui.bean.ColorBean;
import com.calderen.base.ui.bean.auth.DriverCertVO;
import com.calderen.designated.bean.home.AppHomeVO;
import com.calderen.designated.bean.order.ProductInfoBean;

import java.util.List;

public interface MainView {
    void findDriverDetailSuccess(DriverCertVO result);

    /**
     * Every Fail method has this shape: whether the failure was an exception, a code and a
     * message.
     */
    void findDriverDetailFail(boolean isException, int code, String msg);

    void getFirstPageInfoSuccess(AppHomeVO appHomeVO);

    void getFirstPageInfoFail(boolean isException, int code, String msg);

    /**
     * The online, offline and lockRoute successes carry no data, since the presenter drops the
     * parsed body.
     */
    void onLineSuccess();

    void onLineFail(boolean isException, int code, String msg);

    void offLineSuccess();

    void offLineFail(boolean isException, int code, String msg);

    void getColorsSuccess(List<ColorBean> colors);

    void getColorsFail(boolean isException, int code, String msg);

    void getServiceProductsSuccess(ProductInfoBean productInfoBean);

    void getServiceProductsFail(boolean isException, int code, String msg);

    void postLockRouteSuccess();

    void postLockRouteFail(boolean isException, int code, String msg);
}
