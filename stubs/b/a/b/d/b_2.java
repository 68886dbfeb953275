// Stand-in for the missing engine (see README): the engine options that the service hands over.
package b.a.b.d;

public class b_2 {
	private final b.a.b.b.b_2 camera;
	private final Rendering rendering = new Rendering();

	public b_2(boolean fullscreen, e orientation, b.a.b.d.i.c resolutionPolicy, b.a.b.b.b_2 camera) {
		this.camera = camera;
	}

	public b.a.b.b.b_2 getCamera() {
		return camera;
	}

	public Rendering c() {
		return rendering;
	}

	/** Rendering options; nothing is drawn, so they change nothing. */
	public static class Rendering {
		public Rendering c(boolean dithering) {
			return this;
		}
	}
}
