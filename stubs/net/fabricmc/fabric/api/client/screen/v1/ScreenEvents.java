// Stand-in for Fabric API's screen events; a screen has its own tick and remove events.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public final class ScreenEvents {
	public static final Event<AfterInit> AFTER_INIT = new Event<>(listeners -> (client, screen, width, height) ->
			listeners.forEach(listener -> listener.afterInit(client, screen, width, height)));

	/**
	 * Keyed by screen and accepts null as a key, while Fabric API keeps these events on each
	 * screen and rejects null.
	 */
	private static final Map<Screen, Event<AfterTick>> AFTER_TICK = new WeakHashMap<>();
	private static final Map<Screen, Event<Remove>> REMOVE = new WeakHashMap<>();

	public static Event<AfterTick> afterTick(Screen screen) {
		return AFTER_TICK.computeIfAbsent(screen, s -> new Event<>(listeners -> ticked ->
				listeners.forEach(listener -> listener.afterTick(ticked))));
	}

	public static Event<Remove> remove(Screen screen) {
		return REMOVE.computeIfAbsent(screen, s -> new Event<>(listeners -> removed ->
				listeners.forEach(listener -> listener.onRemove(removed))));
	}

	public interface AfterInit {
		void afterInit(Minecraft client, Screen screen, int scaledWidth, int scaledHeight);
	}

	public interface AfterTick {
		void afterTick(Screen screen);
	}

	public interface Remove {
		void onRemove(Screen screen);
	}
}
