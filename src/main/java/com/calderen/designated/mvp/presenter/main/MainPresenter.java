/*
 * Issues the main screen's requests. Each method posts to one server path with optional params and
 * a response type. It hands the parsed result to the matching success method of the attached
 * MainView, or the error to its Fail method. Endpoints with no useful body parse into Object,
 * which is dropped.
 */
package com.calderen.designated.mvp.presenter.main;

import com.calderen.base.ui.base.basemvp.BasePresenter;
import com.calderen.base.ui.bean.ColorBean;
import com.calderen.base.ui.bean.auth.DriverCertVO;
import com.calderen.designated.bean.home.AppHomeVO;
import com.calderen.designated.bean.order.ProductInfoBean;
import com.calderen.designated.mvp.view.main.MainView;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MainPresenter extends BasePresenter<MainView> {

    public void findDriverDetail() {
        // mView::method evaluates mView at once, so a view must be attached before any of these
        // methods runs, or a NullPointerException is thrown.
        post("driver/detail", null, DriverCertVO.class, mView::findDriverDetailSuccess, mView::findDriverDetailFail);
    }

    public void getFirstPageInfo() {
        post("driver/home", null, AppHomeVO.class, mView::getFirstPageInfoSuccess, mView::getFirstPageInfoFail);
    }

    public void onLine() {
        post("driver/online", null, Object.class, data -> mView.onLineSuccess(), mView::onLineFail);
    }

    public void offLine() {
        post("driver/offline", null, Object.class, data -> mView.offLineSuccess(), mView::offLineFail);
    }

    public void queryColors() {
        // An anonymous TypeToken subclass keeps the List<ColorBean> element type, which a plain
        // class literal would lose to erasure.
        post("driver/colors", null, new TypeToken<List<ColorBean>>() {
        }.getType(), mView::getColorsSuccess, mView::getColorsFail);
    }

    public void getServiceProducts(String adCode) {
        // The area code is the only parameter, and the reply parses into a single ProductInfoBean.
        post("driver/products", params("adCode", adCode), ProductInfoBean.class, mView::getServiceProductsSuccess, mView::getServiceProductsFail);
    }

    public void lockRoute() {
        post("driver/lockRoute", null, Object.class, data -> mView.postLockRouteSuccess(), mView::postLockRouteFail);
    }
}
