// Stand-in for ItemStack: item m_41720_, count m_41613_, tag m_41783_.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public record ItemStack(Item m_41720_, int m_41613_, CompoundTag m_41783_) {
    public static final ItemStack EMPTY = new ItemStack(new Item(new ResourceLocation("minecraft:air")), 0, null);

    public boolean m_41619_() { return m_41720_.name().path().equals("air") || m_41613_ <= 0; }

    public boolean m_41782_() { return m_41783_ != null; }

    /**
     * Shares the tag; Minecraft's copy copies it.
     */
    public ItemStack m_41777_() { return new ItemStack(m_41720_, m_41613_, m_41783_); }

    /**
     * Returns the bare path; Minecraft gives the display name.
     */
    public Component m_41611_() { return Component.m_237113_(m_41720_.name().path()); }

    public static ItemStack m_41712_(CompoundTag tag) {
        return new ItemStack(new Item(new ResourceLocation((String) tag.get("id"))),
                ((Number) tag.get("Count")).intValue(), (CompoundTag) tag.get("tag"));
    }
}
