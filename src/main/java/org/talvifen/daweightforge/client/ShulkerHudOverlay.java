/*
 * Client HUD that draws the local player's inventory weight as an icon plus a scaled number near
 * the bottom-left. It uses the same item weights as the server handler. The total is recomputed
 * from the player's stacks on every overlay render event. It is green, yellow above 250 kg, or red
 * above 320 kg. Its shulker rule repeats the server's, so box contents are weighed alike.
 */
package org.talvifen.daweightforge.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.talvifen.daweightforge.WeightHandler;

public class ShulkerHudOverlay {

    private static final ResourceLocation ICON = new ResourceLocation("daweightforge", "textures/gui/weight_icon.png");

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Pre event) {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn without a local player or while the options flag f_92062_ is set.
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_) return;

        double totalWeight = 0;
        for (ItemStack stack : mc.f_91074_.m_150109_().f_35974_) {
            if (!stack.m_41619_()) {
                double itemWeight = WeightHandler.getItemWeight(stack);
                // The sum stays a double here, so the HUD can show 320.4 kg in red while the
                // server truncates to 320 and applies no lockout.
                totalWeight += stack.m_41720_().m_5524_().contains("shulker_box") ? getShulkerWeight(stack) : itemWeight * stack.m_41613_();
            }
        }

        int screenHeight = mc.m_91268_().m_85446_();
        int x = 10;
        // The icon sits 30 pixels above the height m_85446_ returns, 10 pixels from the left edge.
        int y = screenHeight - 30;

        int color = 0x00FF00;
        if (totalWeight > 320) color = 0xFF0000;
        else if (totalWeight > 250) color = 0xFFFF00;

        String weightText = String.format("%.1f kg", totalWeight);
        GuiGraphics graphics = event.getGuiGraphics();

        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, ICON);
        graphics.m_280163_(ICON, x, y, 0, 0, 16, 16, 16, 16);

        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_85841_(0.8f, 0.8f, 1.0f);  // 缩小为 0.8
        // Coordinates are divided by 0.8 to cancel the scale just applied. The text thus lands at
        // (x+20, y+5), which is (30, screenHeight-25) on screen.
        graphics.m_280056_(mc.f_91062_, weightText, (int)((x + 20) / 0.8f), (int)((y + 5) / 0.8f), color, true);
        graphics.m_280168_().m_85849_();
    }


    /**
     * Same rule as the server's: 1 for a box without a stored item list or with zero-weight
     * contents, otherwise half the contents' weight.
     */
    private static double getShulkerWeight(ItemStack shulker) {
        if (!shulker.m_41782_() || !shulker.m_41783_().m_128441_("BlockEntityTag")) return 1;
        double totalInside = 0;
        CompoundTag blockEntityTag = shulker.m_41783_().m_128469_("BlockEntityTag");
        if (!blockEntityTag.m_128441_("Items")) return 1;

        ListTag list = blockEntityTag.m_128437_("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            ItemStack item = ItemStack.m_41712_(list.m_128728_(i));
            totalInside += WeightHandler.getItemWeight(item) * item.m_41613_();
        }
        return totalInside > 0 ? totalInside/2 : 1;
    }
}
