/*
 * Forwards AppUtils' getValue and setValue to the given getter and setter lambdas without changing
 * the values.
 */
package app.slider

import app.util.AppUtils

class FloatProperty(private val getter: () -> Float, private val setter: (Float) -> Unit) : AppUtils() {
    override fun getValue() = getter()

    override fun setValue(value: Float) {
        setter(value)
    }
}
