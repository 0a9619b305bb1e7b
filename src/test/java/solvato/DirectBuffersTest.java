/*
 * Checks the DirectBuffers helpers: direct allocation in native byte order with size checks,
 * copying, byte sizes of typed buffers, and string writing and reading at the buffer's position.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.*;

import org.junit.jupiter.api.Test;

class DirectBuffersTest {

    @Test
    void allocatesNativeDirectBuffers() {
        ByteBuffer bb = DirectBuffers.allocateBytes(8);
        assertTrue(bb.isDirect());
        assertEquals(ByteOrder.nativeOrder(), bb.order());
        assertEquals(ByteOrder.nativeOrder(), DirectBuffers.allocateInts(2).order());
        assertThrows(IllegalArgumentException.class, () -> DirectBuffers.allocateBytes(-1));
        // 1,073,741,824 chars need 2^31 bytes, more than an int byte count can hold, so the size
        // is refused.
        assertThrows(IllegalArgumentException.class, () -> DirectBuffers.allocateChars(1_073_741_824));
    }

    @Test
    void copyTakesWholeSourceUpToLimit() {
        ByteBuffer src = ByteBuffer.wrap(new byte[] {1, 2, 3, 4});
        // The copy ignores position 2: it takes bytes 0 up to limit 3 into a buffer of the
        // source's capacity 4, leaves its position at 3, and the byte past the limit stays 0.
        src.limit(3).position(2);
        ByteBuffer dst = DirectBuffers.copy(src);
        assertEquals(4, dst.capacity());
        assertEquals(3, dst.position());
        assertEquals(3, dst.get(2));
        assertEquals(0, dst.get(3));
        IntBuffer ints = DirectBuffers.copy(IntBuffer.wrap(new int[] {7, 8}));
        assertEquals(8, ints.get(1));
    }

    @Test
    void sizesInBytes() {
        // Sizes are element count times element size: 10 ints give 40, 2 doubles 16, and position
        // 3 of a long buffer 24; null gives -1.
        assertEquals(40, DirectBuffers.capacityInBytes(IntBuffer.allocate(10)));
        assertEquals(16, DirectBuffers.capacityInBytes(DoubleBuffer.allocate(2)));
        assertEquals(-1, DirectBuffers.capacityInBytes(null));
        LongBuffer lb = LongBuffer.allocate(5);
        lb.position(3);
        assertEquals(24, DirectBuffers.positionInBytes(lb));
        assertEquals(-1, DirectBuffers.positionInBytes(null));
    }

    @Test
    void stringsReadFromCurrentPosition() {
        ByteBuffer bb = DirectBuffers.allocateBytes(16);
        bb.position(4);
        // Seven chars written from position 4 end at 11, one byte per char.
        DirectBuffers.writeString(bb, "xyhello");
        assertEquals(11, bb.position());
        bb.position(4);
        // Reads 5 bytes starting 2 past the position, skipping "xy", and leaves the position at 4.
        assertEquals("hello", DirectBuffers.readString(bb, 2, 5));
        assertEquals(4, bb.position());
        // Sixteen chars can't fit in the 5 bytes left after position 11.
        assertThrows(BufferOverflowException.class, () -> DirectBuffers.writeString(bb, "0123456789abcdef"));
    }
}
