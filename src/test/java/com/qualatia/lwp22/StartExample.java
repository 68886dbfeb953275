/*
 * Prints instead of asserting. It starts a wallpaper through WallpaperHost, lets 3 s of frames
 * run, tilts right, and prints the atlases, the camera and the particle counts. It then starts the
 * launcher, follows the activity the launcher starts, and prints that screen's preference tree
 * with indentation. The launched class is found from the intent's component name, so whatever the
 * launcher names is opened, as long as it is a PreferenceActivity.
 */
package com.qualatia.lwp22;

import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The start example: the host starts the wallpaper, and the launcher opens the settings. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() throws Exception {
		WallpaperHost host = new WallpaperHost();
		WallpaperHost.run(3);
		print("Wallpaper after 3 s of frames", host);
		// 6 is above the tilt threshold of 3, so the camera moves during the next second.
		host.tilt(6, 0);
		WallpaperHost.run(1);
		print("After tilting right", host);

		MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
		android.content.Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
		System.out.println("Launcher opened MainActivity; it hands over to " + next.getComponent().getClassName()
				+ (launcher.isFinishing() ? " and closes" : ""));
		// asSubclass throws ClassCastException if the named class is not a PreferenceActivity. The
		// intent is passed so the screen receives what the launcher sent.
		PreferenceActivity settings = (PreferenceActivity) Robolectric
				.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(PreferenceActivity.class), next).setup().get();
		printItems(settings.getPreferenceScreen(), "  ");
	}

	private static void print(String title, WallpaperHost host) {
		int visible = 0;
		for (b.a.c.g.a_2 particle : host.service.particles) {
			visible += particle.isVisible() ? 1 : 0;
		}
		// The child count less one, because the first child is the background sprite.
		System.out.println(title + ":\n  background atlas " + host.background() + ", particle atlas "
				+ host.particleImages() + "\n  camera " + host.camera().getWidth() + "x" + host.camera().getHeight()
				+ " centred at " + host.camera().o() + "," + host.camera().getCenterY() + "\n  "
				+ (host.service.scene.getChildren().size() - 1) + " particles attached, " + visible + " visible");
	}

	private static void printItems(PreferenceGroup group, String indent) {
		for (int k = 0; k < group.getPreferenceCount(); k++) {
			Preference item = group.getPreference(k);
			// Groups are never marked disabled; only single items can be.
			System.out.println(indent + item.getTitle() + " [" + item.getKey() + "]" + (item.isEnabled() || item instanceof PreferenceGroup ? "" : " (disabled)"));
			if (item instanceof PreferenceGroup) {
				printItems((PreferenceGroup) item, indent + "  ");
			}
		}
	}
}
