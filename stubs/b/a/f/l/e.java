// Stand-in for the missing engine (see README): a modifier that changes an entity over time.
package b.a.f.l;

public interface e {
	/** Advances by that many seconds; returns the seconds it did not use because it finished. */
	float update(float seconds, b.a.c.b_2 entity);

	boolean isFinished();

	void reset();
}
