package org.bukkit.command;

/**
 * Stand-in for the Bukkit API's CommandSender: whoever types a command, who reads the messages
 * sent back and holds permissions.
 */
public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String name);
}
