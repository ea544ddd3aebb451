/*
 * An activity with no members of its own; everything comes from BaseActivity.
 */
package com.calderen.designated.mvp.view.review;

import com.calderen.base.ui.base.activity.BaseActivity;

public class ReviewActivity extends BaseActivity {
}
