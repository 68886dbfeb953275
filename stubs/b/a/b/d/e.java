// Stand-in for the missing engine (see README): screen orientations.
package b.a.b.d;

public enum e {
	LANDSCAPE_FIXED, PORTRAIT_FIXED
}
