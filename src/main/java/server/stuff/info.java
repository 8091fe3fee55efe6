/*
 * Bukkit plugin that answers server-information chat commands. On enable it writes the default
 * configuration to disk, and onCommand then maps each command label to a config key and a
 * permission node, sending the configured text to the sender only when that permission is held.
 * The sip command instead builds one of three colored help pages from the string fields, picked by
 * its single argument. The loaded configuration is the state shared between enabling and command
 * handling.
 */
package server.stuff;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class info extends JavaPlugin {
	/**
	 * The logger named "Minecraft" is the server's shared logger, so these lines end up in the
	 * main server log.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	public static info plugin;

	/**
	 * Called by Bukkit when the plugin is unloaded or the server stops; it only logs and writes
	 * nothing back to the config file.
	 */
	public void onDisable() {
		logger.info("[ServerInfoPlus] ServerInfoPlus v1.4.3 by ExampleDev is being disabled !");
		logger.warning("[ServerInfoPlus] ServerInfoPlus v1.4.3 by ExampleDev is being disabled !");
	}

	/**
	 * Called by Bukkit once at load, before any command reaches onCommand, so the config file is
	 * in place by the time commands read from it.
	 */
	public void onEnable() {
		logger.info("[ServerInfoPlus] ServerInfoPlus v1.4.3 by ExampleDev is being enabled !");
		logger.warning("[SeverInfoPlus] ServerInfoPlus v1.4.3 by ExampleDev is being enabled !");
		// copyDefaults(true) merges values from the bundled default config into the loaded one,
		// and saveConfig then writes the result, so missing keys get their default text while
		// values an operator already edited are kept.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	/**
	 * The command, separator and description strings below are concatenated by the sip branch of
	 * onCommand; each help page is one message with no line breaks, so the trailing spaces in the
	 * header and descriptions are the only gap between entries.
	 */
	String skypePrefix = "Skype: ";
	String facebookPrefix = "Facebook: ";
	String twitterPrefix = "Twitter: ";
	String youtubePrefix = "Youtube: ";
	String websitePrefix = "Website: ";
	String ipPrefix = "IP: ";
	String openPrefix = "Open: ";
	String authorLine = "by ExampleDev                                 ";
	String version = "v1.4.4 ";
	String pluginName = "Server Info Plus ";
	String ipCommand = "/ip";
	String websiteCommand = "/website";
	String facebookCommand = "/facebook";
	String twitterCommand = "/twitter";
	String youtubeCommand = "/youtube";
	String skypeCommand = "/skype";
	String ipDescription = "Tell's you the server IP.                                ";
	String websiteDescription = "Tell's you the server website.                    ";
	String facebookDescription = "Tell's you the Facebook Page of the server.       ";
	String twitterDescription = "Tell's you the Twitter account of the owner.       ";
	String youtubeDescription = "Tell's you the Youtube account of the owner.       ";
	String skypeDescription = "Tells's you the Owner's Skype account.               ";
	String separator = " - ";
	String ipCommandPadded = "    /ip";
	String openCommand = "/open";
	String openDescription = "Tell's you when the server opened                  ";
	String trialmodsCommand = " /trialmods";
	String modsCommand = "/mods";
	String adminsCommand = "/admins";
	String superadminsCommand = "/superadmins";
	String headmodCommand = "/headmod";
	String headadminCommand = "/headadmin";
	String coownerCommand = "/coowner";
	String ownerCommand = "/owner";
	String separatorAlt = " - ";
	String trialmodsDescription = "Tell's you the TrialMods of the server.        ";
	String modsDescription = "Tell's you the Mods of the server..                ";
	String adminsDescription = "Tell's you the Admins of the server.             ";
	String superadminsDescription = "Tell's you the Super-Admins of the server. ";
	String headmodDescription = "Tell's you the Head-Mod of the server.   ";
	String headadminDescription = "Tell's you the Head-Admin of the server.        ";
	String coownerDescription = "Tell's you the Co-Owner of the server         ";
	String ownerDescription = "Tell's you the Owner of the server. ";
	String donateCommand = "/donate";
	String emailCommand = "/email";
	String donateDescription = "Tell's you how to donate                                  ";
	String emailDescription = "Tell's you the email of the server or owner       ";
	String twitchCommand = "/twitch";
	String twitchDescription = "Tell's you the Owner's twitch channel.            ";
	
	/**
	 * Each check is an independent if with no else, so the label is compared against every command
	 * in turn; since the labels differ, at most one branch fires. Labels are compared ignoring
	 * case, so /SKYPE and /skype both match. A sender without the matching permission gets no
	 * reply at all.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Reads the value under key Skype from the loaded config and sends it unchanged; config
		// keys are case-sensitive, so the key must keep the capitalisation used here.
		if(commandLabel.equalsIgnoreCase("Skype"))
			if(sender.hasPermission("serverinfoplus.skype")) 
				sender.sendMessage(getConfig().getString("Skype"));
		if(commandLabel.equalsIgnoreCase("Facebook"))
			if(sender.hasPermission("serverinfoplus.facebook"))
				sender.sendMessage(getConfig().getString("Facebook"));
		if(commandLabel.equalsIgnoreCase("Twitter"))
			if(sender.hasPermission("serverinfoplus.twitter"))
				sender.sendMessage(getConfig().getString("Twitter"));
		// The label is matched ignoring case, so /youtube works, while the config lookup needs the
		// key spelled exactly Youtube.
		if(commandLabel.equalsIgnoreCase("YouTube"))
			if(sender.hasPermission("serverinfoplus.youtube"))
				sender.sendMessage(getConfig().getString("Youtube"));
		if(commandLabel.equalsIgnoreCase("Website"))
			if(sender.hasPermission("serverinfoplus.website"))
				sender.sendMessage(getConfig().getString("Website"));
		if(commandLabel.equalsIgnoreCase("IP"))
			if(sender.hasPermission("serverinfoplus.ip"))
				sender.sendMessage(getConfig().getString("IP"));
		if(commandLabel.equalsIgnoreCase("Open"))
			if(sender.hasPermission("serverinfoplus.open"))
				sender.sendMessage(getConfig().getString("Open"));
		// Help needs exactly one argument, so /sip alone or /sip 1 2 skips the whole block and
		// sends nothing. Example: /sip 2 with serverinfoplus.help sends the staff page, while /sip
		// 4 matches no page and sends nothing.
		if(commandLabel.equalsIgnoreCase("sip") && args.length == 1) {
			// Page 1 holds the header followed by the social and connection commands, each colored
			// as command in aqua, separator in gray and description in dark aqua.
			if(args[0].equalsIgnoreCase("1"))
				if(sender.hasPermission("serverinfoplus.help"))
					sender.sendMessage(ChatColor.BLUE + pluginName + ChatColor.GREEN + version + ChatColor.GOLD + authorLine + ChatColor.AQUA + 
							skypeCommand + ChatColor.GRAY + separator + ChatColor.DARK_AQUA + skypeDescription + ChatColor.AQUA + ChatColor.AQUA +
							ipCommandPadded + ChatColor.GRAY + separator + ChatColor.DARK_AQUA + ipDescription + ChatColor.AQUA +
							facebookCommand + ChatColor.GRAY + separator + ChatColor.DARK_AQUA + facebookDescription + ChatColor.AQUA +
							twitterCommand + ChatColor.GRAY + separator + ChatColor.DARK_AQUA + twitterDescription + ChatColor.AQUA +
							youtubeCommand + ChatColor.GRAY + separator + ChatColor.DARK_AQUA + youtubeDescription + ChatColor.AQUA + 
							openCommand + ChatColor.GRAY + separator + ChatColor.DARK_AQUA + openDescription + ChatColor.AQUA +
							websiteCommand + ChatColor.GRAY + separator + ChatColor.DARK_AQUA + websiteDescription);
			// Page 2 lists the staff-rank commands in the same layout and behind the same help
			// permission.
			if(args[0].equalsIgnoreCase("2"))
				if(sender.hasPermission("serverinfoplus.help"))
					sender.sendMessage(ChatColor.BLUE + pluginName + ChatColor.GREEN + version + ChatColor.GOLD + authorLine + ChatColor.AQUA + 
							trialmodsCommand + ChatColor.GRAY + separatorAlt + ChatColor.DARK_AQUA + trialmodsDescription + ChatColor.AQUA +
							modsCommand + ChatColor.GRAY + separatorAlt + ChatColor.DARK_AQUA + modsDescription + ChatColor.AQUA +
							adminsCommand + ChatColor.GRAY + separatorAlt + ChatColor.DARK_AQUA + adminsDescription + ChatColor.AQUA +
							superadminsCommand + ChatColor.GRAY + separatorAlt + ChatColor.DARK_AQUA + superadminsDescription + ChatColor.AQUA +
							headmodCommand + ChatColor.GRAY + separatorAlt + ChatColor.DARK_AQUA + headmodDescription + ChatColor.AQUA + 
							headadminCommand + ChatColor.GRAY + separatorAlt + ChatColor.DARK_AQUA + headadminDescription + ChatColor.AQUA +
							coownerCommand + ChatColor.GRAY + separatorAlt + ChatColor.DARK_AQUA + coownerDescription + ChatColor.AQUA +
							ownerCommand + ChatColor.GRAY + separatorAlt + ChatColor.DARK_AQUA + ownerDescription);
			// Page 3 lists the donation, email and Twitch commands.
			if(args[0].equalsIgnoreCase("3"))
				if(sender.hasPermission("serverinfoplus.help"))
					sender.sendMessage(ChatColor.BLUE + pluginName + ChatColor.GREEN + version + ChatColor.GOLD + authorLine + ChatColor.AQUA + 
							donateCommand + ChatColor.GRAY + separator + ChatColor.DARK_AQUA + donateDescription + ChatColor.AQUA +
							emailCommand + ChatColor.GRAY + separatorAlt + ChatColor.DARK_AQUA + emailDescription  + ChatColor.AQUA +
							twitchCommand + ChatColor.GRAY + separatorAlt + ChatColor.DARK_AQUA + twitchDescription);
		}
		// Staff-rank lookups follow the same label, permission and key pattern as the social
		// commands, each config key being the label with its first letter capitalised, so mods
		// reads Mods and coowner reads Coowner.
		if(commandLabel.equalsIgnoreCase("mods"))
			if(sender.hasPermission("serverinfoplus.mods"))
				sender.sendMessage(getConfig().getString("Mods"));
		if(commandLabel.equalsIgnoreCase("admins"))
			if(sender.hasPermission("serverinfoplus.admins"))
				sender.sendMessage(getConfig().getString("Admins"));
		if(commandLabel.equalsIgnoreCase("superadmins"))
			if(sender.hasPermission("serverinfoplus.superadmins"))
				sender.sendMessage(getConfig().getString("Superadmins"));
		if(commandLabel.equalsIgnoreCase("headmod"))
			if(sender.hasPermission("serverinfoplus.headmod"))
				sender.sendMessage(getConfig().getString("Headmod"));
		if(commandLabel.equalsIgnoreCase("headadmin"))
			if(sender.hasPermission("serverinfoplus.headadmin"))
				sender.sendMessage(getConfig().getString("Headadmin"));
		if(commandLabel.equalsIgnoreCase("coowner"))
			if(sender.hasPermission("serverinfoplus.coowner"))
				sender.sendMessage(getConfig().getString("Coowner"));
		if(commandLabel.equalsIgnoreCase("owner"))
			if(sender.hasPermission("serverinfoplus.owner"))
				sender.sendMessage(getConfig().getString("Owner"));
		if(commandLabel.equalsIgnoreCase("trialmods"))
			if(sender.hasPermission("serverinfoplus.trialmods"))
				sender.sendMessage(getConfig().getString("Trialmods"));
		// email, donate and twitch are the commands advertised on help page 3.
		if(commandLabel.equalsIgnoreCase("email"))
			if(sender.hasPermission("serverinfoplus.email"))
				sender.sendMessage(getConfig().getString("Email"));
		if(commandLabel.equalsIgnoreCase("donate"))
			if(sender.hasPermission("serverinfoplus.donate"))
				sender.sendMessage(getConfig().getString("Donate"));
		if(commandLabel.equalsIgnoreCase("twitch"))
			if(sender.hasPermission("serverinfoplus.twitch"))
				sender.sendMessage(getConfig().getString("Twitch"));
		// Returning true on every path means Bukkit never prints the usage text for these
		// commands, even when the label or arguments match nothing above.
		return true;
	}
	
}
