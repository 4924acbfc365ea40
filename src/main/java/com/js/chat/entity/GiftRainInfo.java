/*
 * Holds one gift-rain event. fillBuffer decodes a binary buffer into a sender index, a receiver
 * index, a gift id and a count, and the getters and setters then read or replace each value on its
 * own.
 */
package com.js.chat.entity;

import java.io.Serializable;

import util.bytes.ByteReader;

public final class GiftRainInfo implements Serializable {

    private int count;
    private long fromIdx;
    private int giftId;
    private long toIdx;

    /**
     * Each read advances the reader, so the order fromIdx, toIdx, giftId, count is the buffer
     * layout; swapping two reads would assign the wrong bytes.
     */
    public void fillBuffer(byte[] buffer) {
        ByteReader reader = new ByteReader(buffer);
        this.fromIdx = reader.readLong();
        this.toIdx = reader.readLong();
        this.giftId = reader.readInt();
        this.count = reader.readInt();
    }

    public int getCount() {
        return this.count;
    }

    public long getFromIdx() {
        return this.fromIdx;
    }

    public int getGiftId() {
        return this.giftId;
    }

    public long getToIdx() {
        return this.toIdx;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFromIdx(long fromIdx) {
        this.fromIdx = fromIdx;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setToIdx(long toIdx) {
        this.toIdx = toIdx;
    }
}
