// Stand-in for Minecraft 1.16.5's ResourcePackSendS2CPacket.
package net.minecraft;

public class class_2720 implements class_2596<class_634> {
    private final String url;
    private final String hash;

    public class_2720(String url, String hash) {
        this.url = url;
        this.hash = hash;
    }
    public String method_11773() { return hash; }
}
