// Stand-in for the game's item stack.
package net.minecraft.world.item;

public class ItemStack {
	private final Item item;

	public ItemStack(Item item) {
		this.item = item;
	}

	public boolean is(Item item) {
		return this.item == item;
	}
}
