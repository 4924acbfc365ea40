/*
 * Returns the owner's visitor name at the index, converted with toInt.
 */
package app.ui

class ArrayItemSelector(
    private val owner: VisitorFragment
) : (Number) -> String {
    override fun invoke(index: Number): String {
        val position = index.toInt()
        return owner.visitorNames[position]
    }
}
