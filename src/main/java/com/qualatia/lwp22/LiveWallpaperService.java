/*
 * Runs an animated wallpaper that shows a background image and 50 particle sprites on one scene,
 * and moves the camera in response to accelerometer tilt or touch drags. d must run first because
 * it creates the camera and prefs and sets orientationMode. b then loads the night images into two
 * texture atlases, a builds the scene and sprites from those regions, and f lays out the
 * background and starts the particles through createParticles. Settings go from shared preferences
 * into the static fields through loadPreferences, and applyPreferences acts on them. Both run at
 * the end of createParticles and again on every preference change. Day and night images are
 * swapped into the same atlases, either by clock hour or by the fixed background setting.
 */
package com.qualatia.lwp22;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;

import b.a.b.d.e;
import b.a.c.d.g;
import b.a.c.d.h;
import b.a.c.d.i;

import java.util.Calendar;

import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;

public class LiveWallpaperService extends BaseLiveWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener {
	/**
	 * Set in d: 1 when the screen is wider than it is tall, otherwise 0. onConfigurationChanged
	 * and f use it to pick their branch.
	 */
	private static int orientationMode;
	/**
	 * Created in d with bounds 0,0,2000,1000, which match the size of the background atlas.
	 */
	private b.a.b.b.b_2 camera;
	/**
	 * The string settings are compared against "0" to "6". loadPreferences overwrites them, and a
	 * missing key gives "NULL", which matches none of the branches.
	 */
	public static String backgroundType = "3";
	public static String intervalSetting = "0";
	public static String particleType = "0";
	public static boolean logoEnabled = false;
	public static boolean particlesVisible = true;
	public static boolean clockSync = false;
	public static boolean autoThemeChange = false;
	public static boolean fixedTheme = true;
	public static String scrollSpeedSetting = "0";
	public static boolean tiltEnabled = true;
	
	public static boolean autoScroll = false;
	public static boolean touchScroll = false;
	public static boolean invertScroll = false;

	/**
	 * Removed and replaced on each applyPreferences call while autoThemeChange is on.
	 */
	b.a.b.c.f.b_2 themeTimer;
	
	/**
	 * syncThemeToClock uses currentHour and previousHour to load a theme only once per new hour.
	 * rotation indexes the axis table in onSensorChanged.
	 */
	int currentHour, previousHour, rotation;
	
	float touchX;
	float touchDeltaX;
	float scrollTargetX;
	
	private SensorManager sensorManager;
	
	int screenWidth;
	int screenHeight;
	
	SharedPreferences prefs;
	org.andengine.opengl.c.j.a_2 particleRegion, backgroundRegion;
	b.a.c.g.a_2 mainSprite;
	b.a.c.e.c scene = null;
	org.andengine.opengl.c.h.c.a_2 backgroundAtlas, particleAtlas;
	WindowManager windowManager;
	
	/**
	 * Both arrays hold 50 entries, and every loop over them hardcodes 50, so the two sizes must
	 * change together.
	 */
	b.a.c.g.a_2[] particles = new b.a.c.g.a_2[50];
	b.a.c.d.d.a_2[] particleModifiers = new b.a.c.d.d.a_2[50];
	
	long lastTimeMillis;
	/**
	 * Stays true until createParticles finishes. It blocks the camera step in
	 * onConfigurationChanged and the clock sync in p.
	 */
	boolean initPending = true;
	/**
	 * Passed to the camera constructor and to camera.H. A change to the other orientation passes
	 * half or double this value.
	 */
	float speedFactor = 300.0f;
	int elapsedSeconds = 0;
	boolean themeTimerRunning = false;
	/**
	 * Starts true and becomes false once positionBackground runs. n unregisters the sensor, and p
	 * re-registers it, only when this is false.
	 */
	boolean sensorIdle = true;
	
	// particle types
	boolean particleDefaultMode = true;
	boolean particleDownward = false;
	boolean particleUpward = false;
	boolean particleDiagonalLeft = false;
	boolean particleDiagonalRight = false;
	boolean particleRightward = false;
	boolean particleLeftward = false;

