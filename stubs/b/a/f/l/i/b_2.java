// Stand-in for the missing engine (see README): the linear ease.
package b.a.f.l.i;

public final class b_2 {
	private static final Ease LINEAR = progress -> progress;

	public static Ease b() {
		return LINEAR;
	}
}
