package com.js.chat.entity

/**
 * The outcome of a payment, posted on the event bus when the payment screen returns.
 */
class PayResult {
    var isSuccess = false
    var msg: String? = null
}
