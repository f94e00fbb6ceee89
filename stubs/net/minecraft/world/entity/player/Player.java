// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public record Message(Component text, boolean actionBar) {}
    public final List<Message> messages = new ArrayList<>();
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    private boolean creative;
    public Player(Level level) { super(level); }
    public void setCreative(boolean creative) { this.creative = creative; abilities.f_35937_ = creative; }
    public boolean m_7500_() { return creative; }
    public Abilities m_150110_() { return abilities; }
    public Inventory m_150109_() { return inventory; }
    /**
     * Stores each message, while Minecraft's base Player ignores it and only its server and client
     * subclasses deliver it.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(new Message(message, actionBar)); }
}
