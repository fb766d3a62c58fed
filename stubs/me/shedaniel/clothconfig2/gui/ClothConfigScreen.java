// Stand-in for Cloth Config's screen: Save saves every entry, then runs the saving runnable.
package me.shedaniel.clothconfig2.gui;

import java.util.Collection;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import net.minecraft.client.gui.screens.Screen;

public class ClothConfigScreen extends Screen {
	private final Collection<ConfigCategory> categories;
	private final Runnable savingRunnable;

	public ClothConfigScreen(Collection<ConfigCategory> categories, Runnable savingRunnable) {
		this.categories = categories;
		this.savingRunnable = savingRunnable;
	}

	public Collection<ConfigCategory> getCategories() {
		return categories;
	}

	public void saveAll() {
		categories.forEach(category -> category.getEntries().forEach(AbstractConfigListEntry::save));
		// Save leaves the screen open here, unlike Cloth Config's Save & Quit, which goes back to
		// the parent.
		savingRunnable.run();
	}
}
