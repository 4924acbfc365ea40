/*
 * A ViewModelProvider.Factory that builds view models only from the initializers it is given,
 * matched by exact class. Calls made without CreationExtras always throw. The initializers are
 * checked in order and the last match wins: given two initializers for one class, the later one's
 * result is returned. If no initializer matches, requireNotNull throws IllegalArgumentException
 * naming the class.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelInitializerFactory(
    vararg val initializers: ViewModelInitializer<*>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var vm: T? = null
        initializers.forEach {
            if (it.clazz == modelClass) {
                @Suppress("UNCHECKED_CAST")
                vm = it.initializer.invoke(extras) as? T
            }
        }
        return requireNotNull(vm) { "No initializer set for given class ${modelClass.name}" }
    }
}
