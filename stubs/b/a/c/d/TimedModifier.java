// Stand-in for the missing engine (see README): a modifier that lasts a given time and tells its
// listener when it starts and when it is done.
package b.a.c.d;

import b.a.c.b_2;

abstract class TimedModifier implements d {
	private final float duration;
	private final d.a_2 listener;
	private float elapsed;
	private boolean started;
	private boolean finished;

	TimedModifier(float duration, d.a_2 listener) {
		this.duration = duration;
		this.listener = listener;
	}

	/** Sets the entity to where this modifier stands at that share (0..1) of its time. */
	abstract void apply(b_2 entity, float progress);

	@Override
	public float update(float seconds, b_2 entity) {
		if (finished) {
			return seconds;
		}
		if (!started) {
			started = true;
			if (listener != null) {
				listener.h(this, entity);
			}
		}
		float used = Math.min(seconds, duration - elapsed);
		elapsed += used;
		apply(entity, duration > 0 ? elapsed / duration : 1);
		if (elapsed >= duration) {
			finished = true;
			if (listener != null) {
				listener.b(this, entity);
			}
		}
		return seconds - used;
	}

	@Override
	public boolean isFinished() {
		return finished;
	}

	@Override
	public void reset() {
		elapsed = 0;
		started = false;
		finished = false;
	}
}
