/*
 * Returns the reportItems entry at the given index, which must be a Number.
 */
package app.ui

class ItemLookupAction(private val adapter: ReportCenterFragment) : (Any) -> Any? {
    override fun invoke(index: Any): Any? {
        val index = (index as Number).toInt()
        return adapter.reportItems.get(index)
    }
}