	/**
	 * Places the main sprite so that its bottom edge sits at height. For example, a region 1000
	 * tall at height 600 gives y = -400.
	 */
	public void positionBackground(float height){
		if (mainSprite!=null){
		mainSprite.m(0, height - backgroundRegion.a());
		}
		// Set even when mainSprite is null, so the sensor checks in n and p are enabled either
		// way.
		sensorIdle = false;
	}
		
	    
	@Override
	public void a(b.a.e.a_2.b_2 pOnCreateSceneCallback) {
		org.andengine.opengl.d.a_2 drawType = org.andengine.opengl.d.a_2.STATIC;
		this.sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
		this.registerSensor();
			
		// This is an empty callback, so the frame rates reported through it are ignored.
		b_4.i(new b.a.c.h.b_2() {
			@Override
			public void q(float framesPerSecond) {
			
			}
		});	
		
		scene = new b.a.c.e.c();		
		// The main sprite is sized to the full background region.
		mainSprite = new b.a.c.g.a_2(0, 0, backgroundRegion.g(), backgroundRegion.a(), backgroundRegion,
				new b.a.c.g.b.a_2(this.h(), 20, drawType, true, b.a.c.g.a_2.N), org.andengine.opengl.b.b_2.f());
		
		// Particle mesh batching, shared by all particle sprites
		final b.a.c.g.b.c particleVertexBuffer = new b.a.c.g.b.c(
 		this.h(), 20, drawType, true, b.a.c.g.a_2.N);
	
		// Must not exceed 50, the length of the particles array.
		int numParticles = 50;
		for(int p=0;p<numParticles;p++){			
			particles[p] = new b.a.c.g.a_2(0, 0, particleRegion.g(), particleRegion.a(), particleRegion,
					particleVertexBuffer, org.andengine.opengl.b.b_2.f());
		}
			
		pOnCreateSceneCallback.a(scene);
	}
	
	
	/**
	 * Hour thresholds for syncThemeToClock. Hours 5 to 8 and 9 to 17 load the day theme, and 18 to
	 * 19, 20 and later, and before 5 load the night theme.
	 */
	int morningHour = 5;
	int dayHour = 9;
	int eveningHour = 18;
	int nightHour = 20;
	/**
	 * When true, the next syncThemeToClock call reloads the theme even if the hour has not
	 * changed.
	 */
	boolean forceClockRefresh = false;
	
	/**
	 * loadDayTheme and loadNightTheme clear all four flags and then set one. refreshTheme reads
	 * the flags to choose which theme to load next.
	 */
	boolean dayThemePending = false;
	boolean dayThemeActive = false;
	boolean nightThemePending = false;
	boolean nightThemeActive = true;
	
	/**
	 * Captured on ACTION_DOWN so that each move is measured from the start of the drag.
	 */
	float touchDownX = 0;
	float touchDownCameraX = 0;
	
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	

	
	/**
	 * The heights 600 and 1000 match the camera view heights chosen in d.
	 */
	public void setLandscapeLayout(){
		positionBackground(600);
		afterLayoutChange();	
		
	}
	
	public void setPortraitLayout(){
		positionBackground(1000);
		afterLayoutChange();
	}

	// Hook run after each layout change; does nothing.
	public void afterLayoutChange(){
	}


	 /**
	  * Only "0", "1" and "2" are handled. Any other value, including the "NULL" default from
	  * loadPreferences, leaves speedFactor and autoScrollSeconds unchanged. autoScrollSeconds is the
	  * first argument of the auto-scroll modifiers in applyPreferences.
	  */
	 private void applyScrollSpeed() {
			// adjust scroll speed
		    if(scrollSpeedSetting.equals("0")) {
		        	
	        	// Every branch resets scrollScale to 1. Only these three branches call camera.H.
	        	speedFactor=300;
		    	camera.H(speedFactor);
		    	scrollScale=1;
		    	autoScrollSeconds=7;
		        	
		    }else if(scrollSpeedSetting.equals("1")) {
		        	
		        speedFactor=150;
		        camera.H(speedFactor);
		        scrollScale=1;
		        autoScrollSeconds=5;
		        	
		    }else if(scrollSpeedSetting.equals("2")) {
		        	
		        speedFactor=400;
		        camera.H(speedFactor);
		        scrollScale=1;
		        autoScrollSeconds=3;
		    
		    }
	    }
	/**
	 * Half of the horizontal drag distance, set in r.
	 */
	float scrollOffset = 0;
	/**
	 * Multiplies the drag offset in r.
	 */
	float scrollScale = 1;
	
