/*
 * Holds the four shield poses in one shared INSTANCE that load() replaces from the JSON file and
 * save() writes back with Gson. Callers read and change INSTANCE's fields directly, so a load
 * throws away any unsaved changes.
 */
package com.belvevel.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import com.belvevel.BelveVelClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

/**
 * The four shield poses, kept in config/belvevel.json. Each starts as the identity (vanilla).
 */
public class BelveVelConfig {
	public static BelveVelConfig INSTANCE = new BelveVelConfig();

	private static final Path FILE = Path.of("config", BelveVelClient.MOD_ID + ".json");
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	public HandTransform leftHand = new HandTransform();
	public HandTransform rightHand = new HandTransform();
	public HandTransform shieldBlockLeft = new HandTransform();
	public HandTransform shieldBlockRight = new HandTransform();

	public static void load() {
		// Reset first, so a missing file or a failed read leaves fresh identity poses instead of
		// the previous ones.
		INSTANCE = new BelveVelConfig();
		if (!Files.exists(FILE)) {
			return;
		}
		try (Reader reader = Files.newBufferedReader(FILE)) {
			// Gson creates the object with the no-argument constructor, so a pose missing from the
			// file keeps its identity default.
			INSTANCE = GSON.fromJson(reader, BelveVelConfig.class);
		} catch (IOException | JsonParseException e) {
			BelveVelClient.LOGGER.error("Could not read {}, keeping the defaults", FILE, e);
		}
	}

	public static void save() {
		try {
			// Creates the config folder, relative to the working directory, because writeString
			// fails if the folder is missing.
			Files.createDirectories(FILE.getParent());
			Files.writeString(FILE, GSON.toJson(INSTANCE));
		} catch (IOException e) {
			BelveVelClient.LOGGER.error("Could not write {}", FILE, e);
		}
	}
}
