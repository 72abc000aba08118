// Stand-in for Options: whether the GUI is hidden (F1).
package net.minecraft.client;

public class Options {
    public boolean f_92062_;
}
