// Stand-in for the missing engine (see README): an entity with position, scale, alpha, visibility,
// update handlers, modifiers and children, all updated every frame. Nothing is drawn.
package b.a.c;

import b.a.b.c.UpdateHandler;
import b.a.f.l.e;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
	private float x;
	private float y;
	private float scaleX = 1;
	private float scaleY = 1;
	private float alpha = 1;
	private boolean visible = true;
	private final List<UpdateHandler> handlers = new ArrayList<>();
	private final List<e> modifiers = new ArrayList<>();
	private final List<b_2> children = new ArrayList<>();

	public void m(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float x() {
		return x;
	}

	public float y() {
		return y;
	}

	public void n(float x) {
		this.x = x;
	}

	public void D(e modifier) {
		modifiers.add(modifier);
	}

	public void s() {
		modifiers.clear();
	}

	public void t() {
		handlers.clear();
	}

	public void E(UpdateHandler handler) {
		handlers.add(handler);
	}

	public void J(UpdateHandler handler) {
		handlers.remove(handler);
	}

	public void I(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void r(b_2 child) {
		children.add(child);
	}

	public List<b_2> getChildren() {
		return children;
	}

	public void F(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	public void G(float scaleX) {
		this.scaleX = scaleX;
	}

	public void H(float scaleY) {
		this.scaleY = scaleY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public float getAlpha() {
		return alpha;
	}

	public void update(float seconds) {
		for (UpdateHandler handler : new ArrayList<>(handlers)) {
			handler.onUpdate(seconds);
		}
		// A modifier may add modifiers to this entity while it runs: they run from this frame on.
		for (int k = 0; k < modifiers.size(); k++) {
			modifiers.get(k).update(seconds, this);
		}
		modifiers.removeIf(e::isFinished);
		for (b_2 child : new ArrayList<>(children)) {
			child.update(seconds);
		}
	}
}
