// Stand-in for the missing engine (see README): what a timer calls when its time has passed.
package b.a.b.c.f;

public interface a_2 {
	void a(b_2 timer);
}
