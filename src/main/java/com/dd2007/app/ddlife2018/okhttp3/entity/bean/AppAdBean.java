/*
 * Holds an ad-position answer: a success flag, a message and a list of ads. Each ad carries its
 * id, the material's URL and hyperlink, and a mini-program original id and path. msg has no
 * getter, so only the flag and the list are read through this class.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The ads of a position, as the ad platform answers them.
 */
public class AppAdBean extends BaseEntity {
    private boolean success;
    private String msg;
    private List<DataDTO> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Serializable, so an ad can be put into an Intent or a Bundle as an extra.
     */
    public static class DataDTO implements Serializable {
        private String adId;
        private String materialUrl;
        private String materialHyperlink;
        private String appOriginalId;
        private String appPath;

        public String getAdId() {
            return adId;
        }

        public String getMaterialUrl() {
            return materialUrl;
        }

        public String getMaterialHyperlink() {
            return materialHyperlink;
        }

        public String getAppOriginalId() {
            return appOriginalId;
        }

        public String getAppPath() {
            return appPath;
        }
    }
}
