// Stand-in for Minecraft's net.minecraft.world.item.Item and its Properties.
package net.minecraft.world.item;

public class Item {
    /**
     * The properties are ignored.
     */
    public Item(Properties properties) {
    }

    public static class Properties {
        /**
         * Repairing is not simulated here.
         */
        public Properties setNoRepair() {
            return this;
        }
    }
}
