/*
 * An activity that adds nothing to BaseActivity; it only declares the screen type.
 */
package com.calderen.designated.mvp.view.userCenter;

import com.calderen.base.ui.base.activity.BaseActivity;

public class UserCenterActivity extends BaseActivity {
}
