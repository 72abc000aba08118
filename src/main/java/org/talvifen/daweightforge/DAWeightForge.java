/*
 * Entry point of the mod. Its constructor registers the common config and the tick handler that
 * applies weight penalties. It also registers this instance for server events and adds a
 * screen-init listener that puts a button on the inventory screen. Client-only setup in the nested
 * subscriber attaches the HUD overlay to the Forge event bus once the client is set up. The common
 * setup and server-start hooks only log.
 */
package org.talvifen.daweightforge;

import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.talvifen.daweightforge.client.ShulkerHudOverlay;
import org.talvifen.daweightforge.client.WeightGuiScreen;
import org.slf4j.Logger;

@Mod(DAWeightForge.MODID)
public class DAWeightForge {
    public static final String MODID = "daweightforge";
    private static final Logger LOGGER = LogUtils.getLogger();

    public DAWeightForge() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Listeners on the mod bus get lifecycle events such as common setup, while game events
        // like ticks and screens go to MinecraftForge.EVENT_BUS below.
        modEventBus.addListener(this::commonSetup);

        // 注册配置
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        // 注册事件总线
        MinecraftForge.EVENT_BUS.register(new WeightHandler()); // 负重逻辑
        // Registering the instance wires up its non-static @SubscribeEvent methods, here
        // onServerStarting. onInventoryScreenInit has no annotation, so it is added by method
        // reference, and its parameter type picks the event.
        MinecraftForge.EVENT_BUS.register(this);                // 服务器事件
        MinecraftForge.EVENT_BUS.addListener(this::onInventoryScreenInit); // 注册物品栏按钮
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("[DAWeightForge] Common setup complete");
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("[DAWeightForge] Server is starting");
    }

    /**
     * Runs after any screen finishes its init, but only InventoryScreen gets the 20 by 20 button.
     * The button sits at offsets 150 and 5 from the container's left and top, so it follows the
     * GUI. Clicking it opens WeightGuiScreen with the inventory as its parent, so that the Back
     * button can return there.
     */
    private void onInventoryScreenInit(ScreenEvent.Init.Post event) {
        Screen screen = event.getScreen();
        if (screen instanceof InventoryScreen invScreen) {
            event.addListener(
                    Button.m_253074_(
                                    Component.m_237113_(""),
                                    btn -> Minecraft.m_91087_().m_91152_(new WeightGuiScreen(invScreen))
                            )
                            .m_252987_(invScreen.getGuiLeft() + 150, invScreen.getGuiTop() + 5, 20, 20)
                            .m_253136_()
            );
        }
    }

    /**
     * A static subscriber on the mod bus that is loaded only on the client dist, so the overlay
     * class is only referenced on the client.
     */
    @Mod.EventBusSubscriber(modid = MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Registering the class rather than an instance binds only static @SubscribeEvent
            // methods, which is why onRenderOverlay is static.
            MinecraftForge.EVENT_BUS.register(ShulkerHudOverlay.class);
            LOGGER.info("[DAWeightForge] Client setup complete");
        }
    }
}
