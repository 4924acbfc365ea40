/*
 * Returns the fragment's title at the given tab position. A position outside titles throws.
 */
package app.ui

import com.js.ll.component.fragment.BindRecordFragment

// 获取绑定 Fragment 标题下标转字符串格式
class TitleProvider(private val fragment: BindRecordFragment) : (Int) -> String {

    override fun invoke(position: Int): String {
        return fragment.titles[position]
    }

}
