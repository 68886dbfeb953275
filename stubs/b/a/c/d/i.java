// Stand-in for the missing engine (see README): runs one modifier, then the other.
package b.a.c.d;

import b.a.c.b_2;

public class i implements d {
	private final b.a.f.l.e first;
	private final b.a.f.l.e second;

	public i(b.a.f.l.e first, b.a.f.l.e second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public float update(float seconds, b_2 entity) {
		float left = first.update(seconds, entity);
		return first.isFinished() ? second.update(left, entity) : left;
	}

	@Override
	public boolean isFinished() {
		return second.isFinished();
	}

	@Override
	public void reset() {
		first.reset();
		second.reset();
	}
}
