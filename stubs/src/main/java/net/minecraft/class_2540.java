// Stand-in for Minecraft's PacketByteBuf: a growable buffer of ints, floats and doubles written then read in order.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_2540 {
    private ByteBuffer data = ByteBuffer.allocate(64);
    private int readIndex;

    public class_2540 writeInt(int value) {
        ensure(4).putInt(value);
        return this;
    }

    public class_2540 writeFloat(float value) {
        ensure(4).putFloat(value);
        return this;
    }

    public class_2540 writeDouble(double value) {
        ensure(8).putDouble(value);
        return this;
    }

    public int readInt() {
        int v = data.getInt(check(4));
        readIndex += 4;
        return v;
    }

    public float readFloat() {
        float v = data.getFloat(check(4));
        readIndex += 4;
        return v;
    }

    public double readDouble() {
        double v = data.getDouble(check(8));
        readIndex += 8;
        return v;
    }

    public int readableBytes() {
        return data.position() - readIndex;
    }

    private int check(int size) {
        if (readIndex + size > data.position()) {
            throw new IndexOutOfBoundsException("readerIndex(" + readIndex + ") + length(" + size + ") exceeds writerIndex(" + data.position() + ")");
        }
        return readIndex;
    }

    private ByteBuffer ensure(int size) {
        if (data.remaining() < size) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(data.capacity() * 2, data.position() + size));
            data.flip();
            bigger.put(data);
            data = bigger;
        }
        return data;
    }
}
