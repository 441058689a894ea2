package com.dd2007.app.ddlife2018.view.planB.dialog;

import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;

/**
 * The prize-draw dialog; its listener is all the screens use.
 */
public class PrizeHaveRaffleDialog {
    public interface DialogClickListener {
        void dialogReload(int targetId, UserHomeBean.DataBean dataBean);

        void dialogCancel(int targetId);
    }
}
