// Stand-in for the game's item registry: the shield alone.
package net.minecraft.world.item;

public class Items {
	public static final Item SHIELD = new Item();
}
