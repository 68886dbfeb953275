// Stand-in for the missing engine (see README): moves an entity's x.
package b.a.c.d;

import b.a.c.b_2;
import b.a.f.l.i.Ease;

public class f extends TimedModifier {
	private final float fromX;
	private final float toX;
	private final Ease ease;

	public f(float duration, float fromX, float toX, Ease ease) {
		super(duration, null);
		this.fromX = fromX;
		this.toX = toX;
		this.ease = ease;
	}

	@Override
	void apply(b_2 entity, float progress) {
		entity.n(fromX + (toX - fromX) * ease.ease(progress));
	}
}
