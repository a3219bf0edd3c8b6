/*
 * Adds a suppressed exception through the inherited fallback when the device reports an SDK level
 * below 19, and through Throwable.addSuppressed otherwise.
 */
package app.compat

import platform.PlatformCompat

open class AddSuppressedHelper : PlatformCompat() {

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkVersion = SdkVersion.sdkInt
        if (sdkVersion != null && sdkVersion < 19) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    object SdkVersion {
        // Read through reflection so this also works where android.os.Build is not available
        @JvmField
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        }.getOrNull()
            ?.takeUnless { it <= 0 }
    }
}
