// Stand-in for the missing engine (see README): a sprite, an entity with a size that shows a
// texture region. Nothing is drawn.
package b.a.c.g;

import b.a.c.b_2;

public class a_2 extends b_2 {
	/** Values a vertex holds in a sprite buffer: x, y, colour, u, v. */
	public static final int N = 5;
	private final float width;

	public a_2(float x, float y, float width, float height, org.andengine.opengl.c.j.a_2 region,
			b.a.c.g.b.a_2 buffer, org.andengine.opengl.b.b_2 shader) {
		m(x, y);
		this.width = width;
	}

	public float L() {
		return width;
	}
}
