/*
 * Payload of selectFeeClass, nested as pageInfo.list of FreeListBean items; queryClassHistory
 * returns FreeListBean items directly, and HomeFreeClassAdapter binds them.
 */
package com.quatetec.edu.model.bean;

import java.io.Serializable;
import java.util.List;

public class IndexFreeClassBean implements Serializable {
    private PageInfoBean pageInfo;

    public PageInfoBean getPageInfo() { return pageInfo; }

    public static class PageInfoBean implements Serializable {
        private List<FreeListBean> list;

        public List<FreeListBean> getList() { return list; }
    }

    /**
     * One course row; HomeFreeClassAdapter shows its name, learningNum and image. When the JSON
     * has no learningNum, the primitive field stays 0.
     */
    public static class FreeListBean implements Serializable {
        private int id;
        private String courseId;
        private String name;
        private String image;
        private String courseModuleName;
        private int learningNum;

        public int getId() { return id; }

        public String getCourseId() { return courseId; }

        public String getName() { return name; }

        public String getImage() { return image; }

        public String getCourseModuleName() { return courseModuleName; }

        public int getLearningNum() { return learningNum; }
    }
}
