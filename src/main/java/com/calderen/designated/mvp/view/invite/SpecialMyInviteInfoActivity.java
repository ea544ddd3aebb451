/*
 * A screen that adds nothing to BaseActivity.
 */
package com.calderen.designated.mvp.view.invite;

import com.calderen.base.ui.base.activity.BaseActivity;

public class SpecialMyInviteInfoActivity extends BaseActivity {
}
