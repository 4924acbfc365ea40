/*
 * Shows the album explanation layout with no clicks wired in code. Its only setup attaches
 * PaddingInsetsListener to the root with the root's original bottom padding and a second argument
 * of 1, where AddRemarkDialog passes 0.
 */
package app.dialog

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingInputDialog
import app.databinding.BaseLayoutBinding
import com.js.ll.R

class AlbumExplainDialog : BaseBindingInputDialog() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.album_explain_df
    }

    override fun bindView(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as BaseLayoutBinding

        val contentView = binding.root
        val paddingBottom = contentView.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(contentView, PaddingInsetsListener(paddingBottom, 1))
    }
}