	/**
	 * Calls q over each atlas's full size and o on each. Both theme loaders run this before
	 * loading new images into the same atlases.
	 */
	public void clearTextures(){
		backgroundAtlas.q(0, 0, 2000, 1000);
		backgroundAtlas.o();
		particleAtlas.o();
		particleAtlas.q(0, 0, 25, 25);
	}
	/**
	 * The images load at 0,0 of the atlases created in b, and the returned regions are discarded.
	 * The sprites keep using the regions from b, so no sprite needs to be rebuilt.
	 */
	public void loadDayTheme(){
		this.clearTextures();
	    org.andengine.opengl.c.h.c.b_2.a(
	    		backgroundAtlas, this, "day.jpg", 0, 0);
	    org.andengine.opengl.c.h.c.b_2.a(
	    		particleAtlas, this, "eveningparticle.png", 0, 0);
	    backgroundAtlas.l();
	    particleAtlas.l();


			dayThemePending = false;
			dayThemeActive = false;
			nightThemePending = false;
			nightThemeActive = false;
			// "1" maps back to the day theme in the fixedTheme branch of applyPreferences.
			backgroundType = "1";
			dayThemeActive = true;
	}
	
	
	public void loadNightTheme(){
		this.clearTextures();
			    org.andengine.opengl.c.h.c.b_2.a(
			    		backgroundAtlas, this, "night.jpg", 0, 0);
			    org.andengine.opengl.c.h.c.b_2.a(
			    		particleAtlas, this, "nightparticle.png", 0, 0);
			    backgroundAtlas.l();
			    particleAtlas.l();

					dayThemePending = false;
					dayThemeActive = false;
					nightThemePending = false;
					nightThemeActive = false;
					// "3" maps back to the night theme in the fixedTheme branch of
					// applyPreferences.
					backgroundType = "3";
					nightThemeActive = true;
		
	}
	
	@Override
	public void b(b.a.e.a_2.a_3 pOnCreateResourcesCallback) {
		// Asset paths below are relative to "gfx/". The night images load first, which matches
		// nightThemeActive starting as true.
		org.andengine.opengl.c.h.c.b_2.b("gfx/");
		backgroundAtlas = new org.andengine.opengl.c.h.c.a_2(g(), 2000, 1000, org.andengine.opengl.c.f.g);
		particleAtlas = new org.andengine.opengl.c.h.c.a_2(g(), 25, 25, org.andengine.opengl.c.f.g);
			backgroundAtlas.q(0, 0, 2000, 1000);
			particleAtlas.q(0, 0, 25, 25);
		backgroundRegion =
	    org.andengine.opengl.c.h.c.b_2.a(
	    		backgroundAtlas, this, "night.jpg", 0, 0);
			particleRegion =
	    org.andengine.opengl.c.h.c.b_2.a(
	    		particleAtlas, this, "nightparticle.png", 0, 0);
	    backgroundAtlas.l();
	    particleAtlas.l();
		pOnCreateResourcesCallback.a();
	}
	
	@Override
	public b.a.b.d.b_2 d() {
		// Get screen dimensions
			DisplayMetrics metrics = new DisplayMetrics();
			this.windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			windowManager.getDefaultDisplay().getMetrics(metrics);
			screenWidth = metrics.widthPixels;
			screenHeight = metrics.heightPixels;
			
		
		// Get preferences
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Registering here means any later preference change calls onSharedPreferenceChanged,
		// which works on the scene and the particles.
		prefs.registerOnSharedPreferenceChangeListener(this);
		// Prepare scene camera
		
		if (screenWidth>screenHeight){
			orientationMode = 1;
			camera = new b.a.b.b.b_2(0, 0, 1000, 600, speedFactor, 0, 1);
			camera.B(0,0,2000,1000);
			camera.C(true);
			camera.F(true);


			final b.a.b.d.b_2 engineOptions = new b.a.b.d.b_2(true, e.LANDSCAPE_FIXED, new b.a.b.d.i.c(1000, 600), camera);
			engineOptions.c().c(true);
			return engineOptions;
		}else{
			orientationMode = 0;
			camera = new b.a.b.b.b_2(0, 0, 600, 1000, speedFactor, 0, 1);
			camera.B(0,0,2000,1000);
			camera.C(true);
			camera.F(true);
			final b.a.b.d.b_2 engineOptions = new b.a.b.d.b_2(true, e.PORTRAIT_FIXED, new b.a.b.d.i.c(600, 1000), camera);
			engineOptions.c().c(true);
			return engineOptions;
		}
	}
	
