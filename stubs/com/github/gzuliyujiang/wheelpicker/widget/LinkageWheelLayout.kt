// Stand-in for AndroidPicker's linkage wheel layout for addresses: province, city and county wheels,
// each listing the children of the item chosen on the wheel before it. Until the provider (the
// loaded data) is set, the values to preselect are kept in firstValue, secondValue and thirdValue.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelview.widget.WheelView

class LinkageWheelLayout(context: Context) : LinearLayout(context) {
    class AddressProvider(private val provinces: List<ProvinceEntity>) {
        fun provideFirstData(): List<ProvinceEntity> = provinces

        fun linkageSecondData(firstIndex: Int) = provinces.getOrNull(firstIndex)?.cityList.orEmpty()

        fun linkageThirdData(firstIndex: Int, secondIndex: Int) = linkageSecondData(firstIndex).getOrNull(secondIndex)?.countyList.orEmpty()

        fun findFirstIndex(value: Any?) = indexOf(provinces, value)

        fun findSecondIndex(firstIndex: Int, value: Any?) = indexOf(linkageSecondData(firstIndex), value)

        fun findThirdIndex(firstIndex: Int, secondIndex: Int, value: Any?) = indexOf(linkageThirdData(firstIndex, secondIndex), value)

        /** By code or name; the first item when none matches. */
        private fun indexOf(items: List<com.github.gzuliyujiang.wheelpicker.entity.AddressEntity>, value: Any?) =
            items.indexOfFirst { it.code == value.toString() || it.name == value.toString() }.coerceAtLeast(0)
    }

    val firstWheelView = WheelView(context)
    val secondWheelView = WheelView(context)
    val thirdWheelView = WheelView(context)
    var provider: AddressProvider? = null
    var firstIndex = 0
    var secondIndex = 0
    var thirdIndex = 0
    var firstValue: Any? = null
    var secondValue: Any? = null
    var thirdValue: Any? = null

    init {
        for (wheel in listOf(firstWheelView, secondWheelView, thirdWheelView)) addView(wheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        firstWheelView.onItemSelected = { position, _ ->
            firstIndex = position
            secondIndex = 0
            thirdIndex = 0
            changeSecondData()
            changeThirdData()
        }
        secondWheelView.onItemSelected = { position, _ ->
            secondIndex = position
            thirdIndex = 0
            changeThirdData()
        }
        thirdWheelView.onItemSelected = { position, _ -> thirdIndex = position }
    }

    /** Province and city only: the county wheel is hidden. */
    fun hideThirdLevel() {
        thirdWheelView.visibility = View.GONE
    }

    /** Loads the data and selects the kept values. */
    fun setData(provider: AddressProvider) {
        this.provider = provider
        firstIndex = provider.findFirstIndex(firstValue)
        secondIndex = provider.findSecondIndex(firstIndex, secondValue)
        thirdIndex = provider.findThirdIndex(firstIndex, secondIndex, thirdValue)
        firstWheelView.setData(provider.provideFirstData())
        firstWheelView.setDefaultPosition(firstIndex)
        changeSecondData()
        changeThirdData()
    }

    fun changeSecondData() {
        secondWheelView.setData(provider?.linkageSecondData(firstIndex))
        secondWheelView.setDefaultPosition(secondIndex)
    }

    fun changeThirdData() {
        thirdWheelView.setData(provider?.linkageThirdData(firstIndex, secondIndex))
        thirdWheelView.setDefaultPosition(thirdIndex)
    }
}
