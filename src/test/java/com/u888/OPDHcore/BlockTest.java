/*
 * Exercises the mod's blocks on in-memory levels: the plate with its block entity and renderer,
 * the toilet paper set's shapes and turning, the bunker barrier's levels and collision, the
 * invisible platform and the medicine box. place gives the block a BlockPlaceContext for the test
 * player and stores the state it returns; use puts a stack in a player's main hand and calls the
 * block at POS; onPlate reads slot 0 of the plate entity's handler. Each test gets a new
 * server-side level and player.
 */
package com.u888.OPDHcore;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.u888.OPDHcore.core.init.BlockEntityInit;
import com.u888.OPDHcore.core.init.BlockInit;
import com.u888.OPDHcore.core.init.ItemInit;
import com.u888.OPDHcore.item.block.BunkerBarrierBlock;
import com.u888.OPDHcore.item.block.PlateBlock;
import com.u888.OPDHcore.item.block.PlateBlockEntity;
import java.util.List;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import org.junit.jupiter.api.Test;

class BlockTest {
    static final loader.Main GAME = Game.MAIN;
    static final BlockPos POS = new BlockPos(1, 64, -2);
    /**
     * false makes a server-side level; tests build client ones with new Level(true) where the two
     * sides differ.
     */
    final Level level = new Level(false);
    final Player player = new Player(level);

    BlockState place(Level in, BlockPos pos, Block block) {
        in.m_7731_(pos, block.m_5573_(new BlockPlaceContext(player)), 3);
        return in.m_8055_(pos);
    }

    InteractionResult use(Level in, Player who, ItemStack held) {
        who.m_21008_(InteractionHand.MAIN_HAND, held);
        return in.m_8055_(POS).m_60734_().m_6227_(in.m_8055_(POS), in, POS, who, InteractionHand.MAIN_HAND, null);
    }

    ItemStack onPlate(Level in) {
        return ((PlateBlockEntity) in.m_7702_(POS)).getItemHandler().getStackInSlot(0);
    }

    static ItemStack antizin(int count) {
        return new ItemStack(ItemInit.ANTIZIN.get(), count);
    }

    @Test
    void plateTakesOneItemAndGivesItBack() {
        // The plate takes the direction the player faces, here EAST.
        player.setDirection(Direction.EAST);
        assertEquals(Direction.EAST, place(level, POS, BlockInit.PLATE.get()).m_61143_(PlateBlock.FACING));
        ItemStack held = antizin(10);
        // From a stack of 10 the server moves exactly one item onto the plate and answers CONSUME,
        // leaving 9.
        assertEquals(InteractionResult.CONSUME, use(level, player, held));
        assertEquals(List.of(9, 1), List.of(held.getCount(), onPlate(level).getCount()));
        // An occupied plate takes no second item: the answer is PASS and the hand stays at 9.
        assertEquals(InteractionResult.PASS, use(level, player, held));
        assertEquals(9, held.getCount());
        // An empty hand takes the item back and empties the plate; with both empty the answer is
        // PASS.
        assertEquals(InteractionResult.CONSUME, use(level, player, ItemStack.f_41583_));
        assertSame(ItemInit.ANTIZIN.get(), player.m_21120_(InteractionHand.MAIN_HAND).getItem());
        assertTrue(onPlate(level).m_41619_());
        assertEquals(InteractionResult.PASS, use(level, player, ItemStack.f_41583_));
    }

    @Test
    void plateOnClientAnswersAlikeAndCreativeKeepsTheHand() {
        // On a client level use answers SUCCESS but leaves the plate empty, so only the server
        // moves items.
        Level client = new Level(true);
        place(client, POS, BlockInit.PLATE.get());
        ItemStack held = antizin(10);
        assertEquals(InteractionResult.SUCCESS, use(client, new Player(client), held));
        assertTrue(onPlate(client).m_41619_());
        place(level, POS, BlockInit.PLATE.get());
        // A creative player puts one item on the plate and keeps all 10 in hand.
        player.setCreative(true);
        use(level, player, held);
        assertEquals(List.of(10, 1), List.of(held.getCount(), onPlate(level).getCount()));
    }

    @Test
    void plateDropsItsItemWhenReplacedAndKeepsItWhenTurned() {
        BlockState state = place(level, POS, BlockInit.PLATE.get());
        use(level, player, antizin(3));
        // Changing only FACING keeps the block entity and its item, and drops nothing.
        level.m_7731_(POS, state.m_61124_(PlateBlock.FACING, Direction.WEST), 3);
        assertEquals(List.of(), level.drops);
        assertEquals(1, onPlate(level).getCount());
        // Replacing the plate with another block drops its item at the plate's coordinates and
        // removes the block entity.
        level.m_7731_(POS, BlockInit.MEDICINE_BOX.get().m_49966_(), 3);
        // Building the expected Drop from the recorded stack makes this compare only x, y and z;
        // the next line checks the stack.
        assertEquals(new Level.Drop(1, 64, -2, level.drops.get(0).stack()), level.drops.get(0));
        assertEquals("1 opdhcore:antizin", level.drops.get(0).stack().toString());
        assertNull(level.m_7702_(POS));
    }

