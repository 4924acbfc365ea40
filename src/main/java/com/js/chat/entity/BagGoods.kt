/*
 * A mutable holder for one bag item. Every field has a default, so an instance can be created
 * empty and filled in field by field.
 */
package com.js.chat.entity

class BagGoods {

    var id = 0

    var nickName: String? = null

    var channel: String? = null

    var configId = 0

    var goodsId = 0

    var goodsNum = 0

    var sourceId = 0

    var shortIdx = 0

    var userIdx = 0

    var giftType = 0

    var goodsContent: String? = null

    var goodsName: String? = null

    var goodsImg: String? = null

    var expiryDay = 0

    var bagState = 0

    var isSend = false

    var pos = 0

    var goodsType = 0

    var addDate: String? = null

    /**
     * Kept as text, unlike the integer goodsNum, and it defaults to an empty string rather than
     * null.
     */
    var giftNum: String = ""

    var duration = 0

    var useDate: String? = null

    var isUse = false
}
