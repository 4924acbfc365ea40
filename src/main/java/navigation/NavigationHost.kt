package navigation

/** The fragment that hosts a navigation graph, under the name ToolbarFragment reads it by. */
typealias NavigationHost = androidx.navigation.NavHost
