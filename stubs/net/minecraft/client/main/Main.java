// Stand-in for the game's start under Fabric Loader and ModMenu, playing the player's part.
package net.minecraft.client.main;

import static net.minecraft.world.item.ItemDisplayContext.*;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

import com.belvevel.mixin.ItemInHandRendererMixin;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.impl.builders.IntSliderBuilder;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Main {
	public static void main(String[] args) throws Exception {
		// Reads the entrypoints from fabric.mod.json itself, while in the game Fabric Loader finds
		// and runs them.
		JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
				.getAsJsonObject().getAsJsonObject("entrypoints");
		((ClientModInitializer) entrypoint(entrypoints, "client")).onInitializeClient();

		Minecraft client = new Minecraft();
		client.setScreen(((ModMenuApi) entrypoint(entrypoints, "modmenu")).getModConfigScreenFactory().create(null));
		ClothConfigScreen screen = (ClothConfigScreen) client.screen;
		screen.getCategories().forEach(category -> category.getEntries().forEach(group -> ((List<?>) group).forEach(entry -> {
			IntSliderBuilder slider = (IntSliderBuilder) entry;
			String key = slider.getFieldName().getString();
			// key=value moves that slider.
			for (String arg : args) {
				if (arg.startsWith(key + "=")) {
					slider.setValue(Integer.parseInt(arg.substring(key.length() + 1)));
				}
			}
			System.out.println(key + " = " + slider.getMessage().getString());
		})));
		client.tick();

		ItemStack shield = new ItemStack(Items.SHIELD);
		for (ItemStack inUse : new ItemStack[] {null, shield}) {
			for (ItemDisplayContext context : new ItemDisplayContext[] {FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND}) {
				System.out.println((inUse == null ? "held " : "raised ") + context + ":\n" + renderItem(shield, context, context == FIRST_PERSON_LEFT_HAND, inUse));
			}
		}
		screen.saveAll();
	}

	private static Object entrypoint(JsonObject entrypoints, String name) throws Exception {
		// Only the first listed class is created, by its no-argument constructor, while Fabric
		// Loader runs every listed entrypoint.
		return Class.forName(entrypoints.getAsJsonArray(name).get(0).getAsString()).getConstructor().newInstance();
	}

	// Mixin does not run here: this does what the transformed renderItem would.
	public static Matrix4f renderItem(ItemStack stack, ItemDisplayContext context, boolean leftHand, ItemStack inUse) throws Exception {
		LivingEntity player = new LivingEntity();
		player.startUsingItem(inUse);
		PoseStack poseStack = new PoseStack();
		for (Method method : ItemInHandRendererMixin.class.getDeclaredMethods()) {
			if (method.isAnnotationPresent(Inject.class)) {
				method.setAccessible(true);
				// Passes a null buffer and zero light where the game passes its vertex buffers and
				// packed light.
				method.invoke(new ItemInHandRendererMixin(), player, stack, context, leftHand, poseStack, null, 0, new CallbackInfo("renderItem", false));
			}
		}
		return poseStack.last().pose();
	}
}
