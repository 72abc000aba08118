/*
 * Drives the mod through the stubbed game and checks the results. The tests fill inventory slots,
 * post a single player tick, and read what follows: the slowness level, the may-fly flag, the
 * overlay drawing or the screen text. The mod is loaded once for the whole class, so its listeners
 * stay on the shared buses. The client singleton, its options and its open screen are shared
 * across tests too, which is why the overlay test puts the hide-GUI flag back afterwards.
 */
package org.talvifen.daweightforge;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DAWeightForgeTest {
    private static final Minecraft MC = Minecraft.m_91087_();
    private final ServerPlayer player = new ServerPlayer();

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(DAWeightForge.class);
    }

    private static ItemStack stack(String id, int count) {
        return new ItemStack(new Item(new ResourceLocation("minecraft:" + id)), count, null);
    }

    private static ItemStack shulker() {
        CompoundTag item = new CompoundTag(), blockEntity = new CompoundTag(), tag = new CompoundTag();
        ListTag items = new ListTag();
        item.put("id", "minecraft:diamond_block");
        item.put("Count", 64);
        items.add(item);
        blockEntity.put("Items", items);
        tag.put("BlockEntityTag", blockEntity);
        return new ItemStack(new Item(new ResourceLocation("minecraft:shulker_box")), 1, tag);
    }

    /**
     * Writes the stacks into slots 0 onward, then ticks. Later slots keep whatever an earlier call
     * left, so tick() with no arguments weighs the previous inventory again. Returns the slowness
     * amplifier plus one, or 0 with no slowness, so 3 means amplifier 2.
     */
    private int tick(ItemStack... stacks) {
        for (int i = 0; i < stacks.length; i++) player.m_150109_().f_35974_.set(i, stacks[i]);
        Main.tick(player);
        return player.effects.containsKey(MobEffects.f_19597_) ? player.effects.get(MobEffects.f_19597_).amplifier() + 1 : 0;
    }

    private String overlay(ItemStack... stacks) {
        tick(stacks);
        return Main.overlay();
    }

    @Test
    void loadingRegistersTheConfig() {
        assertSame(Config.SPEC, ModLoadingContext.CONFIGS.get(ModConfig.Type.COMMON));
    }

    @Test
    void penaltyByWeightRidingAndGameMode() {
        player.m_150110_().f_35936_ = true;
        // 256 stone bring no penalty and 320 reach level 3, yet the player may still fly until the
        // load goes past 320.
        assertEquals(0, tick(stack("stone", 256)));
        assertEquals(3, tick(stack("stone", 320)));
        assertTrue(player.m_150110_().f_35936_);
        tick(stack("stone", 321));
        assertFalse(player.m_150110_().f_35936_);
        // Going past 320 also takes flight away and sets jump boost to amplifier 128.
        assertEquals(128, player.effects.get(MobEffects.f_19603_).amplifier());
        assertEquals(10, tick(stack("anvil", 64)));
        // Once the player rides, the slowness lands on the horse instead: 3 anvils give it
        // amplifier 1.
        player.vehicle = new AbstractHorse();
        tick(stack("anvil", 3));
        assertEquals(1, player.vehicle.effects.get(MobEffects.f_19597_).amplifier());
        player.creative = true;
        // Slot 0 still holds the 3 anvils, yet creative mode leaves the player with no effects at
        // all.
        tick();
        assertTrue(player.effects.isEmpty());
    }

    @Test
    void itemAndShulkerBoxWeights() {
        assertEquals(16.0, WeightHandler.getItemWeight(stack("diamond_block", 1)));
        assertEquals(3.0, WeightHandler.getItemWeight(stack("diamond", 1)));
        // 64 diamond blocks inside a shulker box count toward the penalty, and even an untagged
        // box adds enough to 256 stone to reach level 1.
        assertEquals(9, tick(shulker()));
        assertEquals(1, tick(stack("shulker_box", 1), stack("stone", 256)));
    }

    @Test
    void overlayShowsTheWeightInItsColour() {
        // 250 kg is drawn green and 251 kg yellow, so the colour turns just above 250; the shulker
        // of diamond blocks reads 512.0 kg in red.
        assertTrue(overlay(stack("stone", 250)).endsWith("weight_icon.png at 10,210, text \"250.0 kg\" at 37,268 color 00FF00"));
        assertTrue(overlay(stack("stone", 251)).endsWith("color FFFF00"));
        assertTrue(overlay(shulker()).endsWith("\"512.0 kg\" at 37,268 color FF0000"));
        // With the GUI hidden, the overlay draws nothing.
        MC.f_91066_.f_92062_ = true;
        assertEquals("", overlay());
        MC.f_91066_.f_92062_ = false;
    }

    @Test
    void inventoryButtonOpensTheOverview() {
        // Stacks of 1 to 12 stone in twelve slots weigh 1+2+...+12 = 78 kg.
        for (int i = 0; i < 12; i++) player.m_150109_().f_35974_.set(i, stack("stone", i + 1));
        Main.tick(player);
        InventoryScreen inventory = new InventoryScreen();
        MC.m_91152_(inventory);
        // The inventory's first button exists because setting the screen ran its init, whose event
        // let the mod add it; pressing it opens the weight overview.
        inventory.buttons.get(0).press();
        String drawn = Main.render();
        assertTrue(drawn.contains("\"Total Weight: 78.0 kg\""));
        // x12 heads the list at y 65 and x3 sits at 173, nine 12 px steps lower, as the last row
        // before the Back button.
        assertTrue(drawn.contains("fill 113,45 to 161,55 color FF00FF00, text \"- stone x12: 12.0 kg\" at 20,65"));
        assertTrue(drawn.contains("\"- stone x3: 3.0 kg\" at 20,173 color FFFFFF, text \"[Back]\""));
        // Back returns to the very inventory screen that opened the overview.
        MC.screen.buttons.get(0).press();
        assertSame(inventory, MC.screen);
    }
}
