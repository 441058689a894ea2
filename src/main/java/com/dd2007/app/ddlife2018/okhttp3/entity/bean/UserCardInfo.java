package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * The user's charging account: its cards and its balance in each project.
 */
public class UserCardInfo extends BaseResult {
    public DataDTO data;

    public static class DataDTO {
        public String userAccount;
        public String projectName;
        /** "1": the user charges for free. */
        public String chargeFree;
        public List<CardEntityListDTO> cardEntityList;
        public List<MemberBalanceListDTO> memberBalanceList;

        /** A charging card (month or count card). */
        public static class CardEntityListDTO implements Serializable {
            public String cardName;
            public String projectName;
            public String effectiveTime;
            public String endTime;
            public boolean haveShow;
        }

        /** The balance in one project: what can be refunded, what was given, and the sum. */
        public static class MemberBalanceListDTO implements Serializable {
            public String projectId;
            public String project_sn;
            public String tenantId;
            public String projectName;
            public String actual_balance;
            public String balance;
            public String discount_balance;

            public MemberBalanceListDTO() {
            }
        }
    }
}
