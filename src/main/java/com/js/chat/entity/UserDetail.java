/*
 * Groups a user's full profile into public-field holders: authentication flags, base profile text,
 * account info and counters, plus lists of gifts, labels and album items. No code here fills or
 * checks these fields; callers read and write them directly.
 */
package com.js.chat.entity;

import java.util.List;

public final class UserDetail {
    public UserAuthentication authentication;
    public List<GiftItem> giftWall;
    public List<LabelItem> likeLabel;
    public List<LabelItem> myLabel;
    public UserStats sundryVm;
    public List<UserAlbumItem> userAlbum;
    public UserBase userBase;
    public UserInfo userInfo;
    /**
     * Several nested types carry their own useridx, and nothing here keeps them equal to this one.
     */
    public long useridx;

    public static final class UserAuthentication {
        public int education;
        public int goodLooking;
        public int income;
        public int mobilePhone;
        public int occupation;
        public int realName;
        public int realPerson;
        public long useridx;
        public int vehicle;
        public int weixin;
    }

    public static final class UserBase {
        public String birthday;
        public String car;
        public String city;
        public String country;
        public String datingDemand;
        public String education;
        public String emoState;
        public int height;
        public String hometown;
        public String hometownExpand;
        /**
         * A boxed Integer, so unlike the other numeric fields it can be null when no value was
         * set.
         */
        public Integer id;
        public String income;
        public String live;
        public String professional;
        public String province;
        public String school;
        public String signature;
        public long useridx;
        public int weight;
    }

    public static final class UserInfo {
        public int behavioralScore;
        public String bigpic;
        public String channel;
        public int charmLevel;
        public int gender;
        public String myname;
        public int onlineStatus;
        public int realPerson;
        public long shortidx;
        public String smallpic;
        public String tel;
        public long useridx;
        public int vipLevel;
        public int wealthLevel;

        /**
         * Gender 1 reports a boy; every other value, including the default 0, returns false.
         */
        public boolean isBoy() {
            return this.gender == 1;
        }
    }

    public static final class UserStats {
        public int fansNum;
        public int followNum;
        public double intimate;
        public int stamina;
        public float videCash;
        public float voiceCash;
    }
}
