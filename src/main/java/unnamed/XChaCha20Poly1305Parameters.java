/*
 * Parameters for an XChaCha20-Poly1305 key that carry only a variant; equality, hashing and the
 * text form depend on that variant alone.
 */
package unnamed;

import java.util.Objects;

public final class XChaCha20Poly1305Parameters extends CipherParameters {
    public final ParametersVariant variant;

    @Override
    public final boolean isVariantSet() {
        // False only for ParametersVariant.NONE.
        return this.variant != ParametersVariant.NONE;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof XChaCha20Poly1305Parameters)) {
            return false;
        }
        XChaCha20Poly1305Parameters other = (XChaCha20Poly1305Parameters) object;
        return other.variant == this.variant;
    }

    @Override
    public final int hashCode() {
        // Putting the class into the hash keeps it apart from other parameter types that hash the
        // same variant.
        return Objects.hash(XChaCha20Poly1305Parameters.class, this.variant);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("XChaCha20Poly1305 Parameters (variant: ");
        sb.append(this.variant);
        sb.append(")");
        return sb.toString();
    }

    public XChaCha20Poly1305Parameters(ParametersVariant variant) {
        this.variant = variant;
    }
}
