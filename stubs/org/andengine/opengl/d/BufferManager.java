// Stand-in for the missing engine (see README): what vertex buffers are made with. Nothing is drawn.
package org.andengine.opengl.d;

public class BufferManager {
}
