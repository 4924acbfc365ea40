package app.base

/** A centred dialog on a data-binding layout. */
open class BaseBindingDialog : BaseDialogFragment()
