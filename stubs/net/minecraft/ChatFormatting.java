// Stand-in for Minecraft's net.minecraft.ChatFormatting: the text styles the mod uses.
package net.minecraft;

/**
 * This stub has only two styles; the real enum has many more.
 */
public enum ChatFormatting {
    DARK_RED, BOLD
}
