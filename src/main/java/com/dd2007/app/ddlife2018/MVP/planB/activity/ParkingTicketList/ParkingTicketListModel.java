/*
 * Sends the issue-record query to the server. The parameter map is turned into JSON and posted as
 * the request body. The result goes to the given callback instead of being returned.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicketList;

import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.dd2007.app.ddlife2018.tools.GsonUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.Map;

import okhttp3.MediaType;

public class ParkingTicketListModel extends BaseModel implements ParkingTicketListContract.Model {
    public ParkingTicketListModel(String className) {
        super(className);
    }

    /**
     * 发放记录
     */
    @Override
    public void listMerchantIssueRecord(Map<String, Object> map, BasePresenter.MyStringCallBack callBack) {
        PostStringBuilder builder = initBaseStringOkHttpPOST();
        builder.url(UrlStore.DDY.dindo_parking.listMerchantIssueRecord);
        // Every map entry, including empty strings, becomes a field in the JSON body.
        builder.content(GsonUtils.getInstance().toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8"));
        builder.build().execute(callBack);
    }
}
