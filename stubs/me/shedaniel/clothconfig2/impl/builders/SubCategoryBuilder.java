// Stand-in for Cloth Config's sub-category builder, and the group it builds.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.network.chat.Component;

public class SubCategoryBuilder extends ArrayList<AbstractConfigListEntry<?>> implements AbstractConfigListEntry<List<AbstractConfigListEntry<?>>> {
	/**
	 * The name is dropped, while Cloth Config shows it as the group's heading.
	 */
	public SubCategoryBuilder(Component fieldName) {
	}

	public SubCategoryBuilder build() {
		return this;
	}

	@Override
	public List<AbstractConfigListEntry<?>> getValue() {
		return this;
	}

	@Override
	public void save() {
		forEach(AbstractConfigListEntry::save);
	}
}
