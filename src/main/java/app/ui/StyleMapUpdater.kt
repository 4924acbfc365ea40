/*
 * Replaces the fragment's selected labels with the delivered map. Clearing first drops any key the
 * new map lacks instead of merging the two maps.
 */
package app.ui

import com.js.chat.entity.LabelItem
import com.js.ll.component.fragment.SettingStyleFragment

class StyleMapUpdater (private val fragment: SettingStyleFragment) : (LinkedHashMap<Int, List<LabelItem>>) -> Unit {
    override fun invoke( map: LinkedHashMap<Int, List<LabelItem>>) {
        fragment.selectedLabels.clear()
        fragment.selectedLabels.putAll(map)
    }
}
