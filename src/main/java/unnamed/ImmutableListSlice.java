/*
 * A read-only view of a range of another list: reads shift the index by offset after checking it
 * against size, and slicing this view goes straight to the delegate, so views never nest.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzbm;
import com.google.android.gms.internal.fido.zzcc;

public final class ImmutableListSlice extends zzcc {
    public final transient int offset;
    public final transient int size;
    public final zzcc delegate;

    public ImmutableListSlice(zzcc delegate, int offset, int size) {
        this.delegate = delegate;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final int d() {
        // E.g. delegate f() of 4, offset 2 and size 3: f() gives 6 and d() gives 9.
        return this.delegate.f() + this.offset + this.size;
    }

    @Override
    public final int f() {
        return this.delegate.f() + this.offset;
    }

    @Override
    public final Object[] k() {
        return this.delegate.k();
    }

    @Override
    public final Object get(int index) {
        zzbm.a(index, this.size);
        return this.delegate.get(index + this.offset);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final zzcc subList(int fromIndex, int toIndex) {
        zzbm.b(fromIndex, toIndex, this.size);
        int offset = this.offset;
        return this.delegate.subList(fromIndex + offset, toIndex + offset);
    }
}
