// Stand-in for Cloth Config's entry builder.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.IntSliderBuilder;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;
import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
	public SubCategoryBuilder startSubCategory(Component fieldName) {
		return new SubCategoryBuilder(fieldName);
	}

	/**
	 * Returns the entry itself, while Cloth Config's builder makes a separate slider entry.
	 */
	public IntSliderBuilder startIntSlider(Component fieldName, int value, int min, int max) {
		return new IntSliderBuilder(fieldName, value, min, max);
	}
}
