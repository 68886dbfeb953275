// Stand-in for the missing engine (see README): what atlases are made with. Nothing is drawn.
package org.andengine.opengl.c;

public class TextureManager {
}
