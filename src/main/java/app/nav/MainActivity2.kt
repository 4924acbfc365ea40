/*
 * Shows fragments in the fl_container view of app_activity: addFragment adds one on top of the
 * current content, and showNavGraph replaces the content with a NavGraphFragment for a graph id.
 * onCreate must run first so that the container exists, and it also lets content draw behind
 * transparent system bars.
 */
package app.nav

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.navhost.NavGraphFragment
import com.js.ll.R
import androidx.core.view.WindowCompat
import androidx.navigation.fragment.NavHostFragment

open class MainActivity2 : AppCompatActivity() {


    /**
     * Tags the fragment with its class name. commit is asynchronous, so the fragment is attached
     * later.
     */
    fun addFragment(fragment: Fragment){
        val b = supportFragmentManager.beginTransaction();
        b.add(R.id.fl_container, fragment, fragment.javaClass.name);
        b.commit();
    }

    fun showNavGraph(id:Int){
        val f = supportFragmentManager.findFragmentById(R.id.fl_container);
        var navHost: Fragment? = if (f is NavHostFragment) f else null;
        // An existing container fragment is reused only if it is a NavGraphFragment showing the
        // requested graph; otherwise a new host is created.
        if (navHost == null || navHost !is NavGraphFragment
            || (navHost.arguments?.getInt("android-support-nav:fragment:graphId", 0) ?: 0) != id) {
            // Id 0 leaves the new host without a graph argument.
            val bundle: Bundle? = if (id != 0) {
                Bundle().apply { putInt("android-support-nav:fragment:graphId", id) }
            } else null
            navHost = NavGraphFragment();
            if (bundle != null) {
                navHost.arguments = bundle
            }
        }
        val b = supportFragmentManager.beginTransaction();
        b.replace(R.id.fl_container, navHost, null);
        // Primary status routes back presses to this host, and commitNow applies the swap before
        // returning.
        b.setPrimaryNavigationFragment(navHost);
        b.commitNow();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT;
        window.navigationBarColor = Color.TRANSPARENT;
        setContentView(R.layout.app_activity)
    }

}
