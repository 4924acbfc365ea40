/*
 * Lazily reads the "signTask" fragment argument and caches it. When the arguments or the key are
 * missing it throws IllegalArgumentException and caches nothing, so each later read tries again.
 */
package app.fragment

import androidx.fragment.app.Fragment

class RequiredFragmentArgument<V : Any>(
    private val fragment: Fragment
) : Lazy<V> {

    private var cachedValue: Any? = null
    private val argumentKey: String = "signTask"

    override val value: V
        get() {
            if (cachedValue == null) {
                cachedValue = fragment.arguments?.get(argumentKey)
                    ?: throw IllegalArgumentException("Fragment ${this} does not have argument by $argumentKey")
            }
            return cachedValue as V
        }

    override fun isInitialized(): Boolean = cachedValue != null
}
