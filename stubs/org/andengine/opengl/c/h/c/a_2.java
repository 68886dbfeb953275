// Stand-in for the missing engine (see README): a texture atlas. What it holds after l() is what
// shows; nothing is drawn.
package org.andengine.opengl.c.h.c;

import org.andengine.opengl.c.TextureManager;
import org.andengine.opengl.c.f;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
	static final String BLANK = "blank";
	private final List<String> held = new ArrayList<>();
	private List<String> shown = new ArrayList<>();

	public a_2(TextureManager manager, int width, int height, f options) {
	}

	public void q(int x, int y, int width, int height) {
		held.add(BLANK);
	}

	void put(String image) {
		held.add(image);
	}

	public void o() {
		held.clear();
	}

	public void l() {
		shown = new ArrayList<>(held);
	}

	/** The images that show, by asset path, with "blank" for a blank area. */
	public List<String> getShown() {
		return shown;
	}
}
