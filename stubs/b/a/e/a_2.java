// Stand-in for the missing engine (see README): the callbacks that end each start stage of the
// wallpaper: resources created, scene created, scene populated.
package b.a.e;

public interface a_2 {
	interface a_3 {
		void a();
	}

	interface b_2 {
		void a(b.a.c.e.c scene);
	}

	interface c {
		void a();
	}
}
