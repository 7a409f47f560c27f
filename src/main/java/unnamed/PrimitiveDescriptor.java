/*
 * Describes a serialized primitive type by its serial name and kind, with no child elements.
 * getElementsCount reports 0, and every per-element query throws IllegalStateException naming the
 * descriptor through throwNoElements. equals and hashCode both use the name and kind, so two
 * descriptors built from the same pair are interchangeable as map keys.
 */
package unnamed;

import java.util.List;

public final class PrimitiveDescriptor implements ElementDescriptor {
    public final String serialName;
    public final PrimitiveTypeKind kind;

    public PrimitiveDescriptor(String str, PrimitiveTypeKind kind) {
        // Throws NullPointerException for a null kind; the name is not checked.
        kind.getClass();
        this.serialName = str;
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PrimitiveDescriptor) {
            PrimitiveDescriptor other = (PrimitiveDescriptor) obj;
            if (this.serialName.equals(other.serialName) && ObjectUtils.areEqual(this.kind, other.kind)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final List getElementAnnotations(int i) {
        throwNoElements();
        // throwNoElements always throws, so this statement only gives the compiler an ending for
        // the method.
        throw null;
    }

    @Override
    public final ElementDescriptor getElementDescriptor(int i) {
        throwNoElements();
        throw null;
    }

    @Override
    public final int getElementIndex(String name) {
        name.getClass();
        throwNoElements();
        throw null;
    }

    @Override
    public final String getElementName(int i) {
        throwNoElements();
        throw null;
    }

    @Override
    public final int getElementsCount() {
        return 0;
    }

    @Override
    public final ElementKind getKind() {
        return this.kind;
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields as equals, so equal descriptors share a hash.
        return this.kind.hashCode() * 31 + this.serialName.hashCode();
    }

    @Override
    public final boolean isElementOptional(int i) {
        throwNoElements();
        throw null;
    }

    @Override
    public final String toString() {
        // For example, the name "id" prints PrimitiveDescriptor(id).
        return StringConcat.concatChar(new StringBuilder("PrimitiveDescriptor("), this.serialName, ')');
    }

    public final void throwNoElements() {
        throw new IllegalStateException(StringConcat.concatStrings(new StringBuilder("Primitive descriptor "), this.serialName, " does not have elements"));
    }
}
