// Stand-in for the older AndEngine's Scene: its entities in drawing order and its touch areas.
package org.anddev.andengine.entity.scene;

import android.graphics.Canvas;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class Scene extends Entity {
	public final List<Entity> children = new ArrayList<Entity>();
	public final List<Sprite> touchAreas = new ArrayList<Sprite>();

	public Scene() {
		super(0, 0, 0, 0);
	}

	/** Attaches an entity, drawn over those attached before. */
	public synchronized void attachChild(Entity child) {
		children.add(child);
	}

	public synchronized void registerTouchArea(Sprite area) {
		touchAreas.add(area);
	}

	/** Hands the touch to the topmost visible touch area under it that takes it. */
	public boolean onTouch(TouchEvent event) {
		List<Sprite> areas;
		synchronized (this) {
			areas = new ArrayList<Sprite>(touchAreas);
		}
		for (int i = areas.size() - 1; i >= 0; i--) {
			Sprite area = areas.get(i);
			if (area.isVisible() && area.contains(event.x, event.y)
					&& area.onAreaTouched(event, event.x - area.x, event.y - area.y)) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void drawSelf(Canvas canvas) {
		List<Entity> entities;
		synchronized (this) {
			entities = new ArrayList<Entity>(children);
		}
		for (Entity child : entities) child.draw(canvas);
	}
}
