package app.fragment

/**
 * Ignores its argument and always returns null rather than Unit.
 */
object NoOpIntCallback : (Int) -> Unit? {
    override fun invoke(value: Int): Unit? = null
}
