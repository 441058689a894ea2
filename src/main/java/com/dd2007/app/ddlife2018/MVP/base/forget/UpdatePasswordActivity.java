package com.dd2007.app.ddlife2018.MVP.base.forget;

public class UpdatePasswordActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {}
