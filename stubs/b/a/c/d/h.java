// Stand-in for the missing engine (see README): changes an entity's alpha.
package b.a.c.d;

import b.a.c.b_2;

public class h extends TimedModifier {
	private final float from;
	private final float to;

	public h(float duration, float from, float to) {
		super(duration, null);
		this.from = from;
		this.to = to;
	}

	@Override
	void apply(b_2 entity, float progress) {
		entity.setAlpha(from + (to - from) * progress);
	}
}
