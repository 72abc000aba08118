// Stand-in for RenderSystem: no renderer here.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    /**
     * Empty; Minecraft's binds the shader.
     */
    public static void setShader(Supplier<?> shader) {}

    public static void setShaderTexture(int unit, ResourceLocation texture) {}
}
