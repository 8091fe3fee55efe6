package org.bukkit.command;

/**
 * Stand-in for the Bukkit API's Command: a command that a plug-in declares in its plugin.yml.
 */
public class Command {
}
