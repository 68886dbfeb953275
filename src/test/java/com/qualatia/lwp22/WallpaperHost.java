/*
 * Plays the wallpaper manager's part for tests. It saves settings, puts an accelerometer into
 * Robolectric's sensor manager, and starts LiveWallpaperService and its engine. It then passes on
 * surface changes, visibility, touches, tilts and rotations. Frames come from the main looper, so
 * run advances the frames of every host together, and all hosts share the default
 * SharedPreferences that save writes. The accessors read the camera and the atlases from the
 * service's fields.
 */
package com.qualatia.lwp22;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Does the wallpaper host's part, as Android's wallpaper manager would, and no more. */
class WallpaperHost {
	final LiveWallpaperService service;
	final WallpaperService.Engine engine;
	/**
	 * Made through Robolectric's shadow rather than taken from a device.
	 */
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	/** Starts the wallpaper with these saved settings (key, value pairs). */
	WallpaperHost(Object... settings) {
		// Settings are saved before the service starts, so they are already in place when it is
		// created.
		save(settings);
		// Added before the service starts, so the accelerometer is present from the service's
		// creation on.
		sensors().addSensor(accelerometer); // the device's accelerometer
		// Creates the service and calls its onCreate.
		service = Robolectric.setupService(LiveWallpaperService.class);
		engine = service.onCreateEngine();
		// Surface created, then its size, then shown. Becoming visible is what starts frames and
		// the sensor, as the pause test shows.
		engine.onSurfaceCreated(null);
		surfaceChanged();
		engine.onVisibilityChanged(true);
	}

	/** Saves settings (key, value pairs) as the settings screen does. */
	static void save(Object... settings) {
		// Pairs go key then value. An odd count throws ArrayIndexOutOfBoundsException, and a value
		// that is neither Boolean nor String throws ClassCastException.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
		for (int k = 0; k < settings.length; k += 2) {
			if (settings[k + 1] instanceof Boolean) {
				editor.putBoolean((String) settings[k], (Boolean) settings[k + 1]);
			} else {
				editor.putString((String) settings[k], (String) settings[k + 1]);
			}
		}
		// commit writes before it returns, unlike apply.
		editor.commit();
	}

	void surfaceChanged() {
		android.util.DisplayMetrics metrics = service.getResources().getDisplayMetrics();
		// The holder is null. Width and height come from the current display metrics, so after a
		// rotation they arrive swapped.
		engine.onSurfaceChanged(null, PixelFormat.RGBX_8888, metrics.widthPixels, metrics.heightPixels);
	}

	/** Lets frames run for that many seconds. */
	static void run(double seconds) {
		// Fractions of a millisecond are dropped, so run(0.1) idles 100 ms. Frames posted within
		// that time run, and so do the frames they post in turn.
		ShadowLooper.idleMainLooper((long) (seconds * 1000), java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	void touch(int action, float x) {
		// The down and event times are 0 and y is 100; only x varies.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 100, 0));
	}

	void tilt(float x, float y) {
		// z is 9.8, gravity on a device lying flat. Events reach only the listeners registered at
		// that moment, so a tilt sent while the sensor is off is lost.
		sensors().sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {x, y, 9.8f})
						.setTimestamp(System.nanoTime()).build());
	}

	boolean sensorRegistered() {
		// True only when the service itself is the registered listener.
		return sensors().hasListener(service);
	}

	private static ShadowSensorManager sensors() {
		return shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
	}

	/** Turns the display ("port" or "land", rotation 0..3) as a device turned by hand would. */
	void rotate(String orientation, int rotation) {
		// Qualifiers are set first, so the configuration and display metrics read next already
		// show the new orientation.
		RuntimeEnvironment.setQualifiers("+" + orientation);
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(rotation);
		service.onConfigurationChanged(service.getResources().getConfiguration());
		surfaceChanged();
	}

	b.a.b.b.b_2 camera() {
		// Read through the service's b_4 field on each call.
		return service.b_4.getCamera();
	}

	List<String> background() {
		return service.backgroundAtlas.getShown();
	}

	List<String> particleImages() {
		return service.particleAtlas.getShown();
	}
}
