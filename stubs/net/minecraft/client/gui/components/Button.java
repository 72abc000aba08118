// Stand-in for Button, its own builder.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    public Component message;
    public int x, y, width, height;
    private OnPress onPress;

    public static Button m_253074_(Component message, OnPress onPress) {
        Button button = new Button();
        button.message = message;
        button.onPress = onPress;
        return button;
    }

    public Button m_252987_(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * Returns the same object; the real builder makes a new Button.
     */
    public Button m_253136_() { return this; }

    public void press() { onPress.onPress(this); }

    public interface OnPress {
        void onPress(Button button);
    }
}
