/*
 * Texts for sharing: a sidebar title and subtitle, plus the title, content and URL of the shared
 * link. Each getter returns its field unchanged.
 */
package com.syrelio.driver.data.entity;

/**
 * 分享信息
 */
public class ShareEntity {
    public String sidebarTitle;
    public String sidebarSubTitle;
    public String linkTitle;
    public String linkContent;
    public String linkUrl;

    public String getSidebarTitle() {
        return sidebarTitle;
    }

    public String getSidebarSubTitle() {
        return sidebarSubTitle;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
