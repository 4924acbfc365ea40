/*
 * Read-only holder for one moment post: its id, title, content, date and link, plus the poster's
 * id, nickname and head picture.
 */
package com.js.chat.entity;

public final class MomentItem {

    private String content;
    private String date;
    private String headPic;
    private int momentId;
    private String nickname;
    private String title;
    private String url;
    private long useridx;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getMomentId() {
        return momentId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the useridx field under a different getter name.
     */
    public long getUserId() {
        return useridx;
    }

}