	@Override
	public void e(org.andengine.opengl.util.b_2 glState, int width, int height) {
		// Stores the display rotation, 0 to 3, which selects a row of the axis table in
		// onSensorChanged.
		rotation = windowManager.getDefaultDisplay().getOrientation();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	
		// Runs only after createParticles has cleared initPending.
		if (!initPending){	
			if(camera.y()){
				camera.F(false);
			}
		}
		if (orientationMode == 0){
		if (scene != null){
				if (newConfig.orientation==Configuration.ORIENTATION_PORTRAIT){
					scene.F(1);
				setPortraitLayout();
				camera.B(0, 0, 2000, 1000);
				camera.C(true);
				camera.H(speedFactor);
				}
			else if (newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
				scene.G(0.6f);
				scene.H(1.6666666f);
				setLandscapeLayout();
				// Example: with a portrait start turned to landscape, the bounds width is
				// mainSprite.L() times 0.6, the height is 800 and the speed is halved.
				camera.B(0, 0, this.mainSprite.L()*0.6f, 800);
				camera.H(speedFactor/2);
		}
		}
	}
		if (orientationMode == 1){
			if (scene != null){
					if (newConfig.orientation==Configuration.ORIENTATION_PORTRAIT){
						scene.H(0.6f);
						scene.G(1.6666666f);
					setPortraitLayout();
					camera.B(0, 0, mainSprite.L()*1.6666666f, 800);
					camera.H(speedFactor*2);
					}
				else if (newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
					scene.F(1);
					setLandscapeLayout();
					camera.B(0, 0, 2000, 1000);
					camera.C(true);
					camera.H(speedFactor);
			}
		}
	}
	}
	
