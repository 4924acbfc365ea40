/*
 * Fragment base that wraps a subclass's data-binding layout in a shared toolbar page: it inflates
 * the page, styles and titles the toolbar, pads the app bar and content for the status bar, then
 * inflates layoutId into the content FrameLayout. The toolbar's navigation button calls exitPage,
 * the fragment supplies the toolbar's menu as a MenuProvider, and clicks on registered ids reach
 * onViewClick. layoutId, immersive, darkToolbar, an early title and click ids are read only in
 * onCreateView, so they must be set before the view is created.
 */
package ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.js.ll.R
import navigation.NavigationHost
import app.util.DpUtil
import app.util.ScreenUtils as ScreenInsets

abstract class ToolbarFragment<T : ViewDataBinding> : Fragment(), MenuProvider, View.OnClickListener {
    companion object {
        const val NO_PADDING = 0
    }

    @JvmField
    var layoutId = 0
    lateinit var binding: T
    lateinit var toolbar: Toolbar
    lateinit var appBar: AppBarLayout

    /**
     * Keeps a title set before the view exists; onCreateView copies it into the toolbar.
     */
    private var title: CharSequence? = null

    protected fun setTitleRes(@StringRes res: Int) {
        setTitle2(getString(res))
    }

    protected fun setTitle2(title: CharSequence?) {
        // onCreateView assigns toolbar before binding, so an initialized binding means the toolbar
        // can be written directly.
        if (::binding.isInitialized) {
            toolbar.title = title
        } else {
            this.title = title
        }
    }

    protected var immersive = false
    protected var darkToolbar = false

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

    }

    override fun onPrepareMenu(menu: Menu) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return false
    }

    final override fun onMenuClosed(menu: Menu) {
    }

    @SuppressLint("RestrictedApi")
    open fun exitPage() {
        // Inside a NavigationHost parent it pops one destination and finishes the activity only
        // when nothing is left to pop; otherwise it finishes the activity at once.
        if (parentFragment is NavigationHost) run {
            if (!findNavController().navigateUp()) {
                activity?.finish()
            }
        } else {
            activity?.finish()
        }
    }

    open fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {

    }

    open fun onViewClick(binding: T, v: View) {

    }

    override fun onClick(v: View) {
        onViewClick(binding, v)
    }

    private var clickIds: ArrayList<Int>? = null

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.toolbar_fragment, container, false)
        toolbar = view.findViewById(R.id.toolbar)
        if (darkToolbar) {
            toolbar.navigationIcon?.setTint(Color.WHITE)
            toolbar.context.setTheme(R.style.ThemeOverlay_MaterialComponents_Dark_ActionBar)
        } else {
            toolbar.navigationIcon?.setTint(Color.BLACK)
        }
        toolbar.title = this.title
        toolbar.setNavigationOnClickListener { exitPage() }
        toolbar.addMenuProvider(this)
        appBar = view.findViewById(R.id.app_bar)
        val flContainer = view.findViewById<FrameLayout>(R.id.fl_container)
        // The status bar height becomes the app bar's top padding so the toolbar sits below the
        // status bar.
        val statusBarHeight = ScreenInsets.statusBarHeight()
        appBar.setPadding(
            appBar.paddingLeft, statusBarHeight,
            appBar.paddingRight, appBar.paddingBottom
        )
        // Non-immersive content starts below both bars: with a 72 px status bar and 50 dp
        // converting to 150 px, the top padding is 222 px; immersive content gets 0 and runs
        // underneath them.
        val paddingTop = if (immersive) NO_PADDING else getToolbarHeight() + statusBarHeight
        flContainer.setPadding(
            flContainer.paddingLeft, paddingTop,
            flContainer.paddingRight, flContainer.paddingBottom
        )
        // attachToRoot true adds the inflated layout to flContainer, which is why the toolbar
        // page's root, not binding.root, is returned.
        val binding = DataBindingUtil.inflate<T>(inflater, layoutId, flContainer, true)
        this.binding = binding
        // Each registered id must exist in the subclass layout, since a null from findViewById
        // makes setOnClickListener throw.
        clickIds?.forEach {
            binding.root.findViewById<View>(it).setOnClickListener(this)
        }
        return view
    }


    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onBindingCreated(binding, savedInstanceState)
    }


    private fun getToolbarHeight() = DpUtil.dp2px(50f)

    fun addClickIds(vararg ids: Int) {
        if (clickIds == null) clickIds = arrayListOf()
        clickIds?.addAll(ids.toList())
    }
}
