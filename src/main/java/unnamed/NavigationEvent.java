/*
 * Immutable record of one navigation gesture sample: swipe edge, progress, touch coordinates and
 * frame time. It has field-by-field equality, a matching hash and a readable string.
 */
package unnamed;

public final class NavigationEvent {
    public final int swipeEdge;
    public final long frameTimeMillis;
    public final float progress;
    public final float touchX;
    public final float touchY;

    public NavigationEvent(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavigationEvent.class != obj.getClass()) {
            return false;
        }
        NavigationEvent navigationEvent = (NavigationEvent) obj;
        // All five fields must match exactly; the floats are compared with == and the frame time
        // with long equality.
        return this.touchX == navigationEvent.touchX && this.touchY == navigationEvent.touchY && this.progress == navigationEvent.progress && this.swipeEdge == navigationEvent.swipeEdge && this.frameTimeMillis == navigationEvent.frameTimeMillis;
    }

    @Override
    public final int hashCode() {
        // The floats fold as ((touchX*31 + touchY)*31 + progress)*31. That value and swipeEdge
        // then go through HashCodes.combine with 31, and the frame time's hash is added last.
        return Long.hashCode(this.frameTimeMillis) + HashCodes.combine(this.swipeEdge, (Float.hashCode(this.progress) + ((Float.hashCode(this.touchY) + (Float.hashCode(this.touchX) * 31)) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        return "NavigationEvent(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ')';
    }
}
