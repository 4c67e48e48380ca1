// Stand-in for Minecraft 1.16.5's LoginQueryRequestS2CPacket.
package net.minecraft;

public class class_2899 implements class_2596<class_635> {
    private int field_13188;
    private class_2960 field_13187;
    private class_2540 field_13189;

    public class_2899(int queryId, class_2960 channel, class_2540 payload) {
        field_13188 = queryId;
        field_13187 = channel;
        field_13189 = payload;
    }
    public int method_12592() { return field_13188; }
}
