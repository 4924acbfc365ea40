/*
 * Represents one posted moment with its attachments, comments and like list, and keeps those lists
 * in step as the user acts. insertComment and delComment edit the comment list and commentCount
 * together. insertLikeUser adds to the like list, and isLike scans that list for the session user.
 * Attachment URLs are built by prefixing a base URL that setBaseUrl pushes down to each
 * MomentAttachment, so setBaseUrl has to run before the URL getters are read.
 */
package com.js.chat.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Moment {
    private List<MomentAttachment> append;
    private String birthday;
    private int commentCount;
    private List<MomentComment> comments;
    private String content;
    private String date;
    private long familyId;
    private int gradeLevel;
    private int id;
    private int isAccost;
    private int isAudit;
    private boolean isExpandComment;
    private int isTop;
    private int likeCount;
    private List<MomentLikeUser> likeUsers;
    private String location;
    private String nickname;
    private int notComment;
    private int realPerson;
    private int sex;
    private boolean showLikeAnim;
    private int starLevel;
    private int unreadCount;
    private long useridx;
    private int vipLevel;
    private int headId;
    private String headPic;
    private int shortColor;
    private int shortGoodsid;
    private int shortIdx;
    private String unreadHead;

    /**
     * True only when notComment is 0; any other value disables commenting.
     */
    public boolean canComment() {
        return this.notComment == 0;
    }

    /** Removes the comment with this id and, recursively, all replies to it. */
    public void delComment(int commentId) {
        List<MomentComment> list = this.comments;
        if (list == null) {
            return;
        }
        Iterator<MomentComment> it = list.iterator();
        ArrayList replyIds = new ArrayList();
        while (it.hasNext()) {
            MomentComment next = it.next();
            // One pass removes both the target and its direct replies. Only the replies' ids are
            // kept, because each of them may have replies of its own.
            if (next.getId() == commentId || next.getReplyId() == commentId) {
                it.remove();
                if (next.getReplyId() == commentId) {
                    replyIds.add(Integer.valueOf(next.getId()));
                }
            }
        }
        // commentCount is reset only in a call that removed no replies. The last such call runs
        // after every removal, so the final count equals the list size. Example: deleting 5, where
        // 7 replies to 5 and 9 replies to 7, recurses 5 → 7 → 9, and the call for 9 sets the
        // count.
        if (replyIds.isEmpty()) {
            this.commentCount = this.comments.size();
            return;
        }
        // Recursion ends because a call recurses only for comments it has just removed, and a
        // removed comment can never be matched again.
        Iterator replyIterator = replyIds.iterator();
        while (replyIterator.hasNext()) {
            int replyId = ((Integer) replyIterator.next()).intValue();
            delComment(replyId);
        }
    }

    public List<MomentAttachment> getAppend() {
        return this.append;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    public List<MomentComment> getComments() {
        return this.comments;
    }

    public String getContent() {
        return this.content;
    }

    public String getDate() {
        return this.date;
    }

    public long getFamilyId() {
        return this.familyId;
    }

    public int getGradeLevel() {
        return this.gradeLevel;
    }

    public String getHeadBg() {
        int headId = this.headId;
        // A headId from 101 to 199 selects the .webp frame and any other id the .png one. For
        // example, 150 gives "150_headbg.webp" and 200 gives "200_headbg.png".
        return ((101 <= headId && headId < 200) ? 1 : 0) != 0 ? "http://api.app.example/pic/HeadFrameImg/" + headId + "_headbg.webp" : "http://api.app.example/pic/HeadFrameImg/" + headId + "_headbg.png";
    }

    public int getHeadId() {
        return this.headId;
    }

    public String getHeadPic() {
        return this.headPic;
    }

    public int getId() {
        return this.id;
    }

    /**
     * True only when isTop is 1.
     */
    public boolean getIsTop() {
        return this.isTop == 1;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    public List<MomentLikeUser> getLikeUsers() {
        return this.likeUsers;
    }

    public String getLocation() {
        return this.location;
    }

    public String getNickname() {
        return this.nickname;
    }

    public int getSex() {
        return this.sex;
    }

    public int getShortColor() {
        return this.shortColor;
    }

    public int getShortGoodsId() {
        return this.shortGoodsid;
    }

    public int getShortIdx() {
        return this.shortIdx;
    }

    public int getStarLevel() {
        return this.starLevel;
    }

    public int getUnreadCount() {
        return this.unreadCount;
    }

    public String getUnreadHead() {
        return this.unreadHead;
    }

    public long getUseridx() {
        return this.useridx;
    }

    public int getVipLevel() {
        return this.vipLevel;
    }

    /**
     * Creates the list on first use and raises commentCount by one for each added comment.
     */
    public void insertComment(MomentComment momentComment) {
        if (this.comments == null) {
            this.comments = new ArrayList();
        }
        this.comments.add(momentComment);
        this.commentCount++;
    }

    /**
     * Adds only to likeUsers; likeCount is left unchanged here and is set through setLikeCount.
     */
    public void insertLikeUser(MomentLikeUser momentLikeUser) {
        if (this.likeUsers == null) {
            this.likeUsers = new ArrayList();
        }
        this.likeUsers.add(momentLikeUser);
    }

    public boolean isAccost() {
        return this.isAccost == 1;
    }

    public boolean isAudit() {
        // Returns true when isAudit is 0, the opposite of the == 1 test used by isAccost and
        // getIsTop.
        return this.isAudit == 0;
    }

    public boolean isExpandComment() {
        return this.isExpandComment;
    }

    /**
     * Compares each like's useridx with UserSession.getId(). Returns false when likeUsers is null
     * or empty.
     */
    public boolean isLike() {
        if (this.likeUsers != null) {
            long id = UserSession.getId();
            for (MomentLikeUser momentLikeUser : this.likeUsers) {
                if (momentLikeUser.useridx == id) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isRealPeople() {
        return this.realPerson == 1;
    }

    public boolean isShowLikeAnim() {
        return this.showLikeAnim;
    }

    /**
     * Decided by the first attachment alone; later attachments are not looked at.
     */
    public boolean isVideo() {
        List<MomentAttachment> list = this.append;
        return list != null && list.size() > 0 && this.append.get(0).isVideo();
    }

    public void setAccost(int isAccost) {
        this.isAccost = isAccost;
    }

    /**
     * Sets the same base URL on every attachment in append; does nothing when append is null.
     */
    public void setBaseUrl(String baseUrl) {
        List<MomentAttachment> list = this.append;
        if (list != null) {
            for (MomentAttachment momentAttachment : list) {
                momentAttachment.setBaseUrl(baseUrl);
            }
        }
    }

    public void setExpandComment(boolean isExpandComment) {
        this.isExpandComment = isExpandComment;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setShowLikeAnim(boolean showLikeAnim) {
        this.showLikeAnim = showLikeAnim;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setUnreadHead(String unreadHead) {
        this.unreadHead = unreadHead;
    }

    /**
     * One attachment. Each URL getter returns baseUrl followed by a relative path, so a baseUrl
     * that was never set is concatenated as the text "null".
     */
    public static final class MomentAttachment {
        private String baseUrl;
        private int oriheight;
        private String original;
        private int oriwidth;
        private long sec;
        private int thuheight;
        private int thuwidth;
        private String video;
        private String thumbnail;

        /** Falls back to the thumbnail when there is no original. */
        public String getOriginal() {
            // An empty original counts as missing, the same as null.
            return this.baseUrl + ((this.original == null || this.original.isEmpty()) ? this.thumbnail : this.original);
        }

        public int getOriheight() {
            return this.oriheight;
        }

        public int getOriwidth() {
            return this.oriwidth;
        }

        public long getSec() {
            return this.sec;
        }

        public int getThuheight() {
            return this.thuheight;
        }

        public String getThumbnail() {
            return this.baseUrl + this.thumbnail;
        }

        public int getThuwidth() {
            return this.thuwidth;
        }

        public String getVideo() {
            return this.baseUrl + this.video;
        }

        public boolean isVideo() {
            // False for a null or empty video path.
            return (this.video == null || this.video.isEmpty()) ? false : true;
        }

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }
    }

    /**
     * A comment on a moment. getReplyId gives the id of the comment it answers, and delComment
     * follows that id to remove reply chains.
     */
    public static final class MomentComment {
        private String Content;
        private int Id;
        private String Nickname;
        private int Reply;
        private long Useridx;

        public String getContent() {
            return this.Content;
        }

        public int getId() {
            return this.Id;
        }

        public String getNickname() {
            return this.Nickname;
        }

        public int getReplyId() {
            return this.Reply;
        }

        public long getUserIdx() {
            return this.Useridx;
        }

        public void setContent(String content) {
            this.Content = content;
        }

        public void setId(int id) {
            this.Id = id;
        }

        public void setNickname(String nickname) {
            this.Nickname = nickname;
        }

        public void setReplyId(int replyId) {
            this.Reply = replyId;
        }

        public void setUserIdx(long userIdx) {
            this.Useridx = userIdx;
        }
    }

    /**
     * One user who liked the moment; isLike reads its useridx field directly.
     */
    public static final class MomentLikeUser {
        private String headpic;
        private String nickname;
        private long useridx;

        public String getHeadPic() {
            return this.headpic;
        }

        public String getNickname() {
            return this.nickname;
        }

        public long getUserIdx() {
            return this.useridx;
        }

        public void setHeadPic(String headpic) {
            this.headpic = headpic;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUserIdx(long useridx) {
            this.useridx = useridx;
        }
    }
}
