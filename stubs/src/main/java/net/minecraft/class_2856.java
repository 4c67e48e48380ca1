// Stand-in for Minecraft 1.16.5's ResourcePackStatusC2SPacket.
package net.minecraft;

public class class_2856 implements class_2596<Object> {
    public final class_2857 status;

    public class_2856(class_2857 status) { this.status = status; }

    /**
     * Two of Minecraft's four statuses.
     */
    public enum class_2857 {
        field_13016, field_13017
    }
}
