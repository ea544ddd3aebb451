/*
 * Screen with no members of its own; everything comes from BaseActivity.
 */
package com.calderen.base.ui.mvp.view.auth.authIndex;

import com.calderen.base.ui.base.activity.BaseActivity;

public class AuthIndexIndexActivity extends BaseActivity {
}
