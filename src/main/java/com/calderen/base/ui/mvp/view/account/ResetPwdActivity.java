/*
 * Screen that adds nothing to BaseActivity; every behavior is inherited.
 */
package com.calderen.base.ui.mvp.view.account;

import com.calderen.base.ui.base.activity.BaseActivity;

public class ResetPwdActivity extends BaseActivity {
}
