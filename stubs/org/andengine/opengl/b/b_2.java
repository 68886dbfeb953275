// Stand-in for the missing engine (see README): the shader program of sprites. Nothing is drawn.
package org.andengine.opengl.b;

public final class b_2 {
	private static final b_2 SPRITE_SHADER = new b_2();

	public static b_2 f() {
		return SPRITE_SHADER;
	}
}
