/*
 * Describes one gift sent from one user to another, with display data (names, head pictures,
 * icons, levels, price) and a running tally. The JSON constructor fills the sender, receiver and
 * gift fields and starts endNum at count. mergeGift then folds later sends into this record,
 * raising count and endNum and passing lucky wins to addWins. Wins queue in luckyWinList, which is
 * created lazily and drained from the front by peekLuckyWin and pollLuckyWin. Equality and hashing
 * use only sender, receiver and gift id.
 */
package com.js.chat.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public class GiftRecord implements Serializable {
    private long fromUserIdx;
    private long toUserIdx;
    private String fromName;
    private String toName;
    private String headUrl;
    private String toHeadUrl;
    private String localHeadPath;
    private String toLocalHeadPath;
    private int count;
    private int giftId;
    /**
     * Running total that starts equal to count in the JSON constructor and grows with every merge.
     */
    private int endNum;
    private int giftType;
    private int fromSex;
    private int toSex;
    private double price;
    private String name;
    private String icon;
    private String content;
    /**
     * Gson fills this field from the JSON key iconCartoon, not webpIcon.
     */
    @SerializedName("iconCartoon")
    private String webpIcon;
    private boolean autoSelect;
    private String unit;
    private String audio;
    private String giftCartoon;
    private String hotIcon;
    private String giftNum;
    private int fromLevel;
    private int toLevel;
    private int fromGrandLevel;
    private int toGrandLevel;
    private float rate;
    private GiftRainInfo giftRain;
    private long lastShowTime;
    /**
     * Null until first needed; addWins and getLuckyWinList create it, so the getter never returns
     * null.
     */
    private List<GiftWinRecord> luckyWinList;

    private int lastWinNum;
    private int tabId;

    // Adds the summed win count of the given wins to the last stored win, or stores the first one.
    public boolean addWins(List<GiftWinRecord> wins) {
        // Null or empty input leaves luckyWinList unchanged, including a null list.
        if (wins == null || wins.size() == 0) {
            return false;
        }

        if (luckyWinList == null) {
            luckyWinList = new ArrayList<>();
        }

        int winCount = 0;
        for (GiftWinRecord r : wins) {
            winCount += r.getWinCount();
        }

        // With a stored win, the sum of all incoming counts goes onto the last one: incoming
        // counts 2 and 3 turn a last count of 5 into 10, and the incoming records themselves are
        // dropped.
        if (luckyWinList.size() > 0) {
            GiftWinRecord last = luckyWinList.get(luckyWinList.size() - 1);
            last.setWinCount(last.getWinCount() + winCount);
        } else {
            // With nothing stored, the caller's first record is itself changed to hold the sum and
            // then kept, so later changes to that object also show up here.
            GiftWinRecord first = wins.get(0);
            first.setWinCount(winCount);
            luckyWinList.add(first);
        }
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GiftRecord)) {
            return false;
        }
        GiftRecord record = (GiftRecord) other;
        return this.fromUserIdx == record.getFromUserIdx()
                && this.toUserIdx == record.getToUserIdx()
                && this.giftId == record.getGiftId();
    }

    @Override
    public int hashCode() {
        // Folds each long's high and low 32 bits into an int and combines them with 31, using the
        // same three fields that equals compares, so equal records hash alike.
        int result = (int) (fromUserIdx ^ (fromUserIdx >>> 32));
        result = 31 * result + (int) (toUserIdx ^ (toUserIdx >>> 32));
        result = 31 * result + giftId;
        return result;
    }
    public String getAudio() {
        return this.audio;
    }
    public String getContent() {
        return this.content;
    }

    public int getCount() {
        return this.count;
    }
    public int getEndNum() {
        return this.endNum;
    }

    public int getFromGrandLevel() {
        return this.fromGrandLevel;
    }
    public int getFromLevel() {
        return this.fromLevel;
    }
    public String getFromName() {
        return this.fromName;
    }
    public long getFromUserIdx() {
        return this.fromUserIdx;
    }
    public String getGiftCartoon() {
        return this.giftCartoon;
    }
    public int getGiftId() {
        return this.giftId;
    }
    public String getGiftNum() {
        return this.giftNum;
    }
    public GiftRainInfo getGiftRain() {
        return this.giftRain;
    }
    public int getGiftType() {
        return this.giftType;
    }
    public String getHeadUrl() {
        // Returns an empty string instead of null when no head URL is set.
        return this.headUrl == null ? "" : this.headUrl;
    }
    public String getHotIcon() {
        return this.hotIcon;
    }
    public String getIcon() {
        return this.icon;
    }
    public long getLastShowTime() {
        return this.lastShowTime;
    }
    public int getLastWinNum() {
        return this.lastWinNum;
    }
    public String getLocalHeadPath() {
        return this.localHeadPath;
    }

    /**
     * Creates the list on first access, so the result is never null and edits to it change this
     * record.
     */
    public List<GiftWinRecord> getLuckyWinList() {
        if (luckyWinList == null) {
            luckyWinList = new ArrayList<>();
        }
        return this.luckyWinList;
    }

    public String getName() {
        return this.name;
    }
    public double getPrice() {
        return this.price;
    }
    public float getRate() {
        return this.rate;
    }
    public int getTabId() {
        return this.tabId;
    }
    public String getToHeadUrl() {
        return this.toHeadUrl;
    }

    public String getToLocalHeadPath() {
        return this.toLocalHeadPath;
    }
    public String getToName() {
        return this.toName;
    }
    public long getToUserIdx() {
        return this.toUserIdx;
    }
    public String getUnit() {
        return this.unit;
    }

    public String getWebpIcon() {
        return this.webpIcon;
    }
    public boolean isAutoSelect() {
        return this.autoSelect;
    }
    /**
     * Adds the other record's count to both count and endNum: count 3 and endNum 3 merged with a
     * count of 2 give 5 and 5. Reading the other's wins creates an empty list on it if it had
     * none, and addWins ignores that empty list.
     */
    public void mergeGift(GiftRecord other) {
        this.count += other.getCount();
        this.endNum += other.getCount();
        addWins(other.getLuckyWinList());
    }
    /**
     * Looks at the oldest win without removing it; returns null when none are queued.
     */
    public GiftWinRecord peekLuckyWin() {
        if (luckyWinList == null || luckyWinList.size() == 0) {
            return null;
        }
        return luckyWinList.get(0);
    }

    /**
     * Removes and returns the oldest win, so repeated calls walk the queue from the front and then
     * return null.
     */
    public GiftWinRecord pollLuckyWin() {
        if (luckyWinList == null || luckyWinList.size() == 0) {
            return null;
        }
        return luckyWinList.remove(0);
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAutoSelect(boolean autoSelect) {
        this.autoSelect = autoSelect;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEndNum(int endNum) {
        this.endNum = endNum;
    }

    public void setGiftCartoon(String giftCartoon) {
        this.giftCartoon = giftCartoon;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public void setGiftRain(GiftRainInfo giftRain) {
        this.giftRain = giftRain;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setHotIcon(String hotIcon) {
        this.hotIcon = hotIcon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLastWinNum(int lastWinNum) {
        this.lastWinNum = lastWinNum;
    }

    public void setLocalHeadPath(String localHeadPath) {
        this.localHeadPath = localHeadPath;
    }

    public void setLuckyWinList(List<GiftWinRecord> luckyWinList) {
        this.luckyWinList = luckyWinList;
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setPrice(int price) {
        this.price = price;
    }

    public void setToLocalHeadPath(String toLocalHeadPath) {
        this.toLocalHeadPath = toLocalHeadPath;
    }
    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWebpIcon(String webpIcon) {
        this.webpIcon = webpIcon;
    }

    public GiftRecord(){

    }

    /**
     * Parses a gift message with nested fromUser and toUser objects, each of which supplies
     * useridx, nickname and headPic.
     */
    public GiftRecord(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            // getJSONObject throws when either user object is missing, which jumps to the catch
            // before any field is assigned.
            JSONObject fromUser = json.getJSONObject("fromUser");
            JSONObject toUser = json.getJSONObject("toUser");
            // The opt getters return 0 or an empty string for absent keys instead of throwing.
            this.fromUserIdx = fromUser.optLong("useridx");
            this.fromName = fromUser.optString("nickname");
            this.headUrl = fromUser.optString("headPic");
            this.toUserIdx = toUser.optLong("useridx");
            this.toName = toUser.optString("nickname");
            this.toHeadUrl = toUser.optString("headPic");
            this.count = json.optInt("giftNum");
            this.giftId = json.optInt("giftId");
            this.giftType = json.optInt("giftType");
            // Starts the running total at the received count so later merges add onto it.
            endNum = count;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
