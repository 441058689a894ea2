/*
 * Models the answer listing an advertiser's materials: each Data is one material type with its
 * name and its MaterialDetail items. MaterialDetail is the only mutable part: choose records
 * whether the user picked an item and materialType can be rewritten, so the same objects can carry
 * the selection while a plan is built. Both nested types are Serializable, which PlanInfoBean's
 * bean4 list needs when it is serialized.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.bean.ggBean;

import com.dd2007.app.ddlife2018.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The advertiser's checked materials of an ad type, grouped by material type.
 */
public class WlBigListBean extends BaseEntity {
    private boolean success;
    private String msg;
    private List<Data> data;

    /**
     * Named getSuccess rather than isSuccess; the field is a primitive boolean, so a missing value
     * reads as false.
     */
    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        /**
         * A String here but an int in MaterialDetail; the two are separate fields and nothing
         * keeps them equal.
         */
        private String materialType;
        private String materialTypeName;
        private List<MaterialDetail> materialDetail;

        public String getMaterialType() {
            return materialType;
        }

        public String getMaterialTypeName() {
            return materialTypeName;
        }

        public List<MaterialDetail> getMaterialDetail() {
            return materialDetail;
        }
    }

    public static class MaterialDetail implements Serializable {
        private String id;
        private String materialName;
        private String filePath;
        private int materialType;
        /**
         * False until setChoose is called, the default for a primitive boolean.
         */
        private boolean choose;

        public String getId() {
            return id;
        }

        public String getMaterialName() {
            return materialName;
        }

        public String getFilePath() {
            return filePath;
        }

        public int getMaterialType() {
            return materialType;
        }

        public void setMaterialType(int materialType) {
            this.materialType = materialType;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
