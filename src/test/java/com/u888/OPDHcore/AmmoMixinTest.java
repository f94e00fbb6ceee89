/*
 * Checks the ammo behaviour the mod adds to Superb Warfare's AmmoConsumer, GunItem and GunData by
 * calling those methods directly. init returns a consumer's stack after init(); gun wraps an
 * antizin stack, with its tag text parsed when given, into GunData with a 30-round magazine and
 * the given rounds.
 */
package com.u888.OPDHcore;

import static org.junit.jupiter.api.Assertions.*;

import com.atsuishio.superbwarfare.data.gun.AmmoConsumer;
import com.atsuishio.superbwarfare.data.gun.AmmoConsumer.AmmoConsumeType;
import com.atsuishio.superbwarfare.data.gun.GunData;
import com.atsuishio.superbwarfare.data.gun.ShootParameters;
import com.atsuishio.superbwarfare.item.gun.GunItem;
import com.u888.OPDHcore.core.init.ItemInit;
import java.util.List;
import net.minecraft.nbt.TagParser;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class AmmoMixinTest {
    /**
     * Reading Game.MAIN loads the mod once, so ItemInit entries exist before any test uses them.
     */
    static final loader.Main GAME = Game.MAIN;

    final GunItem gun = new GunItem(new Item.Properties());
    final Player player = new Player(new Level(false));

    static ItemStack init(AmmoConsumeType type, String ammo) {
        AmmoConsumer consumer = new AmmoConsumer(type, ammo);
        consumer.init();
        return consumer.stack();
    }

    static GunData gun(int ammo, String tag) {
        ItemStack stack = new ItemStack(ItemInit.ANTIZIN.get());
        // With null the stack gets no tag, so tests can see whether the code under test adds one.
        stack.m_41751_(tag == null ? null : TagParser.m_129359_(tag));
        GunData data = new GunData(stack, 30);
        data.ammo.set(ammo);
        return data;
    }

    @Test
    void itemAmmoWrittenAsIdWithNbtGivesThatItemWithTheTag() {
        ItemStack stack = init(AmmoConsumeType.ITEM, "opdhcore:dirty_leather{Foo:1b}");
        assertEquals(List.of(ItemInit.DIRTY_LEATHER.get(), 1, 1), List.of(stack.getItem(), stack.getCount(), stack.m_41783_().m_128451_("Foo")));
    }

    @Test
    void ammoThatCannotBeReadLeavesTheStack() {
        // An unknown item, an invalid id and unclosed NBT text must each leave the consumer's
        // starting stack.
        for (String ammo : new String[] {"opdhcore:nothing", "Bad Id{Foo:1b}", "opdhcore:nothing{Foo:1b}", "opdhcore:dirty_leather{Foo:"}) {
            assertTrue(init(AmmoConsumeType.ITEM, ammo).m_41619_(), ammo);
        }
        assertFalse(init(AmmoConsumeType.ITEM, "opdhcore:antizin").m_41782_());
        // Reading an id with NBT applies only to ITEM consumers; PLAYER_AMMO keeps its starting
        // stack.
        assertTrue(init(AmmoConsumeType.PLAYER_AMMO, "opdhcore:dirty_leather{Foo:1b}").m_41619_());
    }

    @Test
    void gunInitTakesTheStacksAmmoWhenItHasOne() {
        // The stack's Ammo of 9 replaces the data's 3; a stack without Ammo keeps 3.
        GunData data = gun(3, "{Ammo:9}"), without = gun(3, "{}");
        gun.init(data);
        gun.init(without);
        assertEquals(List.of(9, 3), List.of(data.ammo.get(), without.ammo.get()));
    }

    @Test
    void shootingTakesOneRoundFromDataAndStack() {
        GunData data = gun(5, null);
        gun.shoot(new ShootParameters(player, data));
        // One shot from 5 rounds leaves 4 in GunData and writes 4 to the stack's Ammo.
        assertEquals(List.of(4, 4), List.of(data.ammo.get(), data.stack().m_41783_().m_128451_("Ammo")));
    }

    @Test
    void shootingAtZeroTakesNothingAndCreativeGetsAmmoZeroWritten() {
        // At zero rounds a survival shot writes nothing, while a creative shot writes Ammo 0.
        GunData data = gun(0, null);
        gun.shoot(new ShootParameters(player, data));
        assertEquals(0, data.ammo.get());
        assertFalse(data.stack().m_41783_().m_128441_("Ammo"));
        player.setCreative(true);
        gun.shoot(new ShootParameters(player, data));
        assertTrue(data.stack().m_41783_().m_128441_("Ammo"));
        assertEquals(0, data.stack().m_41783_().m_128451_("Ammo"));
        data = gun(5, null);
        // A shooter that is not a Player changes neither the rounds nor the stack.
        gun.shoot(new ShootParameters(new Entity(player.m_9236_()), data));
        assertEquals(5, data.ammo.get());
        assertFalse(data.stack().m_41782_());
    }

    @Test
    void afterShootingTheTaggedStackFollowsGunData() {
        GunData data = gun(7, "{Ammo:9}");
        // GunData's 7 overwrites the stack's Ammo of 9, while an untagged stack stays untagged.
        gun.afterShoot(new ShootParameters(player, data));
        assertEquals(7, data.stack().m_41783_().m_128451_("Ammo"));
        data = gun(7, null);
        gun.afterShoot(new ShootParameters(player, data));
        assertFalse(data.stack().m_41782_());
    }

    @Test
    void reloadingWritesTheRefilledAmmo() {
        GunData data = gun(2, null);
        // Refilling to the magazine size of 30 must also write 30 to the stack.
        data.reloadAmmo(player, false);
        assertEquals(30, data.stack().m_41783_().m_128451_("Ammo"));
    }
}
