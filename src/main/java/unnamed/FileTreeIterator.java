/*
 * Produces a lazy sequence in one of two modes, fixed by which constructor was used. Mode 0 walks
 * a directory tree depth first, keeping a stack of open directory nodes. Mode 1 flattens an
 * iterable by mapping each element to an inner iterator. hasNext computes the next value ahead of
 * time and records it in a state byte, and next consumes that value. The fields nextValue and
 * stack hold different things in each mode.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;

public final class FileTreeIterator implements Iterator, IterableSource {

    /**
     * 0 means no value is computed yet, 1 means a value is ready, 2 means the sequence is
     * exhausted, and 3 means a mode 0 walk step has begun.
     */
    public byte state;
    /**
     * In mode 0 this is the next file to return. In mode 1 it is the outer iterator.
     */
    public Object nextValue;
    /**
     * In mode 0 this is an ArrayDeque of open nodes, with the deepest directory on top. In mode 1
     * it is the current inner iterator, or null.
     */
    public Object stack;
    /**
     * 0 walks a file tree and 1 flattens an iterable. Every method switches on this value.
     */
    public final byte kind;
    public final SourceBase source;

    public FileTreeIterator(FileTreeSource source) {
        this.kind = 0;
        this.source = source;
        ArrayDeque stack = new ArrayDeque();
        this.stack = stack;
        File input = (File) source.input;
        if (input.isDirectory()) {
            stack.push(createNode(input));
        } else if (input.isFile()) {
            stack.push(new FileLeafNode(input));
        } else {
            // A root that is neither a directory nor a regular file, such as a missing path, gives
            // an empty sequence straight away.
            state = 2;
        }
    }

    public DirNode createNode(File file) {
        FileTreeSource fileTreeSource = (FileTreeSource) source;
        // Ordinal 0 builds a top-down node and ordinal 1 a bottom-up node, which decides whether a
        // directory comes before or after its contents.
        int i = ((WalkDirection) fileTreeSource.mode).ordinal();
        if (i == 0) {
            return new TopDownNode(file);
        }
        if (i != 1) {
            IllegalStateChecker.fail();
            return null;
        }
        return new BottomUpNode(file);
    }

    public void advance() {
        ArrayDeque arrayDeque = (ArrayDeque) stack;
        File fileNextFile;
        while (true) {
            // The top node is peeked rather than popped, so it stays open until it has no more
            // files.
            FileNode fileNode = (FileNode) arrayDeque.peek();
            if (fileNode == null) {
                state = 2;
                return;
            }
            fileNextFile = fileNode.nextFile();
            if (fileNextFile == null) {
                arrayDeque.pop();
            } else {
                // The file is returned when it is the node's own directory, when it is not a
                // directory, or when the stack holds Integer.MAX_VALUE nodes. Returning the node's
                // own directory keeps it from being pushed again. Any other subdirectory is
                // descended into by pushing a new node and looping.
                if (fileNextFile.equals(fileNode.file) || !fileNextFile.isDirectory() || arrayDeque.size() >= Integer.MAX_VALUE) {
                    break;
                }
                arrayDeque.push(createNode(fileNextFile));
            }
        }
        nextValue = fileNextFile;
        state = 1;
    }

    public boolean advanceInner() {
        FileTreeSource fileTreeSource = (FileTreeSource) source;
        Iterator outer = (Iterator) nextValue;
        Iterator inner = (Iterator) stack;
        // Values left in the current inner iterator are used before the outer iterator advances.
        if (inner != null && inner.hasNext()) {
            state = 1;
            return true;
        }
        while (outer.hasNext()) {
            Transform transform = (Transform) fileTreeSource.mode;
            Object next = outer.next();
            // Each outer element goes through the transform and is turned into an iterator by a
            // reflective call. Empty inner iterators are skipped, so elements that map to nothing
            // add no values.
            Iterator innerIterator = (Iterator) Reflection.ITERATOR_METHOD.invoke(transform.invoke(next));
            if (innerIterator.hasNext()) {
                stack = innerIterator;
                state = 1;
                return true;
            }
        }
        state = 2;
        // Dropping the exhausted inner iterator means the stack holds nothing once the state is 2.
        stack = null;
        return false;
    }

    public final boolean hasNext() {
        switch (kind) {
            case 0:
                byte b = state;
                if (b != 0) {
                    if (b == 1) {
                        return true;
                    }
                    if (b != 2) {
                        IllegalStateLogger.warn("hasNext called when the iterator is in the FAILED state.");
                    }
                    return false;
                }
                // State 3 is set before advance runs. If advance throws, later hasNext calls find
                // neither 0, 1 nor 2, so they log the warning and return false instead of walking
                // again.
                state = 3;
                advance();
                if (state == 1) {
                    return true;
                }
                return false;
            default:
                byte b2 = state;
                if (b2 == 1) {
                    return true;
                }
                if (b2 == 2) {
                    return false;
                }
                return advanceInner();
        }
    }

    public final Object next() {
        int i = kind;
        Object obj = null;
        switch (i) {
            case 0:
                byte b = state;
                if (b == 1) {
                    // Resetting to 0 consumes the ready value, so the next call walks on to a new
                    // file.
                    state = 0;
                    obj = nextValue;
                } else {
                    if (b == 2) {
                        NoSuchElementChecker.fail();
                        return obj;
                    }
                    state = 3;
                    advance();
                    if (state == 1) {
                        state = 0;
                        obj = nextValue;
                    } else {
                        NoSuchElementChecker.fail();
                    }
                }
                return obj;
            default:
                byte b2 = state;
                if (b2 == 2) {
                    NoSuchElementChecker.fail();
                    return null;
                } else if (b2 != 0 || advanceInner()) {
                    state = 0;
                    Iterator inner = (Iterator) stack;
                    return inner.next();
                } else {
                    NoSuchElementChecker.fail();
                    return null;
                }
        }
    }

    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public FileTreeIterator(FileTreeSource source, byte b) {
        this.kind = 1;
        this.source = source;
        // stack starts as null and state as 0, so the first hasNext or next call pulls from the
        // outer iterator.
        nextValue = ((Iterable) ((IterableWrapper) source.input).iterable).iterator();
    }
}
