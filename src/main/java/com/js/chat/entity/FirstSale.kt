package com.js.chat.entity

/**
 * The first-recharge offer (PayList/ExistsFirstSale): status 1 while the user may still take it,
 * with its title, the bonus it adds and its price.
 */
class FirstSale(
    val status: Int = 0,
    val rechargeTitle: String? = null,
    val rechargeSale: String? = null,
    val rechargePrice: String? = null,
)
