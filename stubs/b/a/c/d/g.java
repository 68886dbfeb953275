// Stand-in for the missing engine (see README): moves an entity along the quadratic curve from
// (x1, y1) with control point (x2, y2) to (x3, y3).
package b.a.c.d;

import b.a.c.b_2;
import b.a.f.l.i.Ease;

public class g extends TimedModifier {
	private final float[] points;
	private final Ease ease;

	public g(float duration, float x1, float y1, float x2, float y2, float x3, float y3, Ease ease, d.a_2 listener) {
		super(duration, listener);
		points = new float[] {x1, y1, x2, y2, x3, y3};
		this.ease = ease;
	}

	@Override
	void apply(b_2 entity, float progress) {
		float u = ease.ease(progress);
		float first = (1 - u) * (1 - u);
		float second = 2 * (1 - u) * u;
		float third = u * u;
		entity.m(first * points[0] + second * points[2] + third * points[4],
				first * points[1] + second * points[3] + third * points[5]);
	}
}
