// Stand-in for Minecraft's net.minecraft.world.level.block.entity.SignBlockEntity: a sign's front and back text.
package net.minecraft.world.level.block.entity;

import java.util.function.UnaryOperator;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
    private SignText frontText = new SignText();
    private SignText backText = new SignText();

    public SignBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    /**
     * Marks nothing changed and sends no block update, as Minecraft's sign does after a change.
     */
    public boolean m_277073_(UnaryOperator<SignText> updater, boolean front) {
        if (front) frontText = updater.apply(frontText);
        else backText = updater.apply(backText);
        return true;
    }

    public SignText getFrontText() {
        return frontText;
    }
}
