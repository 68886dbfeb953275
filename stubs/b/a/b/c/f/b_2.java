// Stand-in for the missing engine (see README): a timer that calls its callback once, when that many
// seconds of frames have passed.
package b.a.b.c.f;

import b.a.b.c.UpdateHandler;

public class b_2 implements UpdateHandler {
	private final float seconds;
	private final a_2 callback;
	private float elapsed;
	private boolean fired;

	public b_2(float seconds, a_2 callback) {
		this.seconds = seconds;
		this.callback = callback;
	}

	@Override
	public void onUpdate(float frameSeconds) {
		elapsed += frameSeconds;
		if (!fired && elapsed >= seconds) {
			fired = true;
			callback.a(this);
		}
	}
}
