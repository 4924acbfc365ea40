/*
 * Describes one entry in a user's album and serves its image URL through ImageSource. Status, type
 * and owner flags are exposed as booleans derived from integer codes.
 */
package com.js.chat.entity;

public final class UserAlbumItem implements ImageSource {
    private int albumType;
    private int albumid;
    private int duration;
    private String imgURL;
    private int isOneself;
    private boolean isHead;
    private int status;
    private long useridx;

    public UserAlbumItem() {
    }

    public int getAlbumId() {
        return this.albumid;
    }

    public int getAlbumType() {
        return this.albumType;
    }

    public int getDuration() {
        return this.duration;
    }

    @Override
    public String getImgUrl() {
        return this.imgURL;
    }

    public int getStatus() {
        return this.status;
    }

    public long getUserIdx() {
        return this.useridx;
    }

    /**
     * Status 0 means checking; any other status is reported as not checking.
     */
    public boolean isChecking() {
        return this.status == 0;
    }

    public boolean isHead() {
        return this.isHead;
    }

    /**
     * Only the value 1 counts as the user's own item.
     */
    public boolean isOneself() {
        return this.isOneself == 1;
    }

    /**
     * Only albumType 2 counts as voice.
     */
    public boolean isVoice() {
        return this.albumType == 2;
    }

    public void setHead(boolean isHead) {
        this.isHead = isHead;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    /**
     * Sets just the album id; every other field keeps its default.
     */
    public UserAlbumItem(int albumid) {
        this.albumid = albumid;
    }
}
