/*
 * Builds a Cloth Config screen with two categories, each holding two groups of nine integer
 * sliders that edit the scale, rotation and translation of a config HandTransform. Each slider
 * shows the absolute pose, which is the vanilla baseline combined with the stored value, and
 * converts back when saved or synced. create must run before getOpenInstance or syncLiveValues are
 * useful: it clears liveSyncs, builds the entries and records the screen. Each slider also
 * registers a Runnable that writes its current position into the config field, so the client's
 * per-tick hook can apply unsaved slider state.
 */
package com.belvevel.config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * All state is static and shared between screen building and the client's tick hook, so only the
 * sliders of the most recently built screen are tracked.
 */
public final class BelveVelConfigScreen {
	/* Two-decimal precision for the scale sliders. */
	private static final int SCALE_PRECISION = 100; /* 100 sub-units per "1.0x" of scale. */

	/* Whole-number precision: rotation and translation sliders step by 1 display unit. */
	private static final int WHOLE_NUMBER_PRECISION = 1;

	/* Tracks the BelveVel config screen instance currently open (if any) so the client can push
	 * its slider values into the config fields each tick. */
	private static Screen openInstance;

	/**
	 * One write-back per slider, filled by floatSlider during create; a full build adds 36 (four
	 * groups of nine sliders).
	 */
	private static final List<Runnable> liveSyncs = new ArrayList<>();

	private BelveVelConfigScreen() {
	}

	/**
	 * Returns the screen built by the latest create call, or null before any build; the client
	 * compares it by identity with each newly initialised screen.
	 */
	public static Screen getOpenInstance() {
		return openInstance;
	}

	/**
	 * Runs each write-back in the order the sliders were added, copying their current positions
	 * into the HandTransform fields without going through the save consumers.
	 */
	public static void syncLiveValues() {
		for (Runnable sync : liveSyncs) {
			sync.run();
		}
	}

	public static Screen create(Screen parent) {
		BelveVelConfig config = BelveVelConfig.INSTANCE;
		// Clearing first drops the write-backs of a previous screen, whose entries would otherwise
		// keep writing their stale positions into the same config fields.
		liveSyncs.clear();

		ConfigBuilder builder = ConfigBuilder.create()
				.setParentScreen(parent)
				.setTitle(Component.translatable("belvevel.title"))
				.setSavingRunnable(BelveVelConfig::save);

		ConfigEntryBuilder eb = builder.entryBuilder();

		// The baseline passed with each group decides what the sliders display and what their
		// defaults are, so each group must pair with the matching vanilla pose.
		ConfigCategory handModel = builder.getOrCreateCategory(Component.translatable("belvevel.category.hand_model"));
		handModel.addEntry(handTransformGroup(eb, "belvevel.group.left_hand", config.leftHand, VanillaShieldTransforms.HOLD_LEFT));
		handModel.addEntry(handTransformGroup(eb, "belvevel.group.right_hand", config.rightHand, VanillaShieldTransforms.HOLD_RIGHT));

		ConfigCategory shieldBlock = builder.getOrCreateCategory(Component.translatable("belvevel.category.shield_block"));
		shieldBlock.addEntry(handTransformGroup(eb, "belvevel.group.shield_block_left", config.shieldBlockLeft, VanillaShieldTransforms.BLOCK_LEFT));
		shieldBlock.addEntry(handTransformGroup(eb, "belvevel.group.shield_block_right", config.shieldBlockRight, VanillaShieldTransforms.BLOCK_RIGHT));

		Screen screen = builder.build();
		// Recorded only after build, so the client's AFTER_INIT check can match this exact screen.
		openInstance = screen;

		return screen;
	}

