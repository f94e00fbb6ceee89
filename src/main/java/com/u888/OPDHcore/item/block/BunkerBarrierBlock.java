/*
 * A solid barrier block that stores a security level from 1 to 5 in its state. When a
 * creative-mode player crouches and uses the block on the server, the level moves up by one,
 * wrapping from 5 to 1. A breadth-first search then copies the new level onto adjacent barriers.
 * Collision is decided per entity: players whose persistent "BunkerLevel" value meets the block's
 * level, and tamed animals, get an empty collision shape. Every other entity gets a full cube, and
 * the outline always stays a full cube.
 */
package com.u888.OPDHcore.item.block;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BunkerBarrierBlock extends Block {
    
    // Güvenlik Seviyesi (1 en düşük, 5 en yüksek yetki ister)
    public static final IntegerProperty REQUIRED_LEVEL = IntegerProperty.m_61631_("level", 1, 5);

    public BunkerBarrierBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Newly placed barriers start at level 1, the lowest.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(REQUIRED_LEVEL, 1));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(REQUIRED_LEVEL);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Yaratıcı modda Shift + Sağ Tık yapan oyuncu seviyeyi değiştirir
        if (!level.f_46443_ && player.m_7500_() && player.m_6047_()) {
            int currentLevel = state.m_61143_(REQUIRED_LEVEL);
            // The cycle works like this: 3 becomes 4, and 5 wraps to 1.
            int newLevel = currentLevel == 5 ? 1 : currentLevel + 1;
            
            // Mevcut bloğu güncelle
            level.m_7731_(pos, state.m_61124_(REQUIRED_LEVEL, newLevel), 3);

            // Bağlı (bitişik) bunker bloklarını bul ve güncelle
            updateConnectedBlocks(level, pos, newLevel);

            // The true flag shows the message above the hotbar rather than in chat.
            player.m_5661_(Component.m_237113_("§a[Bunker] Güvenlik Seviyesi Güncellendi: §eSeviye " + newLevel), true);
            return InteractionResult.SUCCESS;
        }
        return super.m_6227_(state, level, pos, player, hand, hit);
    }

    /**
     * Flood-fills through the six face neighbours, starting from the clicked block, and writes
     * newLevel into each connected barrier whose level differs. Barriers already at newLevel are
     * neither changed nor expanded, so they break the chain. In a row A-B-C where B already holds
     * the new level, C is not reached through B.
     */
    private void updateConnectedBlocks(Level level, BlockPos startPos, int newLevel) {
        Queue<BlockPos> queue = new LinkedList<>();
        Set<BlockPos> visited = new HashSet<>();
        queue.add(startPos);
        visited.add(startPos);

        // The cap counts positions taken from the queue, not writes. Neighbours are written as
        // they are queued, so one run of the loop can change more than 100 blocks.
        int maxBlocksToUpdate = 100; // Islenecek blok sayisi siniri
        int count = 0;

        while (!queue.isEmpty() && count < maxBlocksToUpdate) {
            BlockPos currentPos = queue.poll();
            count++;

            for (Direction dir : Direction.values()) {
                BlockPos neighborPos = currentPos.m_121945_(dir);
                // visited holds only the start block and barriers that were queued, so none of
                // them is processed twice.
                if (!visited.contains(neighborPos)) {
                    BlockState neighborState = level.m_8055_(neighborPos);
                    // Eger bitisikteki blok da bir bunker bariyeri ise ve seviyesi yeni seviyeden farkliysa guncelle
                    if (neighborState.m_60713_(this) && neighborState.m_61143_(REQUIRED_LEVEL) != newLevel) {
                        level.m_7731_(neighborPos, neighborState.m_61124_(REQUIRED_LEVEL, newLevel), 3);
                        queue.add(neighborPos);
                        visited.add(neighborPos);
                    }
                }
            }
        }
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Sekil her zaman tam blok; gecilebilirlik asagidaki m_5939_ metodunda dinamik olarak belirlenir.
        return Shapes.m_83144_();
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Only entity contexts can pass; any other context gets a full block.
        if (context instanceof EntityCollisionContext entityContext) {
            Entity entity = entityContext.m_193113_();
            // Yeterli seviyedeki oyuncular ve evcil hayvanlar gecebilir
            if (entity instanceof Player player) {
                // A player with no stored "BunkerLevel" reads as 0 and is blocked even at level 1.
                // For example, a stored 3 passes levels 1 to 3 and is blocked by 4 and 5.
                int playerLevel = player.getPersistentData().m_128451_("BunkerLevel");
                int reqLevel = state.m_61143_(REQUIRED_LEVEL);
                if (playerLevel >= reqLevel) {
                    return Shapes.m_83040_(); // Seviye yetiyorsa boş (geçilebilir)
                }
            } else if (entity instanceof TamableAnimal pet && pet.m_21824_()) {
                // Evcil hayvanlar gecebilir
                return Shapes.m_83040_(); 
            }
        }
        return Shapes.m_83144_(); // Engelle!
    }
}
