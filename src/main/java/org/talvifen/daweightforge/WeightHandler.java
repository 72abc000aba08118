/*
 * Server-side weight rules. On each player tick it sums the weights of the player's stacks and
 * turns the total into a slowness level. That level is applied to the ridden horse, or to the
 * player, who also loses jumping and flight above 320 kg. Item weights come from substring matches
 * on registry ids in getItemWeight, which the client overlay and weight screen also call. Shulker
 * boxes weigh half of their stored contents. Effects last 200 ticks and are reapplied every tick
 * while the condition holds, and removed when it does not.
 */
package org.talvifen.daweightforge;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class WeightHandler {

    /**
     * Totals up to and including this value give no slowness; see calculateSlownessLevel.
     */
    private static final int BASE_WEIGHT_LIMIT = 256;       // 正常行走最大负重
    private static final int SLOWNESS_STEP = 32;            // 每超出多少kg提升一级 Slowness
    private static final int MAX_SLOWNESS_LEVEL = 10;       // 最高 Slowness 等级

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in two phases and on both sides, so keeping only END on a ServerPlayer
        // applies penalties once per tick, server-side.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) return;

        // 创造模式不执行负重惩罚
        if (player.m_7500_()) {
            // These removals clear the two effects whatever their source, not only the ones this
            // handler applied.
            player.m_21195_(MobEffects.f_19597_); // Slowness
            player.m_21195_(MobEffects.f_19603_); // Jump Boost
            return;
        }

        int totalWeight = calculateWeight(player);
        int slownessLevel = calculateSlownessLevel(totalWeight);

        // 骑马时检测的是马的状态，不然检测的只有玩家状态
        if(player.m_20159_() && player.m_20202_() instanceof AbstractHorse horse){
            // 如果超重，则给马加上减速效果
            if (slownessLevel > 0) {
                // The amplifier is level minus one because amplifier 0 is effect level I. The two
                // false flags make the effect non-ambient and hide its particles.
                horse.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, slownessLevel - 1, false, false));
            } else {
                horse.m_21195_(MobEffects.f_19597_);
            }
            // Returning here skips every player-side step while riding, so slowness or the jump
            // effect applied before mounting stays until its 200 ticks run out.
            return;
        }

        // 减速处理
        if (slownessLevel > 0) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, slownessLevel - 1, false, false));
        } else {
            player.m_21195_(MobEffects.f_19597_);
        }

        // 超过 320kg，禁止跳跃 + 飞行
        if (totalWeight > 320) {
            // The 320 kg line lies past the slowness steps: at 321 kg the level is (65/32)+1 = 3.
            // These two ability flags are cleared every tick while over the line, and the else
            // branch does not set them back.
            player.m_150110_().f_35935_ = false;
            player.m_150110_().f_35936_ = false;
            player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 200, 128, false, false)); // Jump Boost
        } else {
            player.m_21195_(MobEffects.f_19603_);
        }

        player.m_6885_(); // 同步能力状态
    }


    /**
     * Shulker boxes are spotted by the substring shulker_box in the string m_5524_ returns, and
     * weighed by contents. The double sum is truncated, so two stacks of 2.2 total 4, and 320.9 kg
     * becomes 320, which does not pass the 320 check.
     */
    private int calculateWeight(Player player) {
        double total = 0;

        for (ItemStack stack : player.m_150109_().f_35974_) {
            double weight;

            if (stack.m_41720_().m_5524_().contains("shulker_box")) {
                weight = getShulkerWeight(stack);
            } else {
                weight = getItemWeight(stack) * stack.m_41613_();
            }

            total += weight;
        }

        return (int) total;
    }


    /**
     * Returns 1 when the box has no tag, no BlockEntityTag, no Items list, or contents that weigh
     * 0. Otherwise it returns half the stored weight: 64 iron ingots give 140.8 / 2 = 70.4. A box
     * stored inside weighs 1 per item, since its contents are not read.
     */
    private double getShulkerWeight(ItemStack shulker) {
        if (!shulker.m_41782_() || !shulker.m_41783_().m_128441_("BlockEntityTag")) return 1;
        double totalInside = 0;

        CompoundTag blockEntityTag = shulker.m_41783_().m_128469_("BlockEntityTag");
        if (!blockEntityTag.m_128441_("Items")) return 1;

        ListTag list = blockEntityTag.m_128437_("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            // Each entry is rebuilt into a stack so the same item lookup and count apply as for
            // loose inventory stacks.
            ItemStack item = ItemStack.m_41712_(list.m_128728_(i));
            totalInside += getItemWeight(item) * item.m_41613_();
        }
        return totalInside > 0 ? totalInside/2 : 1;  // 潜影盒的重量为所含物品重量的一半.
    }


    /**
     * Checks run in order and the first match wins. A diamond_pickaxe returns 4.0 at the pickaxe
     * test before the diamond rule, and a netherite_sword also returns 4.0. Ids like diamond_ore
     * fall to the generic diamond rule (3.0). An item without a registry key, or an id matching
     * none of the substrings, weighs 1.0 per item.
     */
    public static double getItemWeight(ItemStack stack) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (id == null) return 1.0;

        String name = id.toString();

        // 特殊处理
        if (name.contains("anvil")) return 100.0;
        if (name.contains("pickaxe") || name.contains("sword")) return 4.0;

        // 基本矿石重量
        if (name.contains("iron_ingot")) return 2.2;
        if (name.contains("iron_block")) return 10.0;

        if (name.contains("gold_ingot") || name.contains("gold_block")) return 8.0;
        // 方块需先于同名前缀的物品判断
        if (name.contains("diamond_block")) return 16.0;
        if (name.contains("diamond")) return 3.0;

        if (name.contains("emerald_block")) return 8.5;
        if (name.contains("emerald")) return 2.8;

        if (name.contains("copper_ingot")) return 1.8;
        if (name.contains("copper_block")) return 6.0;

        if (name.contains("netherite_ingot") || name.contains("netherite_block") || name.contains("ancient_debris")){
            return 18.0;
        }

        // 默认重量
        return 1.0;
    }

    /**
     * Level is floor((weight - 256) / 32) + 1, capped at 10. So 257 kg gives 1, 288 kg gives 2,
     * 543 kg gives 9, and 544 kg or more gives 10.
     */
    private int calculateSlownessLevel(int weight) {
        if (weight <= BASE_WEIGHT_LIMIT) return 0;
        int level = (weight - BASE_WEIGHT_LIMIT) / SLOWNESS_STEP;
        return Math.min(level + 1, MAX_SLOWNESS_LEVEL);
    }
}
