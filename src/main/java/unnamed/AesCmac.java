/*
 * Builds an AesCmac only when FipsStatus.isCompatible(1) holds: it checks that the given provider
 * offers "AESCMAC", validates the key parameters and builds an AES key spec from the key bytes
 * before returning.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AesCmac {

    public static AesCmac create(CmacKey key, Provider provider) throws GeneralSecurityException {
        AesCmac result = new AesCmac();

        if (FipsStatus.isCompatible(1)) {
            try {
                // Only probes provider support; a missing algorithm becomes a
                // GeneralSecurityException that keeps the original cause.
                Mac.getInstance("AESCMAC", provider);
            } catch (NoSuchAlgorithmException e) {
                throw new GeneralSecurityException("AES-CMAC not available.", e);
            }
            key.parameters.validate();
            // Builds a key spec from the raw key bytes; the spec itself is not kept.
            new SecretKeySpec(((KeyBytes) key.secret.value).toByteArray(), "AES");
            return result;
        }
        // Reached only when the FIPS compatibility check fails.
        CryptoErrors.fail("Cannot use AES-CMAC in FIPS-mode.");
        return null;
    }
}
