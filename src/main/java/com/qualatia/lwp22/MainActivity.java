/*
 * Settings screen code for the wallpaper. onCreate hands off to another activity found by class
 * name. settings_activity wires up an existing preference screen: it looks up each preference by
 * key, sets the starting enabled state and the contents of the "Themecategory" group from the
 * saved checkbox values, then installs listeners that keep the same rules as boxes are toggled.
 * Two sets of options are kept mutually exclusive: tilt, touch and auto scrolling, and clock sync,
 * auto theme change and fixed theme, where each theme mode shows its own extra option only while
 * it is on.
 */
package com.qualatia.lwp22;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;

//main settings 
public class MainActivity extends PreferenceActivity {

	/**
	 * These are fields rather than locals so the anonymous listeners can reach them, and so
	 * setTimeKey, intervalList and backgroundList can be added back after being removed from the
	 * screen.
	 */
	CheckBoxPreference clockSync;
	CheckBoxPreference autoThemeChange;
	CheckBoxPreference fixedTheme;
	CheckBoxPreference tiltKey;
	CheckBoxPreference autoScrollKey;
	CheckBoxPreference touchScrollKey;
	CheckBoxPreference invertScrollKey;
	ListPreference intervalList;
	ListPreference backgroundList;
	ListPreference particleTypeList;
	Preference setTimeKey;


	@Override
    protected void onCreate(Bundle savedInstanceState){
     super.onCreate(savedInstanceState);
     try {
    	 // Resolves the target activity by its fully qualified name at run time; finish() then
    	 // closes this activity so only the target remains.
    	 startActivity(new Intent(getApplicationContext(), Class.forName("com.example.livewallpaperbasesettings.BaseMainActivity")));
    	 finish();
      }
      catch (ClassNotFoundException e) {
       // If the class cannot be loaded, the stack trace is printed and this activity stays open.
       e.printStackTrace();
      }
	    }	
	     
