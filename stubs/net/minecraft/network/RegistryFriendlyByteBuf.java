// Stand-in for the game's packet buffer: a growing byte array with big-endian ints, floats
// and doubles and 7-bit VarInts; reading past the written bytes fails.
package net.minecraft.network;

import java.util.Arrays;

/**
 * Unlike the game's buffer, which wraps a Netty ByteBuf and carries registry access, this one owns
 * its own array and has no registry access.
 */
public class RegistryFriendlyByteBuf {
    private byte[] data = new byte[64];
    private int writerIndex;
    private int readerIndex;

    public int readableBytes() {
        return writerIndex - readerIndex;
    }

    public void writeByte(int value) {
        if (writerIndex == data.length) {
            data = Arrays.copyOf(data, data.length * 2);
        }
        data[writerIndex++] = (byte) value;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex) {
            throw new IndexOutOfBoundsException("Read past the end of the buffer");
        }
        return data[readerIndex++];
    }

    public void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        writeByte(value);
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte next = readByte();
            value |= (next & 0x7F) << shift;
            if ((next & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalStateException("VarInt too big");
    }

    public void writeInt(int value) {
        writeLong(value, 4);
    }

    public int readInt() {
        return (int) readLong(4);
    }

    public void writeFloat(float value) {
        writeInt(Float.floatToIntBits(value));
    }

    public float readFloat() {
        return Float.intBitsToFloat(readInt());
    }

    public void writeDouble(double value) {
        writeLong(Double.doubleToLongBits(value), 8);
    }

    public double readDouble() {
        return Double.longBitsToDouble(readLong(8));
    }

    private void writeLong(long value, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            writeByte((int) (value >>> (i * 8)));
        }
    }

    private long readLong(int bytes) {
        long value = 0;
        for (int i = 0; i < bytes; i++) {
            value = value << 8 | readByte() & 0xFF;
        }
        return value;
    }
}
