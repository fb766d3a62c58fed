package com.belvevel;

import com.belvevel.config.BelveVelConfig;
import com.belvevel.config.BelveVelConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client entry point: loads the config and hooks live slider updates into the config screen.
 */
public class BelveVelClient implements ClientModInitializer {
	public static final String MOD_ID = "belvevel";
	public static final Logger LOGGER = LoggerFactory.getLogger("BelveVel");

	@Override
	public void onInitializeClient() {
		// Loaded at startup so the config fields hold their saved values before the config screen
		// reads them.
		BelveVelConfig.load();

		// While the open screen IS the BelveVel config screen, push the current slider values
		// into the config fields each tick so changes are visible before saving.
		ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
			// Identity check: only the screen returned by the latest create() gets the per-tick
			// hook, and every other screen is left alone.
			if (screen == BelveVelConfigScreen.getOpenInstance()) {
				ScreenEvents.afterTick(screen)
						.register(s -> BelveVelConfigScreen.syncLiveValues());
				// Closing drops what was not saved.
				ScreenEvents.remove(screen).register(s -> BelveVelConfig.load());
			}
		});

		LOGGER.info("BelveVel loaded - open Mods -> BelveVel -> Config (via ModMenu) to adjust sliders.");
	}
}
