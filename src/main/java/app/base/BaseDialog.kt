package app.base

/** A centred dialog on a data-binding layout (the name its callers in app.dialog use). */
open class BaseDialog : BaseBindingDialog()
