package app.dialog

/** Sizes the dialog's web view to the page's aspect ratio, on the UI thread. */
class ApplyAspectRatioTask(private val dialog: WebViewDialog, private val ratio: Float) : Runnable {
    override fun run() {
        dialog.applyAspectRatio(ratio)
    }
}
