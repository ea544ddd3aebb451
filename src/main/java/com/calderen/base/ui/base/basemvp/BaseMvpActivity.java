/*
 * Ties a presenter's lifetime to the activity: created and given the view before the base
 * onCreate, detached after the base onDestroy.
 */
package com.calderen.base.ui.base.basemvp;

import android.os.Bundle;

import com.calderen.base.ui.base.activity.BaseActivity;

public abstract class BaseMvpActivity<V, P extends BasePresenter<V>> extends BaseActivity {
    protected P mPresenter;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so the presenter already exists for any code that runs
        // after the super call.
        mPresenter = createPresenter();
        // Unchecked cast: the subclass must implement V, or the presenter's typed calls fail with
        // ClassCastException.
        mPresenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the view makes BasePresenter drop answers that arrive after the screen is gone.
        mPresenter.detachView();
    }
}