	@Override
	public void f(b.a.c.e.c pScene, b.a.e.a_2.c pOnPopulateSceneCallback) {
		// orientationMode is only ever 0 or 1, so exactly one branch runs, and createParticles
		// runs either way.
		if (orientationMode==1){
		setLandscapeLayout();
		this.createParticles();
		}
		if (orientationMode==0){
			setPortraitLayout();
			this.createParticles();
		}
		
		pOnPopulateSceneCallback.a();
	}
	
	
	private void registerSensor(){
		// Each call registers this listener again for accelerometer events at game rate.
		this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}
	
	
	@Override
	public void n(){
		if (!sensorIdle){
		sensorManager.unregisterListener(this);
		}
		super.n();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void r(MotionEvent sceneTouchEvent) {
	    if (touchScroll){
	    	if (sceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN){
	    		touchDownX = sceneTouchEvent.getX();
	    		touchDownCameraX = camera.o();
	    	}

	        if(sceneTouchEvent.getAction() == MotionEvent.ACTION_MOVE){


	            touchX = sceneTouchEvent.getX();
	            // The delta is measured from the ACTION_DOWN point, not the previous move, and
	            // applied to the camera centre at ACTION_DOWN. For example, a 200 px drag gives
	            // an offset of 100, so the target is that centre - 100 when scrollScale is 1.
	            touchDeltaX = (touchX-touchDownX);
	        	scrollOffset = touchDeltaX * 0.5f;
	        	
	        	scrollTargetX = touchDownCameraX - (scrollOffset * scrollScale); 
				 	// The second argument, 300, is the same one the tilt handler passes.
				 	camera.D(scrollTargetX,300);
			}
	    	
	        }
	}

	 @Override
	public void p() {
	    if (clockSync){
	    	if (!initPending){
	    		this.syncThemeToClock();
	    	}
	    }
	    if (!sensorIdle){
		    if (tiltEnabled){
	         this.registerSensor();
	    }
	    }
	    super.p();
	 }

		/**
		 * Defaults to 5. applyScrollSpeed sets it to 7, 5 or 3.
		 */
		float autoScrollSeconds = 5;
		
		/**
		 * Requires a to have built the scene and the particles. It applies the theme, then the
		 * tilt and auto-scroll settings, the tilt sign, the speed, particle visibility and finally
		 * the particle mode flags, which createParticles reads.
		 */
		public void applyPreferences(){
			// set background theme preferences
			if (clockSync){
				// Forces syncThemeToClock to reload even when the hour has not changed since the
				// last sync.
				forceClockRefresh = true;
				this.syncThemeToClock();
			}
			if (clockSync == false){
				    if(autoThemeChange){
				    	
				    	themeTimerRunning = true;
				    	lastTimeMillis = System.currentTimeMillis();
				    	// On every call while autoThemeChange is true, the old timer is removed and
				    	// a new one with first argument 5 is created and added.
				    	scene.J(themeTimer);
				    	// The timer gets the first argument 5 and a listener that holds this
				    	// service.
				    	themeTimer = new b.a.b.c.f.b_2(5, new WallpaperTimerListener(this));
						scene.E(themeTimer);
				    	
				    }
				    if(autoThemeChange == false){
				    	
				    	themeTimerRunning = false;
				    	scene.J(themeTimer);					    	
				    }				    
				    // "0" and "1" load the day theme, and "2" and "3" load the night theme. Any
				    // other value, including "NULL", leaves the current images in place.
				    if(fixedTheme){
				    	if(backgroundType.equals("0")){
				    		this.loadDayTheme();
				    	} else if(backgroundType.equals("1")) {
				    		this.loadDayTheme();
				    	} else if(backgroundType.equals("2")) {
				    		this.loadNightTheme();
				    	} else if(backgroundType.equals("3")) {
				    		this.loadNightTheme();	
				    	}
				    }
		 }
		// handle tilt scroll enable/disable
		if(tiltEnabled == false) {
	    	
        	// Auto-scroll is applied only while tilt is off.
        	if(autoScroll) {
        		applyScrollSpeed();
            	if(mainSprite!=null) {	
    				mainSprite.n(0);
    				mainSprite.s();
    				mainSprite.t();
    				// scroll the background back and forth by 500 units
    				mainSprite.D(new b.a.c.d.e(new i(
    						new b.a.c.d.f(autoScrollSeconds, mainSprite.x(), mainSprite.x() - 500, b.a.f.l.i.a_2.b()),
    						new b.a.c.d.f(autoScrollSeconds, mainSprite.x() - 500, mainSprite.x(), b.a.f.l.i.a_2.b()))));
            	}
            }
            
            
            // Stops tilt updates when tilt is turned off.
            sensorManager.unregisterListener(this);
        }
        
        // Makes the same three calls as the auto-scroll branch but adds no new modifier.
        if(autoScroll == false) {
        	
            if(mainSprite!=null) {
            	mainSprite.n(0);
            	mainSprite.s();
            	mainSprite.t();
            }
        }
        
        
        // Registers the listener again on every call while tilt is on.
        if(tiltEnabled) {
            if(mainSprite!=null) {
            	mainSprite.n(0);
        	}      
            this.registerSensor();
        }
		 
		 // The sign multiplies the tilt offset in onSensorChanged, so -1 reverses the scroll
		 // direction.
		 if(invertScroll) {
			 tiltDirection = -1;
		 }else if(!invertScroll) {
				tiltDirection = 1;
		 }
        // set scroll direction and speed
		 this.applyScrollSpeed();
        
	    
	    // Sets visibility on all 50 particles, so particles must already exist.
	    if (particlesVisible == false ){
	    	for(int p=0;p<50;p++){
	    		particles[p].I(false);
		    }
	    }
	   
	    else if (particlesVisible == true ){
	    	for(int p=0;p<50;p++){
	    		particles[p].I(true);
		    }
	    }

	    
	    // start case: particle type
	    if (particleType.equals("0")){
	    	this.particleDefaultMode = true;
	    	particleDownward = false;
	    	particleUpward = false;
	    	particleDiagonalLeft = false;
	    	particleDiagonalRight = false;
	    	particleRightward = false;
	    	particleLeftward = false;
	    }  else
	      if (particleType.equals("1")){
	    	this.particleDefaultMode = false;
	    	particleDownward = true;
	    	particleUpward = false;
	    	particleDiagonalLeft = false;
	    	particleDiagonalRight = false;
	    	particleRightward = false;
	    	particleLeftward = false;
	    }  else
	      if (particleType.equals("2")){
	    	this.particleDefaultMode = false;
	    	particleDownward = false;
	    	particleUpward = true;
	    	particleDiagonalLeft = false;
	    	particleDiagonalRight = false;
	    	particleRightward = false;
	    	particleLeftward = false;
	    }  else
		      if (particleType.equals("3")){
		    	this.particleDefaultMode = false;
				particleDownward = false;
		    	particleUpward = false;
		    	particleDiagonalLeft = true;
		    	particleDiagonalRight = false;
		    	particleRightward = false;
		    	particleLeftward = false;
		    } else
			      if (particleType.equals("4")){
			    	this.particleDefaultMode = false;
			    	particleDownward = false;
			    	particleUpward = false;
			    	particleDiagonalLeft = false;
			    	particleDiagonalRight = true;
			    	particleRightward = false;
			    	particleLeftward = false;
			    } else
				      if (particleType.equals("5")){
				    	this.particleDefaultMode = false;
				    	particleDownward = false;
				    	particleUpward = false;
				    	particleDiagonalLeft = false;
				    	particleDiagonalRight = false;
				    	particleRightward = true;
				    	particleLeftward = false;
				    } else
					      if (particleType.equals("6")){
					    	this.particleDefaultMode = false;
					    	particleDownward = false;
					    	particleUpward = false;
					    	particleDiagonalLeft = false;
					    	particleDiagonalRight = false;
					    	particleRightward = false;
					    	particleLeftward = true;
					    } 
	    // end case: particle type
	    
	}

	
	/**
	 * Each 3 units of sideways acceleration move the camera target by this many units.
	 */
	float tiltRange = 100;
	float tiltDirection = 1;

	/**
	 * Replaced on each event by the remapped array.
	 */
	float[] accelerometerValues = new float[3];
	@Override
	public void onSensorChanged(SensorEvent event) {
		
	    if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {	        	
	    	// get raw accelerometer sensor values
	    	  accelerometerValues[0] = event.values[0];
	    	  accelerometerValues[1] = event.values[1];


	    	  
	    	  // set up rotation matrices
	    	  int[][] matrices = {
	    	    {1,-1, 0, 1},
	    	    {-1,-1, 1, 0},
	    	    {-1, 1, 0, 1},
	    	    {1, 1, 1, 0}
	    	  };

	    	  // rotation must be 0 to 3. For example, row 1, {-1,-1,1,0}, gives out[0] =
	    	  // -values[1] and out[1] = -values[0].
	    	  int[] matrix = matrices[rotation];

	    	  // use the above referenced matrix to calculate the corrected axis values
	    	  float[] accelerometerValuesOut = new float[] {
	    	      matrix[0] * accelerometerValues[matrix[2]],
	    	      matrix[1] * accelerometerValues[matrix[3]],
	    	      accelerometerValues[2]
	    	  };
	    	  
	    	  accelerometerValues = accelerometerValuesOut;
	    	  
	    	  
	    	  // Readings between -3 and 3 are ignored. For example, out[0] = 6 gives a target of
	    	  // camera.o() + 100*6/3*tiltDirection, which is 200 units from camera.o().
	    	  if (accelerometerValuesOut[0] > 3 || accelerometerValuesOut[0] < -3){
	    	  this.camera.D((camera.o() + (((tiltRange*(accelerometerValuesOut[0]))/3) * tiltDirection)), 300);
	    	 
	       }
	    	  
	    }

	}
	

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		this.loadPreferences();
		this.applyPreferences();
	}

	
	
