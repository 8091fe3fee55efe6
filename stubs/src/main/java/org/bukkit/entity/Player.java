package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Bukkit API's Player: a player on the server who types commands.
 */
public interface Player extends CommandSender {
}
