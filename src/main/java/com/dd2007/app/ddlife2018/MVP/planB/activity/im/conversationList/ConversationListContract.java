package com.dd2007.app.ddlife2018.MVP.planB.activity.im.conversationList;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ConversationListHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.UserMessagesDDYResponse;

import java.util.HashMap;
import java.util.List;

/**
 * The user's messages: the channels with their unread counts, one page of a channel, and marking a message read.
 */
public interface ConversationListContract {

    interface View extends BaseView {
        void getDdlifeMessagePage(UserMessagesDDYResponse.DataDTO dtos);

        void getDdlifeNoReadNum(List<ConversationListHomeBean.DataDTO> dtos);

        void showUnreadMessage();

        /** The page request has ended (answered or failed). */
        void smartRefresh();
    }

    interface Model {
        void getDdlifeNoReadNum(BasePresenter<View>.MyStringCallBack callBack);

        void getDdlifeMessagePage(HashMap<String, Object> map, BasePresenter<View>.MyStringCallBack callBack);

        void editMsgReadState(String ids, BasePresenter<View>.MyStringCallBack callBack);
    }

    interface Presenter {
        void getDdlifeNoReadNum();

        void getDdlifeMessagePage(HashMap<String, Object> map);

        void editMsgReadState(String id);
    }
}
