// Stand-in for Cloth Config's int slider builder, and its slider (the default goes undrawn).
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;
import java.util.function.Function;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.network.chat.Component;

public class IntSliderBuilder implements AbstractConfigListEntry<Integer> {
	private final Component fieldName;
	private final int min;
	private final int max;
	private int value;
	private Function<Integer, Component> textGetter;
	private Consumer<Integer> saveConsumer;

	public IntSliderBuilder(Component fieldName, int value, int min, int max) {
		this.fieldName = fieldName;
		this.min = min;
		this.max = max;
		setValue(value);
	}

	public IntSliderBuilder setDefaultValue(int defaultValue) {
		return this;
	}

	public IntSliderBuilder setTextGetter(Function<Integer, Component> textGetter) {
		this.textGetter = textGetter;
		return this;
	}

	public IntSliderBuilder setSaveConsumer(Consumer<Integer> saveConsumer) {
		this.saveConsumer = saveConsumer;
		return this;
	}

	public IntSliderBuilder build() {
		return this;
	}

	public Component getFieldName() {
		return fieldName;
	}

	public Component getMessage() {
		// With no text getter this throws, while Cloth Config falls back to its own default label.
		return textGetter.apply(value);
	}

	@Override
	public Integer getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = Math.max(min, Math.min(max, value));
	}

	@Override
	public void save() {
		// An unset save consumer throws here, while Cloth Config skips it when it is null.
		saveConsumer.accept(value);
	}
}
