/*
 * Form for adding or editing a contact: an id extra in the launching intent switches it to edit
 * mode, fills the fields and shows the delete button. Submit and delete both show the loading
 * dialog and call the presenter. Either answer hides the dialog and shows the message, and success
 * also closes the screen.
 */
package com.calderen.base.ui.mvp.view.safecenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderen.base.ui.R;
import com.calderen.base.ui.R2;
import com.calderen.base.ui.base.basemvp.BaseMvpActivity;
import com.calderen.base.ui.mvp.presenter.SafeCenterAddPresenter;

public class SafeCenterAddActivity extends BaseMvpActivity<SafeCenterAddView, SafeCenterAddPresenter> implements SafeCenterAddView {
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.et_phone)
    EditText etPhone;
    /**
     * Null while adding; set when the intent carries an id, which save then includes in its form.
     */
    private Long id;

    @Override
    protected SafeCenterAddPresenter createPresenter() {
        return new SafeCenterAddPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound views are null until this call, so the intent handling below must come after it.
        setContentView(R.layout.activity_safe_center_add);
        setTitle("紧急联系人");
        if (getIntent().hasExtra("id")) {
            // hasExtra has already checked presence; the default 0 applies only when the extra is
            // not stored as a long.
            id = getIntent().getLongExtra("id", 0);
            etName.setText(getIntent().getStringExtra("name"));
            etPhone.setText(getIntent().getStringExtra("phone"));
            tvDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void contactSuccess(String msg) {
        hideLoadDialog();
        showToast(msg);
        finish();
    }

    @Override
    public void contactFail(boolean isNetError, int errorCode, String errorMsg) {
        hideLoadDialog();
        showToast(errorMsg);
    }

    @OnClick(R2.id.tv_delete)
    public void onClickDelete(View view) {
        showLoadingDialog();
        // Needs id to be set: delete takes a primitive long, so a null id cannot be unboxed.
        mPresenter.delete(id);
    }

    @OnClick(R2.id.tv_submit)
    public void onClickSubmit(View view) {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        // Both fields must be non-empty; text made only of spaces passes this check.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
            showToast("请输入联系人姓名和手机号");
            return;
        }
        showLoadingDialog();
        mPresenter.save(id, name, phone);
    }
}
