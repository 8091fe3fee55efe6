package org.bukkit;

/**
 * Stand-in for the Bukkit API's ChatColor: the colours the plug-in uses, each written as the code
 * a chat client reads, the section sign followed by the colour's character.
 */
public enum ChatColor {
	BLUE('9'), GREEN('a'), GOLD('6'), AQUA('b'), GRAY('7'), DARK_AQUA('3');

	private final String code;

	ChatColor(char code) {
		this.code = "\u00A7" + code;
	}

	@Override
	public String toString() {
		return code;
	}
}
