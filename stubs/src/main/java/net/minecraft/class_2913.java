// Stand-in for Minecraft 1.16.5's LoginQueryResponseC2SPacket.
package net.minecraft;

public class class_2913 implements class_2596<Object> {
    public final int queryId;
    public final class_2540 response;

    public class_2913(int queryId, class_2540 response) {
        this.queryId = queryId;
        this.response = response;
    }
}
