/*
 * Presents two zzabk sources as one field sequence, primary entries first, and builds a table,
 * order, of distinct fields. The constructor fills order once. Method a walks its first
 * uniqueCount entries and hands each field's value to a visitor, b returns that count, and c wraps
 * the layout in a SetView. fieldAt maps a combined index onto the right source, and every read of
 * order takes the combined index from the low five bits.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaam;
import com.google.android.gms.internal.measurement.zzabd;
import com.google.android.gms.internal.measurement.zzabk;
import com.google.android.gms.internal.measurement.zzabr;
import com.google.android.gms.internal.measurement.zzacb;

import java.util.Set;

public final class SparseFieldLayout extends zzacb {
    public final zzabk primarySource;
    public final zzabk secondarySource;
    public final int[] order;
    public final int uniqueCount;

    public SparseFieldLayout(zzabk primary, zzabk secondary) {
        this.primarySource = primary;
        this.secondarySource = secondary;
        int fieldCount = primary.a() + secondary.a();
        boolean fitsFieldMaskLimit;
        // At most 28 fields are allowed because repeat marks sit at bit index+4: the last index,
        // 27, marks bit 31, the top bit of an int, while the low five bits still hold indices up
        // to 31.
        if (fieldCount <= 28) {
            fitsFieldMaskLimit = true;
        } else {
            fitsFieldMaskLimit = false;
        }
        if (!fitsFieldMaskLimit) {
            Checks.fail("metadata size too large");
            throw null;
        }
        this.order = new int[fieldCount];
        long seenFieldMask = 0;
        int uniqueFieldsSoFar = 0;
        for(int index = 0; index < fieldCount; index ++) {
            final zzaam field = fieldAt(index);
            long candidateFieldMaskBit = field.e;

            // A field whose field.e bits are all already in seenFieldMask may match an earlier
            // one; any new bit proves it is distinct and skips the search.
            final boolean fieldBitAlreadySeen =
                ((seenFieldMask | candidateFieldMaskBit) == seenFieldMask);

            final boolean alreadyFound;

            if (!fieldBitAlreadySeen) {
                alreadyFound = false;
            } else {
                int found = -1;

                // Only fields whose mask bit was already seen can equal an earlier entry.
                for(int j = 0; j < uniqueFieldsSoFar; j ++) {
                    if (field.equals(fieldAt(order[j] & 31))) {
                        found = j;
                        break;
                    }
                }

                alreadyFound = (found != -1);

                if (alreadyFound) {
                    /*
                     * Repeated fields keep their first index in the low bits and mark
                     * each further occurrence with a bit above them; other fields are
                     * replaced by the latest index.
                     */

                    int mask = order[found];

                    if (field.c) {
                        // Index 0 is never a repeat, so the lowest mark is bit 5, and marks never
                        // touch the five bits read with & 31.
                        mask |= 1 << (index + 4);
                    } else {
                        // Replacing the whole entry drops any earlier marks and keeps only the
                        // latest combined index.
                        mask = index;
                    }

                    order[found] = mask;
                }
            }

            if (!alreadyFound) {
                int outLoc = uniqueFieldsSoFar;
                uniqueFieldsSoFar += 1;
                order[outLoc] = index;
            }

            seenFieldMask |= candidateFieldMaskBit;
        }

        this.uniqueCount = uniqueFieldsSoFar;
    }

    @Override
    public final void a(zzabr visitor, zzabd extra) {
        for(int i = 0; i < this.uniqueCount; ++i) {
            int j = this.order[i];
            zzaam field = this.fieldAt(j & 31);
            if (!field.c) {
                zzabk source = this.primarySource;
                int primaryCount = source.a();
                int repeatedCount;

                // For entries whose field.c is unset, j is a plain combined index with no marks,
                // so it splits straight into a source and a local index: j = 5 with three primary
                // fields reads secondary entry 2.
                if (j < primaryCount) {
                    repeatedCount = j;
                } else {
                    repeatedCount = j - primaryCount;
                    source = this.secondarySource;
                }

                Object object = source.c(repeatedCount);
                visitor.a(field, field.b.cast(object), extra);
            } else {
                visitor.b(field, new LazyFieldValue(this, field, j), extra);
            }
        }

    }

    @Override
    public final int b() {
        return this.uniqueCount;
    }

    @Override
    public final Set c() {
        return new SetView(this, (byte)3);
    }

    public final zzaam fieldAt(int i) {
        zzabk source = this.primarySource;
        int j = source.a();
        if (i >= j) {
            return this.secondarySource.b(i - j);
        } else {
            return source.b(i);
        }
    }
}
