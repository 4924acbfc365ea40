package app.beauty

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.adapter.BaseListAdapter
import app.adapter.ItemClickListener
import app.databinding.SeekBarListBinding
import app.base.BaseBindingDialog
import app.launcher.SpUtils
import app.ui.CallFragment
import com.js.ll.R
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

class BeautyDialogFragment : BaseBindingDialog(), DiscreteSeekBar.OnProgressChangeListener, ItemClickListener<Any> {
    private lateinit var currentNode: BeautyNode
    private var callback: BeautyCallback? = null
    private val beautyItems = ArrayList<BeautyItem>()

    override fun onClick(v: View) { }

    override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) { }

    override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
        val binding = mBinding as SeekBarListBinding
        // Progress set from code, such as on item selection, is ignored, so switching items never
        // rewrites the new node.
        if (!fromUser) return
        when (seekBar.id) {
            R.id.seek_bar -> {
                currentNode.value = value
                callback?.onBeautyChanged(currentNode)
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) { }

    override fun onItemClick(parent: ViewGroup, view: View, data: Any, position: Int) {
        data as BeautyItem
        val node = beautyItems[position].node
        // Later seek bar moves edit this node in place.
        currentNode = node
        val binding = mBinding as SeekBarListBinding
        binding.seekBar.setProgress(node.value)

        val adapter = binding.recyclerView.adapter
        if (adapter is BeautyAdapter) {
            val old = adapter.selectedIndex
            adapter.selectedIndex = position
            // Both rows are redrawn so the old highlight clears and the new one appears.
            adapter.notifyItemChanged(old)
            adapter.notifyItemChanged(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        layoutId = R.layout.skin_beauty_df

        // Eight comma-separated values, one per item below, in order. Fewer than eight, or a
        // non-integer, throws while building the list.
        val paramStr = SpUtils.getString("sense_beauty_params", "80,60,55,40,30,30,30,10")
        val params = paramStr.split(",").toTypedArray()
        // Clearing first keeps a repeated onCreate from adding the items twice.
        beautyItems.clear()

        beautyItems.add(BeautyItem(R.drawable.beauty_smooth, R.string.blur, 1, params[0].toInt()))
        beautyItems.add(BeautyItem(R.drawable.beauty_white, R.string.beauty_white, 2, params[1].toInt()))
        beautyItems.add(BeautyItem(R.drawable.beauty_eye, R.string.big_eye, 3, params[2].toInt()))
        beautyItems.add(BeautyItem(R.drawable.beauty_thin, R.string.small_face, 4, params[3].toInt()))
        beautyItems.add(BeautyItem(R.drawable.beauty_cut_face, R.string.cut_face, 9, params[4].toInt()))
        beautyItems.add(BeautyItem(R.drawable.beauty_ruddy, R.string.ruddy, 0, params[5].toInt()))
        beautyItems.add(BeautyItem(R.drawable.beauty_small_face1, R.string.small_face1, 5, params[6].toInt()))
        beautyItems.add(BeautyItem(R.drawable.beauty_contrast, R.string.contrast, 6, params[7].toInt()))

        // Starts on the first item, matching the adapter's default selectedIndex of 0.
        currentNode = beautyItems[0].node
    }

    override fun bindView(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as SeekBarListBinding
        binding.setClickListener(this)

        // The tagged CallFragment in the activity wins over the parent fragment. If neither
        // implements BeautyCallback, changes are stored but never reported.
        val parent = requireActivity().supportFragmentManager.findFragmentByTag(CallFragment::class.qualifiedName)
        when {
            parent is BeautyCallback -> {
                callback = parent
            }
            parentFragment is BeautyCallback -> {
                callback = parentFragment as BeautyCallback
            }
        }

        val adapter = BeautyAdapter(beautyItems)
        adapter.itemClickListener = this
        binding.recyclerView.adapter = adapter

        val seekBar = binding.seekBar
        seekBar.setOnProgressChangeListener(this)
        seekBar.setProgress(currentNode.value)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saved in the same order onCreate reads them, so reordering the items means changing both
        // places.
        SpUtils.putString("sense_beauty_params", (beautyItems[0].node.value.toString() + ","
                + beautyItems[1].node.value + "," + beautyItems[2].node.value + ","
                + beautyItems[3].node.value + "," + beautyItems[4].node.value + ","
                + beautyItems[5].node.value + "," + beautyItems[6].node.value + ","
                + beautyItems[7].node.value))
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val attributes = window.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.dimAmount = 0f
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        // A 215dp height in pixels, e.g. 215 * 3.0 density = 645 px.
        attributes.height = (215 * resources.displayMetrics.density).toInt()
        window.attributes = attributes
    }
}
