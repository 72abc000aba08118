/*
 * Provides one config spec, built with no entries defined.
 */
package org.talvifen.daweightforge;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    public static final ForgeConfigSpec SPEC = new ForgeConfigSpec.Builder().build();
}
