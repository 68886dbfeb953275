/*
 * Opens BaseMainActivity with Robolectric and works its preference list as a person would. tap
 * finds the list row that holds a preference and clicks it, and enabled reads whether a preference
 * can be used. The tests check how the theme, scroll and particle settings enable, disable, add
 * and remove one another. They also check that the launcher hands over to this screen, and that a
 * value picked in a dialog reaches a running WallpaperHost through the shared preferences.
 */
package com.qualatia.lwp22;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.example.livewallpaperbasesettings.BaseMainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen, used as a person taps it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * A field initializer, so every test gets a screen that is freshly created and shown.
	 */
	private final PreferenceActivity screen = Robolectric.buildActivity(BaseMainActivity.class).setup().get();

	private void tap(String key) {
		ListView list = screen.getListView();
		ListAdapter items = list.getAdapter();
		for (int k = 0; k < items.getCount(); k++) {
			// Compares by identity, so the row must hold the very Preference object the screen
			// finds for that key.
			if (items.getItem(k) == screen.findPreference(key)) {
				list.performItemClick(items.getView(k, null, list), k, items.getItemId(k));
				// Idles the main looper so that work posted by the click, such as a dialog, runs
				// before the test looks.
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		// Also reached when a preference has been removed from the screen, which some taps do.
		fail(key + " is not on the screen");
	}

	private boolean enabled(String key) {
		return screen.findPreference(key).isEnabled();
	}

	@Test
	public void launcherOpensTheSettingsAndCloses() {
		MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(BaseMainActivity.class.getName(),
				shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void scrollModesExcludeEachOtherAndInvertNeedsTilt() {
		// Tilt is on by default, so touch scroll and auto scroll start disabled.
		assertFalse(enabled("touchscrollkey"));
		assertFalse(enabled("autoscrollkey"));
		// Turning tilt off enables both other scroll modes and disables invert, which needs tilt.
		tap("tiltkey");
		assertTrue(enabled("touchscrollkey"));
		assertTrue(enabled("autoscrollkey"));
		assertFalse(enabled("invertscrollkey"));
		// Turning auto scroll on disables tilt and touch scroll.
		tap("autoscrollkey");
		assertFalse(enabled("tiltkey"));
		assertFalse(enabled("touchscrollkey"));
	}

	@Test
	public void particleTypeNeedsParticleVisibility() {
		assertTrue(enabled("PARTICLE_TYPE"));
		// Turning particle visibility off disables the particle type.
		tap("PARTICLE_VISIBILITY");
		assertFalse(enabled("PARTICLE_TYPE"));
	}

	@Test
	public void themeModesExcludeEachOtherAndShowTheirOwnItem() {
		// The fixed theme is on by default: its BACKGROUND item is shown, the clock and interval
		// items are absent, and clock sync is disabled.
		assertNotNull(screen.findPreference("BACKGROUND"));
		assertNull(screen.findPreference("SET_TIME_KEY"));
		assertNull(screen.findPreference("INTERVAL"));
		assertFalse(enabled("CLOCK_SYNC"));
		// Each theme mode adds its own item when turned on, removes it when turned off, and
		// disables the other modes while it is on.
		tap("FIXED_THEME");
		assertNull(screen.findPreference("BACKGROUND"));
		tap("CLOCK_SYNC");
		assertNotNull(screen.findPreference("SET_TIME_KEY"));
		assertFalse(enabled("AUTO_THEME_CHANGE"));
		assertFalse(enabled("FIXED_THEME"));
		tap("CLOCK_SYNC");
		assertNull(screen.findPreference("SET_TIME_KEY"));
		tap("AUTO_THEME_CHANGE");
		assertNotNull(screen.findPreference("INTERVAL"));
		assertFalse(enabled("CLOCK_SYNC"));
	}

	@Test
	public void aChosenBackgroundReachesTheRunningWallpaper() {
		WallpaperHost host = new WallpaperHost();
		// Opens the background choice as a list dialog. The next line clicks its second entry,
		// passing no row view.
		tap("BACKGROUND");
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
		// Once the click is handled, the running host shows the day image without any further call
		// on it.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("gfx/day.jpg"), host.background());
	}
}
