/*
 * Four boolean flags plus count and size. Clone makes a shallow field copy, and equality and
 * hashing use the four flags only.
 */
package unnamed;

public final class FlagSet implements Cloneable {
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;
    public int count;
    public int size;

    @Override
    public final Object clone() {
        try {
            // The class declares Cloneable, so Object.clone copies all six fields.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new UnsupportedOperationException("GeneralPurposeBit is not Cloneable?", e);
        }
    }

    // count and size take no part in equality.
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FlagSet)) return false;

        FlagSet o = (FlagSet) obj;
        return o.flagC == this.flagC &&
                o.flagD == this.flagD &&
                o.flagA == this.flagA &&
                o.flagB == this.flagB;
    }

    @Override
    public final int hashCode() {
        // Mixes the flags in the order C, D, A, B with multipliers 17, 13, 7 and a final 3; for
        // example only flagA set gives ((0*17+0)*13+1)*7*3 = 21.
        int result = flagC ? 1 : 0;
        result = result * 17 + (flagD ? 1 : 0);
        result = result * 13 + (flagA ? 1 : 0);
        result = result * 7 + (flagB ? 1 : 0);
        return result * 3;
    }
}
