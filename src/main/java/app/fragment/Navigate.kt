package app.fragment

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Goes to [resId] on this fragment's navigation graph with the arguments [args] puts in. */
fun Fragment.navigate(@IdRes resId: Int, args: Bundle.() -> Unit) {
    findNavController().navigate(resId, Bundle().apply(args))
}
