// Stand-in for Minecraft 1.16.5's ClientLoginNetworkHandler.
package net.minecraft;

public class class_635 {
    private final class_2535 connection;

    public class_635(class_2535 connection) { this.connection = connection; }
    public class_2535 method_2872() { return connection; }
    public void method_12586(class_2899 packet) { connection.method_10743(new class_2913(packet.method_12592(), null)); }
}
