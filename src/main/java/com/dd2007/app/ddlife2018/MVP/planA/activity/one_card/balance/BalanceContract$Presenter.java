package com.dd2007.app.ddlife2018.MVP.planA.activity.one_card.balance;

/**
 * No methods. Callers use BalancePresenter directly.
 */
interface BalanceContract$Presenter {

}
