// Stand-in for the game's start under Fabric Loader and ModMenu: runs the mod's entrypoints and plays the player's part.
package net.minecraft.client.main;

import java.io.InputStreamReader;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.impl.builders.IntSliderBuilder;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.Minecraft;

public class Main {
	public static void main(String[] args) throws Exception {
		JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
				.getAsJsonObject().getAsJsonObject("entrypoints");
		((ClientModInitializer) entrypoint(entrypoints, "client")).onInitializeClient();

		Minecraft client = new Minecraft();
		client.setScreen(((ModMenuApi) entrypoint(entrypoints, "modmenu")).getModConfigScreenFactory().create(null));
		ClothConfigScreen screen = (ClothConfigScreen) client.screen;
		for (ConfigCategory category : screen.getCategories()) {
			category.getEntries().forEach(group -> ((List<?>) group.getValue()).forEach(entry -> {
				IntSliderBuilder slider = (IntSliderBuilder) entry;
				String key = slider.getFieldName().getString();
				// The player's part: key=value moves that slider.
				for (String arg : args) {
					if (arg.startsWith(key + "=")) {
						slider.setValue(Integer.parseInt(arg.substring(key.length() + 1)));
					}
				}
				System.out.println(key + " = " + slider.getMessage().getString());
			}));
		}
		client.tick();
		screen.saveAll();
	}

	private static Object entrypoint(JsonObject entrypoints, String name) throws Exception {
		return Class.forName(entrypoints.getAsJsonArray(name).get(0).getAsString()).getConstructor().newInstance();
	}
}
