// Stand-in for Fabric Loader's FabricLoader: a mod for each fabric.mod.json on the class path.
package net.fabricmc.loader.api;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public interface FabricLoader {
    /**
     * Each call builds a new loader that rescans the class path on every getAllMods, whereas
     * Fabric Loader returns one shared instance.
     */
    static FabricLoader getInstance() {
        return () -> {
            List<ModContainer> mods = new ArrayList<>();
            try {
                for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                    try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        String id = JsonParser.parseReader(in).getAsJsonObject().get("id").getAsString();
                        mods.add(() -> () -> id);
                    }
                }
            } catch (IOException error) {
                throw new UncheckedIOException(error);
            }
            return mods;
        };
    }

    Collection<ModContainer> getAllMods();
}
