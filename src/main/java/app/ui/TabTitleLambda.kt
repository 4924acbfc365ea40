/*
 * Maps a tab index to the host's titleList entry; an out-of-range index throws.
 */
package app.ui

class TabTitleLambda(private val host: TabHostFragment) : (Int) -> String {

    override fun invoke(i: Int): String {
        return host.titleList[i]
    }

}