    @Test
    void plateSavesSyncsAndSharesItsHandler() {
        place(level, POS, BlockInit.PLATE.get());
        PlateBlockEntity plate = (PlateBlockEntity) level.m_7702_(POS);
        use(level, player, antizin(2));
        // One insertion counts one change and, on the server, records one block update for POS.
        assertEquals(1, plate.changes);
        assertEquals(List.of(POS), level.blockUpdates);
        CompoundTag saved = plate.m_5995_();
        assertEquals(saved, ((ClientboundBlockEntityDataPacket) plate.m_58483_()).tag());
        PlateBlockEntity loaded = new PlateBlockEntity(POS, plate.m_58900_());
        // A new entity given the saved tag keeps its item even after m_142466_ with an empty
        // CompoundTag.
        loaded.handleUpdateTag(saved);
        loaded.m_142466_(new CompoundTag());
        assertEquals("1 opdhcore:antizin", loaded.getItemHandler().getStackInSlot(0).toString());
        // The slot holds one item at most, so all 10 offered come back.
        assertEquals(10, loaded.getItemHandler().insertItem(0, antizin(10), false).getCount());
        Level client = new Level(true);
        place(client, POS, BlockInit.PLATE.get());
        ((PlateBlockEntity) client.m_7702_(POS)).getItemHandler().setStackInSlot(0, antizin(1));
        // On a client a change is still counted but no block update is recorded.
        assertEquals(1, ((PlateBlockEntity) client.m_7702_(POS)).changes);
        assertEquals(List.of(), client.blockUpdates);
        // The capability yields the very handler getItemHandler returns, and none after
        // invalidateCaps.
        assertSame(plate.getItemHandler(), plate.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().get());
        plate.invalidateCaps();
        assertFalse(plate.getCapability(ForgeCapabilities.ITEM_HANDLER, null).isPresent());
    }

    @Test
    @SuppressWarnings("unchecked")
    void plateRendererDrawsTheItemSmallAtTheCentre() {
        place(level, POS, BlockInit.PLATE.get());
        ItemRenderer items = new ItemRenderer();
        var renderer = ((BlockEntityRendererProvider<PlateBlockEntity>) GAME.renderers.blockEntityRenderers
                .get(BlockEntityInit.PLATE_BE.get())).create(new BlockEntityRendererProvider.Context(items));
        PoseStack pose = new PoseStack();
        PlateBlockEntity plate = (PlateBlockEntity) level.m_7702_(POS);
        // An empty plate draws nothing.
        renderer.m_6922_(plate, 0, pose, null, 15, 7);
        assertEquals(List.of(), items.calls);
        use(level, player, antizin(1));
        renderer.m_6922_(plate, 0, pose, null, 15, 7);
        // With an item the renderer draws it once in FIXED context, passing the last two
        // arguments, 15 and 7, through unchanged, at pose (0.5, 0.045, 0.5) with half scale:
        // centred and 0.045 of a block up.
        assertEquals(List.of(new ItemRenderer.Call(onPlate(level), ItemDisplayContext.FIXED, 15, 7,
                new PoseStack.Pose(0.5, 0.045, 0.5, 0.5, 0.5, 0.5), null, level, (int) POS.m_121878_())), items.calls);
        // The renderer must pop what it pushes, so the caller's stack ends at depth 1 with the
        // identity pose.
        assertEquals(List.of(new PoseStack().last(), 1), List.of(pose.last(), pose.depth()));
    }

    @Test
    void toiletPaperFacesThePlayerWithItsBoxAndTurns() {
        // A player looking SOUTH gives the set FACING SOUTH, as the mirror check below shows.
        player.setDirection(Direction.SOUTH);
        BlockState state = place(level, POS, BlockInit.TOILET_PAPER_SET.get());
        Block block = state.m_60734_();
        assertEquals(Block.m_49796_(4.368, 5.216, 10.58, 11.408, 10.24, 16.692), block.m_5940_(state, level, POS, null));
        BlockState east = state.m_60717_(Rotation.COUNTERCLOCKWISE_90);
        // The east box follows from the south one: its first range 10.58 to 16.692 is the south
        // third range, and its third range is 16 minus the south first range, 16 − 11.408 = 4.592
        // to 16 − 4.368 = 11.632; the middle range stays.
        assertEquals(Block.m_49796_(10.580, 5.216, 4.592, 16.692, 10.24, 11.632), block.m_5939_(east, level, POS, null));
        // A LEFT_RIGHT mirror turns SOUTH into NORTH.
        assertEquals(Direction.NORTH, block.m_6943_(state, Mirror.LEFT_RIGHT).m_61143_(PlateBlock.FACING));
    }

    static Player sneakingCreative(Player who) {
        who.setCreative(true);
        who.setShiftKeyDown(true);
        return who;
    }

