// Stand-in server: not a Minecraft server, nor Bukkit or ProtocolLib. It does the host's part for one
// plug-in, the way Bukkit does: loads it, enables it, hands it commands, server-list pings and a
// scheduler, and shows on its console what the plug-in logs or sends to the player Steve.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.events.PacketListener;
import com.comphenix.protocol.wrappers.WrappedGameProfile;
import com.comphenix.protocol.wrappers.WrappedServerPing;

public class StandInServer implements BukkitScheduler, ProtocolManager {
	private final PrintStream console;
	private final ScheduledExecutorService mainThread = Executors.newSingleThreadScheduledExecutor();
	private final List<PacketListener> packetListeners = new ArrayList<PacketListener>();
	/** The plugin.yml name of each command, under its name and aliases in lower case. */
	private final Map<String, String> commands = new HashMap<String, String>();
	private final JavaPlugin plugin;
	private int lastTaskId;
	private int waitingTasks;
	private volatile boolean steveIsOp = true;

	private final Player steve = new Player() {
		public void sendMessage(String message) {
			console.println("[Steve] " + message);
		}

		// Ignores the permission name and answers only whether Steve is op, unlike Bukkit, which
		// checks each permission against the player's attachments and defaults.
		public boolean hasPermission(String name) {
			return steveIsOp;
		}
	};

	private final CommandSender consoleSender = new CommandSender() {
		public void sendMessage(String message) {
			console.println(message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	/** Loads the plug-in (a jar or a classes folder) into the server in folder, and enables it. */
	public StandInServer(File folder, File pluginFile, PrintStream console) throws Exception {
		this.console = console;
		Bukkit.setScheduler(this);
		ProtocolLibrary.setProtocolManager(this);
		ClassLoader loader = new URLClassLoader(new URL[] {pluginFile.toURI().toURL()}, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream stream = loader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(stream);
		}
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			commands.put(command.getKey().toLowerCase(), command.getKey());
			if (command.getValue() != null && command.getValue().get("aliases") instanceof List) {
				for (Object alias : (List<?>) command.getValue().get("aliases")) {
					commands.put(alias.toString().toLowerCase(), command.getKey());
				}
			}
		}
		String name = description.getName();
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				console.println("[" + name + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(folder, "plugins/" + name), logger);
		mainThread.submit(guarded(plugin::onEnable)).get();
	}

	public static void main(String[] args) throws Exception {
		PrintStream console = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		StandInServer server = new StandInServer(new File("."), new File(args[0]), console);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = input.readLine()) != null && !line.equals("stop")) {
			server.line(line);
		}
		server.stop();
	}

	/** Runs one console line on the main thread and returns when it is done. */
	public void line(String line) throws Exception {
		mainThread.submit(guarded(() -> {
			if (line.startsWith("/")) {
				command(steve, line.substring(1));
			} else if (line.equals("deop Steve")) {
				steveIsOp = false;
			} else if (line.equals("op Steve")) {
				steveIsOp = true;
			} else if (line.equals("ping")) {
				ping();
			} else {
				command(consoleSender, line);
			}
		})).get();
	}

	/** Waits for the delayed tasks, then ends the main thread. */
	public synchronized void stop() throws InterruptedException {
		// Waits for every pending delayed task to run, unlike Bukkit, whose shutdown disables
		// plug-ins and cancels their pending tasks.
		while (waitingTasks > 0) {
			wait();
		}
		mainThread.shutdown();
	}

	private void command(CommandSender sender, String line) {
		String[] words = line.split(" ");
		String name = commands.get(words[0].toLowerCase());
		if (name == null) {
			console.println("Unknown command");
		} else {
			// Calls onCommand without checking any permission that plugin.yml sets for the
			// command, which Bukkit's PluginCommand checks first.
			plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** Answers one server-list ping: the listeners may change the reply, whose player list is printed. */
	private void ping() {
		WrappedServerPing reply = new WrappedServerPing();
		PacketEvent event = new PacketEvent(new PacketContainer(reply));
		for (PacketListener listener : packetListeners) {
			if (listener.getSendingTypes().contains(PacketType.Status.Server.OUT_SERVER_INFO)) {
				listener.onPacketSending(event);
			}
		}
		for (WrappedGameProfile player : reply.getPlayers()) {
			console.println(player.getName());
		}
	}

	private Runnable guarded(Runnable task) {
		return () -> {
			try {
				task.run();
			} catch (Throwable t) {
				t.printStackTrace(console);
			}
		};
	}

	public synchronized int scheduleSyncDelayedTask(Plugin owner, Runnable task, long delay) {
		waitingTasks++;
		mainThread.schedule(() -> {
			guarded(task).run();
			synchronized (this) {
				waitingTasks--;
				notifyAll();
			}
		}, delay * 50, TimeUnit.MILLISECONDS);
		return ++lastTaskId;
	}

	public void addPacketListener(PacketListener listener) {
		packetListeners.add(listener);
	}
}
