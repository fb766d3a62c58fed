// Stand-in for Cloth Config's entry: a value that save() hands on.
package me.shedaniel.clothconfig2.api;

public interface AbstractConfigListEntry<T> {
	T getValue();

	void save();
}
