/*
 * Client screen opened from the inventory button. It shows the total weight, a bar toward 320 kg,
 * and the ten heaviest stacks. The total and the sorted stack list are built when m_7856_ runs, so
 * they show the inventory at that moment, not live changes. m_7856_ also adds a Back button that
 * reopens the inventory screen passed in.
 */
package org.talvifen.daweightforge.client;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.talvifen.daweightforge.WeightHandler;

public class WeightGuiScreen extends Screen {
    private final InventoryScreen parent;
    /**
     * The non-empty stacks sorted by descending stack weight; render reads only this list and
     * totalWeight.
     */
    private final List<ItemStack> heavyItems = new ArrayList<>();
    private double totalWeight;

    public WeightGuiScreen(InventoryScreen parent) {
        super(Component.m_237113_("Weight Overview"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Both are reset first, so that if m_7856_ runs again on this instance the total and the
        // list are rebuilt rather than added to.
        totalWeight = 0;
        heavyItems.clear();

        for (ItemStack stack : Minecraft.m_91087_().f_91074_.m_150109_().f_35974_) {
            if (!stack.m_41619_()) {
                // A shulker box counts here at its own item weight times its count, not by its
                // contents, so this total can differ from the HUD and the server.
                double itemWeight = WeightHandler.getItemWeight(stack) * stack.m_41613_();
                totalWeight += itemWeight;
                heavyItems.add(stack.m_41777_());
            }
        }

        // Negating the key turns the ascending comparator into heaviest-first: 64 iron ingots
        // (140.8) come before one anvil (100.0).
        heavyItems.sort(Comparator.comparingDouble(stack -> -WeightHandler.getItemWeight(stack) * stack.m_41613_()));

        this.m_142416_(Button.m_253074_(Component.m_237113_("Back"), btn -> Minecraft.m_91087_().m_91152_(parent))
                .m_252987_(this.f_96543_ / 2 - 40, this.f_96544_ - 30, 80, 20)
                .m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 10, 0xFFFFFF);

        graphics.m_280488_(this.f_96547_, String.format("Total Weight: %.1f kg", totalWeight), 10, 30, 0xFFFF55);

        // 负重条
        int barWidth = 200;
        int barHeight = 10;
        int barX = this.f_96543_ / 2 - barWidth / 2;
        int barY = 45;
        // Progress is weight over 320, capped at 1. The bar turns yellow above 0.4 (128 kg) and
        // red above 0.8 (256 kg), thresholds unlike the HUD's 250 and 320.
        double progress = Math.min(totalWeight / 320.0, 1.0);
        int filled = (int)(barWidth * progress);
        int color = 0x00FF00;
        if (progress > 0.8) color = 0xFF0000;
        else if (progress > 0.4) color = 0xFFFF00;

        graphics.m_280509_(barX, barY, barX + barWidth, barY + barHeight, 0x88000000);
        // The colour constants carry no alpha byte, so 0xFF000000 is OR-ed in to make the fill
        // opaque over the 0x88 background.
        graphics.m_280509_(barX, barY, barX + filled, barY + barHeight, 0xFF000000 | color);

        int y = barY + 20;
        int shown = 0;
        for (ItemStack stack : heavyItems) {
            // Only the first ten entries are drawn, 12 pixels apart, starting at y = 65.
            if (shown >= 10) break;
            String label = stack.m_41611_().getString();
            double weight = WeightHandler.getItemWeight(stack) * stack.m_41613_();
            graphics.m_280488_(this.f_96547_, String.format("- %s x%d: %.1f kg", label, stack.m_41613_(), weight), 20, y, 0xFFFFFF);
            y += 12;
            shown++;
        }

        // Calling the super method last draws the added widgets, such as the Back button, over the
        // text.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

}
