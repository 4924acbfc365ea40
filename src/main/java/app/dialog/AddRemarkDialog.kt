/*
 * Lets the user set a remark name for the user given by the "toId" argument. bindView pre-fills
 * the input from RemarkNameCache, and a tap on the confirm button posts the trimmed text to the
 * server. The result arrives on the main thread. On success RemarkSuccessCallback receives the id,
 * the new remark and a lambda that dismisses the dialog; on failure RemarkErrorCallback handles
 * it.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.core.view.ViewCompat
import app.base.BaseBindingInputDialog
import app.util.longArgument
import app.core.RemarkNameCache
import app.core.RemarkErrorCallback
import app.core.RemarkSuccessCallback
import app.databinding.BaseInputBarBinding
import app.launcher.ToastUtil
import com.js.ll.R
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import http.ResponseParser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

class AddRemarkDialog : BaseBindingInputDialog() {

    /**
     * Bound through longArgument to the "toId" key, so the dialog has to be given that key.
     */
    private val toId: Long by longArgument(this, "toId")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.add_remark_df
    }

    override fun bindView(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as BaseInputBarBinding
        binding.setClickListener(this)
        // A cached remark is shown for editing; with no cache entry the field keeps its layout
        // text, and focus is requested either way.
        val remark = RemarkNameCache.remarks[toId]
        binding.editText.apply {
            if (remark != null) {
                setText(remark)
            }
            requestFocus()
        }

        val contentView = binding.root
        // Read before the insets listener is attached, so the value handed to
        // PaddingInsetsListener is the layout's own bottom padding.
        val paddingBottom = contentView.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(contentView, PaddingInsetsListener(paddingBottom, 0))
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_confirm -> {
                val remark = (mBinding as BaseInputBarBinding).editText.text.toString().trim()
                // Whitespace-only input trims to empty, so "   " gets the prompt toast and no
                // request is sent.
                if (remark.isEmpty()) {
                    ToastUtil.showToast(R.string.please_input_remark, false)
                } else {
                    val onSuccess = { dismissAllowingStateLoss() }
                    // The JSON body carries touidx and remarksName; the dialog stays open until
                    // the success callback runs onSuccess.
                    val param = RxHttp.postJson("/api/v1/useRemarksName/Add")
                    param.add("touidx", toId)
                    param.add("remarksName", remark)
                    val parser = ResponseParser.wrap<String>(typeOf<String>().javaType)
                    ObservableCall(param, parser)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RemarkSuccessCallback(toId, onSuccess, remark), RemarkErrorCallback)
                }
            }
        }
    }

    companion object {
        const val requestCode = 0
    }
}
