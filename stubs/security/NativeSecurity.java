// Stand-in for the native side of SecurityHandler and DownloadManager.checkUrl (the app's native library): it holds no key and no trusted signature, so nothing it checks passes.
package security;

import android.content.Context;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class NativeSecurity {
    /** Whether the app's signature was found trusted: never, as there is no trusted signature to compare with. */
    public static volatile boolean signatureTrusted;

    public static void initSecurity(Context context, boolean debugMode) {
        signatureTrusted = false;
    }

    public static void idwhima(String token) {
        signatureTrusted = false;
        Log.w("security", "the app's signature cannot be verified: flagged as untrusted");
    }

    public static int buildNonce(int challenge) {
        return ByteBuffer.wrap(sha256("nonce:" + challenge)).getInt();
    }

    /** The hex SHA-256 of the payload followed by ":" and the challenge. */
    public static String buildServerToken(String payload, int challenge) {
        StringBuilder token = new StringBuilder();
        for (byte b : sha256(payload + ":" + challenge)) token.append(String.format("%02x", b));
        return token.toString();
    }

    public static boolean checkUrl(Context context) {
        return false;
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
