/*
 * Holds one gift-win record decoded from a byte array. It also carries a winType that the bytes do
 * not contain and that callers set afterwards.
 */
package com.js.chat.entity;

import java.io.Serializable;

import util.bytes.ByteReader;

public final class GiftWinRecord implements Serializable {
    private final long fromUserIdx;
    private final int giftId;
    private final long ownCash;
    private final int winHot;
    private final long toUserIdx;
    private final int cash;
    private int winCount;
    private int winType;

    /**
     * Fields are read in a fixed order (long, int, int, int, long, long, int), 40 bytes in all.
     * Reordering these calls changes which bytes land in which field, and winType stays 0 here.
     */
    public GiftWinRecord(byte[] data) {
        ByteReader byteReader = new ByteReader(data);
        this.fromUserIdx = byteReader.readLong();
        this.winCount = byteReader.readInt();
        this.giftId = byteReader.readInt();
        this.cash = byteReader.readInt();
        this.ownCash = byteReader.readLong();
        this.toUserIdx = byteReader.readLong();
        this.winHot = byteReader.readInt();
    }

    public long getFromUserIdx() {
        return this.fromUserIdx;
    }

    public int getGiftId() {
        return this.giftId;
    }

    public long getToUserIdx() {
        return this.toUserIdx;
    }

    public int getWinCount() {
        return this.winCount;
    }

    public int getWinHot() {
        return this.winHot;
    }

    public int getWinType() {
        return this.winType;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }

    public void setWinType(int winType) {
        this.winType = winType;
    }
}
