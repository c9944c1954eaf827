/*
 * Runs a server plugin that replaces the player sample a client sees when it pings the server from
 * its server list, and answers one command in four languages. onEnable writes default settings
 * once, guarded by a marker file, and turns each configured line into a game profile in the
 * message list. It then registers a ProtocolLib listener that puts that list into every outgoing
 * server-info packet, and consults the update checker to log a notice. onCommand reads
 * PingNachricht.Language from the config in each branch to pick German, English, Portuguese or
 * French text, and the language subcommand rewrites and saves that key.
 */
package Main;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.ListenerOptions;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.WrappedGameProfile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The server calls onEnable before routing commands here, so the logger and update checker set
 * there are in place when onCommand runs.
 */
public class PingNachricht extends JavaPlugin {
	
	/**
	 * Holds the plugin itself so the nested Runnables in onCommand can pass it to the scheduler,
	 * because inside an anonymous class this refers to the Runnable instead.
	 */
	public Plugin plugin = this;
	/**
	 * Set in onEnable; onCommand writes to it only for non-player senders.
	 */
	protected Logger log;
	/**
	 * Created in onEnable; both onCommand and the startup check ask it whether an update is needed
	 * and for the newer version and link.
	 */
	protected UpdateChecker updateChecker;
	
	
	
	/**
	 * Holds one profile per configured message line and is filled once in onEnable, before the
	 * packet listener is registered. After that the listener only reads it, from a ProtocolLib
	 * async thread, so config edits take effect only after the plugin is enabled again.
	 */
	private List<WrappedGameProfile> message = new ArrayList<WrappedGameProfile>();
	
