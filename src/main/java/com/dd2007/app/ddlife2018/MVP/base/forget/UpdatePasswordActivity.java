/*
 * Takes the phone number and SMS code passed in by the previous screen and checks the two
 * new-password entries. It then asks the presenter to set the password, and closes the screen once
 * the presenter reports success.
 */
package com.dd2007.app.ddlife2018.MVP.base.forget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.okhttp3.entity.requestBody.SetPswRequest;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 忘记密码: 短信验证后设置新密码
 */
public class UpdatePasswordActivity extends BaseActivity<UpdatePasswordContract.View, UpdatePasswordPresenter> implements UpdatePasswordContract.View {
    @BindView(R.id.edt_password)
    EditText edtPassword;                     //新密码
    @BindView(R.id.edt_password_again)
    EditText edtPasswordAgain;                //确认新密码
    private SetPswRequest setPswRequest;      //手机号和短信验证码

    @Override
    protected UpdatePasswordPresenter createPresenter() {
        return new UpdatePasswordPresenter(ClassName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setView so it is ready before any click; a missing extra leaves it null, and
        // it is passed to the presenter unchanged.
        setPswRequest = (SetPswRequest) getIntent().getSerializableExtra("setPswBean");
        setView(R.layout.activity_update_password);
    }

    @Override
    protected void initViews() {
        setTopTitle(R.string.update_password);
    }

    @Override
    protected void initEvents() {
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {
        // Both entries are trimmed, so "abc " and "abc" match, and an entry of spaces only counts
        // as empty.
        String password = edtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showMsg("请输入密码");
        } else if (!password.equals(edtPasswordAgain.getText().toString().trim())) {
            showMsg("两次输入的密码不一致");
        } else {
            mPresenter.setPassword(setPswRequest, password);
        }
    }

    //设置成功 返回登录
    @Override
    public void setPasswordSuccess() {
        showMsg("密码设置成功");
        finish();
    }
}
