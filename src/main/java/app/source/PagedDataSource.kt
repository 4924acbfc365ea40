/*
 * A data source that can also create a pager for paged loading.
 */
package app.source

import network.Pager

interface PagedDataSource : DataSource {
    fun createPager(): Pager<*>
}
