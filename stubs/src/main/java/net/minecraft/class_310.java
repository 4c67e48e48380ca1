// Stand-in for Minecraft 1.16.5's MinecraftClient: the host's own state, screens, ticks and tasks, nothing rendered.
package net.minecraft;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class class_310 {
    private static class_310 instance;
    public class_638 field_1687;
    public final class_315 field_1690;
    public final File field_1697;
    private final class_1041 field_1704;
    public final class_329 field_1705 = new class_329();
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public class_1092 bakedModelManager = new class_1092(new class_1087() {});
    public class_4071 overlay;
    public volatile boolean running = true;
    private final class_1060 textureManager = new class_1060();
    private final class_3283 resourcePackManager = new class_3283();
    private class_642 currentServerEntry;
    private final Thread thread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public class_310(File runDirectory) {
        instance = this;
        field_1697 = runDirectory;
        field_1690 = new class_315(runDirectory);
        field_1704 = new class_1041();
        field_1704.method_24286(method_24287());
    }
    public static class_310 method_1551() { return instance; }
    public void method_1507(class_437 screen) {
        // Null stays null and the old screen is not told it is closing, whereas Minecraft calls
        // removed on the old screen and swaps null for the title screen when there is no world, or
        // for the death screen when the player is dead.
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, field_1704.method_4486(), field_1704.method_4502());
    }
    public class_3283 method_1520() { return resourcePackManager; }
    public class_1060 method_1531() { return textureManager; }
    public class_1092 method_1554() { return bakedModelManager; }
    public class_642 method_1558() { return currentServerEntry; }
    public void method_1584(class_642 server) { currentServerEntry = server; }
    public void method_1592() { running = false; }
    public class_4071 method_18506() { return overlay; }
    public class_1041 method_22683() { return field_1704; }
    public void execute(Runnable task) {
        if (Thread.currentThread() == thread) task.run();
        else tasks.add(task);
    }
    public void method_1574() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        if (field_1755 != null) field_1755.method_25393();
    }
    public String method_24287() { return "Minecraft 1.16.5"; }
    public boolean method_29044() { return false; }
    public boolean method_29043() { return false; }
}
