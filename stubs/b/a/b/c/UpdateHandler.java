// Stand-in for the missing engine (see README): something updated every frame.
package b.a.b.c;

public interface UpdateHandler {
	void onUpdate(float seconds);
}
