/*
 * Wraps a bag goods entry as a gift record so it can be shown like a gift. The constructor copies
 * goods fields into its own fields and into the gift display fields, and identity then rests on
 * goodsId alone.
 */
package com.js.chat.entity;

public final class GoodsItem extends GiftRecord {

    private final int duration;
    private int goodsCount;
    private final int configId;
    private final int goodsType;
    private final int goodsId;

    /**
     * The goods image fills both icon and hotIcon; sender, receiver and gift id stay at their
     * defaults.
     */
    public GoodsItem(BagGoods bagGoods) {
        duration = bagGoods.getDuration();
        goodsCount = bagGoods.getGoodsNum();
        configId = bagGoods.getConfigId();
        goodsType = bagGoods.getGoodsType();
        goodsId = bagGoods.getId();
        setName(bagGoods.getNickName());
        setHotIcon(bagGoods.getGoodsImg());
        setIcon(bagGoods.getGoodsImg());
        setContent(bagGoods.getGoodsContent());
        setGiftType(bagGoods.getGiftType());
        setGiftNum(bagGoods.getGiftNum());
    }
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GoodsItem)) {
            return false;
        }
        GoodsItem item = (GoodsItem) other;
        return this.goodsId == item.getGoodsId();
    }
    @Override
    public int hashCode() {
        return goodsId;
    }
    public int getConfigId() {
        return this.configId;
    }
    public int getDuration() {
        return this.duration;
    }
    public int getGoodsCount() {
        return this.goodsCount;
    }
    public int getGoodsId() {
        return this.goodsId;
    }
    public int getGoodsType() {
        return this.goodsType;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }
}
