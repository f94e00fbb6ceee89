// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;

public class BlockPlaceContext {
    private final Player player;
    public BlockPlaceContext(Player player) { this.player = player; }
    /**
     * Unlike Minecraft, which gives north when there is no player, a null player throws here.
     */
    public Direction m_8125_() { return player.getDirection(); }
}
