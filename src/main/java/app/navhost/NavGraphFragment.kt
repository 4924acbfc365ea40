package app.navhost

import androidx.navigation.fragment.NavHostFragment

/**
 * The host of a screen's navigation graph (MainActivity2.showNavGraph): the graph id comes in the
 * argument NavHostFragment reads, "android-support-nav:fragment:graphId".
 */
class NavGraphFragment : NavHostFragment()
