/*
 * Holds the ad answer: a success flag, a message and a DataBean that groups ads by position,
 * namely the start page, the home's top banner and its middle banner. DataBean and AdsenseItemBean
 * are Serializable and startPageIndex has a setter, so a stored copy can record which start-page
 * ad was shown last and be read back on the next start. Every AdsenseItemBean field but
 * putofrecord has a setter, so items can be built or adjusted in code as well as read from the
 * answer.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

import com.dd2007.app.ddlife2018.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The home's ads by position; also kept on the device for the start page.
 */
public class AdListResponse extends BaseEntity {
    private boolean success;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Lets a DataBean read back from the device be put into a response object again.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<AdsenseItemBean> adsensePositionStartPage;
        /**
         * An int, so an answer without it starts at 0; nothing here keeps it below the size of
         * adsensePositionStartPage, so bound it before indexing that list.
         */
        private int startPageIndex;
        private List<AdsenseItemBean> syadsensePositionRotaryPlantingMap;
        private List<AdsenseItemBean> xqadsensePositionRotaryPlantingMap;

        /** The start-page ads. */
        public List<AdsenseItemBean> getAdsensePositionStartPage() {
            return adsensePositionStartPage;
        }

        /** The start-page ad shown last. */
        public int getStartPageIndex() {
            return startPageIndex;
        }

        public void setStartPageIndex(int startPageIndex) {
            this.startPageIndex = startPageIndex;
        }

        /** The home's top banner. */
        public List<AdsenseItemBean> getSyadsensePositionRotaryPlantingMap() {
            return syadsensePositionRotaryPlantingMap;
        }

        /** The home's middle banner. */
        public List<AdsenseItemBean> getXqadsensePositionRotaryPlantingMap() {
            return xqadsensePositionRotaryPlantingMap;
        }

        public static class AdsenseItemBean implements Serializable {
            /**
             * adsenseUpType and linkType are plain ints with no named values defined here; a
             * missing value reads as 0.
             */
            private int adsenseUpType;
            private int linkType;
            private String linkAddress;
            private String linkDataId;
            private String url;
            /**
             * Read-only, unlike the other item fields.
             */
            private String putofrecord;

            public int getAdsenseUpType() {
                return adsenseUpType;
            }

            public void setAdsenseUpType(int adsenseUpType) {
                this.adsenseUpType = adsenseUpType;
            }

            public int getLinkType() {
                return linkType;
            }

            public void setLinkType(int linkType) {
                this.linkType = linkType;
            }

            public String getLinkAddress() {
                return linkAddress;
            }

            public void setLinkAddress(String linkAddress) {
                this.linkAddress = linkAddress;
            }

            public String getLinkDataId() {
                return linkDataId;
            }

            public void setLinkDataId(String linkDataId) {
                this.linkDataId = linkDataId;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getPutofrecord() {
                return putofrecord;
            }
        }
    }
}
