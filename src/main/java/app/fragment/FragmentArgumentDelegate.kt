/*
 * Lazily reads one fragment argument, or defaultValue when it is absent, and caches the result on
 * first read, so later changes to the arguments are not seen.
 */
package app.fragment

import androidx.fragment.app.Fragment

class FragmentArgumentDelegate<V : Any>(
    private val fragment: Fragment,
    private val argumentKey: String,
    private val defaultValue: V
) : Lazy<V> {

    private var cachedValue: Any? = null

    override val value: V
        get() {
            if (cachedValue == null) {
                cachedValue = fragment.arguments?.get(argumentKey) ?: defaultValue
            }
            return cachedValue as V
        }

    override fun isInitialized(): Boolean = cachedValue != null
}
