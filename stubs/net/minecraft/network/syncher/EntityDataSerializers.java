// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializers: the one value type the mod syncs.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {
    };
}
