// Stand-in for the missing engine (see README): the GL state handed to a surface change.
package org.andengine.opengl.util;

public class b_2 {
}
