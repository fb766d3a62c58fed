// Stand-in for the game's client: opening a screen fires AFTER_INIT, and a tick fires the open screen's tick event.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
	public Screen screen;

	public void setScreen(Screen screen) {
		this.screen = screen;
		ScreenEvents.AFTER_INIT.invoker().afterInit(this, screen, 854, 480);
	}

	public void tick() {
		if (screen != null) {
			ScreenEvents.afterTick(screen).invoker().afterTick(screen);
		}
	}
}
