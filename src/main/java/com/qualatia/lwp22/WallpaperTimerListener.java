/*
 * Timer callback that changes the wallpaper theme once the chosen interval has passed, then
 * re-arms itself. Each call measures whole seconds since the service's lastTimeMillis and compares
 * them with the interval set by the static intervalSetting. When the interval is due, it calls
 * refreshTheme and resets lastTimeMillis. It then swaps the service's themeTimer for a new one
 * holding a fresh listener. While themeTimerRunning is false nothing happens, and that also stops
 * the re-arming.
 */
package com.qualatia.lwp22;

//monitors timer and changes theme accordingly

class WallpaperTimerListener implements b.a.b.c.f.a_2 {

	final LiveWallpaperService wallpaperService;

	WallpaperTimerListener(LiveWallpaperService liveWallpaperService) {
		wallpaperService = liveWallpaperService;
	}

	@Override
	public void a(b.a.b.c.f.b_2 timerHandler) {
		
		if (wallpaperService.themeTimerRunning) {
			// Integer division truncates, so 31,500 ms since the last change gives 31 seconds.
			// Under setting "0" that reaches the 30-second limit and triggers a refresh.
			wallpaperService.elapsedSeconds = (int)((System.currentTimeMillis()-wallpaperService.lastTimeMillis)/1000);
			// Settings "0" to "4" map to 30, 60, 300, 1800 and 3600 seconds. Any other value
			// matches no branch, so no refresh happens, but the timer is still replaced.
			if (LiveWallpaperService.intervalSetting.equals("0")) {
									
						wallpaperService.themeTimerRunning = true;  
					
					if (wallpaperService.elapsedSeconds >= 30) {
							wallpaperService.refreshTheme();
						wallpaperService.lastTimeMillis = System.currentTimeMillis();
					}
					// After the check, elapsedSeconds holds the interval length rather than the
					// elapsed time.
					wallpaperService.elapsedSeconds = 30;
				} else if (LiveWallpaperService.intervalSetting.equals("1")) {
					
						wallpaperService.themeTimerRunning = true;
					
					if (wallpaperService.elapsedSeconds >= 60) {
						wallpaperService.refreshTheme();
						wallpaperService.lastTimeMillis = System.currentTimeMillis();
					}
					wallpaperService.elapsedSeconds = 60;
				} else if (LiveWallpaperService.intervalSetting.equals("2")) {
					
					wallpaperService.themeTimerRunning = true;
				
					if (wallpaperService.elapsedSeconds >= 300) {
						wallpaperService.refreshTheme();
						wallpaperService.lastTimeMillis = System.currentTimeMillis();
					}
					wallpaperService.elapsedSeconds = 300;
				} else if (LiveWallpaperService.intervalSetting.equals("3")) {
					
						wallpaperService.themeTimerRunning = true;
										
					if (wallpaperService.elapsedSeconds >= 1800) {
						wallpaperService.refreshTheme();
						wallpaperService.lastTimeMillis = System.currentTimeMillis();
					}
					wallpaperService.elapsedSeconds = 1800;
					
				} else if (LiveWallpaperService.intervalSetting.equals("4")) {
					
					wallpaperService.themeTimerRunning = true;
					
				if (wallpaperService.elapsedSeconds >= 3600) {
					wallpaperService.refreshTheme();
						wallpaperService.lastTimeMillis = System.currentTimeMillis();
					}
				wallpaperService.elapsedSeconds = 3600;
				
			}
		
			
			// Passes the spent timer to scene.J and a new b_2, built with 5.0f and a new listener
			// on the same service, to scene.E. That listener makes the same checks on its next
			// call.
			wallpaperService.scene.J(wallpaperService.themeTimer);
			wallpaperService.themeTimer = new b.a.b.c.f.b_2(5.0f, new WallpaperTimerListener(wallpaperService));
			wallpaperService.scene.E(wallpaperService.themeTimer);
		}
	}
}
