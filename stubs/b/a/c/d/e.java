// Stand-in for the missing engine (see README): repeats a modifier forever.
package b.a.c.d;

import b.a.c.b_2;

public class e implements d {
	private final b.a.f.l.e modifier;

	public e(b.a.f.l.e modifier) {
		this.modifier = modifier;
	}

	@Override
	public float update(float seconds, b_2 entity) {
		float left = modifier.update(seconds, entity);
		while (modifier.isFinished()) {
			modifier.reset();
			if (left <= 0) {
				break;
			}
			left = modifier.update(left, entity);
		}
		return 0;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		modifier.reset();
	}
}
