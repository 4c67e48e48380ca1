// Stand-in for Minecraft 1.16.5's PacketByteBuf: a view of the buffer it wraps.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

import java.nio.charset.StandardCharsets;

@SuppressWarnings("deprecation")
public class class_2540 extends DuplicatedByteBuf {
    public class_2540(ByteBuf buffer) { super(buffer); }

    public String method_10800(int max) {
        int length = 0;
        for (int shift = 0, part = 128; (part & 128) != 0; shift += 7) length |= ((part = readByte()) & 127) << shift;
        if (length > max * 4) throw new IllegalStateException("String of " + length + " bytes is longer than " + max * 4);
        // Nothing checks that the decoded string has at most max characters, unlike Minecraft.
        return readCharSequence(length, StandardCharsets.UTF_8).toString();
    }
}