	/**
	 * A missing string key gives "NULL", which matches no branch in applyScrollSpeed,
	 * applyPreferences or createParticles. Boolean keys fall back to the defaults given here.
	 */
	public void loadPreferences(){
		
		// background theme preference
		fixedTheme = prefs.getBoolean("FIXED_THEME", true);
		backgroundType = prefs.getString("BACKGROUND", "NULL");
		autoThemeChange = prefs.getBoolean("AUTO_THEME_CHANGE",false);
		intervalSetting = prefs.getString("INTERVAL", "NULL");
		
		clockSync = prefs.getBoolean("CLOCK_SYNC",false);
		prefs.getString("MORNINGSTART", "NULL");
		prefs.getString("DAYSTART", "NULL");
		prefs.getString("EVENINGSTART", "NULL");
		prefs.getString("NIGHTSTART", "NULL");
		
		logoEnabled = prefs.getBoolean("logokey", false);
		
		// particle effects preference
		particlesVisible = prefs.getBoolean("PARTICLE_VISIBILITY", true);
		particleType = prefs.getString("PARTICLE_TYPE", "NULL");
		
		//sensor preference
		tiltEnabled = prefs.getBoolean("tiltkey",true);
		touchScroll = prefs.getBoolean("touchscrollkey",false);
		autoScroll = prefs.getBoolean("autoscrollkey",false);
		invertScroll = prefs.getBoolean("invertscrollkey",false);
		scrollSpeedSetting = prefs.getString("speedscrollkey", "NULL");
		prefs.getBoolean("SHARED_PREFS_AD", true);

	}
	
