// Stand-in for the missing engine (see README): an entity modifier, and what hears it start and end.
package b.a.c.d;

import b.a.f.l.e;

public interface d extends e {
	interface a_2 {
		void b(e modifier, Object entity);

		void h(e modifier, Object entity);
	}
}
