// Stand-ins for the Android_CN_OAID library's vendor providers. None reaches a vendor service or
// system app here: each one is unsupported and answers every query with an OAIDException, so the
// app gets no device id.
package com.github.gzuliyujiang.oaid.impl

import android.content.Context
import com.github.gzuliyujiang.oaid.IGetter
import com.github.gzuliyujiang.oaid.IOAID
import com.github.gzuliyujiang.oaid.OAIDException

abstract class NoIdImpl internal constructor(private val vendor: String) : IOAID {
    override fun supported(): Boolean = false

    override fun doGet(getter: IGetter) = getter.onOAIDGetError(OAIDException("$vendor device id is not available"))
}

class LenovoImpl(context: Context) : NoIdImpl("Lenovo")
class MeizuImpl(context: Context) : NoIdImpl("Meizu")
class NubiaImpl(context: Context) : NoIdImpl("Nubia")
class XiaomiImpl(context: Context) : NoIdImpl("Xiaomi")
class SamsungImpl(context: Context) : NoIdImpl("Samsung")
class VivoImpl(context: Context) : NoIdImpl("Vivo")
class AsusImpl(context: Context) : NoIdImpl("Asus")
class HuaweiImpl(context: Context) : NoIdImpl("Huawei")
class OppoImpl(context: Context) : NoIdImpl("Oppo")
class CoolpadImpl(context: Context) : NoIdImpl("Coolpad")
class CooseaImpl(context: Context) : NoIdImpl("Coosea")
class FreemeImpl(context: Context) : NoIdImpl("Freeme")
class MsaImpl(context: Context) : NoIdImpl("MSA")
class GmsImpl(context: Context) : NoIdImpl("GMS")
class DefaultImpl : NoIdImpl("This device's")
