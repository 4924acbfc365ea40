// Stand-in for AndroidPicker's wheel picker: the listeners of its pickers and wheel layouts.
package com.github.gzuliyujiang.wheelpicker.contract

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity

fun interface OnOptionPickedListener {
    fun onOptionPicked(position: Int, item: Any?)
}

fun interface OnOptionSelectedListener {
    fun onOptionSelected(position: Int, item: Any?)
}

fun interface OnNumberPickedListener {
    fun onNumberPicked(position: Int, item: Number)
}

fun interface OnDatePickedListener {
    fun onDatePicked(year: Int, month: Int, day: Int)
}

fun interface OnAddressPickedListener {
    fun onAddressPicked(province: ProvinceEntity?, city: CityEntity?, county: CountyEntity?)
}
