// Stand-in for the game's client: it opens and ticks screens.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
	public Screen screen;

	public void setScreen(Screen screen) {
		ScreenEvents.remove(this.screen).invoker().onRemove(this.screen);
		this.screen = screen;
		ScreenEvents.AFTER_INIT.invoker().afterInit(this, screen, 854, 480);
	}

	public void tick() {
		ScreenEvents.afterTick(screen).invoker().afterTick(screen);
	}
}
