// Stand-in for ModMenu's config screen factory.
package com.terraformersmc.modmenu.api;

import net.minecraft.client.gui.screens.Screen;

public interface ConfigScreenFactory<S extends Screen> {
	S create(Screen parent);
}
