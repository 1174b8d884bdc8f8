// Stand-in for the game engine (not the engine itself): direct byte buffers.
package org.andengine.opengl.d;

import java.nio.ByteBuffer;

public class a_2 {
	public static ByteBuffer a(int bytes) {
		return ByteBuffer.allocateDirect(bytes);
	}

	public static void a(ByteBuffer buffer) {
	}
}
