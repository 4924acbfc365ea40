// Stand-in for AndroidPicker's address entities: a province with its cities, a city with its
// counties, a county. Each shows as its name.
package com.github.gzuliyujiang.wheelpicker.entity

open class AddressEntity(val code: String, val name: String) {
    override fun toString() = name
}

class ProvinceEntity(code: String, name: String, val cityList: List<CityEntity>) : AddressEntity(code, name)

class CityEntity(code: String, name: String, val countyList: List<CountyEntity>) : AddressEntity(code, name)

class CountyEntity(code: String, name: String) : AddressEntity(code, name)
