/*
 * Payload of queryCourseSelect, nested as pageInfo.list of SystemClassBean items. Each item also
 * implements Visitable, so a TypeFactory can map it to an int type without instanceof checks.
 */
package com.quatetec.edu.model.bean;

import com.quatetec.edu.ui.adapter.index.Visitable;
import com.quatetec.edu.ui.adapter.index.factory.TypeFactory;

import java.io.Serializable;
import java.util.List;

public class IndexSystemClassBean implements Serializable {
    private PageInfoBean pageInfo;

    public PageInfoBean getPageInfo() { return pageInfo; }

    public static class PageInfoBean implements Serializable {
        private List<SystemClassBean> list;

        public List<SystemClassBean> getList() { return list; }
    }

    /**
     * Carries three prices and a promotionDate as a long; they arrive as the server sends them and
     * are not combined here.
     */
    public static class SystemClassBean implements Serializable, Visitable {
        private int id;
        private String courseClassName;
        private String image;
        private int learningNum;
        private long promotionDate;
        private double promotionPrice;
        private double price;
        private double favouredPrice;

        public int getId() { return id; }

        public String getCourseClassName() { return courseClassName; }

        public String getImage() { return image; }

        public int getLearningNum() { return learningNum; }

        public long getPromotionDate() { return promotionDate; }

        public double getPromotionPrice() { return promotionPrice; }

        public double getPrice() { return price; }

        public double getFavouredPrice() { return favouredPrice; }

        @Override
        public int type(TypeFactory typeFactory) {
            return typeFactory.type(this);
        }
    }
}
