package app.ui

import com.js.ll.component.fragment.SettingStyleFragment

class StyleMapUpdater (private val fragment: SettingStyleFragment) : (LinkedHashMap<String, String>) -> Unit {
    override fun invoke( map: LinkedHashMap<String, String>) {
        // Cleared and refilled so the fragment keeps the same selectedLabels object, in the map's
        // order.
        fragment.selectedLabels.clear()
        fragment.selectedLabels.putAll(map)
    }
}
