@file:JvmName("ThousandFormat")

package app.util

import java.util.Locale

/** The number with its thousands grouped: 1234567 gives "1,234,567". */
fun Long.formatThousand(): String = String.format(Locale.US, "%,d", this)
