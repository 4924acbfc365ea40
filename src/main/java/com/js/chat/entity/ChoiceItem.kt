/*
 * Holds one selectable option, shown by its options string.
 */
package com.js.chat.entity

class ChoiceItem(val id: Int, val type: Int, val options: String) {

    override fun toString(): String {
        return options
    }
}
