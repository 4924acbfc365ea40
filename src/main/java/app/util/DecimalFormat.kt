package app.util

import java.math.BigDecimal
import java.math.RoundingMode

/** A price to two decimals at most, rounded by [mode], without trailing zeros: 12.345 gives "12.35". */
fun formatDecimal(value: Float, mode: RoundingMode): String =
    BigDecimal(value.toString()).setScale(2, mode).stripTrailingZeros().toPlainString()
