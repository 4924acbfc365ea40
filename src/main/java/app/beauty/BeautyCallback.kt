package app.beauty

/** A screen with a beauty camera takes the panel's level changes. */
interface BeautyCallback {
    fun onBeautyChanged(node: BeautyNode)
}
