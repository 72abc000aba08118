// Stand-in for Item.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public record Item(ResourceLocation name) {
    public String m_5524_() { return "item." + name.namespace() + "." + name.path(); }
}
