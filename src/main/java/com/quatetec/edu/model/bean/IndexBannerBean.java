/*
 * One banner from queryBanner, carrying only its link string.
 */
package com.quatetec.edu.model.bean;

import java.io.Serializable;

public class IndexBannerBean implements Serializable {
    private String link;

    public String getLink() { return link; }
}
