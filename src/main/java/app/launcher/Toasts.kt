package app.launcher

/** Shows this string resource as a toast. */
@JvmName("toastRes")
fun Int.toast(long: Boolean) = ToastUtil.show(this, long)

fun toast(resId: Int, long: Boolean) = ToastUtil.show(resId, long)
