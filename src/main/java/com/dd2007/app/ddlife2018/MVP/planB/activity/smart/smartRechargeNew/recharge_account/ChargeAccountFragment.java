/*
 * Builds one pager page from the arguments that newInstance packs into a Bundle. onCreateView
 * reads the card and the type flag back and shows either the card's name and validity range or a
 * no-card text with an empty time line.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.smartRechargeNew.recharge_account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserCardInfo;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.ChairClubCardBean;

/**
 * One page of the account's card pager: a charging card with its validity, or the note that the
 * user has none.
 */
public class ChargeAccountFragment extends Fragment {
    private static final String BEAN = "bean";
    private static final String CARD = "card";
    private static final String TYPE = "type";

    /**
     * @param type 1 with a card, 0 without
     */
    public static Fragment newInstance(ChairClubCardBean.DataBean bean, UserCardInfo.DataDTO.CardEntityListDTO card, int type) {
        // The values go into the arguments rather than fields, so they can be read again when the
        // fragment is recreated. requireArguments in onCreateView throws if the fragment was made
        // without this factory.
        ChargeAccountFragment fragment = new ChargeAccountFragment();
        Bundle args = new Bundle();
        args.putSerializable(BEAN, bean);
        args.putSerializable(CARD, card);
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_fragment_charge_account, container, false);
        TextView name = view.findViewById(R.id.tv_car_card_name);
        TextView time = view.findViewById(R.id.tv_car_card_time);
        UserCardInfo.DataDTO.CardEntityListDTO card = (UserCardInfo.DataDTO.CardEntityListDTO) requireArguments().getSerializable(CARD);
        // Both conditions are needed: type 1 with a null card, or a card with type 0, gets the
        // no-card text. A shown card gets an arrow after its name when haveShow is set, and a
        // period line joining effectiveTime and endTime.
        if (requireArguments().getInt(TYPE) == 1 && card != null) {
            name.setText(card.cardName + (card.haveShow ? "  ▸" : ""));
            time.setText("有效期：" + card.effectiveTime + " 至 " + card.endTime);
        } else {
            name.setText("暂无充电卡");
            time.setText("");
        }
        return view;
    }
}
