/*
 * Builds the three message-centre requests on the base GET and POST setup and runs each with the
 * presenter's callback. The channel list sends fixed client and passageway codes, the page query
 * sends every map entry, and marking messages read posts the ids string as one field.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.im.conversationList;

import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.HashMap;
import java.util.Map;

public class ConversationListModel extends BaseModel implements ConversationListContract.Model {

    public ConversationListModel(String className) {
        super(className);
    }

    //消息中心首页
    @Override
    public void getDdlifeNoReadNum(BasePresenter<ConversationListContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpGET().url(UrlStore.DDY.dindo_msg.recordGroupData)
                .addParams("clientType", "dianshenghuo_app")
                .addParams("passagewayTypeCode", "app_dsh")
                .build().execute(callBack);
    }

    //分页查询消息记录
    @Override
    public void getDdlifeMessagePage(HashMap<String, Object> map, BasePresenter<ConversationListContract.View>.MyStringCallBack callBack) {
        GetBuilder builder = initBaseOkHttpGET().url(UrlStore.DDY.dindo_msg.recordPagingData);
        // Each value is turned into text with String.valueOf, so a number 1 becomes "1" and a null
        // value becomes the text "null".
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            builder.addParams(entry.getKey(), String.valueOf(entry.getValue()));
        }
        builder.build().execute(callBack);
    }

    //设置已读
    @Override
    public void editMsgReadState(String ids, BasePresenter<ConversationListContract.View>.MyStringCallBack callBack) {
        // ids is sent unchanged as one field; the presenter passes a single id here.
        initBaseOkHttpPOST().url(UrlStore.DDY.dindo_msg.editMsgReadState)
                .addParams("ids", ids)
                .build().execute(callBack);
    }
}
