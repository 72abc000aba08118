// Stand-in for RenderGuiOverlayEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;

public class RenderGuiOverlayEvent {
    public record Pre(GuiGraphics getGuiGraphics) {}
}
