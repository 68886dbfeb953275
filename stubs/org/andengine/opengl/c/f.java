// Stand-in for the missing engine (see README): texture options.
package org.andengine.opengl.c;

public final class f {
	public static final f g = new f();
}
