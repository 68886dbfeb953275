// Stand-in for the missing engine (see README): an ease function, from the share of time passed
// (0..1) to the share of the way gone.
package b.a.f.l.i;

public interface Ease {
	float ease(float progress);
}
