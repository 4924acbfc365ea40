@file:JvmName("NumberFormat")

package app.util

import java.math.BigDecimal

/** A number as the user reads it, without trailing zeros: 12.0 gives "12", 12.50 gives "12.5". */
fun formatNumber(value: Double): String = BigDecimal(value.toString()).stripTrailingZeros().toPlainString()

/** A coin price, as [formatNumber]. */
fun formatPrice(value: Float): String = BigDecimal(value.toString()).stripTrailingZeros().toPlainString()
