/*
 * Callback that, each time b is called, builds a g from random values and passes it to D on one
 * entry of the service's particles array. The service's direction flags choose the pattern. They
 * are tested in a fixed order, so the first true flag wins. spreadX and spreadY scale every random
 * coordinate.
 */
package com.qualatia.lwp22;

import b.a.c.d.d;
import b.a.c.d.g;
import b.a.f.l.e;

//particle controller

class ParticleSpawner implements d.a_2 {
	
	/**
	 * index picks the same slot in both particles and particleModifiers, so both arrays must be
	 * longer than index.
	 */
	final int index;
	final float spreadX;
	final float spreadY;
	final LiveWallpaperService wallpaperService;

	ParticleSpawner(LiveWallpaperService liveWallpaperService, int index, float spreadX, float spreadY) {
		wallpaperService = liveWallpaperService;
		this.index=index;
		this.spreadX=spreadX;
		this.spreadY=spreadY;
	}

	@Override
		public void b(e modifier, Object entity) {
				
		// In every branch the first argument is 10 plus a random fraction of 10, so it lies in
		// [10, 20). If no flag is set, nothing is passed on.
		if (wallpaperService.particleDefaultMode) {
			// Default mode takes its first pair from the particle's current x() and y(). The other
			// two pairs are random within 0..spreadX and 0..spreadY.
			wallpaperService.particles[index].D(new g(10+(float)Math.random()*10,
					wallpaperService.particles[index].x(),wallpaperService.particles[index].y(),
					spreadX*(float)Math.random(),spreadY*(float)Math.random(),
					spreadX*(float)Math.random(),spreadY*(float)Math.random(),b.a.f.l.i.b_2.b(),wallpaperService.particleModifiers[index]));
		    }
		else if (wallpaperService.particleDownward) {
			// The first pair's y is -spreadY/5 and the last pair's y is spreadY + spreadY/5. With
			// spreadY = 500 these are -100 and 600, while the middle pair stays random inside the
			// range.
			wallpaperService.particles[index].D(new g(10+(float)Math.random()*10,
					spreadX*(float)Math.random(),-spreadY/5,
					spreadX*(float)Math.random(),spreadY*(float)Math.random(),
					spreadX*(float)Math.random(),spreadY+spreadY/5,b.a.f.l.i.b_2.b(),wallpaperService.particleModifiers[index]));
		}
		else if (wallpaperService.particleUpward) {
			// Mirror of the downward case with those two y values swapped: 600 first and -100 last
			// when spreadY = 500.
			wallpaperService.particles[index].D(new g(10+(float)Math.random()*10,
					spreadX*(float)Math.random(),spreadY+spreadY/5,
					spreadX*(float)Math.random(),spreadY*(float)Math.random(),
					spreadX*(float)Math.random(),-spreadY/5,b.a.f.l.i.b_2.b(),wallpaperService.particleModifiers[index]));
	    }
		else if (wallpaperService.particleDiagonalLeft) {
			// The last pair's x is fixed at -spreadX/5, for example -80 when spreadX = 400, and
			// its y is random.
			wallpaperService.particles[index].D(new g(10+(float)Math.random()*10,
					spreadX*(float)Math.random(),-spreadY/5,
					spreadX*(float)Math.random(),spreadY*(float)Math.random(),
					-(spreadX/5),spreadY*(float)Math.random(),b.a.f.l.i.b_2.b(),wallpaperService.particleModifiers[index]));
	    }
		else if (wallpaperService.particleDiagonalLeft) {
			wallpaperService.particles[index].D(new g(10+10*(float)Math.random(),
					spreadX*(float)Math.random(),-spreadY/5,
					spreadX*(float)Math.random(),spreadY*(float)Math.random(),
					-(spreadX/5),spreadY*(float)Math.random(),b.a.f.l.i.b_2.b(),wallpaperService.particleModifiers[index]));
	    }
		else if (wallpaperService.particleDiagonalRight) {
			// Like the diagonal-left case, except the last x is spreadX + spreadX/5, which is 480
			// when spreadX = 400.
			wallpaperService.particles[index].D(new g(10+(float)Math.random()*10,
					spreadX*(float)Math.random(),-spreadY/5,
					spreadX*(float)Math.random(),spreadY*(float)Math.random(),
					spreadX+spreadX/5,spreadY*(float)Math.random(),b.a.f.l.i.b_2.b(),wallpaperService.particleModifiers[index]));
	    }
		else if (wallpaperService.particleRightward) {
			// Horizontal patterns fix x instead of y: the first x is -spreadX/5, the last x is
			// spreadX + spreadX/5, and all y values are random.
			wallpaperService.particles[index].D(new g(10+(float)Math.random()*10,
					-spreadX/5,spreadY*(float)Math.random(),
					spreadX*(float)Math.random(),spreadY*(float)Math.random(),
					spreadX+spreadX/5,spreadY*(float)Math.random(),b.a.f.l.i.b_2.b(),wallpaperService.particleModifiers[index]));
	    }
		else if (wallpaperService.particleLeftward) {
			// Reverse of the rightward case, with the two fixed x values swapped.
			wallpaperService.particles[index].D(new g(10+(float)Math.random()*10,
					spreadX+spreadX/5,spreadY*(float)Math.random(),
					spreadX*(float)Math.random(),spreadY*(float)Math.random(),
					-(spreadX/5),spreadY*(float)Math.random(),b.a.f.l.i.b_2.b(),wallpaperService.particleModifiers[index]));
	    }
		

	}

	@Override
	//unused
	public void h(e modifier, Object entity) {
		
		
			}

}