	/**
	 * The getter and setter lambdas capture the given transform, so every slider in the group
	 * reads and writes that config object directly.
	 */
	private static AbstractConfigListEntry<?> handTransformGroup(
			ConfigEntryBuilder eb,
			String translationKeyPrefix,
			HandTransform transform,
			HandTransform baseline
	) {
		SubCategoryBuilder group = eb.startSubCategory(Component.translatable(translationKeyPrefix));

		// Scale sliders run from 0.00x to 5.00x in hundredths and multiply the baseline: with
		// baseline 1.25, a stored 1.0 shows 1.25, and moving to 2.50 stores 2.0.
		group.add(floatSlider(eb, translationKeyPrefix + ".scale_x",
				0.0f, 5.0f, SCALE_PRECISION, "x", baseline.scaleX, Combine.MULTIPLY,
				() -> transform.scaleX, v -> transform.scaleX = v
		));
		group.add(floatSlider(eb, translationKeyPrefix + ".scale_y",
				0.0f, 5.0f, SCALE_PRECISION, "x", baseline.scaleY, Combine.MULTIPLY,
				() -> transform.scaleY, v -> transform.scaleY = v
		));
		group.add(floatSlider(eb, translationKeyPrefix + ".scale_z",
				0.0f, 5.0f, SCALE_PRECISION, "x", baseline.scaleZ, Combine.MULTIPLY,
				() -> transform.scaleZ, v -> transform.scaleZ = v
		));

		// Rotation is additive in whole degrees from -360 to 360: with baseline rotationY 180, a
		// stored 0 shows 180°, and moving to 200 stores 20.
		group.add(floatSlider(eb, translationKeyPrefix + ".rotation_x",
				-360.0f, 360.0f, WHOLE_NUMBER_PRECISION, "°", baseline.rotationX, Combine.ADD,
				() -> transform.rotationX, v -> transform.rotationX = v
		));
		group.add(floatSlider(eb, translationKeyPrefix + ".rotation_y",
				-360.0f, 360.0f, WHOLE_NUMBER_PRECISION, "°", baseline.rotationY, Combine.ADD,
				() -> transform.rotationY, v -> transform.rotationY = v
		));
		group.add(floatSlider(eb, translationKeyPrefix + ".rotation_z",
				-360.0f, 360.0f, WHOLE_NUMBER_PRECISION, "°", baseline.rotationZ, Combine.ADD,
				() -> transform.rotationZ, v -> transform.rotationZ = v
		));

		// Translation is additive in sixteenths from -64 to 64: HOLD_RIGHT translationX -10 with a
		// stored 0 shows -10/16, and moving to -4 stores 6.
		group.add(floatSlider(eb, translationKeyPrefix + ".translation_x",
				-64.0f, 64.0f, WHOLE_NUMBER_PRECISION, "/16", baseline.translationX, Combine.ADD,
				() -> transform.translationX, v -> transform.translationX = v
		));
		group.add(floatSlider(eb, translationKeyPrefix + ".translation_y",
				-64.0f, 64.0f, WHOLE_NUMBER_PRECISION, "/16", baseline.translationY, Combine.ADD,
				() -> transform.translationY, v -> transform.translationY = v
		));
		group.add(floatSlider(eb, translationKeyPrefix + ".translation_z",
				-64.0f, 64.0f, WHOLE_NUMBER_PRECISION, "/16", baseline.translationZ, Combine.ADD,
				() -> transform.translationZ, v -> transform.translationZ = v
		));

		return group.build();
	}

	private enum Combine {
		ADD, MULTIPLY
	}

	/* Converts between a field's stored value and the slider's absolute displayed number: ADD
	 * fields (rotation/translation) are stored as the delta from vanilla's base (value - baseline)
	 * and displayed as the absolute result (baseline + delta); MULTIPLY fields (scale) are stored
	 * as the ratio from vanilla (value / baseline) and displayed as the absolute result
	 * (baseline * value). */
	private static AbstractConfigListEntry<?> floatSlider(
			ConfigEntryBuilder eb,
			String translationKey,
			float displayMin,
			float displayMax,
			int precision,
			String unitSuffix,
			float baseline,
			Combine combine,
			Supplier<Float> getter,
			Consumer<Float> setter
	) {
		// toDisplay and toStored are inverses of each other for the chosen Combine mode.
		Function<Float, Float> toDisplay = stored -> combine == Combine.ADD
				? baseline + stored
				: baseline * stored;
		Function<Float, Float> toStored = displayed -> combine == Combine.ADD
				? displayed - baseline
				: (baseline == 0 ? displayed : displayed / baseline);

		// The slider works in integers, the display value times precision rounded, so a scale of 0
		// to 5 becomes 0 to 500.
		int minInt = Math.round(displayMin * precision);
		int maxInt = Math.round(displayMax * precision);
		// Stored value to display value to integer: a stored scale of 1.0 with baseline 1.25 gives
		// 125.
		int valueInt = Math.round(toDisplay.apply(getter.get()) * precision);
		// The default is the baseline itself, so resetting a slider shows the vanilla pose and
		// stores a delta of 0 or a ratio of 1.0.
		int defaultInt = Math.round(baseline * precision);

		// Whole-number sliders print the integer and suffix, such as 180°; scale sliders divide by
		// precision, so 125 prints 1.25x.
		Function<Integer, Component> textGetter = precision == WHOLE_NUMBER_PRECISION
				? v -> Component.literal(v + unitSuffix)
				: v -> Component.literal(String.format("%.2f%s", v / (float) precision, unitSuffix));

		AbstractConfigListEntry<Integer> entry = eb.startIntSlider(
						Component.translatable(translationKey),
						valueInt,
						minInt,
						maxInt
				)
				.setDefaultValue(defaultInt)
				.setTextGetter(textGetter)
				.setSaveConsumer(v -> setter.accept(toStored.apply(v / (float) precision)))
				.build();

		// The same conversion applied to the slider's current, possibly unsaved, position.
		liveSyncs.add(() -> setter.accept(toStored.apply(entry.getValue() / (float) precision)));

		return entry;
	}
}
