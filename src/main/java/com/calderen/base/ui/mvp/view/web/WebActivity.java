/*
 * Shows a screen titled with the string extra "title" from the launching intent; all other
 * behaviour comes from BaseActivity.
 */
package com.calderen.base.ui.mvp.view.web;

import android.os.Bundle;

import com.calderen.base.ui.base.activity.BaseActivity;

public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
    }
}
