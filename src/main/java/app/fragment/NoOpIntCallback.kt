package app.fragment

/**
 * Ignores its argument and always returns null: a pager page with no title.
 */
object NoOpIntCallback : (Int) -> CharSequence? {
    override fun invoke(value: Int): CharSequence? = null
}
