/*
 * A plain item with no behaviour beyond Item; every property comes from the caller.
 */
package com.u888.OPDHcore.item;

import net.minecraft.world.item.Item;

public class AntizinItem extends Item {

    public AntizinItem(Item.Properties properties) {
        super(properties);
    }
}
