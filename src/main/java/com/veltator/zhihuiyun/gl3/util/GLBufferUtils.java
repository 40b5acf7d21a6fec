/*
 * Copies Java primitive arrays into direct NIO buffers, using the platform's native byte order for
 * multi-byte types. Each buffer is rewound so reads start at the first element.
 */
package com.veltator.zhihuiyun.gl3.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

public class GLBufferUtils {
	
	/**
	 * 方法描述：一些特定的类型的Buffer类?
	 * 
	 */
	public static IntBuffer getIntBuffer(int[] array) {
		// Four bytes per int, so capacity matches the array exactly; an empty array yields a
		// zero-capacity buffer.
		ByteBuffer tem = ByteBuffer.allocateDirect(4 * array.length);
		tem.order(ByteOrder.nativeOrder());
		IntBuffer iBuffer = tem.asIntBuffer();
		// put leaves the position at the end of the data, so it is reset to 0 before returning.
		iBuffer.put(array);
		((Buffer) iBuffer).position(0);
		return iBuffer;
	}
	
	public static FloatBuffer getFloatBuffer(float[] array) {
		ByteBuffer tem = ByteBuffer.allocateDirect(4 * array.length);
		tem.order(ByteOrder.nativeOrder());
		FloatBuffer fBuffer = tem.asFloatBuffer();
		fBuffer.put(array);
		((Buffer) fBuffer).position(0);
		return fBuffer;
	}
	
	public static ByteBuffer getByteBuffer(byte[] array) {
		// No order call is needed here: single bytes have no byte order.
		ByteBuffer bb = ByteBuffer.allocateDirect(array.length);
		bb.put(array);
		((Buffer) bb).position(0);
		return bb;
	}
	
	public static ShortBuffer getShortBuffer(short[] array) {
		ByteBuffer bb = ByteBuffer.allocateDirect(2 * array.length);
		bb.order(ByteOrder.nativeOrder());
		ShortBuffer sBuffer = bb.asShortBuffer();
		sBuffer.put(array);
		((Buffer) sBuffer).position(0);
		return sBuffer;
	}

}
