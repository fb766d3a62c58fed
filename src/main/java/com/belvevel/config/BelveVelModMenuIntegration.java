/*
 * Gives Mod Menu a factory that builds the BelveVel config screen on top of Mod Menu's own screen
 * as its parent.
 */
package com.belvevel.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class BelveVelModMenuIntegration implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return BelveVelConfigScreen::create;
	}
}
