/*
 * Fills a four-column text row from a user remark: time, level, remarks and mark, with mark turned
 * into a string by a template before display.
 */
package adapter

import androidx.databinding.ViewDataBinding
import app.adapter.BindingAdapter
import com.js.ll.R
import com.js.chat.entity.UserRemark
import app.databinding.FourTextBinding

class BehaviorAdapter(data: List<UserRemark>) :
    BindingAdapter<ViewDataBinding, Any>(R.layout.behavior_adapter, data) {
    override fun convert(binding: ViewDataBinding, item: Any, position: Int, payloads: List<Any>) {
        binding as FourTextBinding
        item as UserRemark
        binding.firstText.text = item.strTime
        binding.thirdText.text = item.remarks
        binding.secondText.text = item.levels
        binding.fourthText.text = "${item.mark}"
    }
}
