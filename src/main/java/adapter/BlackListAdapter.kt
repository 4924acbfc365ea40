/*
 * Binds each blocked user into a row showing avatar, nickname, VIP level and a formatted ID line.
 * The remove button's id is passed to addClickViewIds, and nothing else about the row depends on
 * the item.
 */
package adapter

import androidx.databinding.ViewDataBinding
import app.adapter.BindingAdapter
import com.js.ll.R
import com.js.chat.entity.UserBrief
import app.databinding.UserItemBaseBinding
import util.setNickname

class BlackListAdapter(data : List<UserBrief>)
    : BindingAdapter<ViewDataBinding, Any>(R.layout.black_adapter, data) {
    init {
        addClickViewIds(R.id.bt_remove)
    }

    override fun convert(binding: ViewDataBinding, item: Any, position: Int, payloads: List<Any>) {
        binding as UserItemBaseBinding
        item as UserBrief
        binding.avatarView.setImage(item.smallpic)
        binding.nameText.setNickname(item.myname, item.useridx)
        binding.vipLevelView.setLevel(item.vipLevel)
        binding.idText.text = binding.getString(R.string.id_x, item.useridx)
    }
}
