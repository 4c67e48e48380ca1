// Stand-in for Minecraft 1.16.5's ConnectScreen: opens a TCP connection; the game's protocol is the server's and is not rebuilt.
package net.minecraft;

import java.net.InetSocketAddress;
import java.net.Socket;

public class class_412 extends class_437 {
    private class_2561 field_2413 = new class_2588("connect.connecting");
    private final class_437 parent;
    private volatile boolean cancelled;
    public final String address;
    public final int port;

    public class_412(class_437 parent, class_310 client, String address, int port) {
        super(new class_2585(""));
        this.parent = parent;
        this.address = address;
        this.port = port;
        Thread connector = new Thread(() -> {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(address, port), 10000);
            } catch (Exception error) {
                // The reason is the exception's toString as literal text, whereas Minecraft wraps
                // the message in disconnect.genericReason.
                if (!cancelled) client.execute(() -> client.method_1507(new class_419(parent, new class_2588("connect.failed"), new class_2585(error.toString()))));
            }
        }, "Server Connector");
        connector.setDaemon(true);
        connector.start();
    }
    protected void method_25426() {
        button(field_22789 / 2 - 100, field_22790 / 4 + 132, 200, "gui.cancel", b -> {
            cancelled = true;
            field_22787.method_1507(parent);
        });
    }
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        method_25420(matrices);
        method_27534(matrices, field_22793, field_2413, field_22789 / 2, field_22790 / 2 - 50, 0xFFFFFF);
        super.method_25394(matrices, mouseX, mouseY, delta);
    }
}