    int barrierLevel(Level in, BlockPos pos) {
        return in.m_8055_(pos).m_61143_(BunkerBarrierBlock.REQUIRED_LEVEL);
    }

    @Test
    void creativeSneakingPlayerRaisesTheLevelOfConnectedBarriers() {
        // beyond lies two blocks over above, with the plate placed in the block between them.
        BlockPos above = POS.m_121945_(Direction.UP), beyond = above.m_121945_(Direction.UP).m_121945_(Direction.UP);
        for (BlockPos pos : List.of(POS, above, beyond)) {
            place(level, pos, BlockInit.BUNKER_BARRIER.get());
        }
        place(level, above.m_121945_(Direction.UP), BlockInit.PLATE.get());
        // A sneaking creative player with an empty hand raises the barrier used and the barrier
        // connected to it from 1 to 2; the plate breaks the chain, so beyond stays at 1, and the
        // player gets one message, flagged true, naming level 2.
        assertEquals(InteractionResult.SUCCESS, use(level, sneakingCreative(player), ItemStack.f_41583_));
        assertEquals(List.of(2, 2, 1), List.of(barrierLevel(level, POS), barrierLevel(level, above), barrierLevel(level, beyond)));
        assertEquals(List.of(new Player.Message(Component.m_237113_("§a[Bunker] Güvenlik Seviyesi Güncellendi: §eSeviye 2"), true)),
                player.messages);
        // Four more uses bring above from 2 back round to 1.
        for (int i = 0; i < 4; i++) {
            use(level, player, ItemStack.f_41583_);
        }
        assertEquals(1, barrierLevel(level, above));
        player.setCreative(false);
        // Outside creative the same sneaking use answers PASS.
        assertEquals(InteractionResult.PASS, use(level, player, ItemStack.f_41583_));
        Level client = new Level(true);
        place(client, POS, BlockInit.BUNKER_BARRIER.get());
        // On a client it answers PASS and leaves the level at 1, the placed default.
        assertEquals(InteractionResult.PASS, use(client, sneakingCreative(new Player(client)), ItemStack.f_41583_));
        assertEquals(1, barrierLevel(client, POS));
    }

    @Test
    void barrierLetsThroughPlayersOfItsLevelAndTamedAnimals() {
        BlockState state = BlockInit.BUNKER_BARRIER.get().m_49966_().m_61124_(BunkerBarrierBlock.REQUIRED_LEVEL, 3);
        Block barrier = state.m_60734_();
        // The player's persistent BunkerLevel 3 matches the barrier's REQUIRED_LEVEL, so collision
        // is empty.
        player.getPersistentData().m_128405_("BunkerLevel", 3);
        assertTrue(barrier.m_5939_(state, level, POS, CollisionContext.of(player)).isEmpty());
        player.getPersistentData().m_128405_("BunkerLevel", 2);
        TamableAnimal pet = new TamableAnimal(level);
        // At BunkerLevel 2, an untamed pet, a plain entity and an empty context all meet a full
        // cube.
        for (CollisionContext blocked : List.of(CollisionContext.of(player), CollisionContext.of(pet),
                CollisionContext.of(new Entity(level)), CollisionContext.empty())) {
            assertEquals(Shapes.m_83144_(), barrier.m_5939_(state, level, POS, blocked));
        }
        pet.setTame(true);
        // A tamed pet passes through, though the m_5940_ shape stays a full cube for it.
        assertTrue(barrier.m_5939_(state, level, POS, CollisionContext.of(pet)).isEmpty());
        assertEquals(Shapes.m_83144_(), barrier.m_5940_(state, level, POS, CollisionContext.of(pet)));
    }

    @Test
    void invisiblePlatformIsNotDrawnButStoodOn() {
        BlockState state = BlockInit.INVISIBLE_PLATFORM.get().m_49966_();
        assertEquals(RenderShape.INVISIBLE, state.m_60734_().m_7514_(state));
        // Collision is a full cube for a player although nothing is drawn; the state gives off no
        // light.
        assertEquals(Shapes.m_83144_(), state.m_60734_().m_5939_(state, level, POS, CollisionContext.of(player)));
        assertEquals(0, state.getLightEmission());
    }

    @Test
    void medicineBoxDirtyLeatherAndAntizinAreUsable() {
        // MEDICINE_BOX_ITEM is the block item for MEDICINE_BOX.
        assertSame(BlockInit.MEDICINE_BOX.get(), ((BlockItem) ItemInit.MEDICINE_BOX_ITEM.get()).getBlock());
        assertEquals(InteractionResult.PASS, use(level, player, antizin(1)));
        place(level, POS, BlockInit.MEDICINE_BOX.get());
        assertTrue(level.m_8055_(POS).m_60713_(BlockInit.MEDICINE_BOX.get()));
        // Dirty leather stacks to 64, antizin to 16.
        assertEquals(List.of(64, 16), List.of(ItemInit.DIRTY_LEATHER.get().getMaxStackSize(), antizin(1).getItem().getMaxStackSize()));
    }
}
