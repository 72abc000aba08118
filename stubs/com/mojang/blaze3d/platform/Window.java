// Stand-in for Window: GUI-scaled width m_85445_, height m_85446_.
package com.mojang.blaze3d.platform;

public record Window(int m_85445_, int m_85446_) {}
