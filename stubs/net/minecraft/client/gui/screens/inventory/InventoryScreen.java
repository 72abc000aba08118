// Stand-in for InventoryScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class InventoryScreen extends Screen {
    public InventoryScreen() { super(Component.m_237113_("Inventory")); }

    public int getGuiLeft() { return (f_96543_ - 176) / 2; }

    public int getGuiTop() { return (f_96544_ - 166) / 2; }
}