	/**
	 * Only does anything while clockSync is on.
	 */
	public void syncThemeToClock(){
		
		if (clockSync){
			  
			
			if (forceClockRefresh){
					// 25 never equals a real hour from 0 to 23, so a forced sync always loads a
					// theme. For example, a forced sync at 19 loads the night theme.
					previousHour = 25;
					currentHour = 1;
			}
			if (!forceClockRefresh){
					// An unforced call loads a theme only when the hour differs from the last
					// call.
					previousHour = currentHour;
			}
		
			Calendar c = Calendar.getInstance();
			currentHour = c.get(Calendar.HOUR_OF_DAY);
			
			// morning theme
			if (currentHour >= morningHour && currentHour < dayHour && previousHour != currentHour){
					this.loadDayTheme();		
			}	else
				// day theme
				if (currentHour >= dayHour && currentHour < eveningHour && previousHour != currentHour){
					this.loadDayTheme();
				}	else
				// evening theme
				if (currentHour >= eveningHour && currentHour < nightHour && previousHour != currentHour){
					this.loadNightTheme();
				}	else
				// night theme
				if (currentHour >= nightHour && previousHour != currentHour){
					this.loadNightTheme();		
				}	else
				// early morning
				if (currentHour < morningHour && previousHour != currentHour){
					this.loadNightTheme();

				}
			// Cleared so that later syncs load only on an hour change.
			forceClockRefresh = false;
			}
			
		}

	

