// Stand-in for the missing engine (see README): a vertex buffer that many sprites share.
package b.a.c.g.b;

import org.andengine.opengl.d.BufferManager;

public class c extends a_2 {
	public c(BufferManager manager, int capacity, org.andengine.opengl.d.a_2 drawType, boolean autoDispose, int attributes) {
		super(manager, capacity, drawType, autoDispose, attributes);
	}
}
