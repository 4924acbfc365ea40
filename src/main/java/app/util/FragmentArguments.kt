package app.util

import androidx.fragment.app.Fragment

/**
 * A fragment argument, read from the arguments bundle on first use (once the fragment is
 * attached) and kept. Usable with `by` and through [value].
 */
class SavedStateProperty<T>(read: () -> T) : Lazy<T> by lazy(LazyThreadSafetyMode.NONE, read)

/** An Int argument, [default] when the key is absent. */
fun intArgument(default: Int, fragment: Fragment, key: String): SavedStateProperty<Int> =
    SavedStateProperty { fragment.arguments?.getInt(key, default) ?: default }

/** A Long argument, 0 when the key is absent. */
fun longArgument(fragment: Fragment, key: String): SavedStateProperty<Long> =
    SavedStateProperty { fragment.arguments?.getLong(key) ?: 0L }

/** A String argument that the caller must set. */
fun stringArgument(fragment: Fragment, key: String): SavedStateProperty<String> =
    SavedStateProperty { requireNotNull(fragment.arguments?.getString(key)) { "argument $key is missing" } }

/** An argument of any type, [default] when the key is absent or holds another type. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> argumentOrDefault(fragment: Fragment, key: String, default: T): SavedStateProperty<T> =
    SavedStateProperty { (fragment.arguments?.get(key) as? T) ?: default }