		/**
		 * Expects an activity whose preference screen already holds every key below.
		 * findPreference returns null for a missing key, so a later call on that field throws
		 * NullPointerException; a key bound to another preference type fails at its cast.
		 */
		public void settings_activity(final PreferenceActivity activity) {

		clockSync = (CheckBoxPreference)activity.getPreferenceScreen().findPreference("CLOCK_SYNC");
		autoThemeChange = (CheckBoxPreference)activity.getPreferenceScreen().findPreference("AUTO_THEME_CHANGE");
		fixedTheme = (CheckBoxPreference)activity.getPreferenceScreen().findPreference("FIXED_THEME");
		intervalList = (ListPreference)activity.getPreferenceScreen().findPreference("INTERVAL");
		backgroundList = (ListPreference)activity.getPreferenceScreen().findPreference("BACKGROUND");
		particleTypeList = (ListPreference)activity.getPreferenceScreen().findPreference("PARTICLE_TYPE");
		tiltKey = (CheckBoxPreference)activity.getPreferenceScreen().findPreference("tiltkey");
		autoScrollKey = (CheckBoxPreference)activity.getPreferenceScreen().findPreference("autoscrollkey");
		touchScrollKey = (CheckBoxPreference)activity.getPreferenceScreen().findPreference("touchscrollkey");
		invertScrollKey = (CheckBoxPreference)activity.getPreferenceScreen().findPreference("invertscrollkey");
		ListPreference speedscrollkey = (ListPreference)activity.getPreferenceScreen().findPreference("speedscrollkey");
		// Every lookup has to run before the removePreference calls below, because a preference
		// taken out of Themecategory can no longer be found by key.
		setTimeKey = activity.findPreference("SET_TIME_KEY");
		particleTypeList.setDependency("PARTICLE_VISIBILITY"); // This is for the particle type options to interact properly with the visibility settings.
		// With setDependency, invertScrollKey is greyed out while the tiltkey checkbox is
		// unchecked.
		invertScrollKey.setDependency("tiltkey");
		
		// Starting state: a checked scroll mode disables the other two. If several are saved as
		// checked, all of them end up disabled.
		if(tiltKey.isChecked()) {
			touchScrollKey.setEnabled(false);
			autoScrollKey.setEnabled(false);
			
		} 
		if (touchScrollKey.isChecked()) {
			tiltKey.setEnabled(false);
			autoScrollKey.setEnabled(false);
		}
		if (autoScrollKey.isChecked()) {
			tiltKey.setEnabled(false);
			touchScrollKey.setEnabled(false);
		}
		
		
		
		// Change listeners run before the new value is stored, so isChecked() still gives the old
		// state. False means the box is being ticked, so the other modes are disabled. True means
		// it is being cleared, so they are enabled again. Returning true lets the change be saved.
		tiltKey.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
			
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				
				if (!tiltKey.isChecked()) {
					

					touchScrollKey.setEnabled(false);
					
					autoScrollKey.setEnabled(false);
					
					
				} else {
					
					touchScrollKey.setEnabled(true);
					
					autoScrollKey.setEnabled(true);
					
					
				}
				
				return true;
			}}); 
		
		
		
		// Same rule as the tilt listener, with touch scrolling as the mode being toggled.
		touchScrollKey.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
			
			@Override
			public boolean onPreferenceChange(final Preference preference, final Object newValue) {
				
				if (!touchScrollKey.isChecked()) {
					

					tiltKey.setEnabled(false);
					
					autoScrollKey.setEnabled(false);
					
					
				} else {
					
					tiltKey.setEnabled(true);
					
					autoScrollKey.setEnabled(true);
					
					
				}
				
				return true;
			}}); 
	
		
		
		// Same rule again, with auto scrolling as the mode being toggled.
		autoScrollKey.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
			
			@Override
			public boolean onPreferenceChange(final Preference preference, final Object newValue) {
				
				if (!autoScrollKey.isChecked()) {
					

					tiltKey.setEnabled(false);
					
					touchScrollKey.setEnabled(false);
					
					
				} else {
					
					tiltKey.setEnabled(true);
					
					touchScrollKey.setEnabled(true);
					
					
				}
				
				return true;
			}}); 
		
		
		
			// Starting state for the theme modes: a checked mode disables its rivals and adds its
			// extra preference to Themecategory, and an unchecked one removes it. Clock sync also
			// disables intervalList and backgroundList.
			if (clockSync.isChecked()) {
			   intervalList.setEnabled(false);
			   backgroundList.setEnabled(false);
			   autoThemeChange.setEnabled(false);
			   fixedTheme.setEnabled(false);
			   PreferenceGroup theme = (PreferenceGroup)activity.findPreference("Themecategory");
				theme.addPreference(setTimeKey);
			}
			else if (!clockSync.isChecked()) {
				PreferenceGroup theme = (PreferenceGroup)activity.findPreference("Themecategory");
		        theme.removePreference(setTimeKey);
			}
			
			if (autoThemeChange.isChecked()) {
				backgroundList.setEnabled(false);
				clockSync.setEnabled(false);
				fixedTheme.setEnabled(false);
				PreferenceGroup theme = (PreferenceGroup)activity.findPreference("Themecategory");
				theme.addPreference(intervalList);
			}
			else if (!autoThemeChange.isChecked()) {
				PreferenceGroup theme = (PreferenceGroup)activity.findPreference("Themecategory");
		        theme.removePreference(intervalList);
			}
			
			if (fixedTheme.isChecked()) {
				clockSync.setEnabled(false);
				autoThemeChange.setEnabled(false);
				PreferenceGroup theme = (PreferenceGroup)activity.findPreference("Themecategory");
				theme.addPreference(backgroundList);
			}
			else if (!fixedTheme.isChecked()) {
				PreferenceGroup theme = (PreferenceGroup)activity.findPreference("Themecategory");
		        theme.removePreference(backgroundList);
			}
			
			

			

			// Uses the old-value rule: ticking fixedTheme disables the other two modes and shows
			// backgroundList, and clearing it does the reverse.
			fixedTheme.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
				
				@Override
				public boolean onPreferenceChange(Preference preference, Object newValue) {
					
					if (!fixedTheme.isChecked()) {
						
	
						clockSync.setEnabled(false);
						
						autoThemeChange.setEnabled(false);
						
						PreferenceGroup theme = (PreferenceGroup)activity.findPreference("Themecategory");
						theme.addPreference(backgroundList);
					} else {
						
						clockSync.setEnabled(true);
						
						autoThemeChange.setEnabled(true);
						
						PreferenceGroup theme = (PreferenceGroup)activity.findPreference("Themecategory");
						theme.removePreference(backgroundList);
					}
					
					return true;
				}}); 
			
					// Ticking clock sync also disables intervalList and backgroundList and shows
					// setTimeKey. Clearing it enables all four again and hides setTimeKey.
					clockSync.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
						
						@Override
						public boolean onPreferenceChange(Preference preference, Object newValue) {
							
							if (!clockSync.isChecked()) {
								
			
								intervalList.setEnabled(false);
								
								backgroundList.setEnabled(false);		
								
								autoThemeChange.setEnabled(false);
								
								fixedTheme.setEnabled(false);
								
								PreferenceGroup theme = (PreferenceGroup)activity.findPreference("Themecategory");
								theme.addPreference(setTimeKey);
							} else {
								
								intervalList.setEnabled(true);
								
								backgroundList.setEnabled(true);
								
								autoThemeChange.setEnabled(true);
								
								fixedTheme.setEnabled(true);
								
								PreferenceGroup theme = (PreferenceGroup)activity.findPreference("Themecategory");
								theme.removePreference(setTimeKey);
							}
							
							return true;
						}}); 
		
					// Finds the preference by key again rather than using the autoThemeChange
					// field. Ticking it disables backgroundList and the other two modes and shows
					// intervalList, and clearing it does the reverse.
					activity.findPreference("AUTO_THEME_CHANGE").setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
						
						@Override
						public boolean onPreferenceChange(Preference preference, Object newValue) {
							
							if (!autoThemeChange.isChecked()) {
								
			
								backgroundList.setEnabled(false);
	
								clockSync.setEnabled(false);
								
								fixedTheme.setEnabled(false);
								
								PreferenceGroup theme = (PreferenceGroup)activity.findPreference("Themecategory");
								theme.addPreference(intervalList);
							} else {
								
								backgroundList.setEnabled(true);

								clockSync.setEnabled(true);
								
								fixedTheme.setEnabled(true);
								
								
								PreferenceGroup theme = (PreferenceGroup)activity.findPreference("Themecategory");
								theme.removePreference(intervalList);
							}
							
							return true;
						}}); 
					
					
				}

			}
