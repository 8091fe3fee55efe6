/*
 * Tests the plug-in end to end by feeding command lines to ConsoleServer.run in a fresh temporary
 * root and checking the printed replies, the saved config.yml and the disable log line. The run
 * helper collects each message sent back as one output line, and savedConfig parses the config.yml
 * left in the plug-in's data folder afterwards.
 */
package server.stuff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.plugin.java.ConsoleServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/** Runs the plug-in in the console server, which loads it from plugin.yml as a server does. */
class InfoTest {
	@TempDir
	File root;

	/**
	 * Lines starting with "/" come from a player holding only the given permissions; other lines
	 * come from the console, which holds all of them.
	 */
	List<String> run(String input, String... permissions) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ConsoleServer.run(new StringReader(input), new PrintStream(bytes, true, StandardCharsets.UTF_8), root, List.of(permissions));
		// Decoding as UTF-8 keeps the section-sign colour codes intact for the assertions.
		return bytes.toString(StandardCharsets.UTF_8).lines().toList();
	}

	Map<String, Object> savedConfig() throws Exception {
		return new Yaml().load(Files.readString(root.toPath().resolve("plugins/ServerInfoPlus/config.yml")));
	}

	@Test
	void enableWritesEveryKeyToAnEmptyDataFolder() throws Exception {
		run("");
		// The order holds because save writes the bundled defaults before the file's values, and
		// SnakeYAML loads mappings into an ordered map.
		assertEquals(List.of("Skype", "Facebook", "Twitter", "Youtube", "Website", "IP", "Open", "Trialmods", "Mods", "Admins",
				"Superadmins", "Headmod", "Headadmin", "Coowner", "Owner", "Email", "Donate", "Twitch"), new ArrayList<>(savedConfig().keySet()));
	}

	@Test
	void enableKeepsAnEditedValueAndAddsTheMissingKeys() throws Exception {
		File config = new File(root, "plugins/ServerInfoPlus/config.yml");
		config.getParentFile().mkdirs();
		// Only IP is set here, so the other 17 keys must come from the bundled defaults when the
		// config is saved.
		Files.writeString(config.toPath(), "IP: play.example.net\n");
		assertEquals(List.of("play.example.net"), run("/ip", "serverinfoplus.ip"));
		Map<String, Object> saved = savedConfig();
		assertEquals("play.example.net", saved.get("IP"));
		assertEquals(18, saved.size());
	}

	@Test
	void infoStaffAndContactCommandsReplyWithTheirConfigValuesToPlayerAndConsole() throws Exception {
		// "email" has no slash, so the console sends it without any permission; "/YouTube" shows
		// that command names match regardless of case.
		assertEquals(List.of("Website: not set", "Youtube: not set", "Owner: not set", "Twitch: not set", "Email: not set"),
				run("/website\n/YouTube\n/owner\n/twitch\nemail\n", "serverinfoplus.website", "serverinfoplus.youtube", "serverinfoplus.owner",
						"serverinfoplus.twitch"));
	}

	@Test
	void sipSendsPagesOneToThreeAndNothingElse() throws Exception {
		// "/sip 4", a bare "/sip" and "/sip 1 2" must send nothing, not even the usage text, so
		// exactly three lines are expected.
		List<String> pages = run("/sip 1\n/sip 2\n/sip 3\n/sip 4\n/sip\n/sip 1 2\n", "serverinfoplus.help");
		assertEquals(3, pages.size());
		for (String page : pages)
			assertTrue(page.startsWith("\u00A79Server Info Plus \u00A7av1.4.4 \u00A76by ExampleDev"), page);
		assertTrue(pages.get(0).contains("\u00A7b/skype\u00A77 - \u00A73Tells's you the Owner's Skype account."));
		assertTrue(pages.get(1).contains("\u00A7b/headadmin\u00A77 - "));
		assertTrue(pages.get(2).endsWith("\u00A7b/twitch\u00A77 - \u00A73Tell's you the Owner's twitch channel.            "));
	}

	@Test
	void aCommandWithoutItsPermissionSendsNothing() throws Exception {
		// Neither the reply nor the usage text may appear for "/mods" or "/sip 1".
		assertEquals(List.of("IP: not set"), run("/mods\n/sip 1\n/ip\n", "serverinfoplus.ip"));
	}

	@Test
	void disableLogsItsLine() throws Exception {
		List<String> logged = new ArrayList<>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		};
		// The handler is removed in finally because this logger is global and would otherwise leak
		// into other tests.
		Logger.getLogger("Minecraft").addHandler(handler);
		try {
			run("");
		} finally {
			Logger.getLogger("Minecraft").removeHandler(handler);
		}
		assertTrue(logged.contains("[ServerInfoPlus] ServerInfoPlus v1.4.3 by ExampleDev is being disabled !"), logged.toString());
	}
}
