// Stand-in for the game's vertex buffers: nothing is drawn.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
