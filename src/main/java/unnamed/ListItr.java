/*
 * Bidirectional iterator over a zzbs list whose cursor sits between elements: next reads at the
 * cursor and then advances, while previous steps back and then reads. The size is captured once at
 * construction, so hasNext compares against that snapshot rather than the live list.
 */
package unnamed;

import com.google.android.gms.internal.location.zzbm;
import com.google.android.gms.internal.location.zzbs;
import com.google.android.gms.internal.location.zzbv;

public final class ListItr extends zzbv {
	public final zzbs list;
	public final int size;
	public int cursor;

	public ListItr(zzbs list, int index) {
		int size = list.size();
		// The index may equal size, which places the cursor after the last element.
		if (index >= 0 && index <= size) {
			this.size = size;
			this.cursor = index;
			this.list = list;
		} else {
			ye5.j(zzbm.c(index, size, "index"));
			throw null;
		}
	}

	public final Object itemAt(int i) {
		return this.list.get(i);
	}

	public final boolean hasNext() {
		return this.cursor < this.size;
	}

	public final boolean hasPrevious() {
		return this.cursor > 0;
	}

	public final Object next() {
		if (this.hasNext()) {
			return this.itemAt(this.cursor++);
		} else {
			xh4.d();
			return null;
		}
	}

	public final int nextIndex() {
		return this.cursor;
	}

	public final Object previous() {
		if (this.hasPrevious()) {
			return this.itemAt(--this.cursor);
		} else {
			xh4.d();
			return null;
		}
	}

	public final int previousIndex() {
		return this.cursor - 1;
	}
}
