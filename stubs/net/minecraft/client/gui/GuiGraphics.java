// Stand-in for GuiGraphics: writes down each call instead of drawing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    /**
     * Ignores shadow, which the real one draws.
     */
    public void m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        m_280488_(font, text, x, y, color);
    }

    public void m_280488_(Font font, String text, int x, int y, int color) {
        drawn.add(String.format("text \"%s\" at %d,%d color %06X", text, x, y, color));
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        m_280488_(font, text.getString(), x, y, color);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d,%d to %d,%d color %08X", x1, y1, x2, y2, color));
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        boolean found = getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
        drawn.add("image " + texture + " at " + x + "," + y + (found ? "" : " (missing)"));
    }

    /**
     * New stack per call; the real class keeps one.
     */
    public PoseStack m_280168_() { return new PoseStack(); }
}