	/**
	 * Handles /PingNachricht and returns true on every path, so the server never prints the
	 * command's usage text. Branching runs through the command name, a player sender and
	 * permission pingnachricht.main, then the arguments: none shows help, language lists or sets
	 * the language, and check reports the version. Any other first argument sends nothing. Each
	 * text block is chosen by comparing the stored language case-insensitively with de, en, pt-br
	 * or fr, and if the stored value matches none of them, that branch sends nothing.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Non-player senders (e.g. the console) get null and are answered via the log
		Player p = sender instanceof Player ? (Player)sender : null;
		// Any other command routed to this plugin skips straight to the final return true.
		if(cmd.getName().equalsIgnoreCase("PingNachricht")){
			if(p != null){
			// A player without this permission gets the localized refusal from the matching else
			// branch further down.
			if(p.hasPermission("pingnachricht.main")){
				if(args.length == 0){
					// The language is read again from the config for each comparison, so a change
					// made by the language subcommand shows up on the very next command.
					if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("en")){
					p.sendMessage("§7§m----------{§r §b§lPingNachricht §7§m}----------");
					p.sendMessage("");
					p.sendMessage("§b/PingNachricht");
					p.sendMessage("§7Main Command!");
					p.sendMessage("§7Alias: §b/pn");
					p.sendMessage("");
					p.sendMessage("§b/PingNachricht language [shortcut]");
					p.sendMessage("§7Change the language!");
					p.sendMessage("");
					p.sendMessage("§b/PingNachricht check");
					p.sendMessage("§7Checks the version!");
					p.sendMessage("");
					return true;
				}else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("de")){
					p.sendMessage("§7§m----------{§r §b§lPingNachricht §7§m}----------");
					p.sendMessage("");
					p.sendMessage("§b/PingNachricht");
					p.sendMessage("§7Haupt-Befehl!");
					p.sendMessage("§7Alias: §b/pn");
					p.sendMessage("");
					p.sendMessage("§b/PingNachricht language [Abkürzung]");
					p.sendMessage("§7Ändert die Sprache!");
					p.sendMessage("");
					p.sendMessage("§b/PingNachricht check");
					p.sendMessage("§7Überprüft die Version!");
					p.sendMessage("");
					return true;
				}else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("pt-br")){
					p.sendMessage("§7§m----------{§r §b§lPingNachricht §7§m}----------");
					p.sendMessage("");
					p.sendMessage("§b/PingNachricht");
					p.sendMessage("§7Comandos: §b/pn");
					p.sendMessage("");
					p.sendMessage("§b/PingNachricht language [abreviatura]");
					p.sendMessage("§7Alterar o idioma!");
					p.sendMessage("");
					p.sendMessage("§b/PingNachricht check");
					p.sendMessage("§7Verifica a versão!");
					p.sendMessage("");
				return true;
				}
				else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("fr")){
					p.sendMessage("§7§m----------{§r §b§lPingNachricht §7§m}----------");
					p.sendMessage("");
					p.sendMessage("§b/PingNachricht");
					p.sendMessage("§7mandement principale!");
					p.sendMessage("§7Alias: §b/pn");
					p.sendMessage("");
					p.sendMessage("§b/PingNachricht language [abréviation]");
					p.sendMessage("§7Cela change la langue!");
					p.sendMessage("");
					p.sendMessage("§b/PingNachricht check");
					p.sendMessage("§7Cela révise la version!");
					p.sendMessage("");
				return true;
				}
				}else if(args[0].equalsIgnoreCase("language")){
					// Only the word language was given, so the four codes are listed and the one
					// currently stored is shown in green with a selected marker.
					if(args.length == 1){
						if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("de")){
							p.sendMessage("§7§m----------{§r §b§lPingNachricht §7§m}----------");
							p.sendMessage("");
							p.sendMessage("§7Verfügbare Sprachen:");
							p.sendMessage("");
							p.sendMessage("§a» Deutsch: de [Ausgewählt]");
							p.sendMessage("§7Englisch: en");
							p.sendMessage("§7Portugiesisch: pt-br");
							p.sendMessage("§7Französisch: fr");
							p.sendMessage("");
							p.sendMessage("§b/pn Language [Abkürzung]");
							p.sendMessage("");
						}else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("en")){
							p.sendMessage("§7§m----------{§r §b§lPingNachricht §7§m}----------");
							p.sendMessage("");
							p.sendMessage("§7Aviable Languages:");
							p.sendMessage("");
							p.sendMessage("§7German: de");
							p.sendMessage("§a» English: en [Selected]");
							p.sendMessage("§7Portuguese: pt-br");
							p.sendMessage("§7French: fr");
							p.sendMessage("");
							p.sendMessage("§b/pn Language [Shortcut]");
							p.sendMessage("");
						}
						else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("pt-br")){
							p.sendMessage("§7§m----------{§r §b§lPingNachricht §7§m}----------");
							p.sendMessage("");
							p.sendMessage("§7Idiomas disponíveis:");
							p.sendMessage("");
							p.sendMessage("§7Alemão: de");
							p.sendMessage("§7Inglês: en");
							p.sendMessage("§a» Português: pt-br [selecionado]");
							p.sendMessage("§7Francês: fr");
							p.sendMessage("");
							p.sendMessage("§b/pn Language [abreviatura]");
							p.sendMessage("");
						}else  if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("fr")){
							p.sendMessage("§7§m----------{§r §b§lPingNachricht §7§m}----------");
							p.sendMessage("");
							p.sendMessage("§7Langues dispnible:");
							p.sendMessage("");
							p.sendMessage("§7Allemande: de");
							p.sendMessage("§7Anglais: en");
							p.sendMessage("§7Portugais: pt-br");
							p.sendMessage("§a» Francais: fr [sélectionné]");
							p.sendMessage("");
							p.sendMessage("§b/pn Language [abréviation]");
							p.sendMessage("");
						}
					}else if(args.length >= 2){
						if(args[1].equalsIgnoreCase("de")){
							// set changes only the loaded config, and saveConfig writes it to disk
							// so the choice survives a restart.
							getConfig().set("PingNachricht.Language", "de");
							saveConfig();
							p.sendMessage("§b§lPingNachricht §7» Sprache geändert zu: §aDeutsch");
							return true;
						}else if(args[1].equalsIgnoreCase("en")){
							getConfig().set("PingNachricht.Language", "en");
							saveConfig();
							p.sendMessage("§b§lPingNachricht §7» Language changed to: §aEnglish");
							return true;
						}
						else if(args[1].equalsIgnoreCase("pt-br")){
							getConfig().set("PingNachricht.Language", "pt-br");
							saveConfig();
							p.sendMessage("§b§lPingNachricht §7» Idioma alterado para: §aPortuguês");
							return true;
					}else if(args[1].equalsIgnoreCase("fr")){
						getConfig().set("PingNachricht.Language", "fr");
						saveConfig();
						p.sendMessage("§b§lPingnachricht §7» La langue a été changé en: §afrancais");
						return true;
					}else {
						if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("de")){
							p.sendMessage("§7§m----------{§r §b§lPingNachricht §7§m}----------");
							p.sendMessage("");
							p.sendMessage("§7Verfügbare Sprachen:");
							p.sendMessage("");
							p.sendMessage("§a» Deutsch: de [Ausgewählt]");
							p.sendMessage("§7Englisch: en");
							p.sendMessage("§7Portugiesisch: pt-br");
							p.sendMessage("§7Französisch: fr");
							p.sendMessage("");
							p.sendMessage("§b/pn Language [Abkürzung]");
							p.sendMessage("");
						}else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("en")){
							p.sendMessage("§7§m----------{§r §b§lPingNachricht §7§m}----------");
							p.sendMessage("");
							p.sendMessage("§7Aviable Languages:");
							p.sendMessage("");
							p.sendMessage("§7German: de");
							p.sendMessage("§a» English: en [Selected]");
							p.sendMessage("§7Portuguese: pt-br");
							p.sendMessage("§7French: fr");
							p.sendMessage("");
							p.sendMessage("§b/pn Language [Shortcut]");
							p.sendMessage("");
						}
						else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("pt-br")){
							p.sendMessage("§7§m----------{§r §b§lPingNachricht §7§m}----------");
							p.sendMessage("");
							p.sendMessage("§7Idiomas disponíveis:");
							p.sendMessage("");
							p.sendMessage("§7Alemão: de");
							p.sendMessage("§7Inglês: en");
							p.sendMessage("§a» Português: pt-br [selecionado]");
							p.sendMessage("§7Francês: fr");
							p.sendMessage("");
							p.sendMessage("§b/pn Language [abreviatura]");
							p.sendMessage("");
						}else  if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("fr")){
							p.sendMessage("§7§m----------{§r §b§lPingNachricht §7§m}----------");
							p.sendMessage("");
							p.sendMessage("§7Langues dispnible:");
							p.sendMessage("");
							p.sendMessage("§7Allemande: de");
							p.sendMessage("§7Anglais: en");
							p.sendMessage("§7Portugais: pt-br");
							p.sendMessage("§a» Francais: fr [sélectionné]");
							p.sendMessage("");
							p.sendMessage("§b/pn Language [abréviation]");
							p.sendMessage("");
						}
					}
				}
			}else if(args[0].equalsIgnoreCase("check")){
				// The value returned by updateNeedet() chooses between the new-version blocks here
				// and the no-update blocks in the else branch below.
				if(updateChecker.updateNeedet()){
					if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("de")){
						p.sendMessage("§b§lPingNachricht §7» Starte die Matrix...");
						// Here this is the plugin, since the call sits outside any anonymous
						// class; the inner call below has to use the plugin field instead.
						Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
					
							@Override
							public void run() {
								p.sendMessage("§b§lPingNachricht §7» Fluxkompensator fluktuiert...");
								// This task is scheduled from inside the first one, so its 40-tick
								// delay counts from when that task ran, which is 80 ticks after
								// the command in total.
								Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
									
									@Override
									public void run() {
										p.sendMessage("");
										p.sendMessage("§7§m----------{§r §b§lPingNachricht §7§m}----------");
										p.sendMessage("");
										p.sendMessage("§7Eine neue Vesrion ist verfügbar!");
										p.sendMessage("");
										// Shows the version from the plugin's own description
										// beside the version and link that the update checker
										// reports.
										p.sendMessage("§7Eigene Version: §6" + plugin.getDescription().getVersion());
										p.sendMessage("§7Neue Version: §6" + updateChecker.getVersion());
										p.sendMessage("");
										p.sendMessage("§7Link:");
										p.sendMessage("§3" + updateChecker.getlink());
										p.sendMessage("");
									}
								},40);
							}
						},40);
						// Returns before either delayed task runs; the remaining lines reach the
						// player later on their own.
						return true;
					}else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("en")){
						p.sendMessage("§b§lPingNachricht §7» Starting the matrix...");
						Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
					
							@Override
							public void run() {
								p.sendMessage("§b§lPingNachricht §7» Fluxkompensator fluctuates...");
								Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
									
									@Override
									public void run() {
										p.sendMessage("");
										p.sendMessage("§7§m----------{§r §b§lPingNachricht §7§m}----------");
										p.sendMessage("");
										p.sendMessage("§7A new version is aviable!");
										p.sendMessage("");
										p.sendMessage("§7Own Version: §6" + plugin.getDescription().getVersion());
										p.sendMessage("§7New Version: §6" + updateChecker.getVersion());
										p.sendMessage("");
										p.sendMessage("§7Link:");
										p.sendMessage("§3" + updateChecker.getlink());
										p.sendMessage("");
									}
								},40);
							}
						},40);
						return true;
					}else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("pt-br")){
						p.sendMessage("§b§lPingNachricht §7» Comece a matrix...");
						Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
					
							@Override
							public void run() {
								p.sendMessage("§b§lPingNachricht §7» Fluxkompensator flutua...");
								Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
									
									@Override
									public void run() {
										p.sendMessage("");
										p.sendMessage("§7§m----------{§r §b§lPingNachricht §7§m}----------");
										p.sendMessage("");
										p.sendMessage("§7Uma nova versão está disponível!");
										p.sendMessage("");
										p.sendMessage("§7Versão antiga: §6" + plugin.getDescription().getVersion());
										p.sendMessage("§7Nova versão: §6" + updateChecker.getVersion());
										p.sendMessage("");
										p.sendMessage("§7Detalhes da nova versão:");
										p.sendMessage("§3" + updateChecker.getlink());
										p.sendMessage("");
									}
								},40);
							}
						},40);
						return true;
					}else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("fr")){
						p.sendMessage("§b§lPingNachricht §7» Lancer la matrice...");
						Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
					
							@Override
							public void run() {
								p.sendMessage("§b§lPingNachricht §7» Fluxkompensateur se fluctue...");
								Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
									
									@Override
									public void run() {
										p.sendMessage("");
										p.sendMessage("§7§m----------{§r §b§lPingNachricht §7§m}----------");
										p.sendMessage("");
										p.sendMessage("§7Il y'a une nouvelle version!!");
										p.sendMessage("");
										p.sendMessage("§7Ta version: §6" + plugin.getDescription().getVersion());
										p.sendMessage("§7Nouvelle version: §6" + updateChecker.getVersion());
										p.sendMessage("");
										p.sendMessage("§7Link:");
										p.sendMessage("§3" + updateChecker.getlink());
										p.sendMessage("");
									}
								},40);
							}
						},40);
						return true;
				}
				}else{
					if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("de")){
					p.sendMessage("§b§lPingNachricht §7» Starte die Matrix...");
					Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
				
						@Override
						public void run() {
							p.sendMessage("§b§lPingNachricht §7» Fluxkompensator fluktuiert...");
							Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
								
								@Override
								public void run() {
									p.sendMessage("");
									p.sendMessage("§7§m----------{§r §b§lPingNachricht §7§m}----------");
									p.sendMessage("");
									p.sendMessage("§7Es ist keine neue Version verfügbar...");
									p.sendMessage("");
								}
							},40);
						}
					},40);
					return true;
					}
					else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("en")){
					p.sendMessage("§b§lPingNachricht §7» Starting the matrix...");
					Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
				
						@Override
						public void run() {
							p.sendMessage("§b§lPingNachricht §7» Fluxkompensator fluctuates...");
							Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
								
								@Override
								public void run() {
									p.sendMessage("");
									p.sendMessage("§7§m----------{§r §b§lPingNachricht §7§m}----------");
									p.sendMessage("");
									p.sendMessage("§7There is no new Version aviable...");
									p.sendMessage("");
								}
							},40);
						}
					},40);
					return true;
					}else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("pt-br")){
						p.sendMessage("§b§lPingNachricht §7» Comece a matrix...");
						Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
					
							@Override
							public void run() {
								p.sendMessage("§b§lPingNachricht §7» Fluxkompensator flutua...");
								Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
									
									@Override
									public void run() {
										p.sendMessage("");
										p.sendMessage("§7§m----------{§r §b§lPingNachricht §7§m}----------");
										p.sendMessage("");
										p.sendMessage("§7Não nenhuma nova versão disponível...");
										p.sendMessage("");
									}
								},40);
							}
						},40);
						return true;
						}
					else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("fr")){
						p.sendMessage("§b§lPingNachricht §7» Lancer la matrice...");
						Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
					
							@Override
							public void run() {
								p.sendMessage("§b§lPingNachricht §7» Fluxkompensateur se fluctue...");
								Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
									
									@Override
									public void run() {
										p.sendMessage("");
										p.sendMessage("§7§m----------{§r §b§lPingNachricht §7§m}----------");
										p.sendMessage("");
										p.sendMessage("§7il n'y a pas une nouvelle version...");
										p.sendMessage("");
									}
								},40);
							}
						},40);
						return true;
				}
				}
			}
		}else{
			if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("en")){
				p.sendMessage("§b§lPingNachricht §7» §4No Permissions!");
				p.sendMessage("");
				return true;
			}else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("de")){
				p.sendMessage("§b§lPingNachricht §7» §4Keine Permissions!");
				p.sendMessage("");
				return true;
			}else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("pt-br")){
				p.sendMessage("§b§lPingNachricht §7» §4nenhuma permissão!");
				p.sendMessage("");
				return true;
			}
			else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("fr")){
				p.sendMessage("§b§lPingNachricht §7» §4Tu n'as pas la permission de faire ca!");
				p.sendMessage("");
				return true;
			}
		}
	}else{
		if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("de")){
		log.info("» Der Befehl '/PingNachricht' ist nur für Spieler!");
		}else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("en")){
			log.info("» The command '/PingNachricht' is only for players!");
		}else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("pt-br")){
			log.info("» Este comando '/PingNachricht' é apenas para jogadores!");
		}else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("fr")){
			log.info("» Este comando '/PingNachricht' c'est un mandemend seulement pour les joueurs!");
		}
		}
		}
		// Reached by every path that did not return earlier, including unknown subcommands,
		// unmatched languages, other command names and console senders.
		return true;
	}


	/**
	 * The order of steps matters. The logger and checker are set first because the rest of the
	 * method uses them. The defaults must be in the config before the message list is read from
	 * it, and the list must be filled before the packet listener can read it.
	 */
	public void onEnable()
	{
		
		// The Bukkit plugin logger prefixes each message with the plugin name.
		log = getLogger();
		// The checker gets the plugin and a feed address; whatever it finds is read back through
		// updateNeedet, getVersion and getlink, both below and in onCommand.
		updateChecker = new UpdateChecker(this, "http://dev.bukkit.org/bukkit-plugins/pingnachricht/files.rss");
		
		//AutoConfig
		if (!new File(this.getDataFolder(), "RESET.FILE").exists())
		{
			try
			{
				// With true, the version check at the end of this method consults the update
				// checker; with false it skips the checker and only logs that the check was turned
				// off.
				getConfig().set("PingNachricht.Auto-Updater", true);
				getConfig().set("PingNachricht.Language", "en");
				// The default lines already carry § codes, while any & codes a user writes are
				// converted when the list is built below.
				getConfig().set("PingNachricht.PlayerCountMessage", Arrays.asList("§b§m-----------------------------------", 
						"§7This is your Message!",
						"§7You Can write as many lines, as you want!",
						"",
						"§7Empty lines are possible to...",
						"§7and §1C§2o§3l§4o§5r§6s§7, §lBold",
						"§7§nUnderline§7, §mStrketrough§7, §oItalic §7or",
						"§7§kABC §7I don't know, what THAT is...",
						"",
						"§7Have fun with that plugin",
						"§7And §6THANKS §7for downloading it!",
						"§b§m-----------------------------------"));
				// The marker is created only after all three defaults are set, in the data folder,
				// which the server doesn't create.
				getDataFolder().mkdirs();
				new File(this.getDataFolder(), "RESET.FILE").createNewFile();
			} catch (IOException e)
			{
				// If the marker cannot be created, the defaults are still saved below, but they
				// are written again on the next start because the marker is still missing.
				e.printStackTrace();
			}
		}
		// Runs on every start and writes out either the freshly set defaults or the loaded values
		// unchanged.
		saveConfig();
		
		
		// Each config line becomes one entry, in order. With the default list, twelve profiles are
		// added, two of them with empty names, and a missing key leaves the list empty.
		for(String str : getConfig().getStringList("PingNachricht.PlayerCountMessage"))
		{
			// Every line uses the same fixed id string; only the name carries the text, after &
			// colour codes have been turned into §.
			message.add(new WrappedGameProfile("1", ChatColor.translateAlternateColorCodes('&', str)));
		}
		
		
		
		
		// Listens for the outgoing server-info status packet, the reply a client gets when it
		// pings the server. With the ASYNC option the callback may run off the main thread, so it
		// touches only the message list prepared above.
		ProtocolLibrary.getProtocolManager().addPacketListener(new PacketAdapter(this,
				ListenerPriority.NORMAL,
				Arrays.asList(PacketType.Status.Server.OUT_SERVER_INFO),
				ListenerOptions.ASYNC)
		{
			public void onPacketSending(PacketEvent event)
			{
				// Reads the first server-ping field of the packet and swaps its player sample for
				// the configured lines; this code leaves the rest of the ping as it was built.
				event.getPacket().getServerPings().read(0).setPlayers(message);
			}
		});
		
		//VERSION CHECKER
		
				if(!getConfig().getBoolean("PingNachricht.Auto-Updater") || updateChecker.updateNeedet())
				{
					// Reaching this point with Auto-Updater true means updateNeedet() returned
					// true.
					if(getConfig().getBoolean("PingNachricht.Auto-Updater"))
					{
						//USA
						
						if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("en"))
						{
							log.info("");
							log.info("==============================================");
							log.info("");
							log.info("A new version is aviable!");
							log.info("");
							log.info("Own Version: " + this.getDescription().getVersion());
							log.info("New Version: " + updateChecker.getVersion());
							log.info("");
							log.info("Link:");
							log.info(updateChecker.getlink());
							log.info("==============================================");
							log.info("");
						}
				
						//DEUTSCHLAND
						
						else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("de"))
						{
							log.info("");
							log.info("==============================================");
							log.info("");
							// The console text writes ue and oe in place of umlauts, unlike the
							// German text sent in game.
							log.info("Eine neue Version ist verfuegbar!");
							log.info("");
							log.info("Eigene Version: " + getDescription().getVersion());
							log.info("Neue Version: " + updateChecker.getVersion());
							log.info("");
							log.info("Link:");
							log.info(updateChecker.getlink());
							log.info("==============================================");
							log.info("");
						}
						
						
						//BRASIL
						
						else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("pt-br"))
						{
							log.info("");
							log.info("==============================================");
							log.info("");
							log.info("Uma nova versão está disponível!");
							log.info("");
							log.info("Versão antiga: " + getDescription().getVersion());
							log.info("Nova versão: " + updateChecker.getVersion());
							log.info("");
							log.info("Detalhes da nova versão:");
							log.info(updateChecker.getlink());
							log.info("==============================================");
							log.info("");
						}
						
						
						
