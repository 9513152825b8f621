// Stand-in for Minecraft 1.21.1 (ItemStack), not part of the mod: an item, a count and data components.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Unlike ItemStack, the codec writes only the item id, count and enchantment components, and it
 * decodes any component whose name is not the enchantments one as field_49643. The empty stack has
 * a null item rather than air. The name comes from the namespace's en_us.json on the classpath,
 * falling back to the translation key, rather than from the client's language.
 */
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    /** Writes the item's id, count and enchantment components; reads them back through the buffer's registries. */
    public static final class_9139<class_9129, class_1799> field_48349 = class_9139.of((buf, stack) -> {
        buf.writeInt(stack.method_7960() ? 0 : stack.count);
        if (stack.method_7960()) {
            return;
        }
        buf.writeIdentifier(class_7923.field_41178.getId(stack.item));
        buf.writeInt(stack.components.size());
        stack.components.forEach((type, value) -> {
            buf.writeString(type.name());
            buf.writeInt(((class_9304) value).enchantments().size());
            ((class_9304) value).enchantments().forEach((entry, level) -> {
                buf.writeIdentifier(((class_6880.class_6883<class_1887>) entry).key().method_29177());
                buf.writeInt(level);
            });
        });
    }, buf -> {
        int count = buf.readInt();
        if (count <= 0) {
            return field_8037;
        }
        class_1799 stack = new class_1799(class_7923.field_41178.get(buf.readIdentifier()), count);
        for (int i = buf.readInt(); i > 0; i--) {
            class_9331<class_9304> type = buf.readString().equals(class_9334.field_49633.name()) ? class_9334.field_49633 : class_9334.field_49643;
            class_2378<class_1887> registry = buf.registries().method_30530(class_7924.field_41265);
            class_9304.class_9305 builder = new class_9304.class_9305(class_9304.field_49385);
            for (int j = buf.readInt(); j > 0; j--) {
                class_5321<class_1887> key = new class_5321<>(class_7924.field_41265.method_29177(), buf.readIdentifier());
                builder.method_57550(registry.method_40264(key).orElseThrow(), buf.readInt());
            }
            stack.method_57379(type, builder.method_57549());
        }
        return stack;
    });

    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 getItem() {
        return item;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(class_9331<T> type) {
        return (T) components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) components.put(type, value);
    }

    public boolean method_7960() {
        return this == field_8037 || count <= 0;
    }

    public int method_7947() {
        return count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7933(int amount) {
        count += amount;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public int method_7914() {
        return item.getMaxCount();
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    /** The English name from assets/<namespace>/lang/en_us.json, else the translation key. */
    public class_2561 method_7964() {
        String key = item.getTranslationKey();
        String namespace = class_7923.field_41178.getId(item).namespace();
        return class_2561.method_43470(LANGUAGES.computeIfAbsent(namespace, class_1799::loadLanguage).getOrDefault(key, key));
    }

    private static Map<String, String> loadLanguage(String namespace) {
        try (InputStream in = class_1799.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() { }.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static boolean method_7984(class_1799 left, class_1799 right) {
        return left.item == right.item;
    }

    public static boolean method_31577(class_1799 left, class_1799 right) {
        return left.item == right.item && left.components.equals(right.components);
    }

    @Override
    public String toString() {
        return count + " " + (item == null ? "air" : Objects.toString(class_7923.field_41178.getId(item)));
    }
}
