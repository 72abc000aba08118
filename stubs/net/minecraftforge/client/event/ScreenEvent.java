// Stand-in for ScreenEvent.
package net.minecraftforge.client.event;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;

public class ScreenEvent {
    public static class Init {
        public record Post(Screen getScreen, Consumer<Button> addListener) {
            public void addListener(Button button) { addListener.accept(button); }
        }
    }
}