	/**
	 * Pending flags take priority and load their own theme. Otherwise an active day theme switches
	 * to night and an active night theme switches to day.
	 */
	public void refreshTheme(){
		if (dayThemePending){
			this.loadDayTheme();
		}	else
			if (dayThemeActive){
				this.loadNightTheme();
			}	else
	 		if (nightThemePending){
			this.loadNightTheme();				
		}	else
		    if (nightThemeActive){
			this.loadDayTheme();
		}
	}
	
	
	public void createParticles() {
		
		
		// The background is attached before the particles.
		this.scene.r(mainSprite);
			
		for(int p=0;p<50;p++){
	
	    // Each particle starts at a random x from 0 to 2000 and y -200. Default mode starts its
	    // path from this point.
	    particles[p].m((float)Math.random() * 2000, -200);

	    // Each particle gets its own spawner, given this service, its index and the 2000x1000
	    // size.
	    this.particleModifiers[p] = new ParticleSpawner(this, p, 2000, 1000);
	   
	    float fadeAmount = (float)Math.random();
		// First arguments fall from 0.8 to 1.8. The pair runs from 0.5+fadeAmount to 0.5 and back,
		// with fadeAmount from 0 to 1.
		h fadeOut = new h ((float)Math.random() * 1 + 0.8f, 0.5f + fadeAmount, 0.5f);
		h fadeIn = new h ((float)Math.random() * 1 + 0.8f, 0.5f, 0.5f + fadeAmount);
		 if (this.particleDefaultMode){
			 // All modes pass a first argument from 10 to 20. Default mode uses random points in
			 // 2000x1000 after the current position.
			 g pm = new g((float)Math.random()*10 + 10, 
					 particles[p].x(), 
					particles[p].y(), 
					2000 * (float)Math.random(),
					1000 * (float)Math.random(),
					2000 * (float)Math.random(),
					1000 * (float)Math.random(),
				 	b.a.f.l.i.b_2.b(),
				 	this.particleModifiers[p]);
			 particles[p].D(pm);
		 }  else
			 if (this.particleDownward){
			 // The y values run from -200 down to 1200, outside the 0 to 1000 height of the camera
			 // bounds.
			 g pm = new g(10 + (float)Math.random()*10, 
					(float)Math.random() * 2000, 
					-200,
					2000 * (float)Math.random(),
					1000 * (float)Math.random(),
					2000 * (float)Math.random(),
					1200,
				 	b.a.f.l.i.b_2.b(),
				 	this.particleModifiers[p]);
			 particles[p].D(pm);
			}  else
				 if (this.particleUpward){
				 // The mirror of downward: the y values run from 1200 to -200.
				 g pm = new g(10 + (float)Math.random()*10, 
						 (float)Math.random() * 2000, 
						 1200,
						 (float)Math.random() * 2000, 
						 (float)Math.random() * 1000,
						 2000 * (float)Math.random(),
						 -200,
					 	b.a.f.l.i.b_2.b(),
					 	this.particleModifiers[p]);
				 particles[p].D(pm);
				}  else
					 if (this.particleDiagonalLeft){
						 // Ends at x -400, left of the 2000-wide area. Diagonal right ends at x
						 // 2400 instead.
						 g pm = new g(10 + (float)Math.random()*10, 
								 2000 * (float)Math.random(), 
								-200,
								2000 * (float)Math.random(),
								1000 * (float)Math.random(),
								-400,
								(float)Math.random() * 1000,
							 	b.a.f.l.i.b_2.b(),
							 	this.particleModifiers[p]);
						 particles[p].D(pm);
					} else
					 if (this.particleDiagonalRight){
						 g pm = new g(10 + (float)Math.random()*10, 
								 2000 * (float)Math.random(), 
								-200,
								2000 * (float)Math.random(),
								1000 * (float)Math.random(),
								2400,
								(float)Math.random()*1000,	
							 	b.a.f.l.i.b_2.b(),
							 	this.particleModifiers[p]);
						 particles[p].D(pm);
						} else
		if (this.particleRightward){
							 // Starts at x -400 and ends at x 2400. Leftward reverses these x
							 // values.
							 g pm = new g(
									 (float)Math.random()*10 + 10, 
									 -400,
									 1000 * (float)Math.random(), 
									 2000 * (float)Math.random(),
									 1000 * (float)Math.random(),
									2400,
									1000*(float)Math.random(),	
								 	b.a.f.l.i.b_2.b(),
								 	this.particleModifiers[p]);
							 particles[p].D(pm);
							} else
		if (this.particleLeftward){
							 g pm = new g(
									 (float)Math.random()*10 + 10, 
									 2400,
									 1000 * (float)Math.random(), 
									 2000 * (float)Math.random(),
									 1000 * (float)Math.random(),
									-400,
									1000*(float)Math.random(),	
								 	b.a.f.l.i.b_2.b(),
								 	this.particleModifiers[p]);
							 particles[p].D(pm);
							} 
						
	    // Added to every particle whatever the mode, after the path set above.
	    particles[p].D(new b.a.c.d.e(new i (fadeOut, fadeIn)));
	    this.scene.r(particles[p]);
		}
		
         // Runs after the particles exist because applyPreferences loops over them and uses the
         // scene.
         this.loadPreferences();
         this.applyPreferences();
        // Clearing this enables the camera step in onConfigurationChanged and the clock sync in p.
        initPending = false;
	}
	
}
