/*
 * One lock-guarded segment of a concurrent hash map whose entries hang in chains from an
 * AtomicReferenceArray. Writers take the segment lock, while getEntry walks the table without it.
 * put, resize and chain removal rebuild chains by copying entries through the parent's entry
 * factory, which may return null to drop an entry, so count is recounted as copies fail. Collected
 * key and value references are drained from reference queues in batches, and each removal locks
 * whichever segment owns the hash. recordRead runs cleanUp on every 64th read.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.ReentrantLock;

public abstract class CacheSegment extends ReentrantLock {

    public static final int INITIAL_COUNT = 0;

    /**
     * Number of live entries. It is written under the lock and read without it, and getEntry skips
     * the table when it is zero.
     */
    public volatile int count;

    /**
     * Bumped on every structural change or value write made under the lock.
     */
    public int modCount;

    /**
     * Bucket index is hash & (length - 1), which reaches every bucket only when the length is a
     * power of two.
     */
    public volatile AtomicReferenceArray table;

    /**
     * Set to three quarters of the table length; for example 16 buckets give 12, and put resizes
     * once count + 1 exceeds that.
     */
    public int threshold;

    public final CacheMap parent;

    /**
     * Reads since the last cleanUp; recordRead tests its low six bits.
     */
    public final AtomicInteger readCount = new AtomicInteger();

    public CacheSegment(CacheMap owner, int capacity) {
        this.parent = owner;
        AtomicReferenceArray entries = new AtomicReferenceArray(capacity);
        this.threshold = entries.length() * 3 / 4;
        this.table = entries;
    }

    // Handles at most 16 collected references per call.
    public final void drainKeyQueue(ReferenceQueue referenceQueue) {
        int i;
        for (i = 0; ; ++i) {
            if (i == 16) return;
            var entryRef = (CacheEntry) referenceQueue.poll();
            if (entryRef == null) return;

            // The entry's own hash picks its segment, which may not be this one, and that segment
            // is locked for the removal.
            var map = this.parent;
            int hash = entryRef.getHash();
            var segment = map.segmentFor(hash);
            segment.lock();
            try {
                var table = segment.table;
                int index = hash & (table.length() - 1);
                var first = (CacheEntry) table.get(index);
                for (var e = first; e != null; e = e.getNext()) {
                    // Matches by identity, so an entry already replaced or removed is simply not
                    // found.
                    if (e != entryRef) continue;
                    ++segment.modCount;
                    var pivot = segment.removeFromChain(first, e);
                    // Read after removeFromChain, because that call already lowered count for
                    // dropped copies; for example count 5 with one dropped copy becomes 4, then 3.
                    int newCount = segment.count - 1;
                    table.set(index, pivot);
                    segment.count = newCount;
                    break;
                }
            } finally {
                segment.unlock();
            }
        }
    }

    // Handles at most 16 collected references per call.
    public final void drainValueQueue(ReferenceQueue referenceQueue) {
        int i;
        for (i = 0; ; ++i) {
            if (i == 16) return;

            var pollValueRef = referenceQueue.poll();
            if (pollValueRef == null) return;

            var valueRef = (ValueReference) pollValueRef;

            var map = this.parent;
            // Key, hash and segment come from the entry that held the collected value.
            var valueEntry = valueRef.getEntry();
            int hash = valueEntry.getHash();
            var segment = map.segmentFor(hash);
            var key = valueEntry.getKey();
            segment.lock();
            try {
                var table = segment.table;
                int index = hash & (table.length() - 1);
                var first = (CacheEntry) table.get(index);

                for (var e = first; e != null; e = e.getNext()) {
                    var entryKey = e.getKey();
                    // Only the first entry with an equal hash and an equivalent, still-live key is
                    // considered, and the loop stops there either way.
                    if (e.getHash() != hash || entryKey == null || !segment.parent.keyEquivalence.equivalent(key, entryKey))
                        continue;

                    var kvrf = (KeyedValueReference) e;
                    // The entry is removed only if it still holds this exact reference; a newer
                    // value means the key was written again and must stay.
                    if (kvrf.getValueReference() == valueRef) {
                        ++segment.modCount;
                        var pivot = segment.removeFromChain(first, e);
                        int newCount = segment.count - 1;
                        table.set(index, pivot);
                        segment.count = newCount;
                    }
                    break;
                }
            } finally {
                segment.unlock();
            }
        }
    }

    public final void resize() {
        var oldTable = this.table;
        int oldCapacity = oldTable.length();
        // At 2^30 buckets the table stops doubling, and later puts keep chaining past the
        // threshold.
        if (oldCapacity >= 1073741824) {
            return;
        }
        int newCount = this.count;
        var newTable = new AtomicReferenceArray(oldCapacity << 1);
        // Threshold is set from the doubled length before rehashing; for example 32 buckets give
        // 24.
        this.threshold = newTable.length() * 3 / 4;
        int newMask = newTable.length() - 1;
        for (int oldIndex = 0; oldIndex < oldCapacity; ++oldIndex) {
            var head = (CacheEntry) oldTable.get(oldIndex);
            if (head != null) {
                var next = head.getNext();
                // With the doubled mask an entry lands either at its old index or at that index
                // plus oldCapacity.
                int headIndex = head.getHash() & newMask;
                if (next == null) {
                    newTable.set(headIndex, head);
                    continue;
                }
                // The trailing run of entries that land in the same bucket is reused as is.
                var tail = head;
                int tailIndex = headIndex;
                // Example with 16 old buckets and hashes 3, 19 and 35 chained in bucket 3: the new
                // indexes are 3, 19 and 3, so the reused tail is just the 35 entry in bucket 3,
                // and entries 3 and 19 are copied in ahead of it.
                for (var last = next; last != null; last = last.getNext()) {
                    int newIndex = last.getHash() & newMask;
                    if (newIndex == tailIndex) continue;
                    tailIndex = newIndex;
                    tail = last;
                }
                newTable.set(tailIndex, tail);
                var q = head;
                while (q != tail) {
                    int index = q.getHash() & newMask;
                    var oldNext = (CacheEntry) newTable.get(index);
                    // Each copy is prepended to the bucket it maps to; a null copy is dropped and
                    // lowers the count.
                    var newFirst = parent.entryFactory.copyEntry(this.getSegment(), q, oldNext);
                    if (newFirst != null) {
                        newTable.set(index, newFirst);
                    } else {
                        --newCount;
                    }
                    q = q.getNext();
                }
            }
        }
        // The new table is published only after it is complete, so lock-free readers see either
        // the old table or the full new one.
        this.table = newTable;
        this.count = newCount;
    }


    public final CacheEntry getEntry(int hash, Object key) {
        // Lock-free read that returns null when the segment is empty or no live key matches.
        if (this.count != 0) {
            var table = this.table;
            int index = table.length() - 1 & hash;
            var entry = (CacheEntry) table.get(index);
            for (var e = entry; e != null; e = e.getNext()) {
                if (e.getHash() == hash) {
                    var entryKey = e.getKey();
                    // A null key marks a collected entry: cleanup is attempted without blocking
                    // and the search goes on to the next entry.
                    if (entryKey == null) {
                        this.tryCleanUp();
                        continue;
                    }
                    if (parent.keyEquivalence.equivalent(key, entryKey)) {
                        return e;
                    }
                }
            }
        }
        return null;
    }

    public void afterWrite() {}

    public void afterRead() {}

    public final void recordRead() {
        // The mask fires when the count reaches 64, 128 and so on, but cleanUp resets it to 0
        // whenever it gets the lock.
        if ((this.readCount.incrementAndGet() & 0x3F) == 0) {
            this.cleanUp();
        }
    }

    public final Object put(Object key, int hash, Object value, boolean onlyIfAbsent) {
        lock();
        try {
            // The lock is already held, so cleanUp's tryLock succeeds reentrantly and always runs.
            cleanUp();

            int newCount = this.count + 1;
            // After a resize the count is read again, because copies dropped during rehashing may
            // have lowered it.
            if (newCount > this.threshold) {
                this.resize();
                newCount = this.count + 1;
            }

            var table = this.table;
            int index = table.length() - 1 & hash;
            var first = (CacheEntry) table.get(index);

            for (var e = first; e != null; e = e.getNext()) {
                var entryKey = e.getKey();
                if (e.getHash() != hash || entryKey == null || !parent.keyEquivalence.equivalent(key, entryKey))
                    continue;

                var entryValue = e.getValue();
                // A live key whose value was collected counts as absent: the new value is written
                // and null is returned even when onlyIfAbsent is set.
                if (entryValue == null) {
                    ++modCount;
                    recordWrite(e, value);
                    this.count = this.count;
                    return null;
                }
                // With onlyIfAbsent an existing value is returned and nothing is written.
                if (onlyIfAbsent) {
                    return entryValue;
                }
                ++modCount;
                recordWrite(e, value);
                return entryValue;
            }

            ++modCount;
            // A new key's entry goes at the head of its bucket, ahead of the old first entry.
            var newEntry = parent.entryFactory.newEntry(this.getSegment(), key, hash, first);
            recordWrite(newEntry, value);
            table.set(index, newEntry);
            this.count = newCount;
            return null;
        } finally {
            unlock();
        }
    }

    public final CacheEntry removeFromChain(CacheEntry first, CacheEntry pivot) {
        // Caller holds the lock, and pivot must be reachable from first. The pivot is left out,
        // entries after it are kept as they are, and entries before it are copied onto the front
        // in reverse order.
        int newCount = this.count;
        var newFirst = pivot.getNext();
        var p = first;
        while (p != pivot) {
            var next = parent.entryFactory.copyEntry(this.getSegment(), p, newFirst);
            if (next != null) {
                newFirst = next;
            } else {
                --newCount;
            }
            p = p.getNext();
        }
        // Only copies dropped by the factory are subtracted here; callers subtract one more for
        // the pivot.
        this.count = newCount;
        return newFirst;
    }

    public final void cleanUp() {
        // Non-blocking: if another thread holds the lock, cleanup is skipped and readCount keeps
        // growing.
        if (this.tryLock()) {
            try {
                this.afterRead();
                this.readCount.set(0);
            } finally {
                unlock();
            }
        }
    }

    public CacheSegment getSegment() {
        return this;
    }

    public final void recordWrite(CacheEntry entry, Object value) {
        // The value is stored through the parent's entry factory rather than on the entry
        // directly.
        parent.entryFactory.recordWrite(this.getSegment(), entry, value);
    }

    public final void tryCleanUp() {
        // Like cleanUp, but readCount is left unchanged.
        if (this.tryLock()) {
            try {
                afterRead();
            } finally {
                unlock();
            }
        }
    }

}
