// Stand-in for owo-lib's ConfigWrapper: builds the options from a @Config model and keeps them in config/<name>.json5 through Jankson.
package io.wispforest.owo.config;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonArray;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonGrammar;
import blue.endless.jankson.JsonNull;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.JsonPrimitive;
import blue.endless.jankson.api.SyntaxError;
import io.wispforest.owo.config.annotation.Config;
import io.wispforest.owo.config.annotation.Nest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public abstract class ConfigWrapper<C> {
    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigWrapper.class);

    private final String name;
    private final Jankson jankson;
    private final Map<Option.Key, Option<?>> options = new LinkedHashMap<>();
    private final Map<Option.Key, Type> types = new HashMap<>();

    protected ConfigWrapper(Class<C> clazz) {
        this(clazz, builder -> {
        });
    }

    /**
     * Creates the model through its no-arg constructor; every non-static field becomes an option
     * whose value starts at the field's initial value. @Nest fields are walked into, so the key of
     * a field is its dotted path, e.g. "goblins.goblin.attackDamage".
     */
    protected ConfigWrapper(Class<C> clazz, Consumer<Jankson.Builder> janksonBuilder) {
        Config config = clazz.getAnnotation(Config.class);
        if (config == null) {
            throw new IllegalArgumentException(clazz.getName() + " has no @Config annotation");
        }
        this.name = config.name();

        Jankson.Builder builder = Jankson.builder();
        janksonBuilder.accept(builder);
        this.jankson = builder.build();

        C model;
        try {
            model = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create config model " + clazz.getName(), e);
        }
        // The model object is read once here for the initial values and then dropped, so values
        // live only in the options; owo-lib keeps the model and writes set values into its fields.
        collect(model, "");
    }

    /** The option with that key, or null if the model has no such field. */
    @SuppressWarnings("unchecked")
    protected <T> Option<T> optionForKey(Option.Key key) {
        return (Option<T>) options.get(key);
    }

    /**
     * Reads config/<name>.json5 (relative to the working directory) and sets every option the file
     * holds; keys missing from the file keep their current value. A missing file is written with
     * the current values. A file that cannot be read, or a value of the wrong type, is logged and
     * leaves the options as they were.
     */
    public void load() {
        Path file = fileLocation();
        if (!Files.exists(file)) {
            save();
            return;
        }

        JsonObject root;
        try {
            root = jankson.load(file.toFile());
        } catch (IOException e) {
            LOGGER.warn("Could not read config file {}: {}", file, e.toString());
            return;
        } catch (SyntaxError e) {
            LOGGER.warn("Could not parse config file {}: {}", file, e.getCompleteMessage());
            return;
        }

        for (Map.Entry<Option.Key, Option<?>> entry : options.entrySet()) {
            JsonElement element = find(root, entry.getKey().path());
            if (element == null) {
                continue;
            }
            Object value = fromJson(element, types.get(entry.getKey()));
            if (value == null) {
                LOGGER.warn("Config {}: {} has the wrong type in the file, keeping {}", name, entry.getKey(), entry.getValue().value());
                continue;
            }
            entry.getValue().setFromFile(value);
        }
    }

    /** Writes every option to config/<name>.json5, nested by @Nest groups. */
    public void save() {
        JsonObject root = new JsonObject();
        for (Map.Entry<Option.Key, Option<?>> entry : options.entrySet()) {
            String[] path = entry.getKey().path();
            JsonObject group = root;
            for (int i = 0; i < path.length - 1; i++) {
                JsonObject next = group.getObject(path[i]);
                if (next == null) {
                    next = new JsonObject();
                    group.put(path[i], next);
                }
                group = next;
            }
            group.put(path[path.length - 1], toJson(entry.getValue().value()));
        }

        Path file = fileLocation();
        try {
            Path parent = file.toAbsolutePath().getParent();
            if (parent != null) {
                Files.createDirectories(parent);
            }
            Files.writeString(file, root.toJson(JsonGrammar.JSON5) + "\n", StandardCharsets.UTF_8);
        } catch (IOException e) {
            LOGGER.warn("Could not write config file {}: {}", file, e.toString());
        }
    }

    /**
     * Resolved against the working directory; owo-lib uses the config directory that Fabric Loader
     * reports.
     */
    private Path fileLocation() {
        return Path.of("config", name + ".json5");
    }

    private void collect(Object group, String prefix) {
        for (Field field : group.getClass().getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            Object value;
            try {
                value = field.get(group);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("cannot read config field " + prefix + field.getName(), e);
            }

            if (field.isAnnotationPresent(Nest.class)) {
                if (value == null) {
                    throw new IllegalStateException("config group " + prefix + field.getName() + " is null");
                }
                collect(value, prefix + field.getName() + ".");
                continue;
            }

            Option.Key key = new Option.Key(prefix + field.getName());
            if (!supported(field.getGenericType())) {
                throw new IllegalStateException("config option " + key + " has an unsupported type " + field.getGenericType());
            }
            options.put(key, new Option<>(key, value));
            types.put(key, field.getGenericType());
        }
    }

    /**
     * Only booleans, int, long, float, double, String and Lists of these pass, and anything else
     * throws in collect; owo-lib also accepts enums and other types.
     */
    private static boolean supported(Type type) {
        if (type instanceof ParameterizedType parameterized) {
            return parameterized.getRawType() == List.class && supported(parameterized.getActualTypeArguments()[0]);
        }
        return type == boolean.class || type == Boolean.class
                || type == int.class || type == Integer.class
                || type == long.class || type == Long.class
                || type == float.class || type == Float.class
                || type == double.class || type == Double.class
                || type == String.class;
    }

    private static JsonElement find(JsonObject root, String[] path) {
        JsonObject group = root;
        for (int i = 0; i < path.length - 1; i++) {
            if (!(group.get(path[i]) instanceof JsonObject next)) {
                return null;
            }
            group = next;
        }
        return group.get(path[path.length - 1]);
    }

    private static JsonElement toJson(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof Boolean b) {
            return JsonPrimitive.of(b);
        }
        if (value instanceof Integer || value instanceof Long) {
            return JsonPrimitive.of(((Number) value).longValue());
        }
        if (value instanceof Float f) {
            // Through the float's shortest decimal, so 1.6f is written as 1.6.
            return JsonPrimitive.of(Double.valueOf(Float.toString(f)));
        }
        if (value instanceof Double d) {
            return JsonPrimitive.of(d);
        }
        if (value instanceof List<?> list) {
            JsonArray array = new JsonArray();
            for (Object item : list) {
                array.add(toJson(item));
            }
            return array;
        }
        return JsonPrimitive.of(value.toString());
    }

    /** The value of the element as the given type, or null if it does not hold one. */
    private static Object fromJson(JsonElement element, Type type) {
        if (type instanceof ParameterizedType parameterized) {
            if (!(element instanceof JsonArray array)) {
                return null;
            }
            Type itemType = parameterized.getActualTypeArguments()[0];
            List<Object> list = new ArrayList<>();
            for (JsonElement item : array) {
                Object value = fromJson(item, itemType);
                if (value == null) {
                    return null;
                }
                list.add(value);
            }
            return list;
        }

        if (!(element instanceof JsonPrimitive primitive)) {
            return null;
        }
        Object raw = primitive.getValue();
        boolean integral = raw instanceof Long || raw instanceof Integer || raw instanceof BigInteger;
        if (type == boolean.class || type == Boolean.class) {
            return raw instanceof Boolean ? raw : null;
        }
        if (type == int.class || type == Integer.class) {
            return integral ? ((Number) raw).intValue() : null;
        }
        if (type == long.class || type == Long.class) {
            return integral ? ((Number) raw).longValue() : null;
        }
        if (type == float.class || type == Float.class) {
            return raw instanceof Number n ? n.floatValue() : null;
        }
        if (type == double.class || type == Double.class) {
            return raw instanceof Number n ? n.doubleValue() : null;
        }
        if (type == String.class) {
            return raw instanceof String ? raw : null;
        }
        return null;
    }
}
