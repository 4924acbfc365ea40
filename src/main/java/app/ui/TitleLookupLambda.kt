/*
 * Returns the contact tab title at the index; an index outside titleList throws.
 */
package app.ui

class TitleLookupLambda(private val owner: ContactFragment) : (Int) -> String {
    override fun invoke(index: Int): String = owner.titleList[index]
}
