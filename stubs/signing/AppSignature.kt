// Stand-in for the app's signature reader signing.AppSignature (not served by a registry): the SHA-256 of the app's signing certificate, from the package manager.
package signing

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.content.pm.Signature
import java.security.MessageDigest

object AppSignature {
    /** The hex SHA-256 of the first signing certificate, or "" when the package manager gives none. */
    fun get(context: Context): String {
        val signatures: Array<Signature>? = if (Build.VERSION.SDK_INT >= 28) {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo?.apkContentsSigners
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        }
        val first = signatures?.firstOrNull() ?: return ""
        return MessageDigest.getInstance("SHA-256").digest(first.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
