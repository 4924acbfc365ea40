package com.js.chat.entity

// 价格配置
class PricePlans(
    val myPrice: PriceConfig?, // 自己的语音视频聊天、私信聊天的金额
    val config: List<PriceTier>,// 价格档位列表
    ){

    /**
     * An inner class, so each tier keeps a reference to its PricePlans and cannot be built without
     * one.
     */
    inner class PriceTier(
        val id: Int, // 档位
        val type: Int, // 类型
        val price: Float, // 档位对应的金额
        val charmLevel: Int // 魅力等级
    ) {}
}
