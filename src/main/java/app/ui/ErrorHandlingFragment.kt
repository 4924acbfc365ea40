package app.ui

/** A screen whose pending request shows a loading state that a failure must end. */
interface ErrorHandlingFragment {
    fun dismissLoading()
}
