/*
 * Sequential big-endian reader over a wrapped array; every read advances one shared position, so
 * calls must follow the written layout in order.
 */
package com.belsanex.cn.ganga.base;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Reads big-endian values from a byte array, in order.
 */
public class IPR {
    private final ByteBuffer buffer;

    public IPR(byte[] data) {
        buffer = ByteBuffer.wrap(data);
    }

    public int readI32() {
        return buffer.getInt();
    }

    public int readI8() {
        // The byte is sign-extended, so 0xFF reads as -1.
        return buffer.get();
    }

    /**
     * Reads a length of lengthBytes bytes, then that many bytes of UTF-8.
     */
    public String readUTF8AsStringWithLength(int lengthBytes) {
        int length = 0;
        for (int i = 0; i < lengthBytes; i++) {
            // Length bytes are unsigned and most significant first: with lengthBytes 2, the bytes
            // 0x01 0x02 give 258.
            length = (length << 8) | (buffer.get() & 0xff);
        }
        byte[] text = new byte[length];
        // Throws BufferUnderflowException when fewer than length bytes remain.
        buffer.get(text);
        return new String(text, StandardCharsets.UTF_8);
    }
}
