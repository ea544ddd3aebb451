/*
 * Screen with only BaseActivity's behavior; it declares nothing of its own.
 */
package com.calderen.base.ui.mvp.view.aboutus;

import com.calderen.base.ui.base.activity.BaseActivity;

public class ServeverAboutUsActivity extends BaseActivity {
}
