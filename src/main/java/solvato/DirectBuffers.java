package solvato;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;

/**
 * A set of static methods for managing buffers.
 */
public class DirectBuffers implements BufferSource {

    /**
     * Return a new native byte buffer.
     *
     * @param capacity the capacity of the buffer in bytes.
     * @return The new buffer.
     */
    public static ByteBuffer allocateBytes(final int capacity) {
        // Direct buffers start in big-endian order; native order makes multi-byte values match the
        // platform's own layout. A capacity of zero gives an empty buffer, and a negative capacity
        // throws IllegalArgumentException.
        ByteBuffer bb = ByteBuffer.allocateDirect(capacity);
        bb.order(ByteOrder.nativeOrder());
        return bb;
    }

    /**
     * Return a new native character buffer.
     *
     * @param numChars the capacity of the buffer in units of two bytes.
     * @return The new buffer.
     */
    public static CharBuffer allocateChars(final int numChars) {
        // The view keeps the native order. The count is multiplied before allocation, so
        // 1,073,741,824 chars overflows to a negative capacity and throws.
        return allocateBytes(numChars * 2).asCharBuffer();
    }

    /**
     * Return a new native short buffer.
     *
     * @param numShorts the capacity of the buffer in units of two bytes.
     * @return The new buffer.
     */
    public static ShortBuffer allocateShorts(final int numShorts) {
        return allocateBytes(numShorts * 2).asShortBuffer();
    }

    /**
     * Return a new native int buffer.
     *
     * @param numInts the capacity of the buffer in units of four bytes.
     * @return The new buffer.
     */
    public static IntBuffer allocateInts(final int numInts) {
        return allocateBytes(numInts * 4).asIntBuffer();
    }

    /**
     * Return a new native long buffer.
     *
     * @param numLongs the capacity of the buffer in units of eight bytes.
     * @return The new buffer.
     */
    public static LongBuffer allocateLongs(final int numLongs) {
        return allocateBytes(numLongs * 8).asLongBuffer();
    }

    /**
     * Return a new native float buffer.
     *
     * @param numFloats the capacity of the buffer in units of four bytes.
     * @return The new buffer.
     */
    public static FloatBuffer allocateFloats(final int numFloats) {
        return allocateBytes(numFloats * 4).asFloatBuffer();
    }

    /**
     * Return a new native double buffer.
     *
     * @param numDoubles the capacity of the buffer in units of eight bytes.
     * @return The new buffer.
     */
    public static DoubleBuffer allocateDoubles(final int numDoubles) {
        return allocateBytes(numDoubles * 8).asDoubleBuffer();
    }

    /**
     * Return a copy of the given byte buffer.
     *
     * @param src the buffer to be copied.
     * @return The new buffer.
     */
    public static ByteBuffer copy(ByteBuffer src) {
        // rewind ignores the source's position, and put copies up to the source's limit, so bytes
        // past a reduced limit stay zero. The source ends at its limit. dst is returned with its
        // position after the copied data, not flipped.
        ByteBuffer dst = allocateBytes(src.capacity());
        src.rewind();
        dst.put(src);
        return dst;
    }

    /**
     * Return a copy of the given short buffer.
     *
     * @param src the buffer to be copied.
     * @return The new buffer.
     */
    public static ShortBuffer copy(ShortBuffer src) {
        // Same rules as the byte copy. Values are copied element by element, so the copy is in
        // native order whatever the source's order was.
        ShortBuffer dst = allocateShorts(src.capacity());
        src.rewind();
        dst.put(src);
        return dst;
    }

    /**
     * Return a copy of the given integer buffer.
     *
     * @param src the buffer to be copied.
     * @return The new buffer.
     */
    public static IntBuffer copy(IntBuffer src) {
        IntBuffer dst = allocateInts(src.capacity());
        src.rewind();
        dst.put(src);
        return dst;
    }

