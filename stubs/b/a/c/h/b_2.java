// Stand-in for the missing engine (see README): counts frames and every few seconds reports the
// frames per second.
package b.a.c.h;

import b.a.b.c.UpdateHandler;

public abstract class b_2 implements UpdateHandler {
	private static final float PERIOD_SECONDS = 2.5f;
	private float elapsed;
	private int frames;

	public abstract void q(float framesPerSecond);

	@Override
	public void onUpdate(float seconds) {
		frames++;
		elapsed += seconds;
		if (elapsed >= PERIOD_SECONDS) {
			q(frames / elapsed);
			frames = 0;
			elapsed = 0;
		}
	}
}
