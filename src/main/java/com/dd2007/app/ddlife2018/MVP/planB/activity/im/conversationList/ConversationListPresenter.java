/*
 * Runs the message-centre calls through ConversationListModel and passes the parsed answers to the
 * view. A response is dropped when getView() is null. A parse failure shows an empty error
 * message, a server failure shows its message, and success hands over the data. Only the page
 * query also calls smartRefresh, after any answer and after a network error, so the view learns
 * that the request ended. Marking messages read reports only failures.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.im.conversationList;

import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseResult;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ConversationListHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.UserMessagesDDYResponse;

import java.util.HashMap;

import okhttp3.Call;

public class ConversationListPresenter extends BasePresenter<ConversationListContract.View> implements ConversationListContract.Presenter {

    private ConversationListContract.Model mModel;

    public ConversationListPresenter(String className) {
        this.mModel = new ConversationListModel(className);
    }

    @Override
    public void getDdlifeNoReadNum() {
        mModel.getDdlifeNoReadNum(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Checked before parsing, so nothing is parsed for a detached view.
                if (getView() == null) {
                    return;
                }
                ConversationListHomeBean result = BaseEntity.parseToT(response, ConversationListHomeBean.class);
                if (result == null) {
                    getView().showErrorMsg("");
                } else if (!result.isSuccess()) {
                    getView().showErrorMsg(result.getMsg());
                } else {
                    getView().getDdlifeNoReadNum(result.getData());
                }
            }
        });
    }

    @Override
    public void getDdlifeMessagePage(HashMap<String, Object> map) {
        mModel.getDdlifeMessagePage(map, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) {
                    return;
                }
                UserMessagesDDYResponse result = BaseEntity.parseToT(response, UserMessagesDDYResponse.class);
                if (result == null) {
                    getView().showErrorMsg("");
                } else if (!result.isSuccess()) {
                    getView().showErrorMsg(result.getMsg());
                } else {
                    getView().getDdlifeMessagePage(result.getData());
                }
                // Runs after every branch, including both error cases, so smartRefresh fires once
                // for each answer.
                getView().smartRefresh();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().smartRefresh();
                }
            }
        });
    }

    @Override
    public void editMsgReadState(String id) {
        mModel.editMsgReadState(id, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseResult result = BaseEntity.parseToT(response, BaseResult.class);
                // Success and unparsable answers stay silent; only a parsed failure reaches the
                // view.
                if (getView() != null && result != null && !result.isSuccess()) {
                    getView().showErrorMsg(result.getMsg());
                }
            }
        });
    }
}
