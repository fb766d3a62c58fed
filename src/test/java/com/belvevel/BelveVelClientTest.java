/*
 * Runs the client entrypoint and its config screen against the stubs, finds each slider by its
 * field name and checks the shield matrix that renderItem builds. Each test first deletes the
 * config file and runs the client init again. start() repeats that init to act like a restart.
 * open() builds another screen and puts its sliders into the shared map, so the map holds the
 * latest screen's sliders.
 */
package com.belvevel;

import static net.minecraft.client.main.Main.renderItem;
import static net.minecraft.world.item.ItemDisplayContext.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.belvevel.config.BelveVelConfig;
import com.belvevel.config.BelveVelModMenuIntegration;
import com.belvevel.config.HandTransform;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.impl.builders.IntSliderBuilder;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Surefire runs in target/, so the file is target/config/belvevel.json.
class BelveVelClientTest {
	private static final Path FILE = Path.of("config", "belvevel.json");
	private static final ItemStack SHIELD = new ItemStack(Items.SHIELD);
	private final Minecraft client = new Minecraft();
	private final Map<String, IntSliderBuilder> sliders = new HashMap<>();
	private ClothConfigScreen screen;

	@BeforeEach
	void firstStart() throws Exception {
		Files.deleteIfExists(FILE);
		start();
	}

	private void start() {
		new BelveVelClient().onInitializeClient();
		open();
	}

	private void open() {
		screen = (ClothConfigScreen) new BelveVelModMenuIntegration().getModConfigScreenFactory().create(null);
		// Each category holds groups that are lists of sliders, and substring(15) cuts the
		// 15-character "belvevel.group." prefix, so a slider is found by a name such as
		// right_hand.scale_x.
		screen.getCategories().forEach(category -> category.getEntries().forEach(group -> ((List<?>) group).forEach(entry ->
				sliders.put(((IntSliderBuilder) entry).getFieldName().getString().substring(15), (IntSliderBuilder) entry))));
	}

	private String text(String slider) {
		return sliders.get(slider).getMessage().getString();
	}

	@Test
	void screenShowsTheVanillaPoseWithLabelsInTheLangFile() throws Exception {
		assertEquals(2, screen.getCategories().size());
		// 36 is four poses times nine sliders, one for each of the nine values a HandTransform
		// holds.
		assertEquals(36, sliders.size());
		assertEquals("1.25x 180° -10/16", text("right_hand.scale_x") + " " + text("right_hand.rotation_y") + " " + text("right_hand.translation_x"));
		String lang = new String(getClass().getResourceAsStream("/assets/belvevel/lang/en_us.json").readAllBytes());
		sliders.keySet().forEach(key -> assertTrue(lang.contains("\"belvevel.group." + key + "\""), key));
	}

	@Test
	void onlyTheLatestScreenPushesItsSlidersEachTickWithoutSaving() {
		ClothConfigScreen first = screen;
		open();
		// The test expects 300 to store 2.4, which is the 3.00x shown divided by the 1.25x the
		// slider shows at rest.
		sliders.get("right_hand.scale_x").setValue(300);
		// The older screen is shown and ticked first, and it must not push the slider that was
		// moved on the newer screen.
		client.setScreen(first);
		client.tick();
		assertEquals(1.0f, BelveVelConfig.INSTANCE.rightHand.scaleX);
		client.setScreen(screen);
		client.tick();
		assertEquals(2.4f, BelveVelConfig.INSTANCE.rightHand.scaleX);
		assertFalse(Files.exists(FILE));
		// Closing the screen without Save fires its remove event, and the test expects the unsaved
		// scale back at 1.0.
		client.setScreen(null);
		assertEquals(1.0f, BelveVelConfig.INSTANCE.rightHand.scaleX);
	}

	@Test
	void saveKeepsWhatIsUnchangedAndTheNextStartShowsItUnlessTheFileIsUnreadable() throws Exception {
		// Set on INSTANCE before open(), so the new screen starts from this pose, and saving a
		// different slider must keep it.
		BelveVelConfig.INSTANCE.shieldBlockLeft = new HandTransform(0.8f, 1, 1, 0, 0, -30, 0, 0, 3);
		open();
		sliders.get("right_hand.scale_x").setValue(250);
		screen.saveAll();
		start();
		assertEquals("2.50x", text("right_hand.scale_x"));
		HandTransform kept = BelveVelConfig.INSTANCE.shieldBlockLeft;
		assertArrayEquals(new float[] {0.8f, -30, 3}, new float[] {kept.scaleX, kept.rotationZ, kept.translationZ}, 1e-6f);
		// A cut-off JSON array fails to parse, so the next start must fall back to identity poses.
		Files.writeString(FILE, "{\"rightHand\": [");
		start();
		assertTrue(BelveVelConfig.INSTANCE.rightHand.isIdentity());
	}

	@Test
	void theSlidersMoveTheMatchingShieldPoseOnlyByTranslatingRotatingThenScaling() throws Exception {
		sliders.get("shield_block_left.translation_x").setValue(13);
		sliders.get("shield_block_left.rotation_z").setValue(-20);
		sliders.get("shield_block_left.scale_x").setValue(250);
		client.setScreen(screen);
		client.tick();
		// The expected matrix applies translation, then rotation, then scale, and the raised left
		// pose is used only while this same shield is in use.
		assertTrue(new Matrix4f().translate(0.5f, 0, 0).rotateZ((float) Math.toRadians(-15)).scale(2, 1, 1).equals(renderItem(SHIELD, FIRST_PERSON_LEFT_HAND, true, SHIELD), 1e-6f));
		assertEquals(new Matrix4f(), renderItem(SHIELD, FIRST_PERSON_LEFT_HAND, true, null));
		assertEquals(new Matrix4f(), renderItem(SHIELD, FIRST_PERSON_RIGHT_HAND, false, SHIELD));
	}

	@Test
	void otherItemsAndThirdPersonAreLeftAlone() throws Exception {
		BelveVelConfig.INSTANCE.rightHand.scaleX = 2;
		// The right-hand scale set above must not reach a non-shield item or a third-person view.
		assertEquals(new Matrix4f(), renderItem(new ItemStack(new Item()), FIRST_PERSON_RIGHT_HAND, false, null));
		assertEquals(new Matrix4f(), renderItem(SHIELD, THIRD_PERSON_RIGHT_HAND, false, null));
	}
}
