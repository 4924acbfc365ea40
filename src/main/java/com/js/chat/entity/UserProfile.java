/*
 * Holds a user summary whose identity rests only on useridx. equals and hashCode ignore every
 * other field, so two profiles of the same user match in sets and maps even when their details
 * differ.
 */
package com.js.chat.entity;

public final class UserProfile {
    private int age;
    private String birthday;
    private String city;
    private int gender;
    private int height;
    private int isAccost;
    private int level;
    private String professional;
    private int realName;
    private int realPerson;
    private String signature;
    private long useridx;
    private int vipLevel;
    private String smallpic;
    private String myname;
    private int online;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares with getClass, so only exact UserProfile instances can be equal.
        if (obj == null || UserProfile.class != obj.getClass()) {
            return false;
        }
        if (this.useridx != ((UserProfile) obj).useridx) {
            return false;
        }
        return true;
    }

    public int getAge() {
        return this.age;
    }

    public String getAnchorName() {
        return this.myname;
    }

    /**
     * Returns smallpic; this class has no other picture field.
     */
    public String getBigPic() {
        return this.smallpic;
    }

    public int getGender() {
        return this.gender;
    }

    public int getHeight() {
        return this.height;
    }

    public int getLevel() {
        return this.level;
    }

    public String getProfessional() {
        return this.professional;
    }

    public int getRealName() {
        return this.realName;
    }

    public int getRealPerson() {
        return this.realPerson;
    }

    public String getSignature() {
        return this.signature;
    }

    public long getUserIdx() {
        return this.useridx;
    }

    public int getVipLevel() {
        return this.vipLevel;
    }

    @Override
    public int hashCode() {
        long id = this.useridx;
        // Folds the 64-bit id into 32 bits the same way Long.hashCode does. For example, id 5
        // gives 5, and id 2^32 gives 1.
        return (int) (id ^ (id >>> 32));
    }

    public boolean isAccost() {
        return this.isAccost == 1;
    }

    /**
     * Online only when online is 1; any other value, including the default 0, means offline.
     */
    public boolean isOnline() {
        return this.online == 1;
    }
}
