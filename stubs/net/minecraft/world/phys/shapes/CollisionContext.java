// Stand-in for Minecraft's CollisionContext.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

/**
 * Declares no queries, unlike Minecraft's.
 */
public interface CollisionContext {
    static CollisionContext of(Entity entity) { return new EntityCollisionContext(entity); }
    static CollisionContext empty() { return new EntityCollisionContext(null); }
}
