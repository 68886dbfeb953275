// Stand-in for the missing engine (see README): the frame loop. While started, a frame is posted on
// the main looper about every 1/60 s and updates the handlers, the scene and the camera.
package b.a.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import b.a.b.c.UpdateHandler;
import b.a.c.e.c;

import java.util.ArrayList;
import java.util.List;

public class SceneEngine {
	private static final long FRAME_MILLIS = 1000 / 60;
	private final List<UpdateHandler> handlers = new ArrayList<>();
	private final b.a.b.b.b_2 camera;
	private final Handler mainThread = new Handler(Looper.getMainLooper());
	private final Runnable frame = this::frame;
	private c scene;
	private boolean running;
	private long lastFrame;

	public SceneEngine(b.a.b.b.b_2 camera) {
		this.camera = camera;
	}

	public void i(UpdateHandler handler) {
		handlers.add(handler);
	}

	public void setScene(c scene) {
		this.scene = scene;
	}

	public b.a.b.b.b_2 getCamera() {
		return camera;
	}

	public void start() {
		if (!running) {
			running = true;
			lastFrame = SystemClock.uptimeMillis();
			mainThread.postDelayed(frame, FRAME_MILLIS);
		}
	}

	public void stop() {
		running = false;
		mainThread.removeCallbacks(frame);
	}

	private void frame() {
		long now = SystemClock.uptimeMillis();
		update((now - lastFrame) / 1000f);
		lastFrame = now;
		mainThread.postDelayed(frame, FRAME_MILLIS);
	}

	public void update(float seconds) {
		for (UpdateHandler handler : new ArrayList<>(handlers)) {
			handler.onUpdate(seconds);
		}
		if (scene != null) {
			scene.update(seconds);
		}
		camera.update(seconds);
	}
}
