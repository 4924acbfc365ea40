/*
 * Label with category and subcategory data, compared, hashed and displayed only by labelName.
 */
package com.js.chat.entity

class LabelItem(
    val id: Int,
    val type: Int,
    val title: String,
    val secondType: Int,
    val secondTitle: String,
    val optionalNum: Int,
    val labelName: String
) {

    /**
     * Two items with equal labelName but different ids count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return labelName == (other as? LabelItem)?.labelName
    }

    override fun hashCode(): Int {
        return labelName.hashCode()
    }

    override fun toString(): String {
        return labelName
    }
}
