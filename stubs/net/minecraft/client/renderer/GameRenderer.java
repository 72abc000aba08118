// Stand-in for GameRenderer: no shaders here.
package net.minecraft.client.renderer;

public class GameRenderer {
    /**
     * Returns null, unlike the real shader getter.
     */
    public static Object m_172817_() { return null; }
}
