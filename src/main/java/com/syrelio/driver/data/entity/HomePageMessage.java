/*
 * Wraps the home page's list of system messages, each with a title, content, link, sender and
 * target ids, send and read times, and status codes.
 */
package com.syrelio.driver.data.entity;

import java.util.List;

public class HomePageMessage {
    public List<SysMsg> sysMsg;


    /**
     * SysMsg is an inner, non-static class, so each instance belongs to an enclosing
     * HomePageMessage and needs one to be created.
     */
    public class SysMsg {
        public String uuid;
        public String title;
        public String content;
        public int type;
        public String linkUrl;
        public String agentUuid;
        public String companyUuid;
        public String targetUuid;
        public int sendType;
        public long sendTime;
        public String creator;
        public long readTime;
        public int businessType;
        public int status;
        public String updater;
        public long createTime;
        public String appid;
        public int sendObject;
    }
}
