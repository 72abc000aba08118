// Stand-in for AbstractHorse.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.LivingEntity;

public class AbstractHorse extends LivingEntity {}
