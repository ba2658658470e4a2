// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour and its Properties.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public static class Properties {
        /**
         * Only three of the settings Minecraft's Properties holds are kept; strength, sound and
         * the rest are not modelled.
         */
        boolean air;
        boolean solid = true;
        ToIntFunction<BlockState> lightEmission = state -> 0;

        public static Properties of() {
            return new Properties();
        }

        public static Properties m_60926_(BlockBehaviour block) {
            Properties copy = new Properties();
            copy.air = block.properties.air;
            copy.solid = block.properties.solid;
            copy.lightEmission = block.properties.lightEmission;
            return copy;
        }

        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties air() {
            this.air = true;
            this.solid = false;
            return this;
        }

        /**
         * For blocks one walks through: fluids, torches, signs, buttons.
         */
        public Properties notSolid() {
            this.solid = false;
            return this;
        }
    }
}