    /**
     * Return a copy of the given long buffer.
     *
     * @param src the buffer to be copied.
     * @return The new buffer.
     */
    public static LongBuffer copy(LongBuffer src) {
        LongBuffer dst = allocateLongs(src.capacity());
        src.rewind();
        dst.put(src);
        return dst;
    }

    /**
     * Return a copy of the given float buffer.
     *
     * @param src the buffer to be copied.
     * @return The new buffer.
     */
    public static FloatBuffer copy(FloatBuffer src) {
        FloatBuffer dst = allocateFloats(src.capacity());
        src.rewind();
        dst.put(src);
        return dst;
    }

    /**
     * Return a copy of the given double buffer.
     *
     * @param src the buffer to be copied.
     * @return The new buffer.
     */
    public static DoubleBuffer copy(DoubleBuffer src) {
        DoubleBuffer dst = allocateDoubles(src.capacity());
        src.rewind();
        dst.put(src);
        return dst;
    }

    /**
     * Compute the capacity (total length in bytes) of the given buffer.
     *
     * @param b the buffer.
     * @return The buffer's capacity in bytes.
     */
    public static int capacityInBytes(final Buffer b) {
        // Element sizes are 2 bytes for char and short, 4 for int and float, and 8 for long and
        // double; an IntBuffer of capacity 10 gives 40. null and other Buffer types give -1.
        if (b instanceof ByteBuffer) {
            return b.capacity();
        } else if (b instanceof CharBuffer) {
            return b.capacity() * 2;
        } else if (b instanceof ShortBuffer) {
            return b.capacity() * 2;
        } else if (b instanceof IntBuffer) {
            return b.capacity() * 4;
        } else if (b instanceof LongBuffer) {
            return b.capacity() * 8;
        } else if (b instanceof FloatBuffer) {
            return b.capacity() * 4;
        } else if (b instanceof DoubleBuffer) {
            return b.capacity() * 8;
        }
        return -1;
    }

    /**
     * Compute the byte offset to the current position of the given buffer.
     *
     * @param b the buffer.
     * @return The buffer's position in bytes.
     */
    public static int positionInBytes(final Buffer b) {
        // Scales the element position by the same sizes; a LongBuffer at position 3 gives 24. null
        // and other types give -1.
        if (b != null) {
            if (b instanceof ByteBuffer) {
                return b.position();
            } else if (b instanceof CharBuffer) {
                return b.position() * 2;
            } else if (b instanceof ShortBuffer) {
                return b.position() * 2;
            } else if (b instanceof IntBuffer) {
                return b.position() * 4;
            } else if (b instanceof LongBuffer) {
                return b.position() * 8;
            } else if (b instanceof FloatBuffer) {
                return b.position() * 4;
            } else if (b instanceof DoubleBuffer) {
                return b.position() * 8;
            }
        }
        return -1;
    }

    /**
     * Read a string from a byte buffer.
     *
     * @param bb  the buffer.
     * @param off the byte offset of the start of the string.
     * @param len the length of the string in bytes.
     * @return The new string.
     */
    public static String readString(ByteBuffer bb, int off, int len) {
        // off counts from the current position, not from zero: at position 4 with off 2, reading
        // starts at byte 6. The position is restored afterwards, but rewind also drops any mark.
        // If the read runs past the limit it throws and leaves the position moved. Bytes are
        // decoded with the platform default charset.
        byte[] buf = new byte[len];
        int p = bb.position();
        bb.position(p + off);
        bb.get(buf, 0, len);
        bb.rewind();
        bb.position(p);
        return new String(buf);
    }

    /**
     * Write a string to a byte buffer.
     *
     * @param bb the buffer.
     * @param s  the string.
     */
    public static void writeString(ByteBuffer bb, String s) {
        // Encodes with the platform default charset, with no length prefix or terminator. Writes
        // at the current position and advances it, and throws BufferOverflowException if the bytes
        // do not fit.
        bb.put(s.getBytes());
    }

}
