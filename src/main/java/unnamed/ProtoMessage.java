/*
 * Wraps a shaded protobuf d message for ql1, returning inherited field a as the default instance
 * and cloning through c_4.
 */
package unnamed;

public final class ProtoMessage extends ql1 implements rq2 {

    public ProtoMessage(com.google.crypto.tink.shaded.protobuf.d dVar) {
        super(dVar);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.d getDefaultInstanceForType() {
        return this.a;
    }

    @Override
    public final Object clone() {
        return c_4();
    }
}
