// Stand-in for the missing engine (see README): the ease that starts and ends slowly.
package b.a.f.l.i;

public final class a_2 {
	private static final Ease IN_OUT = progress -> (float) (1 - Math.cos(Math.PI * progress)) / 2;

	public static Ease b() {
		return IN_OUT;
	}
}
