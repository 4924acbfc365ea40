package app.nav

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.b_2
import app.navhost.NavGraphFragment
import com.js.ll.R
import d1.e_2
import k0.x0_2

open class MainActivity2 : AppCompatActivity() {


    fun addFragment(fragment: Fragment){
        val b = b_2(supportFragmentManager);
        // The fragment's class name is its tag.
        b.d(R.id.fl_container, fragment, fragment.javaClass.name, 1);
        b.g();
    }

    fun showNavGraph(id:Int){
        val f = supportFragmentManager.D(R.id.fl_container);
        var navHost: Fragment? = if (f is e_2) f else null;
        // An existing container fragment is reused only if it is a NavGraphFragment; otherwise a
        // new host is created.
        if (navHost == null || navHost !is NavGraphFragment) {
            // A graph id of 0 passes no graph argument.
            val bundle: Bundle? = if (id != 0) {
                // The graph id is passed under this argument key.
                Bundle().apply { putInt("android-support-nav:fragment:graphId", id) }
            } else null
            navHost = NavGraphFragment();
            if (bundle != null) {
                navHost.arguments = bundle
            }
        }
        val b = b_2(supportFragmentManager);
        b.d(R.id.fl_container, navHost, null, 2);
        b.n(navHost);
        b.i();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        x0_2.a(window, false)
        window.statusBarColor = Color.TRANSPARENT;
        window.navigationBarColor = Color.TRANSPARENT;
        setContentView(R.layout.app_activity)
    }

}
