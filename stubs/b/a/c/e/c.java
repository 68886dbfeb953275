// Stand-in for the missing engine (see README): the scene, the entity that holds all others.
package b.a.c.e;

public class c extends b.a.c.b_2 {
}
