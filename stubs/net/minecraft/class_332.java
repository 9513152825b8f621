// Stand-in for Minecraft 1.21.1 (DrawContext), not part of the mod: records what is drawn instead of rendering it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders nothing: fills are only counted, texts and items are recorded, and item overlays are
 * ignored.
 */
public class class_332 {
    public final List<String> texts = new ArrayList<>();
    public final List<class_1799> items = new ArrayList<>();
    public int fills;
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills++;
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        texts.add(text);
        return x + textRenderer.method_1727(text);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        items.add(stack);
    }

    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
    }
}
