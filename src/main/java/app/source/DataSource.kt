/*
 * A source that produces its data as one DataFlow from loadData.
 */
package app.source

import data.DataFlow

interface DataSource {
    fun loadData(): DataFlow
}
