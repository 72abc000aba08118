// Stand-in for LivingEntity.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public class LivingEntity {
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    public LivingEntity vehicle;

    /**
     * Always replaces; Minecraft keeps a stronger existing effect.
     */
    public void m_7292_(MobEffectInstance effect) { effects.put(effect.effect(), effect); }

    public void m_21195_(MobEffect effect) { effects.remove(effect); }

    public boolean m_20159_() { return vehicle != null; }

    public LivingEntity m_20202_() { return vehicle; }
}
