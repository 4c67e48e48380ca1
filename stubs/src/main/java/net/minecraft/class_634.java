// Stand-in for Minecraft 1.16.5's ClientPlayNetworkHandler: the vanilla handling of the packets the mod hooks.
package net.minecraft;

import org.apache.logging.log4j.LogManager;

public class class_634 {
    private final class_310 client;
    private final class_2535 connection;

    public class_634(class_310 client, class_2535 connection) {
        this.client = client;
        this.connection = connection;
    }
    public void method_2883(class_2596<?> packet) { connection.method_10743(packet); }
    public void method_11120(class_2678 packet) {
        client.field_1687 = new class_638();
        client.field_1724 = new class_746();
        client.method_1507(new class_434());
    }
    public void method_11152(class_2658 packet) {
        try {
            LogManager.getLogger().warn("Unknown custom packed identifier: {}", packet.method_11456());
        } finally {
            packet.method_11458().release();
        }
    }
    public void method_11141(class_2720 packet) {
        class_642 server = client.method_1558();
        // Other states and a missing server send nothing here, whereas Minecraft answers each,
        // downloading the pack or asking the player.
        if (server != null && server.resourcePackState == class_642.class_643.field_3768) method_2883(new class_2856(class_2856.class_2857.field_13016));
    }
}
