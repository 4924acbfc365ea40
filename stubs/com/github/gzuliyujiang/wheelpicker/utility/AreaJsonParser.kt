// Stand-in for AndroidPicker's address JSON parser: reads
// [{"code", "name", "city": [{"code", "name", "area": [{"code", "name"}]}]}] into provinces.
package com.github.gzuliyujiang.wheelpicker.utility

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import org.json.JSONArray

class AreaJsonParser {
    fun parseData(json: String): List<ProvinceEntity> {
        if (json.isBlank()) return emptyList()
        return JSONArray(json).objects().map { p ->
            ProvinceEntity(p.optString("code"), p.optString("name"), p.optJSONArray("city").objects().map { c ->
                CityEntity(c.optString("code"), c.optString("name"), c.optJSONArray("area").objects().map { a ->
                    CountyEntity(a.optString("code"), a.optString("name"))
                })
            })
        }
    }

    private fun JSONArray?.objects() = if (this == null) emptyList() else (0 until length()).map { getJSONObject(it) }
}
