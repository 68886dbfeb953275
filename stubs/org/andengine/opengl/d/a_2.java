// Stand-in for the missing engine (see README): how often a buffer changes.
package org.andengine.opengl.d;

public enum a_2 {
	STATIC
}
