// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializer: names the type of a synced value; nothing is written to bytes.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
