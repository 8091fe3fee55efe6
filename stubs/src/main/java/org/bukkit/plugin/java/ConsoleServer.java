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
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server, on the console: it loads the plug-in that the plugin.yml on the
 * classpath names, enables it, hands it each command typed on standard input, prints each message
 * sent back on a line, and disables the plug-in at the end of input. A line "/command args" is one
 * player's, who holds the permissions given as arguments; a line without the slash is the console's,
 * which holds every permission. When the plug-in returns false, the command's usage is sent back.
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
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		Player player = new Player() {
			public void sendMessage(String message) {
				output.println(message);
			}

			public boolean hasPermission(String name) {
				return permissions.contains(name);
			}
		};
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				output.println(message);
			}

			public boolean hasPermission(String name) {
				return true;
			}
		};
		plugin.onEnable();
		BufferedReader lines = new BufferedReader(input);
		for (String line; (line = lines.readLine()) != null;) {
			CommandSender sender = line.startsWith("/") ? player : console;
			String[] words = line.replaceFirst("^/", "").trim().split("\\s+");
			for (Map.Entry<String, Map<String, Object>> command : commands.entrySet())
				if (command.getKey().equalsIgnoreCase(words[0])
						&& !plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length)))
					sender.sendMessage((String) command.getValue().getOrDefault("usage", "/" + command.getKey()));
		}
		plugin.onDisable();
	}
}
