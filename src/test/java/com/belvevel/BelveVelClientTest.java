package com.belvevel;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.belvevel.config.BelveVelConfig;
import com.belvevel.config.BelveVelModMenuIntegration;
import com.belvevel.config.HandTransform;
import com.mojang.blaze3d.vertex.PoseStack;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.impl.builders.IntSliderBuilder;
import net.minecraft.client.Minecraft;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Surefire runs in target/, so the file is target/config/belvevel.json.
class BelveVelClientTest {
	private static final Path FILE = Path.of("config", "belvevel.json");

	@BeforeEach
	void start() throws Exception {
		Files.deleteIfExists(FILE);
		restart();
	}

	static void restart() {
		BelveVelConfig.INSTANCE = new BelveVelConfig();
		new BelveVelClient().onInitializeClient();
	}

	static ClothConfigScreen open() {
		return (ClothConfigScreen) new BelveVelModMenuIntegration().getModConfigScreenFactory().create(null);
	}

	static Map<String, IntSliderBuilder> sliders(ClothConfigScreen screen) {
		Map<String, IntSliderBuilder> sliders = new HashMap<>();
		screen.getCategories().forEach(category -> category.getEntries().forEach(group -> ((List<?>) group.getValue()).forEach(entry ->
				sliders.put(((IntSliderBuilder) entry).getFieldName().getString().substring(15), (IntSliderBuilder) entry))));
		return sliders;
	}

	@Test
	void startLoadsTheFileAndAnUnreadableOneLeavesTheIdentity() throws Exception {
		Files.createDirectories(FILE.getParent());
		Files.writeString(FILE, "{\"rightHand\": {\"scaleX\": 2.0}}");
		restart();
		assertEquals(2.0f, BelveVelConfig.INSTANCE.rightHand.scaleX);
		Files.writeString(FILE, "{\"rightHand\": [");
		restart();
		assertTrue(BelveVelConfig.INSTANCE.rightHand.isIdentity());
	}

	@Test
	void screenShowsTheVanillaPoseWithLabelsInTheLangFile() throws Exception {
		ClothConfigScreen screen = open();
		Map<String, IntSliderBuilder> sliders = sliders(screen);
		assertEquals(2, screen.getCategories().size());
		assertEquals(36, sliders.size());
		assertEquals("1.25x", sliders.get("right_hand.scale_x").getMessage().getString());
		assertEquals("180°", sliders.get("right_hand.rotation_y").getMessage().getString());
		assertEquals("-10/16", sliders.get("right_hand.translation_x").getMessage().getString());
		assertEquals(125, sliders.get("right_hand.scale_x").getDefaultValue());
		String lang = new String(getClass().getResourceAsStream("/assets/belvevel/lang/en_us.json").readAllBytes());
		sliders.keySet().forEach(key -> assertTrue(lang.contains("\"belvevel.group." + key + "\""), key));
	}

	@Test
	void onlyTheLatestScreenPushesItsSlidersEachTickWithoutSaving() {
		Minecraft client = new Minecraft();
		ClothConfigScreen first = open();
		ClothConfigScreen latest = open();
		client.setScreen(first);
		sliders(first).get("right_hand.scale_x").setValue(250);
		client.tick();
		assertEquals(1.0f, BelveVelConfig.INSTANCE.rightHand.scaleX);
		client.setScreen(latest);
		sliders(latest).get("right_hand.scale_x").setValue(250);
		client.tick();
		assertEquals(2.0f, BelveVelConfig.INSTANCE.rightHand.scaleX);
		assertFalse(Files.exists(FILE));
	}

	@Test
	void saveStoresTheChangeFromVanillaKeepsTheRestAndTheNextStartShowsIt() {
		HandTransform unchanged = BelveVelConfig.INSTANCE.shieldBlockLeft;
		unchanged.scaleY = 0.8f;
		unchanged.rotationZ = -30;
		unchanged.translationZ = 3;
		ClothConfigScreen screen = open();
		Map<String, IntSliderBuilder> sliders = sliders(screen);
		sliders.get("right_hand.scale_x").setValue(250);
		sliders.get("right_hand.rotation_y").setValue(90);
		sliders.get("right_hand.translation_x").setValue(-4);
		screen.saveAll();
		restart();
		HandTransform right = BelveVelConfig.INSTANCE.rightHand;
		HandTransform left = BelveVelConfig.INSTANCE.shieldBlockLeft;
		assertArrayEquals(new float[] {2, -90, 6, 0.8f, -30, 3},
				new float[] {right.scaleX, right.rotationY, right.translationX, left.scaleY, left.rotationZ, left.translationZ}, 1e-6f);
		assertEquals("2.50x", sliders(open()).get("right_hand.scale_x").getMessage().getString());
	}

	@Test
	void applyTranslatesInSixteenthsThenRotatesThenScales() {
		PoseStack poseStack = new PoseStack();
		new HandTransform(2, 1, 1, 0, 90, 0, 8, 0, 0).apply(poseStack);
		Matrix4f expected = new Matrix4f().translate(0.5f, 0, 0).rotateY((float) Math.toRadians(90)).scale(2, 1, 1);
		assertTrue(expected.equals(poseStack.last().pose(), 1e-6f));
	}
}
