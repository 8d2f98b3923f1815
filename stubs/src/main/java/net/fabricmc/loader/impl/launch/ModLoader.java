// Stand-in for Fabric Loader's mod discovery and entrypoint invocation: reads every fabric.mod.json on the class path.
package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class ModLoader {
    private static List<JsonObject> mods;

    private ModLoader() {
    }

    /** Every fabric.mod.json on the class path, in class path order. */
    public static synchronized List<JsonObject> mods() {
        if (mods == null) {
            List<JsonObject> found = new ArrayList<>();
            try {
                Enumeration<URL> urls = ClassLoader.getSystemResources("fabric.mod.json");
                while (urls.hasMoreElements()) {
                    try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                        found.add(new JsonParser().parse(reader).getAsJsonObject());
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            mods = Collections.unmodifiableList(found);
        }
        return mods;
    }

    /** The "id" of every mod found. */
    public static List<String> modIds() {
        List<String> ids = new ArrayList<>();
        for (JsonObject mod : mods())
            ids.add(mod.get("id").getAsString());
        return ids;
    }

    /** The mixin config names every mod lists under "mixins": a string, or an object with a "config" key. */
    public static List<String> mixinConfigs() {
        List<String> configs = new ArrayList<>();
        for (JsonObject mod : mods()) {
            if (!mod.has("mixins"))
                continue;
            for (JsonElement entry : mod.getAsJsonArray("mixins")) {
                if (entry.isJsonObject())
                    configs.add(entry.getAsJsonObject().get("config").getAsString());
                else
                    configs.add(entry.getAsString());
            }
        }
        return configs;
    }

    /**
     * Runs the entrypoints listed under key ("main": onInitialize, "client": onInitializeClient), mod by mod in
     * file order. Whatever an entrypoint throws reaches the caller.
     */
    public static void runEntrypoints(String key) {
        if (!key.equals("main") && !key.equals("client"))
            throw new IllegalArgumentException("Unknown entrypoint key: " + key);
        for (JsonObject mod : mods()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key))
                continue;
            for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
                Object instance = instantiate(entry);
                if (key.equals("main"))
                    ((ModInitializer) instance).onInitialize();
                else
                    ((ClientModInitializer) instance).onInitializeClient();
            }
        }
    }

    /** A class name: a new instance; {"adapter": "kotlin", "value": ...}: the Kotlin object's INSTANCE. */
    private static Object instantiate(JsonElement entry) {
        String adapter = "default";
        String className;
        if (entry.isJsonObject()) {
            JsonObject object = entry.getAsJsonObject();
            if (object.has("adapter"))
                adapter = object.get("adapter").getAsString();
            className = object.get("value").getAsString();
        } else {
            className = entry.getAsString();
        }
        try {
            Class<?> type = Class.forName(className, true, ClassLoader.getSystemClassLoader());
            if (adapter.equals("kotlin"))
                return type.getField("INSTANCE").get(null);
            return type.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException runtime)
                throw runtime;
            if (e.getCause() instanceof Error error)
                throw error;
            throw new IllegalStateException("Entrypoint " + className + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }
}
