package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API's FileConfiguration: the top-level keys of a config.yml, over the
 * defaults that a plug-in bundles, read and written with SnakeYAML.
 */
public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Options options = new Options();

	/** Reads file, where it exists, over the defaults read from defaultsIn, where one is given. */
	public FileConfiguration(File file, InputStream defaultsIn) throws IOException {
		if (defaultsIn != null)
			read(defaultsIn, defaults);
		if (file.isFile())
			try (InputStream in = Files.newInputStream(file.toPath())) {
				read(in, values);
			}
	}

	private static void read(InputStream in, Map<String, Object> into) {
		Map<String, Object> map = new Yaml().load(in);
		if (map != null)
			into.putAll(map);
	}

	public Options options() {
		return options;
	}

	/** The value that the file sets for path, else the default, else null. */
	public String getString(String path) {
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value == null ? null : value.toString();
	}

	/** Writes the values to file, and with copyDefaults the defaults that they leave unset. */
	public void save(File file) throws IOException {
		Map<String, Object> written = new LinkedHashMap<>();
		if (options.copyDefaults)
			written.putAll(defaults);
		written.putAll(values);
		Files.createDirectories(file.toPath().toAbsolutePath().getParent());
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			new Yaml(dumperOptions).dump(written, writer);
		}
	}

	public static class Options {
		private boolean copyDefaults;

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}
}