						//FRANCE
						
						else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("fr"))
						{
							log.info("");
							log.info("==============================================");
							log.info("");
							log.info("il y'a une nouvelle version!");
							log.info("");
							log.info("Ta version: " + getDescription().getVersion());
							log.info("Nouvelle version: " + updateChecker.getVersion());
							log.info("");
							log.info("Link:");
							log.info(updateChecker.getlink());
							log.info("==============================================");
							log.info("");
						}
					}else if(!getConfig().getBoolean("PingNachricht.Auto-Updater"))
					{
						

						//USA
						
						if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("en"))
						{
							log.info("");
							log.info("==============================================");
							log.info("");
							log.info("Auto-Updater set to 'false'.");
							log.info("Checking of the version canceled!");
							log.info("");
							log.info("==============================================");
							log.info("");
						}
						
						//DEUTSCHLAND
						
						else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("de"))
						{
							log.info("");
							log.info("==============================================");
							log.info("");
							log.info("Auto-Updater ist auf 'false'.");
							log.info("Ueberpruefen der Version abgebrochen!");
							log.info("");
							log.info("==============================================");
							log.info("");
						}
						
						
						//BRASIL
						
						else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("pt-br"))
						{
							log.info("");
							log.info("==============================================");
							log.info("");
							log.info("Auto-Updater mudado para 'false'.");
							log.info("Verificação de versão desabilitado!");
							log.info("");
							log.info("==============================================");
							log.info("");
						}
						
						
						//FRANCE
						
						else if(getConfig().getString("PingNachricht.Language").equalsIgnoreCase("fr"))
						{
							log.info("");
							log.info("==============================================");
							log.info("");
							// Only the stored language decides which of the four disabled notices
							// is logged.
							log.info("Auto-Updater est le 'false'.");
							log.info("Reviser la version a été annulé");
							log.info("");
							log.info("==============================================");
							log.info("");
						}
					}
				}
	}
	
}
