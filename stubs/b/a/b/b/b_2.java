// Stand-in for the missing engine (see README): a camera whose centre heads for a target at most
// at its max velocity on each axis, kept inside its bounds while they are on.
package b.a.b.b;

public class b_2 {
	private final float width;
	private final float height;
	private float centerX;
	private float centerY;
	private float targetX;
	private float targetY;
	private float maxVelocityX;
	private final float maxVelocityY;
	private final float[] bounds = new float[4];
	private boolean bounded;
	private boolean flag;

	public b_2(float x, float y, float width, float height, float maxVelocityX, float maxVelocityY, float maxZoomChange) {
		this.width = width;
		this.height = height;
		this.maxVelocityX = maxVelocityX;
		this.maxVelocityY = maxVelocityY;
		centerX = targetX = x + width / 2;
		centerY = targetY = y + height / 2;
	}

	public void D(float x, float y) {
		targetX = x;
		targetY = y;
	}

	public void H(float maxVelocityX) {
		this.maxVelocityX = maxVelocityX;
	}

	public float o() {
		return centerX;
	}

	public float getCenterY() {
		return centerY;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	/** xMin, yMin, xMax, yMax. */
	public float[] getBounds() {
		return bounds.clone();
	}

	public void B(float xMin, float yMin, float xMax, float yMax) {
		bounds[0] = xMin;
		bounds[1] = yMin;
		bounds[2] = xMax;
		bounds[3] = yMax;
	}

	public void C(boolean on) {
		bounded = on;
	}

	public void F(boolean on) {
		flag = on;
	}

	public boolean y() {
		return flag;
	}

	public void update(float seconds) {
		centerX = approach(centerX, targetX, maxVelocityX * seconds);
		centerY = approach(centerY, targetY, maxVelocityY * seconds);
		if (bounded) {
			centerX = inside(centerX, bounds[0] + width / 2, bounds[2] - width / 2);
			centerY = inside(centerY, bounds[1] + height / 2, bounds[3] - height / 2);
		}
	}

	private static float approach(float from, float to, float step) {
		return from < to ? Math.min(from + step, to) : Math.max(from - step, to);
	}

	/** Where the view is larger than the bounds, it stays in their middle. */
	private static float inside(float center, float low, float high) {
		return low > high ? (low + high) / 2 : Math.max(low, Math.min(high, center));
	}
}
