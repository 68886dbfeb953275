// Stand-in for the missing engine (see README): a region of an atlas that holds one image.
package org.andengine.opengl.c.j;

public class a_2 {
	private final int width;
	private final int height;

	public a_2(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int g() {
		return width;
	}

	public int a() {
		return height;
	}
}
