package com.quatetec.edu.model.bean;

import java.io.Serializable;

public class IndexBannerBean implements Serializable {
    /** Both the banner's image and the page a tap opens. */
    private String link;

    public String getLink() { return link; }
}
