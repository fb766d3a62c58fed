// Stand-in for the game's first-person item renderer, the mixin's target: it draws nothing.
package net.minecraft.client.renderer;

public class ItemInHandRenderer {
}
