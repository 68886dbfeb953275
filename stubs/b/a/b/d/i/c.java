// Stand-in for the missing engine (see README): a resolution policy that keeps a width to height
// ratio. Nothing is drawn, so it holds nothing.
package b.a.b.d.i;

public class c {
	public c(float width, float height) {
	}
}
