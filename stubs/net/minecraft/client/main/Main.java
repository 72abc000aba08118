// Stand-in for the game: a player holding the given items (name=count).
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.ModLoader;

import org.talvifen.daweightforge.DAWeightForge;

public class Main {
    /**
     * Unlike the real client entry point, which starts the game, this loads the mod, fills a
     * player's slots from name=count arguments and prints its effects, overlay and three screen
     * renders, pressing the first button between them.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load(DAWeightForge.class);
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        ServerPlayer player = new ServerPlayer();
        for (int i = 0; i < args.length; i++) {
            String[] item = args[i].split("=");
            player.m_150109_().f_35974_.set(i, new ItemStack(new Item(new ResourceLocation(item[0])), Integer.parseInt(item[1]), null));
        }
        tick(player);
        System.out.println("effects: " + player.effects.values() + ", may fly: " + player.m_150110_().f_35936_);
        System.out.println("overlay: " + overlay());
        Minecraft.m_91087_().m_91152_(new InventoryScreen());
        for (int i = 0; i < 3; i++) {
            System.out.println(render());
            if (i < 2) Minecraft.m_91087_().screen.buttons.get(0).press();
        }
    }

    public static void tick(ServerPlayer player) {
        Minecraft.m_91087_().f_91074_ = player;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    public static String overlay() {
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(graphics));
        return String.join(", ", graphics.drawn);
    }

    public static String render() {
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.m_91087_().screen.m_88315_(graphics, 0, 0, 0);
        return Minecraft.m_91087_().screen.f_96539_.getString() + ": " + String.join(", ", graphics.drawn);
    }
}
