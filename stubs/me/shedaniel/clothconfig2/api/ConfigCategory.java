// Stand-in for Cloth Config's category: the entries of one tab.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

public class ConfigCategory {
	private final List<AbstractConfigListEntry<?>> entries = new ArrayList<>();

	public void addEntry(AbstractConfigListEntry<?> entry) {
		entries.add(entry);
	}

	public List<AbstractConfigListEntry<?>> getEntries() {
		return entries;
	}
}
