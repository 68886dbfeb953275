// Stand-in for the missing engine (see README): the wallpaper service base. Its engine runs the
// stages of the subclass when the surface is first created and the frame loop while visible.
// Nothing is drawn.
package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import b.a.b.SceneEngine;

import org.andengine.opengl.c.TextureManager;
import org.andengine.opengl.d.BufferManager;

public abstract class BaseLiveWallpaperService extends WallpaperService {
	public SceneEngine b_4;
	private final TextureManager textureManager = new TextureManager();
	private final BufferManager bufferManager = new BufferManager();

	@Override
	public void onCreate() {
		super.onCreate();
		b_4 = new SceneEngine(d().getCamera());
	}

	public abstract b.a.b.d.b_2 d();

	public abstract void b(b.a.e.a_2.a_3 pOnCreateResourcesCallback);

	public abstract void a(b.a.e.a_2.b_2 pOnCreateSceneCallback);

	public abstract void f(b.a.c.e.c scene, b.a.e.a_2.c pOnPopulateSceneCallback);

	public void e(org.andengine.opengl.util.b_2 glState, int width, int height) {
	}

	protected void r(MotionEvent event) {
	}

	public void p() {
		b_4.start();
	}

	public void n() {
		b_4.stop();
	}

	public TextureManager g() {
		return textureManager;
	}

	public BufferManager h() {
		return bufferManager;
	}

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	public class WallpaperEngine extends Engine {
		private boolean created;

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			if (created) {
				return;
			}
			created = true;
			b(() -> a(scene -> {
				b_4.setScene(scene);
				f(scene, () -> { });
			}));
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			// Each surface change hands over a new, empty GL state object, unlike AndEngine, where
			// the renderer passes its own GL state.
			e(new org.andengine.opengl.util.b_2(), width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible) {
				p();
			} else {
				n();
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			r(event);
		}
	}
}
