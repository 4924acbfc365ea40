/*
 * Picks LegacyProvider when the SDK level, read by reflection, is known and below 34, and
 * ModernProvider otherwise. That includes the case where Build cannot be read or reports a
 * non-positive value.
 */
package app.sdk

import modern.ModernProvider
import platform.BaseFactory
import provider.LegacyProvider
import provider.SdkProvider

class SdkAwareFactory : BaseFactory() {

    override fun create(): SdkProvider =
        if (SdkVersion.sdkInt?.let { it < 34 } == true) {
            LegacyProvider()
        } else {
            ModernProvider()
        }

    private object SdkVersion {
        @JvmField
        val sdkInt: Int? = try {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            val sdkField = buildClass.getField("SDK_INT")
            sdkField.get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
