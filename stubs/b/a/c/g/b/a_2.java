// Stand-in for the missing engine (see README): the vertex buffer of a sprite. Nothing is drawn, so
// it holds nothing.
package b.a.c.g.b;

import org.andengine.opengl.d.BufferManager;

public class a_2 {
	public a_2(BufferManager manager, int capacity, org.andengine.opengl.d.a_2 drawType, boolean autoDispose, int attributes) {
	}
}
