// Stand-in for AndroidPicker's AddressPicker: a bottom dialog with province, city and county wheels
// (addressMode PROVINCE_CITY: no county). The data comes from addressLoader through addressParser
// when the dialog starts; OK hands the province, city and county shown to the listener.
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import com.github.gzuliyujiang.dialog.ModalDialog
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelpicker.utility.AreaDataLoader
import com.github.gzuliyujiang.wheelpicker.utility.AreaJsonParser
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout

open class AddressPicker(activity: Activity) : ModalDialog(activity) {
    val wheelLayout = LinkageWheelLayout(activity)
    var addressMode = PROVINCE_CITY_COUNTY
    var addressLoader: AreaDataLoader? = null
    var addressParser: AreaJsonParser? = null
    private var listener: OnAddressPickedListener? = null

    init {
        addBody(wheelLayout)
    }

    fun setOnAddressPickedListener(listener: OnAddressPickedListener?) {
        this.listener = listener
    }

    override fun onStart() {
        super.onStart()
        if (addressMode == PROVINCE_CITY) wheelLayout.hideThirdLevel()
        val loader = addressLoader ?: return
        val parser = addressParser ?: return
        if (wheelLayout.provider == null) wheelLayout.setData(LinkageWheelLayout.AddressProvider(parser.parseData(loader.loadJson())))
    }

    override fun onOk() {
        val county = if (addressMode == PROVINCE_CITY) null else wheelLayout.thirdWheelView.currentItem as CountyEntity?
        listener?.onAddressPicked(
            wheelLayout.firstWheelView.currentItem as ProvinceEntity?, wheelLayout.secondWheelView.currentItem as CityEntity?, county)
    }

    companion object {
        const val PROVINCE_CITY_COUNTY = 0
        const val PROVINCE_CITY = 1
    }
}
