/*
 * Screen that only inherits BaseActivity's behavior and declares nothing.
 */
package com.calderen.base.ui.mvp.view.login;

import com.calderen.base.ui.base.activity.BaseActivity;

public class ServeverLoginActivity extends BaseActivity {
}
