// Stand-in for the older AndEngine's Scene: its entities in drawing order and its touch areas.
package org.anddev.andengine.d.c;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class b extends org.anddev.andengine.d.a {
	public final List<org.anddev.andengine.d.a> children = new ArrayList<org.anddev.andengine.d.a>();
	public final List<org.anddev.andengine.d.e.a> touchAreas = new ArrayList<org.anddev.andengine.d.e.a>();

	public b() {
		super(0, 0, 0, 0);
	}

	/** Attaches an entity, drawn over those attached before. */
	public synchronized void a(org.anddev.andengine.d.a child) {
		children.add(child);
	}

	public synchronized void registerTouchArea(org.anddev.andengine.d.e.a area) {
		touchAreas.add(area);
	}

	/** Hands the touch to the topmost visible touch area under it that takes it. */
	public boolean onTouch(org.anddev.andengine.f.a.a event) {
		List<org.anddev.andengine.d.e.a> areas;
		synchronized (this) {
			areas = new ArrayList<org.anddev.andengine.d.e.a>(touchAreas);
		}
		for (int i = areas.size() - 1; i >= 0; i--) {
			org.anddev.andengine.d.e.a area = areas.get(i);
			if (area.isVisible() && area.contains(event.x, event.y)
					&& area.onAreaTouched(event, event.x - area.x, event.y - area.y)) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void drawSelf(Canvas canvas) {
		List<org.anddev.andengine.d.a> entities;
		synchronized (this) {
			entities = new ArrayList<org.anddev.andengine.d.a>(children);
		}
		for (org.anddev.andengine.d.a child : entities) child.draw(canvas);
	}
}
