// Stand-in for the game's text: a translatable one shows its key, as the game's lookup is not rebuilt.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static Component literal(String text) {
		return () -> text;
	}

	static Component translatable(String key) {
		return () -> key;
	}
}
