package format

/** A length in seconds as minutes and seconds, "mm:ss" (75 minutes stay "75:00"). */
fun formatDuration(seconds: Long): String = String.format("%02d:%02d", seconds / 60, seconds % 60)

fun formatDuration(seconds: Int): String = formatDuration(seconds.toLong())

@JvmName("formatDurationOf")
fun Long.formatDuration(): String = formatDuration(this)
