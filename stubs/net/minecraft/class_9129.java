// Stand-in for Minecraft 1.21.1 (RegistryByteBuf), not part of the mod: an in-memory buffer with the registries to read by.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Writes fill a byte array and the first read takes a snapshot of it, so bytes written after
 * reading starts are never read, unlike Minecraft's live buffer.
 */
public class class_9129 {
    private final class_5455 registries;
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    public class_9129(class_5455 registries) {
        this.registries = registries;
    }

    public class_5455 registries() {
        return registries;
    }

    public void writeInt(int value) {
        try {
            out.writeInt(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeString(String value) {
        try {
            out.writeUTF(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Writes namespace and path as two strings, whereas Minecraft writes an identifier as one
     * string.
     */
    public void writeIdentifier(class_2960 id) {
        writeString(id.namespace());
        writeString(id.path());
    }

    /** Reading starts at the first byte written. */
    public int readInt() {
        try {
            return input().readInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String readString() {
        try {
            return input().readUTF();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public class_2960 readIdentifier() {
        return class_2960.method_60655(readString(), readString());
    }

    private DataInputStream input() {
        if (in == null) {
            in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        }
        return in;
    }
}
