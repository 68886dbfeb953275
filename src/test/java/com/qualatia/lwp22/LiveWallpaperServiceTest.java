/*
 * Drives LiveWallpaperService through WallpaperHost. The host starts the service and its engine,
 * saves preferences, and sends accelerometer readings, touches and rotations; it lets frames run
 * by idling the main looper. Each test then reads the camera, the images the two atlases show, the
 * background sprite and the particles to check what a setting or an input did. All hosts share the
 * default SharedPreferences and the one main looper, so a setting saved while a host runs reaches
 * it at once. The clock tests move the default time zone, and restoreZone puts it back after every
 * test.
 */
package com.qualatia.lwp22;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.Surface;

import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wallpaper's jobs, run as the host runs them, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {
	/**
	 * Asset paths the background atlas is expected to list for the day theme and the night theme.
	 */
	private static final String DAY = "gfx/day.jpg";
	private static final String NIGHT = "gfx/night.jpg";
	/**
	 * JUnit builds a new instance for every test, so this holds the zone that was in force before
	 * that test's setHour calls.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	/**
	 * Runs after every test, so a shifted zone never leaks into the next one.
	 */
	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/** The theme follows Calendar's hour: the default zone is set so that it is now hour:30 there. */
	private static void setHour(int hour) {
		long day = 24 * 3600_000L;
		// Worked example: at 14:00 UTC with hour 10, 10:30 minus 14:00 is -3.5 h, which floorMod
		// turns into 20.5 h; the next line brings it back to -3.5 h, so the local time is 10:30.
		long offset = Math.floorMod(hour * 3600_000L + 1800_000L - System.currentTimeMillis(), day);
		// An offset above half a day is taken one day back, which keeps it within plus or minus 12
		// hours. Aiming at half past the hour leaves 30 minutes on either side before the hour
		// that Calendar reports changes.
		TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "test"));
	}

	/**
	 * Compares the camera's o() value, which these tests treat as its horizontal centre, within
	 * 0.01.
	 */
	private static void assertCenter(float expected, WallpaperHost host) {
		assertEquals(expected, host.camera().o(), 0.01f);
	}

	@Test
	public void startLaysOutTheSceneForTheScreenShape() {
		WallpaperHost host = new WallpaperHost();
		// In portrait the camera is 600 by 1000, while its bounds are 2000 wide, so the view can
		// scroll sideways over the background.
		assertEquals(600, host.camera().getWidth(), 0);
		assertEquals(1000, host.camera().getHeight(), 0);
		assertArrayEquals(new float[] {0, 0, 2000, 1000}, host.camera().getBounds(), 0);
		// With nothing saved, the night theme is shown: the atlas lists blank first, then the
		// night image.
		assertEquals(List.of("blank", NIGHT), host.background());
		assertEquals(List.of("blank", "gfx/nightparticle.png"), host.particleImages());
		List<b.a.c.b_2> attached = host.service.scene.getChildren();
		// One background sprite, always first, plus 50 particles.
		assertEquals(51, attached.size());
		assertSame(host.service.mainSprite, attached.get(0));
		// Even the last particle has moved after one second of frames.
		float x = host.service.particles[49].x();
		WallpaperHost.run(1);
		assertNotEquals(x, host.service.particles[49].x(), 0.1f);

		// A second host started in landscape gets a 1000 by 600 camera. It sets the 1000-high
		// background at y = 600 - 1000 = -400, so the sprite ends at the 600 view height.
		RuntimeEnvironment.setQualifiers("+land");
		WallpaperHost wide = new WallpaperHost();
		assertEquals(1000, wide.camera().getWidth(), 0);
		assertEquals(600, wide.camera().getHeight(), 0);
		assertEquals(600 - 1000, wide.service.mainSprite.y(), 0);
	}

	@Test
	public void fixedThemeShowsTheChosenImages() {
		// BACKGROUND 0 fixes the day image and brings the evening particle image with it.
		WallpaperHost host = new WallpaperHost("BACKGROUND", "0");
		assertEquals(List.of(DAY), host.background());
		assertTrue(host.particleImages().contains("gfx/eveningparticle.png"));
		// Committing a new value is enough to change the running wallpaper; nothing else is
		// called.
		WallpaperHost.save("BACKGROUND", "2");
		assertEquals(List.of(NIGHT), host.background());
	}

	@Test
	public void autoThemeChangeSwapsDayAndNightEachInterval() {
		// INTERVAL 0 is 30 s, and night comes first. It is still night at 29 s, day at 36 s, and
		// night again at 66 s, after the second swap at 60 s.
		WallpaperHost host = new WallpaperHost("AUTO_THEME_CHANGE", true, "FIXED_THEME", false, "INTERVAL", "0");
		WallpaperHost.run(29);
		assertTrue(host.background().contains(NIGHT));
		WallpaperHost.run(7);
		assertEquals(List.of(DAY), host.background());
		WallpaperHost.run(30);
		assertEquals(List.of(NIGHT), host.background());
	}

	@Test
	public void eachIntervalChoiceTakesItsSeconds() {
		WallpaperHost host = new WallpaperHost("AUTO_THEME_CHANGE", true, "FIXED_THEME", false);
		// Built by hand on the running service, so the interval check can be called at once,
		// without running frames.
		WallpaperTimerListener listener = new WallpaperTimerListener(host.service);
		long now = host.service.lastTimeMillis;
		String[] choices = {"0", "1", "2", "3", "4"};
		int[] seconds = {30, 60, 300, 1800, 3600};
		for (int k = 0; k < choices.length; k++) {
			// Set on the static field directly, not through a saved preference.
			LiveWallpaperService.intervalSetting = choices[k];
			// Read afresh each round, because every round that passes swaps the image.
			String shown = host.background().get(0);
			// One second short of the interval must not swap, and exactly the interval must, so
			// the check is elapsed >= interval. For choice 2 that means 299 s keeps the image and
			// 300 s swaps it.
			host.service.lastTimeMillis = now - 1000L * seconds[k] + 1000;
			listener.a(null);
			assertEquals(choices[k], shown, host.background().get(0));
			host.service.lastTimeMillis = now - 1000L * seconds[k];
			listener.a(null);
			assertNotEquals(choices[k], shown, host.background().get(0));
		}
	}

	@Test
	public void clockSyncFollowsTheHourAgainOnResume() {
		// Hour 10 falls in the day range and hour 19 in the night range. The new hour is picked up
		// once the wallpaper is hidden and shown again.
		setHour(10);
		WallpaperHost host = new WallpaperHost("CLOCK_SYNC", true, "FIXED_THEME", false);
		assertEquals(List.of(DAY), host.background());
		setHour(19);
		host.engine.onVisibilityChanged(false);
		host.engine.onVisibilityChanged(true);
		assertEquals(List.of(NIGHT), host.background());
	}

	@Test
	public void clockSyncShowsDayFromFiveToEighteen() {
		WallpaperHost host = new WallpaperHost("CLOCK_SYNC", true, "FIXED_THEME", false);
		// Day runs from hour 5 through hour 17; hour 4, and hour 18 and later, are night.
		int[] hours = {4, 5, 17, 18, 23};
		String[] shown = {NIGHT, DAY, DAY, NIGHT, NIGHT};
		for (int k = 0; k < hours.length; k++) {
			setHour(hours[k]);
			// Calling applyPreferences again re-reads the hour without a visibility change.
			host.service.applyPreferences();
			assertEquals("hour " + hours[k], List.of(shown[k]), host.background());
		}
	}

	@Test
	public void particlesTakeTheChosenPathsPulseAndHide() {
		WallpaperHost host = new WallpaperHost("PARTICLE_TYPE", "2");
		boolean[] rose = new boolean[50];
		// The two bounds start past each other, so the first reading sets both.
		float lowest = 2;
		float highest = 0;
		// First paths last 10 to 20 s; each next one goes up, from below the 1000 high scene.
		for (int step = 0; step < 210; step++) {
			// 210 steps of 0.1 s make 21 s, more than the longest first path of 20 s.
			WallpaperHost.run(0.1);
			for (int p = 0; p < 50; p++) {
				// The |= keeps a particle marked once it has been above 1000, even if it comes
				// back down.
				rose[p] |= host.service.particles[p].y() > 1000;
			}
			lowest = Math.min(lowest, host.service.particles[0].getAlpha());
			highest = Math.max(highest, host.service.particles[0].getAlpha());
		}
		for (int p = 0; p < 50; p++) {
			assertTrue("particle " + p + " went up", rose[p]);
		}
		// Particle 0's alpha changed over the run, so it pulses.
		assertTrue(lowest < highest);
		// Turning visibility off hides every particle at once.
		WallpaperHost.save("PARTICLE_VISIBILITY", false);
		for (b.a.c.g.a_2 particle : host.service.particles) {
			assertFalse(particle.isVisible());
		}
	}

	@Test
	public void tiltMovesTheCameraAndTiltOffReleasesTheSensor() {
		WallpaperHost host = new WallpaperHost();
		// An x reading of 4.5 moves the centre from 300, half the 600 width, to 450 within a
		// second.
		host.tilt(4.5f, 0);
		WallpaperHost.run(1);
		assertCenter(300 + 150, host);
		// Turning tilt off unregisters the service as the accelerometer listener.
		WallpaperHost.save("tiltkey", false);
		assertFalse(host.sensorRegistered());
	}

	@Test
	public void tiltIgnoresThreeOrLessFollowsRotationAndInvert() {
		WallpaperHost host = new WallpaperHost();
		host.tilt(4.5f, 0);
		WallpaperHost.run(1);
		// Readings of 3 and -3 are ignored, so the centre stays at 450.
		host.tilt(3, 0);
		host.tilt(-3, 0);
		WallpaperHost.run(1);
		assertCenter(450, host);
		// Rows for rotations 1, 2, 3: x is -values[1], -values[0], values[1].
		float[][] values = {{0, -4.5f}, {-4.5f, 0}, {0, 4.5f}};
		String[] orientation = {"land", "port", "land"};
		// Under its rotation, each row works out to +4.5. Each step therefore moves the centre 150
		// past where it stood after rotating, even over 2 s of frames.
		for (int rotation = Surface.ROTATION_90; rotation <= Surface.ROTATION_270; rotation++) {
			// orientation is indexed by rotation - 1, so 90 and 270 are landscape and 180 is
			// portrait.
			host.rotate(orientation[rotation - 1], rotation);
			float center = host.camera().o();
			host.tilt(values[rotation - 1][0], values[rotation - 1][1]);
			WallpaperHost.run(2);
			assertCenter(center + 150, host);
		}
		// After the loop the centre is 900. With invert on, the same +4.5 under rotation 270 moves
		// it 150 back, to 750.
		WallpaperHost.save("invertscrollkey", true);
		host.tilt(0, 4.5f);
		WallpaperHost.run(2);
		assertCenter(900 - 150, host);
	}

	@Test
	public void touchDragMovesTheCameraHalfTheOtherWay() {
		// With tilt off, the drag is the only input that moves the camera.
		WallpaperHost host = new WallpaperHost("touchscrollkey", true, "tiltkey", false);
		// Dragging from 400 to 200 is 200 px to the left. The centre moves half of that, 100, to
		// the right, so 300 becomes 400.
		host.touch(MotionEvent.ACTION_DOWN, 400);
		host.touch(MotionEvent.ACTION_MOVE, 300);
		WallpaperHost.run(1);
		host.touch(MotionEvent.ACTION_MOVE, 200);
		WallpaperHost.run(1);
		assertCenter(300 + 100, host);
	}

	@Test
	public void autoScrollSlidesTheBackgroundAndBack() {
		// Speed choice 2 sets 3 s per leg. With tilt off, no accelerometer listener is registered.
		WallpaperHost host = new WallpaperHost("autoscrollkey", true, "tiltkey", false, "speedscrollkey", "2");
		assertFalse(host.sensorRegistered());
		// After 3 s the background sits at x -500, and 3 s later it is back at 0, both within one
		// unit.
		WallpaperHost.run(3);
		assertEquals(-500, host.service.mainSprite.x(), 1);
		WallpaperHost.run(3);
		assertEquals(0, host.service.mainSprite.x(), 1);
	}

	@Test
	public void scrollSpeedChoicesSetTimesAndCameraSpeed() {
		WallpaperHost host = new WallpaperHost();
		String[] choices = {"0", "1", "2"};
		float[] seconds = {7, 5, 3};
		// Choices 0, 1 and 2 give 7, 5 and 3 s per auto scroll leg, and camera speeds of 300, 150
		// and 400.
		float[] speeds = {300, 150, 400};
		for (int k = 0; k < choices.length; k++) {
			// Each save updates the running service's fields at once.
			WallpaperHost.save("speedscrollkey", choices[k]);
			assertEquals(seconds[k], host.service.autoScrollSeconds, 0);
			assertEquals(speeds[k], host.service.speedFactor, 0);
		}
	}

	@Test
	public void rotationRescalesAndLaysOutAgain() {
		WallpaperHost host = new WallpaperHost();
		// Turning 600 by 1000 to landscape scales the scene by 600/1000 = 0.6 on x and 1000/600 ≈
		// 1.667 on y. It also moves the background to -400 and makes the bounds 2000 × 0.6 = 1200
		// wide.
		host.rotate("land", Surface.ROTATION_90);
		assertEquals(0.6f, host.service.scene.getScaleX(), 0.001f);
		assertEquals(1.6666666f, host.service.scene.getScaleY(), 0.001f);
		assertEquals(600 - 1000, host.service.mainSprite.y(), 0);
		assertArrayEquals(new float[] {0, 0, 1200, 800}, host.camera().getBounds(), 0.01f);
		// Back in portrait, the scale, the position and the bounds return to their starting
		// values.
		host.rotate("port", Surface.ROTATION_0);
		assertEquals(1, host.service.scene.getScaleY(), 0);
		assertEquals(0, host.service.mainSprite.y(), 0);
		assertArrayEquals(new float[] {0, 0, 2000, 1000}, host.camera().getBounds(), 0);
	}

	@Test
	public void pauseStopsFramesAndSensorUntilResume() {
		WallpaperHost host = new WallpaperHost();
		// Hiding the wallpaper unregisters the sensor and stops frames, so a particle stays where
		// it was over 1 s.
		host.engine.onVisibilityChanged(false);
		assertFalse(host.sensorRegistered());
		float y = host.service.particles[0].y();
		WallpaperHost.run(1);
		assertEquals(y, host.service.particles[0].y(), 0);
		// Showing it again restores both the sensor and the frames.
		host.engine.onVisibilityChanged(true);
		assertTrue(host.sensorRegistered());
		WallpaperHost.run(1);
		assertNotEquals(y, host.service.particles[0].y(), 0.1f);
	}
}
