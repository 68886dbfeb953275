/*
 * Loads the settings XML into this preference screen, then passes the screen to settings_activity
 * on a MainActivity that is made with new rather than started as an activity.
 */
package com.example.livewallpaperbasesettings;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.qualatia.lwp22.MainActivity;
import com.qualatia.lwp22.R;

// settings screen: shows the wallpaper's preferences and joins their rules
public class BaseMainActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		new MainActivity().settings_activity(this);
	}
}
