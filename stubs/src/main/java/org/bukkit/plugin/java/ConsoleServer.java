package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server, on the console: it loads the plug-in that the plugin.yml on the
 * classpath names, enables it, hands it each command that one player types on standard input,
 * prints each message sent to that player on a line, and disables the plug-in at the end of input.
 * The player holds the permissions given as arguments.
 */
public class ConsoleServer {
	public static void main(String[] args) throws Exception {
		run(new InputStreamReader(System.in), System.out, new File("."), List.of(args));
	}

	/** Runs the server in the folder root, where the plug-in's data folder is plugins/<name>. */
	@SuppressWarnings("unchecked")
	public static void run(Reader input, PrintStream output, File root, Collection<String> permissions) throws Exception {
		Map<String, Object> description;
		try (InputStream in = ConsoleServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(root, "plugins/" + description.get("name"));
		Map<String, Object> commands = (Map<String, Object>) description.get("commands");
		Player player = new Player() {
			public void sendMessage(String message) {
				output.println(message);
			}

			public boolean hasPermission(String name) {
				return permissions.contains(name);
			}
		};
		plugin.onEnable();
		BufferedReader lines = new BufferedReader(input);
		for (String line; (line = lines.readLine()) != null;) {
			if (!line.startsWith("/"))
				continue;
			String[] words = line.substring(1).trim().split("\\s+");
			for (String name : commands.keySet())
				if (name.equalsIgnoreCase(words[0]))
					plugin.onCommand(player, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		plugin.onDisable();
	}
}
